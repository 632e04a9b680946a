package com.quanedex.SMProject.Customer.entities;

/**
 * Answer of the shop member calls; value is the member id when there is one.
 */
public class WebVipRequestBean {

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
