/*
 * Request body for paying a meter bill. It is built in one step by a thirteen-argument
 * constructor, with only the nested detail lines filled through setters.
 */
package com.quanedex.SMProject.Customer.http.Requests;

import java.util.List;

/**
 * 智能电表缴费下单请求。
 */
public class MeterPayBean {
    private String meterId;
    private String meterName;
    private String userId;
    private String openId;
    private String divideId;
    /**
     * Unlike ImmPaymentReq, the payment method here is a String, so the JSON carries it as text.
     */
    private String payMethod;
    private String meterNo;
    private String meterType;
    private String houseId;
    private String houseName;
    private String divideName;
    /**
     * Text, not a number. The caller decides the decimal format, and the server receives exactly
     * that string.
     */
    private String payAmount;
    private List<PaymentDetailsBean> paymentDetails;

    /**
     * All arguments are positional Strings, so swapping two, such as houseId and houseName,
     * compiles without error and sends the wrong data.
     */
    public MeterPayBean(String meterId, String meterName, String userId, String openId, String divideId, String payMethod, String meterNo, String meterType, String houseId, String houseName, String divideName, String payAmount,
                        List<PaymentDetailsBean> paymentDetails) {
        this.meterId = meterId;
        this.meterName = meterName;
        this.userId = userId;
        this.openId = openId;
        this.divideId = divideId;
        this.payMethod = payMethod;
        this.meterNo = meterNo;
        this.meterType = meterType;
        this.houseId = houseId;
        this.houseName = houseName;
        this.divideName = divideName;
        this.payAmount = payAmount;
        // The list is stored as given, not copied.
        this.paymentDetails = paymentDetails;
    }

    /**
     * One charge line: an amount as text and the receivable it settles.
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
