/*
 * A read-only result: state tells success and message carries accompanying text.
 */
package com.quanedex.SMProject.Customer.entities;

/**
 * Answer to a registration.
 */
public class RegisterResp {

    private boolean state;
    private String message;

    public boolean isState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
