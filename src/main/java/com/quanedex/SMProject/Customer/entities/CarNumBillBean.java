/*
 * Carries a parking lease to renew over to the parking payment screen. It says where the lease
 * sits (house, divide, parking and parking lot, each as an id and a name) and which lease and
 * plate it is. It also gives the due date, the lease type and cycle, and the fee standards that
 * price it. Every value goes in and out through plain accessors with no checks. FeeStandardsBean
 * holds one fee item with its standard name and unit price.
 */
package com.quanedex.SMProject.Customer.entities;

import java.util.List;

/**
 * A parking lease to renew, as handed to the parking payment screen.
 */
public class CarNumBillBean {

    /**
     * A plain string; no date parsing or format check happens here.
     */
    private String dueDate;
    private String houseId;
    private String houseName;
    private String divideId;
    private String divideName;
    private String parkingName;
    private String parkingLotId;
    private String parkingLotName;
    private String parkingLeaseId;
    private String plateNumber;
    /**
     * Kept as a string; the class does not limit it to any set of values.
     */
    private String leasetype;
    /**
     * A boxed Integer, so it can be null when no cycle is given. Unboxing it into an int then
     * throws NullPointerException.
     */
    private Integer leaseCycle;
    /**
     * The list reference is stored and returned as it is, so callers share one list.
     */
    private List<FeeStandardsBean> feeStandards;

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getDivideId() {
        return divideId;
    }

    public void setDivideId(String divideId) {
        this.divideId = divideId;
    }

    public String getDivideName() {
        return divideName;
    }

    public void setDivideName(String divideName) {
        this.divideName = divideName;
    }

    public String getParkingName() {
        return parkingName;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public String getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(String parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    public String getParkingLotName() {
        return parkingLotName;
    }

    public void setParkingLotName(String parkingLotName) {
        this.parkingLotName = parkingLotName;
    }

    public String getParkingLeaseId() {
        return parkingLeaseId;
    }

    public void setParkingLeaseId(String parkingLeaseId) {
        this.parkingLeaseId = parkingLeaseId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getLeasetype() {
        return leasetype;
    }

    public void setLeasetype(String leasetype) {
        this.leasetype = leasetype;
    }

    public Integer getLeaseCycle() {
        return leaseCycle;
    }

    public void setLeaseCycle(Integer leaseCycle) {
        this.leaseCycle = leaseCycle;
    }

    public List<FeeStandardsBean> getFeeStandards() {
        return feeStandards;
    }

    public void setFeeStandards(List<FeeStandardsBean> feeStandards) {
        this.feeStandards = feeStandards;
    }

    /**
     * Pairs a fee item's id and name with the name of its fee standard and a unit price.
     */
    public static class FeeStandardsBean {

        private String feeItemId;
        private String feeItemName;
        private String feeStandardName;
        /**
         * A boxed Double, so it may be null. Unboxing a null into a double throws
         * NullPointerException, so check it before any price arithmetic.
         */
        private Double unitPrice;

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

        public String getFeeStandardName() {
            return feeStandardName;
        }

        public void setFeeStandardName(String feeStandardName) {
            this.feeStandardName = feeStandardName;
        }

        public Double getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(Double unitPrice) {
            this.unitPrice = unitPrice;
        }
    }
}
