/*
 * Holds a reply listing fee items as DataBean entries. timeValue, timeName and selected are
 * written by the screen while the user picks items and periods; the other fields are not. Among
 * the remaining fields, only feeItemId, feeItemName and parkingName have setters, and the rest are
 * read-only here.
 */
package com.quanedex.SMProject.Customer.Activities.advancepay.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Fee items of a house that can be paid in advance (code 0 is success).
 */
public class AdvPayListBean {

    private int code;
    private String msg;
    /**
     * Null until setData is called; the selection state lives in each entry's selected flag rather
     * than in this list.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String feeItemId;
        private String feeItemName;
        private String parkingId;
        private String parkingName;
        private String parkingCode;
        /** 0 when the item is paid by months, else by years */
        private int isYearComputer;
        private int monthValue;
        /**
         * BigDecimal keeps the amount exact; the field is null until filled, so check it before
         * any arithmetic.
         */
        private BigDecimal dynamicPayAmount;
        /** set by the screen: the number of months or years chosen */
        private int timeValue;
        /** set by the screen */
        private String timeName;
        /** set by the screen */
        private boolean selected;

        public String getFeeItemId() {
            return feeItemId;
        }

        public void setFeeItemId(String feeItemId) {
            this.feeItemId = feeItemId;
        }

        public String getFeeItemName() {
            return feeItemName;
        }

        public void setFeeItemName(String feeItemName) {
            this.feeItemName = feeItemName;
        }

        public String getParkingId() {
            return parkingId;
        }

        public String getParkingName() {
            return parkingName;
        }

        public void setParkingName(String parkingName) {
            this.parkingName = parkingName;
        }

        public String getParkingCode() {
            return parkingCode;
        }

        public int getIsYearComputer() {
            return isYearComputer;
        }

        public int getMonthValue() {
            return monthValue;
        }

        public BigDecimal getDynamicPayAmount() {
            return dynamicPayAmount;
        }

        public int getTimeValue() {
            return timeValue;
        }

        public void setTimeValue(int timeValue) {
            this.timeValue = timeValue;
        }

        public String getTimeName() {
            return timeName;
        }

        public void setTimeName(String timeName) {
            this.timeName = timeName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
