package com.quanedex.SMProject.Customer.entities;

/**
 * Answer to a verification code request; value is the message id to send back with the code.
 */
public class SmsCode {

    private int code;
    private String message;
    private String value;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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
