package com.quanedex.SMProject.Customer.entities;

/**
 * The newest app version; isForce is 1 when the update is forced.
 */
public class VersionResp {

    private boolean state;
    private String message;
    private int intVersion;
    private int isForce;

    public boolean isState() {
        return state;
    }

    public int getIntVersion() {
        return intVersion;
    }

    public int getIsForce() {
        return isForce;
    }
}
