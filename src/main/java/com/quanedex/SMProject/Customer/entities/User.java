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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getNeedEncrypMobile() {
        return needEncrypMobile;
    }

    public void setNeedEncrypMobile(int needEncrypMobile) {
        this.needEncrypMobile = needEncrypMobile;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
