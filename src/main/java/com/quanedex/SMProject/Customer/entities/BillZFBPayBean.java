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
        private double totalAmount;
        private double cashPayAmount;
        private double pointPayAmount;
        private int point;
        private int userPointBalance;

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public String getDivideName() {
            return divideName;
        }

        public void setDivideName(String divideName) {
            this.divideName = divideName;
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

        public void setCashPayAmount(double cashPayAmount) {
            this.cashPayAmount = cashPayAmount;
        }

        public double getPointPayAmount() {
            return pointPayAmount;
        }

        public void setPointPayAmount(double pointPayAmount) {
            this.pointPayAmount = pointPayAmount;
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

        public void setUserPointBalance(int userPointBalance) {
            this.userPointBalance = userPointBalance;
        }
    }
}
