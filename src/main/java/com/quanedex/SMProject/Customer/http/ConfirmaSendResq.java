/*
 * Holds the server's reply to a request to send a payment verification code. Callers read whether
 * it succeeded and its message.
 */
package com.quanedex.SMProject.Customer.http;

/**
 * 茂家币支付发送验证码的结果。
 */
public class ConfirmaSendResq {
    private boolean state;
    private String message;

    public boolean isState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
