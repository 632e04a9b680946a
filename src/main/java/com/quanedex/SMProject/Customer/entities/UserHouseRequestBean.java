package com.quanedex.SMProject.Customer.entities;

/**
 * Whether the user owns a house in the project (state).
 */
public class UserHouseRequestBean {

    private boolean state;
    private String message;

    public boolean isState() {
        return state;
    }
}
