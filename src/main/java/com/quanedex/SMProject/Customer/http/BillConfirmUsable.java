/*
 * Response model for a bill-confirmation query: a state flag, a message, and a value holding a
 * house id, three amounts and a list of charge lines. The types only hold data through getters and
 * setters; nothing computes or checks the amounts. The doc comments show the expected JSON shape,
 * which a mapper can fill by field name.
 */
package com.quanedex.SMProject.Customer.http;

import java.util.List;

public class BillConfirmUsable {

    /**
     * state : true
     * value : {"houseId":"5ab94f62201f0f15b41c9d86","totalAmount":2.12,"otherAmount":0,"pointAmount":2.12,"detail":[{"amount":0.02,"chargeTypeCode":"WYFTYPE01","chargeTypeName":"管理费","isPointPay":0,"costDateCourse":"2019-05-01至2019-05-31","feeId":"31df12fb-acb8-4f88-9a2d-f43b88a9641d","parkingId":"asdasdasd--asdasda"}]}
     */

    private boolean state;
    /**
     * Not in the sample JSON; left null unless set.
     */
    private String message;
    /**
     * Null when the payload carries no value object, so callers must check before reading amounts.
     */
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

    /**
     * Payload of the response; in the sample, totalAmount 2.12 equals otherAmount 0 plus
     * pointAmount 2.12, though no code here enforces that sum.
     */
    public static class ValueBean {
        /**
         * houseId : 5ab94f62201f0f15b41c9d86
         * totalAmount : 2.12
         * otherAmount : 0
         * pointAmount : 2.12
         * detail : [{"amount":0.02,"chargeTypeCode":"WYFTYPE01","chargeTypeName":"管理费","isPointPay":0,"costDateCourse":"2019-05-01至2019-05-31","feeId":"31df12fb-acb8-4f88-9a2d-f43b88a9641d","parkingId":"asdasdasd--asdasda"}]
         */

        private String houseId;
        /**
         * Amounts are doubles, so values like 2.12 are binary approximations; add or compare them
         * with rounding, or convert to BigDecimal, before showing money.
         */
        private double totalAmount;
        private double otherAmount;
        private double pointAmount;
        /**
         * One entry per charge; getDetail returns the list as stored, which may be null or empty.
         */
        private List<DetailBean> detail;

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public double getOtherAmount() {
            return otherAmount;
        }

        public void setOtherAmount(double otherAmount) {
            this.otherAmount = otherAmount;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public double getPointAmount() {
            return pointAmount;
        }

        public void setPointAmount(double pointAmount) {
            this.pointAmount = pointAmount;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public void setDetail(List<DetailBean> detail) {
            this.detail = detail;
        }

        /**
         * A single charge line: amount, charge type code and name, a point-pay flag, the billing
         * period text, and fee and parking ids.
         */
        public static class DetailBean {
            /**
             * amount : 0.02
             * chargeTypeCode : WYFTYPE01
             * chargeTypeName : 管理费
             * isPointPay : 0
             * costDateCourse : 2019-05-01至2019-05-31
             * feeId : 31df12fb-acb8-4f88-9a2d-f43b88a9641d
             * parkingId : asdasdasd--asdasda
             */

            private double amount;
            private String chargeTypeCode;
            private String chargeTypeName;
            /**
             * Integer flag rather than boolean; the sample carries 0, and no code here limits
             * other values.
             */
            private int isPointPay;
            /**
             * Period kept as raw text, a start and end date joined by a separator; nothing here
             * parses it.
             */
            private String costDateCourse;
            private String feeId;
            /**
             * Parking space id for the charge, held as plain text.
             */
            private String parkingId;

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public String getChargeTypeName() {
                return chargeTypeName;
            }

            public void setChargeTypeName(String chargeTypeName) {
                this.chargeTypeName = chargeTypeName;
            }

            public String getFeeId() {
                return feeId;
            }

            public void setFeeId(String feeId) {
                this.feeId = feeId;
            }

            public int getIsPointPay() {
                return isPointPay;
            }

            public void setIsPointPay(int isPointPay) {
                this.isPointPay = isPointPay;
            }

            public String getChargeTypeCode() {
                return chargeTypeCode;
            }

            public void setChargeTypeCode(String chargeTypeCode) {
                this.chargeTypeCode = chargeTypeCode;
            }

            public String getCostDateCourse() {
                return costDateCourse;
            }

            public void setCostDateCourse(String costDateCourse) {
                this.costDateCourse = costDateCourse;
            }

            public String getParkingId() {
                return parkingId;
            }

            public void setParkingId(String parkingId) {
                this.parkingId = parkingId;
            }
        }
    }
}
