/*
 * Carries a state flag, a message and a list of ValueBean entries, whose only field is
 * plateNumber.
 */
package com.quanedex.SMProject.Customer.entities;

import java.util.List;

/**
 * Cars of the user.
 */
public class MyCarNumBean {

    private boolean state;
    private String message;
    /**
     * The list reference is stored and returned as given, so edits to it are shared with the
     * caller.
     */
    private List<ValueBean> value;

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

    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    public static class ValueBean {

        private String plateNumber;

    }
}
