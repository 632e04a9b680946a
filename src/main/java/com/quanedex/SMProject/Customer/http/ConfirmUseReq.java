/*
 * The payment id is fixed at construction, while the phone and code are set afterwards and stay
 * null if never set.
 */
package com.quanedex.SMProject.Customer.http;

/**
 * 使用茂家币完成支付：支付单 id 与短信验证码。
 */
public class ConfirmUseReq {
    private String id;
    private String cellPhone;
    private String checkCode;

    public ConfirmUseReq(String id) {
        this.id = id;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }
}
