/*
 * Holds the answer to a payment order request: a state flag, a message and a ValueBean. The
 * ValueBean carries the house, divide and phone, the total, and how that total splits between cash
 * and points. Value stays null when the answer carries none, so callers check it along with state.
 * Amounts are doubles, so sums of them can carry binary rounding error. For example, 0.1 + 0.2
 * gives 0.30000000000000004.
 */
package com.quanedex.SMProject.Customer.entities;

import java.io.Serializable;

/**
 * The payment order to pay.
 */
public class BillZFBPayBean {

    private boolean state;
    private String message;
    private ValueBean value;

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public static class ValueBean implements Serializable {

        private String houseName;
        private String divideName;
        private String cellPhone;
        /**
         * Stored separately from cashPayAmount and pointPayAmount; nothing here checks that the
         * two add up to it.
         */
        private double totalAmount;
        private double cashPayAmount;
        private double pointPayAmount;
        /**
         * Has a setter, unlike userPointBalance, which can only be read.
         */
        private int point;
        private int userPointBalance;

        public String getHouseName() {
            return houseName;
        }

        public String getDivideName() {
            return divideName;
        }

        public String getCellPhone() {
            return cellPhone;
        }

        public void setCellPhone(String cellPhone) {
            this.cellPhone = cellPhone;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public double getCashPayAmount() {
            return cashPayAmount;
        }

        public double getPointPayAmount() {
            return pointPayAmount;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public int getUserPointBalance() {
            return userPointBalance;
        }
    }
}
