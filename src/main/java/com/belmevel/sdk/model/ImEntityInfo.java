package com.belmevel.sdk.model;

/**
 * The messaging account of the user (code 200 is success).
 */
public class ImEntityInfo {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
