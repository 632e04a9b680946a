/*
 * Holds selection filters for a bill-history lookup: a user id, charge type names kept in one
 * string, and a cost date string. It also holds three int flags for prepay, valid charge and pay
 * method.
 */
package com.quanedex.SMProject.Customer.http.Requests;

public class BillHistoryRSelectBean {
    private String userId;
    /**
     * Charge type names are held in a single String rather than a collection, so any separator is
     * left to the caller.
     */
    private String chargeTypeNameList;
    /**
     * Int fields default to 0 rather than null, so a filter never set looks the same as one set to
     * 0.
     */
    private int isPrePay;//是否预付
    private int isPointPay;//是否有效收费
    private String chargeCostDate;//费用开始时间
    private int payMethod;//支付方式

    public int getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getChargeTypeNameList() {
        return chargeTypeNameList;
    }

    public void setChargeTypeNameList(String chargeTypeNameList) {
        this.chargeTypeNameList = chargeTypeNameList;
    }

    public int getIsPointPay() {
        return isPointPay;
    }

    public void setIsPointPay(int isPointPay) {
        this.isPointPay = isPointPay;
    }

    public String getChargeCostDate() {
        return chargeCostDate;
    }

    public void setChargeCostDate(String chargeCostDate) {
        this.chargeCostDate = chargeCostDate;
    }

    public int getIsPrePay() {
        return isPrePay;
    }

    public void setIsPrePay(int isPrePay) {
        this.isPrePay = isPrePay;
    }
}
