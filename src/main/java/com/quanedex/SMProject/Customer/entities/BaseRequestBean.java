package com.quanedex.SMProject.Customer.entities;

/**
 * Answer with a numeric code and a message.
 */
public class BaseRequestBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }
}
