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

    public void setState(boolean state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getIntVersion() {
        return intVersion;
    }

    public void setIntVersion(int intVersion) {
        this.intVersion = intVersion;
    }

    public int getIsForce() {
        return isForce;
    }

    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }
}
