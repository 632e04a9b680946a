/*
 * Request body for paying a parking lease. It holds the user, house, community, parking lot and
 * lease ids and names, the plate number, the lease cycle, the payment method and the total, plus
 * per-charge detail lines. Every field is set through a setter, so the caller has to fill each one
 * the server needs before sending.
 */
package com.quanedex.SMProject.Customer.http.Requests;

import java.util.List;

/**
 * 临时车位（月租）缴费下单请求。
 */
public class TemporaryBillBean {
    private String userId;
    private String openId;
    private String houseId;
    private String houseName;
    private String divideId;
    private String divideName;
    private String parkingLotId;
    private String parkingLotName;
    private String parkingLeaseId;
    private String plateNumber;
    /**
     * A String, so the caller chooses how the cycle is written, and the server receives it
     * unchanged.
     */
    private String leaseCycle;
    private String payMethod;
    /**
     * The total as text. The class does not check it against the sum of the detail amounts.
     */
    private String payAmount;
    private List<PaymentDetailsBean> paymentDetails;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setDivideId(String divideId) {
        this.divideId = divideId;
    }

    public void setDivideName(String divideName) {
        this.divideName = divideName;
    }

    public void setParkingLotId(String parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    public void setParkingLotName(String parkingLotName) {
        this.parkingLotName = parkingLotName;
    }

    public void setParkingLeaseId(String parkingLeaseId) {
        this.parkingLeaseId = parkingLeaseId;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setLeaseCycle(String leaseCycle) {
        this.leaseCycle = leaseCycle;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    /**
     * The list is stored as given, not copied, so later changes to it show up in the request.
     */
    public void setPaymentDetails(List<PaymentDetailsBean> paymentDetails) {
        this.paymentDetails = paymentDetails;
    }

    /**
     * One detail line: a text amount and the receivable it pays, matching the nested bean in
     * MeterPayBean.
     */
    public static class PaymentDetailsBean {
        private String chargeAmount;
        private String chargeReceivableId;

        public void setChargeAmount(String chargeAmount) {
            this.chargeAmount = chargeAmount;
        }

        public void setChargeReceivableId(String chargeReceivableId) {
            this.chargeReceivableId = chargeReceivableId;
        }
    }
}
