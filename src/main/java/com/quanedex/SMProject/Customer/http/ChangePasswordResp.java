/*
 * Carries the state and message of a password change reply, and both can be read.
 */
package com.quanedex.SMProject.Customer.http;

public class ChangePasswordResp {
    private boolean state;
    private String message;

    public boolean isState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
