/*
 * Holds the server's reply to a payment verification-code check. Gson fills the private fields by
 * reflection, and callers read them only through the getters.
 */
package com.quanedex.SMProject.Customer.http;

/**
 * 茂家币支付验证码校验结果。
 */
public class ConfirmaCheckResq {
    private boolean state;
    private String message;
    /** 验证码错误时为 "false" */
    private String value;

    /**
     * This is false when the reply leaves the field out, because a primitive boolean starts as
     * false.
     */
    public boolean isState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getValue() {
        return value;
    }
}
