/*
 * Holds the reply to an immediate-payment order. The value string is the handle for the following
 * payment step.
 */
package com.quanedex.SMProject.Customer.http;

/**
 * 立即支付下单的结果：value 为支付单 id，交给小程序或支付宝/云闪付页面继续支付。
 */
public class ImmediatePaymentResp {
    private boolean state;
    private String message;
    /**
     * This is a String, not a number, so it is passed on exactly as the server wrote it.
     */
    private String value;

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
