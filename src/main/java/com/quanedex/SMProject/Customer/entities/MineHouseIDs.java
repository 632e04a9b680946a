package com.quanedex.SMProject.Customer.entities;

/**
 * value is the comma separated list of the house ids of the user.
 */
public class MineHouseIDs {

    private boolean state;
    private String message;
    private String value;

    public boolean isState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
