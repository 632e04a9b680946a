/*
 * Holds one payment request as constructor-set fields: payer and house identifiers, a payment
 * method code, a description and a total, plus three item lists. Regular charges go in
 * paymentDetails as Info entries, while tempDetails and depositDetails both use TemporaryPay
 * entries, which carry an isCheck flag in place of a cost type code. The class has no accessors,
 * so after construction its fields can be read only reflectively, for example by a JSON
 * serializer.
 */
package com.quanedex.SMProject.Customer.http.Requests;

import java.util.List;

public class ImmediatePaymentReqV3 {

    private String userId;
    private String unionPayGuanjiaId;
    private String houseName;
    private String divideId;
    private String divideName;
    private String houseSfid;
    private String openId;
    /**
     * The method is an int code, while every amount in this file is a String, so no numeric
     * parsing or rounding happens here.
     */
    private int payMethod;
    private String payDesc;
    private String payAmount;
    private String feeDivideId;
    private List<Info> paymentDetails;
    private List<TemporaryPay> tempDetails;
    private List<TemporaryPay> depositDetails;

    /**
     * Arguments map to fields by name, not position: feeDivideId comes last although its field is
     * declared before the lists. The three lists are kept by reference, so later changes by the
     * caller show in this request.
     */
    public ImmediatePaymentReqV3(String userId, String unionPayGuanjiaId, String houseName, String divideId, String divideName, String houseSfid, String openId, int payMethod, String payDesc, String payAmount, List<Info> paymentDetails, List<TemporaryPay> tempDetails, List<TemporaryPay> depositDetails, String feeDivideId) {
        this.userId = userId;
        this.unionPayGuanjiaId = unionPayGuanjiaId;
        this.userId = userId;
        this.houseName = houseName;
        this.divideId = divideId;
        this.divideName = divideName;
        this.houseSfid = houseSfid;
        this.openId = openId;
        this.payMethod = payMethod;
        this.payDesc = payDesc;
        this.payAmount = payAmount;
        this.paymentDetails = paymentDetails;
        this.tempDetails = tempDetails;
        this.depositDetails = depositDetails;
        this.feeDivideId = feeDivideId;
    }

    public static class Info {

        private String costTypeCode;
        private String chargeAmount;
        private String chargeDesc;
        private String chargeReceivableId;
        private String chargeParkingId;

        public Info(String costTypeCode, String chargeAmount, String chargeDesc, String chargeReceivableId, String chargeParkingId) {
            this.costTypeCode = costTypeCode;
            this.chargeAmount = chargeAmount;
            this.chargeDesc = chargeDesc;
            this.chargeReceivableId = chargeReceivableId;
            this.chargeParkingId = chargeParkingId;
        }
    }

    public static class TemporaryPay {
        private String chargeAmount;
        private String chargeDesc;
        private String chargeReceivableId;
        private String chargeParkingId;
        private int    isCheck;

        public TemporaryPay(String chargeAmount, String chargeDesc, String chargeReceivableId, String chargeParkingId, int isCheck) {
            this.chargeAmount = chargeAmount;
            this.chargeDesc = chargeDesc;
            this.chargeReceivableId = chargeReceivableId;
            this.chargeParkingId = chargeParkingId;
            this.isCheck = isCheck;
        }
    }

}
