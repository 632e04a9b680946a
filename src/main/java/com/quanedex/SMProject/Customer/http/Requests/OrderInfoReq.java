/*
 * Request body for starting a payment on an existing order. It holds the order id, terminal and
 * app details, callback addresses and the payment type, plus optional invoice details. The longer
 * constructor reuses the shorter one and then adds the invoice fields.
 */
package com.quanedex.SMProject.Customer.http.Requests;

/**
 * 发起缴费（支付宝）请求：支付单 id、终端信息和支付方式，可附带发票信息。
 */
public class OrderInfoReq {
    /**
     * Primitive int; this should be the id from the order confirmation reply.
     */
    private int id;
    private String openId;
    private String subOpenId;
    private String returnUrl;
    private String notifyUrl;
    private String terminalType;
    private String appName;
    private String subject;
    private String remark;
    private String appId;
    private String clientIp;
    private String payType;
    /**
     * These invoice fields stay null when the twelve-argument constructor is used, so with default
     * Gson settings they are left out of the body.
     */
    private String invoiceType;
    private String invoiceTitle;
    private String taxNumber;
    private String bankName;
    private String bankAccount;
    private String address;
    private String phone;
    private String userPhone;
    private String userEmail;

    /**
     * Use this form when no invoice is requested.
     */
    public OrderInfoReq(int id, String openId, String subOpenId, String returnUrl, String notifyUrl, String terminalType, String appName, String subject, String remark, String appId, String clientIp, String payType) {
        this.id = id;
        this.openId = openId;
        this.subOpenId = subOpenId;
        this.returnUrl = returnUrl;
        this.notifyUrl = notifyUrl;
        this.terminalType = terminalType;
        this.appName = appName;
        this.subject = subject;
        this.remark = remark;
        this.appId = appId;
        this.clientIp = clientIp;
        this.payType = payType;
    }

    public OrderInfoReq(int id, String openId, String subOpenId, String returnUrl, String notifyUrl, String terminalType, String appName, String subject, String remark, String appId, String clientIp, String payType,
                        String invoiceType, String invoiceTitle, String taxNumber, String bankName, String bankAccount, String address, String phone, String userPhone, String userEmail) {
        // Calling the shorter constructor first keeps the twelve base fields set in one place. The
        // invoice fields are then added on top.
        this(id, openId, subOpenId, returnUrl, notifyUrl, terminalType, appName, subject, remark, appId, clientIp, payType);
        this.invoiceType = invoiceType;
        this.invoiceTitle = invoiceTitle;
        this.taxNumber = taxNumber;
        this.bankName = bankName;
        this.bankAccount = bankAccount;
        this.address = address;
        this.phone = phone;
        this.userPhone = userPhone;
        this.userEmail = userEmail;
    }
}
