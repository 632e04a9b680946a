/*
 * Request body asking for a binding code to be sent, given a community code and a phone number.
 */
package com.quanedex.SMProject.Customer.http.Requests;

/**
 * 门禁平台：向房产预留手机号发送绑定验证码。
 */
public class GetSMSCodeRequest {
    private String divideCode;
    private String phoneNo;

    public void setDivideCode(String divideCode) {
        this.divideCode = divideCode;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }
}
