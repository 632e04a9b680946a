/*
 * Carries the state and message of the reply to a payment by deduction.
 */
package com.quanedex.SMProject.Customer.http;

/**
 * 使用茂家币支付的结果。
 */
public class ConfirmUseResq {
    private boolean state;
    private String message;

    public boolean isState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
