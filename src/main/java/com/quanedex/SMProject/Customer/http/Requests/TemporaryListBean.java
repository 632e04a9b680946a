/*
 * Holds an integer code and a list of parking lease records, each with its own list of fee
 * standards. It has only fields with getters and setters, so whatever parses the data fills it and
 * callers read it field by field.
 */
package com.quanedex.SMProject.Customer.http.Requests;

import java.util.List;

public class TemporaryListBean {

    /**
     * Plain int, so a missing value reads as 0.
     */
    private int code;
    /**
     * May be null when nothing set it; check before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One lease record: house, parking space and lot, plate, due date, lease cycle and the fee
     * standards that apply.
     */
    public static class DataBean {

        /**
         * Kept as text; no date parsing or validation happens in this class.
         */
        private String dueDate;
        private String houseId;
        private String parkingName;
        private String plateNumber;
        private String parkingLotName;
        /**
         * Integer rather than int, so an unset cycle stays null; unboxing the result of
         * getLeaseCycle without a check throws NullPointerException.
         */
        private Integer leaseCycle;
        private String houseName;
        private List<FeeStandardsBean> feeStandards;
        private String parkingLotId;
        private String parkingLeaseId;
        private String divideId;
        /**
         * Spelled with a lower-case t in both the field and its accessors, so any name-based
         * mapping uses leasetype.
         */
        private String leasetype;

        public String getLeasetype() {
            return leasetype;
        }

        public void setLeasetype(String leasetype) {
            this.leasetype = leasetype;
        }

        public String getDivideId() {
            return divideId;
        }

        public void setDivideId(String divideId) {
            this.divideId = divideId;
        }

        public String getParkingLeaseId() {
            return parkingLeaseId;
        }

        public void setParkingLeaseId(String parkingLeaseId) {
            this.parkingLeaseId = parkingLeaseId;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getDueDate() {
            return dueDate;
        }

        public void setDueDate(String dueDate) {
            this.dueDate = dueDate;
        }



        public String getParkingLotId() {
            return parkingLotId;
        }

        public void setParkingLotId(String parkingLotId) {
            this.parkingLotId = parkingLotId;
        }



        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public String getParkingName() {
            return parkingName;
        }

        public void setParkingName(String parkingName) {
            this.parkingName = parkingName;
        }

        public String getParkingLotName() {
            return parkingLotName;
        }

        public void setParkingLotName(String parkingLotName) {
            this.parkingLotName = parkingLotName;
        }

        public Integer getLeaseCycle() {
            return leaseCycle;
        }

        public void setLeaseCycle(Integer leaseCycle) {
            this.leaseCycle = leaseCycle;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this record.
         */
        public List<FeeStandardsBean> getFeeStandards() {
            return feeStandards;
        }

        public void setFeeStandards(List<FeeStandardsBean> feeStandards) {
            this.feeStandards = feeStandards;
        }

        /**
         * One fee standard for a lease: item id and names, an amount and a unit price.
         */
        public static class FeeStandardsBean {

            /**
             * Both amount and unitPrice are boxed Doubles that may be null; nothing here computes
             * one from the other or checks that they agree.
             */
            private Double amount;
            private String feeItemId;
            private String feeStandardName;
            private String feeItemName;
            private Double unitPrice;

            public String getFeeItemId() {
                return feeItemId;
            }

            public void setFeeItemId(String feeItemId) {
                this.feeItemId = feeItemId;
            }

            public Double getUnitPrice() {
                return unitPrice;
            }

            public void setUnitPrice(Double unitPrice) {
                this.unitPrice = unitPrice;
            }

            public Double getAmount() {
                return amount;
            }

            public void setAmount(Double amount) {
                this.amount = amount;
            }

            public String getFeeStandardName() {
                return feeStandardName;
            }

            public void setFeeStandardName(String feeStandardName) {
                this.feeStandardName = feeStandardName;
            }

            public String getFeeItemName() {
                return feeItemName;
            }

            public void setFeeItemName(String feeItemName) {
                this.feeItemName = feeItemName;
            }
        }
    }
}
