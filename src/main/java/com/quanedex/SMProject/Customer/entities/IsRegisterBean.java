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
}
