/*
 * Holds one page of payment history in which value.rows lists payments with an id, amount, cost
 * date, charge type, method and flags. Unlike the older reply, every level here has getters.
 */
package com.quanedex.SMProject.Customer.http;

import java.util.List;

/**
 * 缴费历史（v3）分页结果。
 */
public class BillHistoryRespV3 {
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

    public static class ValueBean {
        private List<BillHistory> rows;

        public List<BillHistory> getRows() {
            return rows;
        }
    }

    public static class BillHistory {
        /** 支付记录 id，用于查看详情 */
        private int paymentsId;
        /**
         * The amount is a float, so values like 0.1 are not exact and should be formatted before
         * display.
         */
        private float chargeAmount;
        /**
         * Kept as text in whatever form the reply gives.
         */
        private String chargeCostDate;
        private String chargeTypeName;
        /** "1" 茂家币支付，"2" 优惠 */
        private String isPointPay;
        /** 1 预缴 */
        private int isPrePay;
        /** 1 微信，2 支付宝，5 银联，6 银行卡 */
        private int payMethod;
        /** 毫秒时间戳 */
        private String payTime;

        public int getPaymentsId() {
            return paymentsId;
        }

        public float getChargeAmount() {
            return chargeAmount;
        }

        public String getChargeCostDate() {
            return chargeCostDate;
        }

        public String getChargeTypeName() {
            return chargeTypeName;
        }

        public String getIsPointPay() {
            return isPointPay;
        }

        public int getIsPrePay() {
            return isPrePay;
        }

        public int getPayMethod() {
            return payMethod;
        }

        /**
         * Milliseconds held in a string, which has to be parsed with Long.parseLong before it can
         * become a date.
         */
        public String getPayTime() {
            return payTime;
        }
    }
}
