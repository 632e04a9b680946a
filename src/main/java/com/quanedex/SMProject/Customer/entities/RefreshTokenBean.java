package com.quanedex.SMProject.Customer.entities;

/**
 * A renewed session token.
 */
public class RefreshTokenBean {

    private String token;

    public String getToken() {
        return token;
    }
}
