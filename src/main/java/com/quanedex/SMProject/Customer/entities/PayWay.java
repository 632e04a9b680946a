package com.quanedex.SMProject.Customer.entities;

/**
 * value is the online payment way of a house, 0 when none.
 */
public class PayWay {

    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
