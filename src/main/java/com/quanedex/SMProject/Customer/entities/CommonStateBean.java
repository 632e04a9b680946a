package com.quanedex.SMProject.Customer.entities;

/**
 * The common answer of the backend: a state flag and a message.
 */
public class CommonStateBean {

    private boolean state;
    private String message;

    public boolean isState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
