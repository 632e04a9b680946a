package com.quanedex.SMProject.Customer.entities;

/**
 * Login by WeChat: code 1 means the WeChat account is bound and the session follows.
 */
public class WxLoginSuccess extends BaseRequestBean {

    private String token;
    private String userId;
    private String account;
    private String secretAccount;
    private String userName;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getSecretAccount() {
        return secretAccount;
    }

    public void setSecretAccount(String secretAccount) {
        this.secretAccount = secretAccount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
