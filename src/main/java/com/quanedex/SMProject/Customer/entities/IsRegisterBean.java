package com.quanedex.SMProject.Customer.entities;

/**
 * Whether the user is registered.
 */
public class IsRegisterBean {

    private boolean state;
    private String message;

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
