/*
 * Holds a page of automatic payment agreements as nested beans: ApplyInfoBean wraps a DataBean,
 * whose rows list carries one RowsBean per agreement. Each row ties a house and divide to the
 * customer, the bank account, the charge start date, the billing cycle and the fee items it
 * covers. The classes only hold state. Callers reach a row through getData().getRows(), and no
 * field starts out filled, so each level can be null.
 */
package com.quanedex.SMProject.Customer.entities;

import java.io.Serializable;
import java.util.List;

/**
 * Page of automatic payment applications.
 */
public class ApplyInfoBean {

    /**
     * Null until set. getData() then returns null, and any chained access to rows fails.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The list reference is stored and returned as it is, so changes made through getRows()
         * are seen by every holder of this DataBean.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * Implements Serializable, unlike its enclosing classes, so one row can be written by Java
         * serialization on its own. That works only if the feeItemIdList implementation is itself
         * serializable.
         */
        public static class RowsBean implements Serializable {

            private String id;
            private String houseId;
            private String divideId;
            private String customerNm;
            private String certifId;
            private String phoneNo;
            private String bankCode;
            private String bankName;
            /**
             * Held as text rather than a number, so leading zeros and long digit runs are kept as
             * given.
             */
            private String accNo;
            /**
             * Kept as a plain string; this class does no date parsing or format check.
             */
            private String chargeStartDate;
            /** months: 1, 3, 6 or 12 */
            private int chargeCycle;
            /**
             * A list of ids, next to feeItemName, which is a single string; nothing here keeps the
             * two in step.
             */
            private List<String> feeItemIdList;
            private String feeItemName;
            /**
             * Only a getter exists for this field, so outside code cannot change it through the
             * class.
             */
            private String signDate;
            /** 1 while the agreement is in force */
            private int signStatus;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getHouseId() {
                return houseId;
            }

            public void setHouseId(String houseId) {
                this.houseId = houseId;
            }

            public String getDivideId() {
                return divideId;
            }

            public void setDivideId(String divideId) {
                this.divideId = divideId;
            }

            public String getCustomerNm() {
                return customerNm;
            }

            public void setCustomerNm(String customerNm) {
                this.customerNm = customerNm;
            }

            public String getCertifId() {
                return certifId;
            }

            public void setCertifId(String certifId) {
                this.certifId = certifId;
            }

            public String getPhoneNo() {
                return phoneNo;
            }

            public void setPhoneNo(String phoneNo) {
                this.phoneNo = phoneNo;
            }

            public String getBankCode() {
                return bankCode;
            }

            public void setBankCode(String bankCode) {
                this.bankCode = bankCode;
            }

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getAccNo() {
                return accNo;
            }

            public void setAccNo(String accNo) {
                this.accNo = accNo;
            }

            public String getChargeStartDate() {
                return chargeStartDate;
            }

            public void setChargeStartDate(String chargeStartDate) {
                this.chargeStartDate = chargeStartDate;
            }

            public int getChargeCycle() {
                return chargeCycle;
            }

            /**
             * Stores any int without checking it against the cycle lengths listed on the field.
             */
            public void setChargeCycle(int chargeCycle) {
                this.chargeCycle = chargeCycle;
            }

            public List<String> getFeeItemIdList() {
                return feeItemIdList;
            }

            public void setFeeItemIdList(List<String> feeItemIdList) {
                this.feeItemIdList = feeItemIdList;
            }

            public String getFeeItemName() {
                return feeItemName;
            }

            public void setFeeItemName(String feeItemName) {
                this.feeItemName = feeItemName;
            }

            public String getSignDate() {
                return signDate;
            }

            /**
             * Returns 0, the int default, when no value was filled, and 0 is not the in-force
             * value 1.
             */
            public int getSignStatus() {
                return signStatus;
            }
        }
    }
}
