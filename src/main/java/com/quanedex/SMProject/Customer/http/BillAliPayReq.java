/*
 * Order request for paying a bill by Alipay or UnionPay. The caller fills the fields through
 * setters, and since there are no getters the values leave the object only through field access
 * such as serialization. Every field is a String, including flags such as isUserPoint, and any
 * field left unset stays null.
 */
package com.quanedex.SMProject.Customer.http;

/**
 * 支付宝/云闪付下单请求。
 */
public class BillAliPayReq {
    private String id;
    private String openId;
    private String remark;
    private String body;
    private String invoiceType;
    private String invoiceTitle;
    private String isUserPoint;
    private String userPhone;
    private String paytype;
    /**
     * The verification code is kept as text, so leading zeros are preserved.
     */
    private String checkCode;

    public void setId(String id) {
        this.id = id;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public void setIsUserPoint(String isUserPoint) {
        this.isUserPoint = isUserPoint;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }
}
