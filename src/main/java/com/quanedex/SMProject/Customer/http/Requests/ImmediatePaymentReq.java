/*
 * Describes a one-off payment for a house: the user, house, divide and open id, an int pay method,
 * a description and a string total, plus one Info per charge. All fields are set by the
 * constructor and have no accessors, so the request is fixed once built.
 */
package com.quanedex.SMProject.Customer.http.Requests;

import java.util.List;

public class ImmediatePaymentReq {
    private String userId, houseName, divideId, divideName, houseSfid, openId, payDesc, payAmount;
    private int payMethod;

    private List<Info> paymentDetails;

    /**
     * payMethod comes seventh, between openId and payDesc. It is an int here, unlike the string
     * pay method in ImmediatePayCar.
     */
    public ImmediatePaymentReq(String userId, String houseName, String divideId, String divideName,
                               String houseSfid, String openId, int payMethod, String payDesc,
                               String payAmount, List<Info> paymentDetails) {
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
    }
    public  static class  Info{
        private String costTypeCode, chargeAmount, chargeDesc, chargeReceivableId, chargeParkingId;

        public Info(String costTypeCode, String chargeAmount, String chargeDesc, String chargeReceivableId, String chargeParkingId) {
            this.costTypeCode = costTypeCode;
            this.chargeAmount = chargeAmount;
            this.chargeDesc = chargeDesc;
            this.chargeReceivableId = chargeReceivableId;
            this.chargeParkingId = chargeParkingId;

        }
    }
}
