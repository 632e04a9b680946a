/*
 * Holds an older payment history reply with a list of payments, each with an order id, method,
 * time and amount. state, message and value have no getters, so only the ValueInfo entries can be
 * read.
 */
package com.quanedex.SMProject.Customer.http;

import java.util.List;

/**
 * 缴费历史（旧接口）。
 */
public class BillHistoryResp {
    private boolean state;
    private String message;
    private List<ValueInfo> value;

    public static class ValueInfo {
        private String payOrderId;
        /** 1 微信，2 支付宝，3 茂家币抵扣 */
        private int payMethod;
        /** 毫秒时间戳 */
        private Long payTime;
        private double payAmount;

        public String getPayOrderId() {
            return payOrderId;
        }

        public int getPayMethod() {
            return payMethod;
        }

        public Long getPayTime() {
            return payTime;
        }

        public double getPayAmount() {
            return payAmount;
        }
    }
}
