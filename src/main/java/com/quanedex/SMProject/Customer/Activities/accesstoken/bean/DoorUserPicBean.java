/*
 * Holds a response of code and msg with one DataBean, whose only field, userMorePic, is a single
 * string read through a getter. data stays null when nothing sets it.
 */
package com.quanedex.SMProject.Customer.Activities.accesstoken.bean;

/**
 * The face pictures of the user for the door devices.
 */
public class DoorUserPicBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String userMorePic;

        public String getUserMorePic() {
            return userMorePic;
        }
    }
}
