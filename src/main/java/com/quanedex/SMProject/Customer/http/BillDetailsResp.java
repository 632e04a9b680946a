/*
 * Holds the details of one payment: value carries the total paid, the deduction and a list of
 * months, each with its charge lines. The nesting runs from value to Details to Info, and any
 * level left out of the reply stays null.
 */
package com.quanedex.SMProject.Customer.http;

import java.util.List;

/**
 * 一笔缴费记录的详情：按月分组的收费明细。
 */
public class BillDetailsResp {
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
        /**
         * The total paid is a double while each line's chargeAmount is a string, so summing the
         * lines needs parsing first.
         */
        private double payAmount;
        /** 茂家币抵扣金额 */
        private double pointAccount;
        /** 键名沿用服务端的拼写 deatil */
        private List<Details> deatil;

        public double getPayAmount() {
            return payAmount;
        }

        public double getPointAccount() {
            return pointAccount;
        }

        public List<Details> getDeatil() {
            return deatil;
        }
    }

    public static class Details {
        /** yyyyMM */
        private String month;
        private List<Info> list;

        public String getMonth() {
            return month;
        }

        public List<Info> getList() {
            return list;
        }
    }

    public static class Info {
        private String chargeDesc;
        /**
         * A string, which has to be parsed before it can be compared with payAmount.
         */
        private String chargeAmount;
        /** "1" 已开个人发票，"2" 已开企业发票 */
        private String invoiceStatus;
        /**
         * Kept apart from invoiceStatus and read as returned.
         */
        private String invoiceTypes;

        public String getChargeDesc() {
            return chargeDesc;
        }

        public String getChargeAmount() {
            return chargeAmount;
        }

        public String getInvoiceStatus() {
            return invoiceStatus;
        }

        public String getInvoiceTypes() {
            return invoiceTypes;
        }
    }
}
