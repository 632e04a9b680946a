/*
 * Holds a state flag, a message and an int value. Message has no getter here, and value can be
 * replaced through setValue.
 */
package com.quanedex.SMProject.Customer.entities;

/**
 * value is 1 when the answer is yes.
 */
public class CommonValueBean {

    private boolean state;
    private String message;
    private int value;

    public boolean isState() {
        return state;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
