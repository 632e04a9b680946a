/*
 * User profile from the server, read-only. It implements Serializable, so a whole instance can be
 * passed or stored as one object. The fixed serialVersionUID of 1 keeps serialized copies readable
 * as long as the fields stay the same.
 */
package com.quanedex.SMProject.Customer.http.Result;

import java.io.Serializable;

/**
 * 用户资料。photo 可以是完整地址，也可以是相对图片服务地址的路径。
 */
public class UserDataResp implements Serializable {
    private String nickName;
    private String fullname;
    private String idCard;
    private String sex;
    private String birthday;
    private String photo;

    public String getNickName() {
        return nickName;
    }

    public String getFullname() {
        return fullname;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getPhoto() {
        return photo;
    }

    private static final long serialVersionUID = 1L;
}
