package com.quanedex.SMProject.Customer.entities;

/**
 * Result of the one-key login: code 200 with the session in value.
 */
public class YjLoginAuth {

    private int code;
    private String message;
    private Auth value;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Auth getValue() {
        return value;
    }

    public void setValue(Auth value) {
        this.value = value;
    }
}
