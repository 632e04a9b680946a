package com.quanedex.SMProject.Customer.entities;

/**
 * State and message of the online payment settings.
 */
public class BaseSBBean {

    private boolean state;
    private String message;

    public boolean isState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
