package com.quanedex.SMProject.Customer.entities;

/**
 * Login request with user name and password.
 */
public class User {

    private String username;
    private String password;
    /** 1 asks the server to answer with the mobile number encrypted */
    private int needEncrypMobile;
    private String deviceId;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setNeedEncrypMobile(int needEncrypMobile) {
        this.needEncrypMobile = needEncrypMobile;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
