package com.quanedex.SMProject.Customer.entities;

/**
 * Whether a house may apply for automatic payment: code 0 means yes, msg tells why not.
 */
public class CheckBindProtocolBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
