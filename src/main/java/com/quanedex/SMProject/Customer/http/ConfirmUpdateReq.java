/*
 * Request body that submits a payment: order id, point amount, pay amount, pay method, phone,
 * check code and one Info line per charge. Every field is a String set once by a constructor, with
 * no accessors, so numbers must be formatted by the caller.
 */
package com.quanedex.SMProject.Customer.http;

import java.util.List;

public class ConfirmUpdateReq {

    /**
     * id : 5ac68d1cb8718633f8693d7e
     * pointAccount : 2.16
     * payAmount : 2.16
     * payMethod : 2
     * checkCode : 4963
     * paymentDetails : [{"chargeTypeCode":"WYFTYPE05","chargeTypeName":"垃圾处理费","chargeAmount":2.16,"chargeDesc":"asd","chargeParkingId":"2.16","chargeReceivableId":"167d9d73-6583-4000-8878-120304314","chargeCostDate":"2019-05","isPointPay":0,"pointAccount":"0"}]
     */

    private String id;
    private String pointAccount;
    private String payAmount;
    private String payMethod;
    /**
     * Not in the sample above; it is passed next to checkCode in the constructor.
     */
    private String cellPhone;
    private String checkCode;
    /**
     * In the sample, the top-level pointAccount and payAmount are both 2.16, while the single
     * line's pointAccount is "0"; no code here relates the totals to the lines.
     */
    private List<Info> paymentDetails;

    public ConfirmUpdateReq(String id, String pointAccount, String payAmount, String payMethod, String cellPhone, String checkCode, List<Info> paymentDetails) {
        this.id = id;
        this.pointAccount = pointAccount;
        this.payAmount = payAmount;
        this.payMethod = payMethod;
        this.cellPhone = cellPhone;
        this.checkCode = checkCode;
        this.paymentDetails = paymentDetails;
    }

    public static class Info {
        /**
         * chargeTypeCode : WYFTYPE05
         * chargeTypeName : 垃圾处理费
         * chargeAmount : 2.16
         * chargeDesc : asd
         * chargeReceivableId : 2.16
         * chargeParkingId : 167d9d73-6583-4000-8878-120304314
         * chargeCostDate : 2019-05
         * isPointPay : 0
         * pointAccount : 0
         */

        private String chargeTypeCode;
        private String chargeTypeName;
        /**
         * Amount as text, for example 2.16 sent as "2.16".
         */
        private String chargeAmount;
        private String chargeDesc;
        private String chargeReceivableId;
        private String chargeParkingId;//	车位号用@分开，有车位就传
        private String chargeCostDate;//	缴费周期格式2018-01-01@2018-01rr
        private String isPointPay;//	是否积分抵扣
        private String pointAccount;//	抵扣的积分

        /**
         * Nine String parameters in a fixed order: swapping two, such as the receivable and
         * parking ids, still compiles, so match the argument order to the field list.
         */
        public Info(String chargeTypeCode, String chargeTypeName, String chargeAmount, String chargeDesc, String chargeReceivableId, String chargeParkingId, String chargeCostDate, String isPointPay, String pointAccount) {
            this.chargeTypeCode = chargeTypeCode;
            this.chargeTypeName = chargeTypeName;
            this.chargeAmount = chargeAmount;
            this.chargeDesc = chargeDesc;
            this.chargeReceivableId = chargeReceivableId;
            this.chargeParkingId = chargeParkingId;
            this.chargeCostDate = chargeCostDate;
            this.isPointPay = isPointPay;
            this.pointAccount = pointAccount;
        }
    }
}
