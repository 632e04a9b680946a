package com.quanedex.SMProject.Customer.entities;

/**
 * Answer to a submitted repair, complaint or errand.
 */
public class RepairResp {

    private boolean state;
    private String message;

    public boolean isState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
