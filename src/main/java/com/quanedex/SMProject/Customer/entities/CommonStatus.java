/*
 * Holds the state flag and message of a house binding answer; both can only be read.
 */
package com.quanedex.SMProject.Customer.entities;

/**
 * State of a house binding.
 */
public class CommonStatus {

    private boolean state;
    private String message;

    public boolean isState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
