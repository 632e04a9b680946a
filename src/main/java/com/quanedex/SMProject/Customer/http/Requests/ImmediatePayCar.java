/*
 * Collects what is needed to pay for a parking space at once. It holds the space, house and lease,
 * the paying user and open id, the divide and pay method, the car number and park, and the month
 * and time span. It also holds the total amount and a list of per-charge details. Every value,
 * amounts and times included, is a string. The constructor fills all fields; afterwards each can
 * be changed through a setter except spaceId and spaceName, which have no accessors.
 */
package com.quanedex.SMProject.Customer.http.Requests;

import java.util.List;

public class ImmediatePayCar {

    private String leaseId,houseName,leaseType,houseSfid,spaceId,spaceName,userId,openId,divideId,payMethod,carNo
            ,parkName,carMonth,startTime,endTime,divideName,payAmount;

    private List<PaymentDetailsBean> paymentDetails;
    /**
     * Takes eighteen positional arguments, seventeen strings then the detail list, in an order
     * unlike the field declarations. Space id and name come first, then house sfid before house
     * name, then lease id and type. Swapping two strings compiles without error, so callers must
     * match this order exactly.
     */
    public ImmediatePayCar(String spaceId,String spaceName,String houseSfid, String houseName, String leaseId, String leaseType,
                           String userId, String openId, String divideId, String payMethod, String carNo,  String parkName,
                           String carMonth, String startTime, String endTime, String divideName, String payAmount
                           ,List<PaymentDetailsBean> paymentDetails) {
        this.leaseId=leaseId;
        this.houseName=houseName;
        this.leaseType=leaseType;
        this.houseSfid=houseSfid;

        this.spaceId=spaceId;
        this.spaceName = spaceName;
        this.userId=userId;
        this.openId=openId;
        this.divideId=divideId;
        this.payMethod=payMethod;
        this.carNo=carNo;
        this.parkName=parkName;
        this.carMonth=carMonth;
        this.startTime=startTime;
        this.endTime=endTime;
        this.divideName=divideName;
        this.payAmount=payAmount;
        // The list reference is kept, not copied, so later edits by the caller show in this
        // request; null is stored as is.
        this.paymentDetails=paymentDetails;

    }


    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getHouseSfid() {
        return houseSfid;
    }

    public void setHouseSfid(String houseSfid) {
        this.houseSfid = houseSfid;
    }

    public String getLeaseId() {
        return leaseId;
    }

    public void setLeaseId(String leaseId) {
        this.leaseId = leaseId;
    }

    public String getLeaseType() {
        return leaseType;
    }

    public void setLeaseType(String leaseType) {
        this.leaseType = leaseType;
    }


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getDivideId() {
        return divideId;
    }

    public void setDivideId(String divideId) {
        this.divideId = divideId;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public String getCarMonth() {
        return carMonth;
    }

    public void setCarMonth(String carMonth) {
        this.carMonth = carMonth;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDivideName() {
        return divideName;
    }

    public void setDivideName(String divideName) {
        this.divideName = divideName;
    }

    /**
     * The total is a string, and nothing here checks it against the sum of the detail amounts.
     */
    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public List<PaymentDetailsBean> getPaymentDetails() {
        return paymentDetails;
    }

    public void setPaymentDetails(List<PaymentDetailsBean> paymentDetails) {
        this.paymentDetails = paymentDetails;
    }

    /**
     * This class has no constructor of its own, so entries start with all five strings null and
     * are filled through setters.
     */
    public static class PaymentDetailsBean {
        private String chargeParkingId,chargeDesc,chargeTypeName,chargeReceivableId,chargeAmount;

        public String getChargeParkingId() {
            return chargeParkingId;
        }

        public void setChargeParkingId(String chargeParkingId) {
            this.chargeParkingId = chargeParkingId;
        }

        public String getChargeDesc() {
            return chargeDesc;
        }

        public void setChargeDesc(String chargeDesc) {
            this.chargeDesc = chargeDesc;
        }

        public String getChargeTypeName() {
            return chargeTypeName;
        }

        public void setChargeTypeName(String chargeTypeName) {
            this.chargeTypeName = chargeTypeName;
        }

        public String getChargeReceivableId() {
            return chargeReceivableId;
        }

        public void setChargeReceivableId(String chargeReceivableId) {
            this.chargeReceivableId = chargeReceivableId;
        }

        /**
         * Like payAmount, this amount is text, so any arithmetic needs parsing by the caller.
         */
        public String getChargeAmount() {
            return chargeAmount;
        }

        public void setChargeAmount(String chargeAmount) {
            this.chargeAmount = chargeAmount;
        }

    }
}
