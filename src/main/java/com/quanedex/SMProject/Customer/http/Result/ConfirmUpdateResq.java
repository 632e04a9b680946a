/*
 * Result of updating an order after a coin deduction: a success flag plus the server's message
 * text.
 */
package com.quanedex.SMProject.Customer.http.Result;

/**
 * 茂家币抵扣后更新订单的结果。
 */
public class ConfirmUpdateResq {
    private boolean state;
    private String message;

    public boolean isState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
