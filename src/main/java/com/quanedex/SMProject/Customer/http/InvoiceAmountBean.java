/*
 * Wraps the invoice amounts for one payment under a data object, so callers reach them through
 * getData().
 */
package com.quanedex.SMProject.Customer.http;

/**
 * 一笔支付可开的发票金额。
 */
public class InvoiceAmountBean {
    /**
     * This is null when the reply has no data key. Check it before reading either amount.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** 电子发票金额 */
        private Double invoiceFPAmount;
        /** 收据金额 */
        private Double invoiceSJAmount;

        public Double getInvoiceFPAmount() {
            return invoiceFPAmount;
        }

        public Double getInvoiceSJAmount() {
            return invoiceSJAmount;
        }
    }
}
