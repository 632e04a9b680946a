/*
 * Mutable carrier for an auto-pay application: payer and house ids, bank account and holder
 * details, the charge start date and cycle, a verification code, signing data and the fee items to
 * cover. Every field starts null and is filled only through its setter, so callers set whatever
 * the target call needs before sending. Nothing here checks formats, lengths or whether required
 * values are present. All values, dates and cycle included, are plain strings passed on unchanged.
 */
package com.quanedex.SMProject.Customer.http.Requests;

import java.util.List;

public class ApplyAutoPayReq {
    /**
     * Fourteen string fields are declared on one line, each with its own getter and setter below.
     * None has a default, so any field left unset stays null.
     */
    private String applyUserId, houseId, bankCode, accNo, customerNm, certifId, phoneNo, chargeStartDate, chargeCycle, verificationCode, bankName, id, sign,signMobile;
    /**
     * The request, protocol and divide numbers are kept apart from the applicant details. They
     * also start null and change only through their setters.
     */
    private String reqApplyNo,protocolNo,devideId;
    /**
     * The list reference is stored and returned as is, so edits the caller makes to it after
     * calling the setter show up in this request.
     */
    private List<String> feeItemIdList;

    public String getSignMobile() {
        return signMobile;
    }

    public void setSignMobile(String signMobile) {
        this.signMobile = signMobile;
    }
    public  String getProtocolNo() {
        return protocolNo;
    }

    public  void setProtocolNo(String protocolNo) {
        this.protocolNo = protocolNo;
    }

    public  String getReqApplyNo() {
        return reqApplyNo;
    }

    public void setReqApplyNo(String reqApplyNo) {
        this.reqApplyNo = reqApplyNo;
    }

    public String getDevideId() {
        return devideId;
    }

    public void setDevideId(String devideId) {
        this.devideId = devideId;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getApplyUserId() {
        return applyUserId;
    }

    public void setApplyUserId(String applyUserId) {
        this.applyUserId = applyUserId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerNm() {
        return customerNm;
    }

    public void setCustomerNm(String customerNm) {
        this.customerNm = customerNm;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCertifId() {
        return certifId;
    }

    public void setCertifId(String certifId) {
        this.certifId = certifId;
    }

    public String getAccNo() {
        return accNo;
    }

    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    public String getChargeStartDate() {
        return chargeStartDate;
    }

    public void setChargeStartDate(String chargeStartDate) {
        this.chargeStartDate = chargeStartDate;
    }

    public String getChargeCycle() {
        return chargeCycle;
    }

    public void setChargeCycle(String chargeCycle) {
        this.chargeCycle = chargeCycle;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public List<String> getFeeItemIdList() {
        return feeItemIdList;
    }

    public void setFeeItemIdList(List<String> feeItemIdList) {
        this.feeItemIdList = feeItemIdList;
    }
}
