/*
 * Holds the token and account details returned by a login. Token, userId and account can only be
 * read. SecretAccount and username can also be replaced after the object exists.
 */
package com.quanedex.SMProject.Customer.entities;

/**
 * Result of a login: the session token and the account it belongs to.
 */
public class Auth {

    private String token;
    private String userId;
    private String account;
    private String secretAccount;
    /**
     * One of the two fields with a setter, so its value can differ from the one the login gave.
     */
    private String username;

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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
