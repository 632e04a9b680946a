/*
 * Holds a paged list of optional fee items. Each row carries an id, a name, a type code and an
 * amount, plus a local enable flag the screen toggles to choose which items to pay.
 */
package com.quanedex.SMProject.Customer.http.Requests;

import java.util.List;

/**
 * 可选缴费项（临时性收费、押金）列表。
 */
public class PaymentBillList {
    /**
     * Primitive, so it reads 0 when the reply leaves it out; rows may still hold data.
     */
    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String id;
        private String feeItemName;
        /** 1 临时性收费，其它为押金 */
        private Integer payType;
        /**
         * A boxed Double, so a missing amount is null and must be checked before summing.
         */
        private Double amount;
        /** 是否选中缴纳 */
        private boolean enable;

        public String getId() {
            return id;
        }

        public String getFeeItemName() {
            return feeItemName;
        }

        public Integer getPayType() {
            return payType;
        }

        public Double getAmount() {
            return amount;
        }

        public boolean isEnable() {
            return enable;
        }

        /**
         * This flag is local state only. It starts false after parsing unless the reply includes
         * enable.
         */
        public void setEnable(boolean enable) {
            this.enable = enable;
        }
    }
}
