/*
 * Request body for placing a fee prepayment order. It carries user, house and community details,
 * the payment method and order type, and a list of per-charge lines. Only setters are provided, so
 * Gson reads the fields directly when the body is built.
 */
package com.quanedex.SMProject.Customer.http.Requests;

import java.util.List;

/**
 * 物业费预缴下单请求。
 */
public class ImmPaymentReq {
    private String userId;
    private String payDesc;
    private String houseName;
    private String divideId;
    private String divideName;
    private String houseSfid;
    private String openId;
    /** 1 单缴，0 混合缴 */
    private int payMethod;
    /**
     * Kept as a String and sent as is; ConfirmationOrderResq returns a field of the same name.
     */
    private String payOrderType;
    /**
     * This is the caller's list, stored without copying. Changing it afterwards changes what is
     * sent.
     */
    private List<info> paymentDetails;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPayDesc(String payDesc) {
        this.payDesc = payDesc;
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

    public void setHouseSfid(String houseSfid) {
        this.houseSfid = houseSfid;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayOrderType(String payOrderType) {
        this.payOrderType = payOrderType;
    }

    public void setPaymentDetails(List<info> paymentDetails) {
        this.paymentDetails = paymentDetails;
    }

    /**
     * One charge line. The public String fields are set directly, and the JSON keys are the field
     * names as written. Amounts are sent as text, exactly as formatted by the caller.
     */
    public static class info {
        public String chargeCostDate;
        public String chargeAmount;
        public String chargeDesc;
        public String chargeTypeName;
        public String chargeReceivableId;
        public String chargeParkingId;
        public String costTypeName;
    }
}
