/*
 * Carries the user's profile fields for a save request. Each field is written through its own
 * setter, and none is read back in this class. An unset status stays 0, because it is a primitive
 * int. Unset strings stay null.
 */
package com.quanedex.SMProject.Customer.Activities.profile;

/**
 * The profile of the user to save.
 */
public class ChangeUserDataReq {

    private String mobile;
    private int status;
    private String fullname;
    private String nickName;
    private String photo;
    private String sex;
    private String birthday;
    private String idCard;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
