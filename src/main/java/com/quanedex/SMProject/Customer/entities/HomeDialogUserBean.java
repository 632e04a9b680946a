package com.quanedex.SMProject.Customer.entities;

/**
 * value is the time the user last saw the home pop-up.
 */
public class HomeDialogUserBean {

    private boolean state;
    private String message;
    private long value;

    public boolean isState() {
        return state;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }
}
