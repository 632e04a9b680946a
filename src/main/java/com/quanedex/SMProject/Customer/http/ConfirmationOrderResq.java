/*
 * Holds the server's reply to an order confirmation. The outer bean carries success and message,
 * and the nested ValueBean carries the resulting order data.
 */
package com.quanedex.SMProject.Customer.http;

/**
 * 确认订单的结果：支付单 id 与订单类型。
 */
public class ConfirmationOrderResq {
    private boolean state;
    private String message;
    private ValueBean value;

    public boolean isState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public ValueBean getValue() {
        return value;
    }

    /**
     * This is null when the reply has no value. Check state before calling getValue().getId().
     */
    public static class ValueBean {
        /**
         * This is a primitive int, so a reply without an id reads as 0 instead of null.
         */
        private int id;
        private String payOrderType;

        public int getId() {
            return id;
        }

        public String getPayOrderType() {
            return payOrderType;
        }
    }
}
