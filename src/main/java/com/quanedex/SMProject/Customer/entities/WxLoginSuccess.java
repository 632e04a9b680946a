/*
 * Extends BaseRequestBean with the session fields of a WeChat login: token, user id, account, a
 * second form of the account, and user name. Only secretAccount has a setter, so it is the one
 * field a caller can replace after reading.
 */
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

    public String getUserId() {
        return userId;
    }

    public String getAccount() {
        return account;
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
}
