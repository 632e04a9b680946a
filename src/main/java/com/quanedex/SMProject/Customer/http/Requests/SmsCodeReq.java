/*
 * Request body asking for an SMS code: the mobile number, a type label, and a captcha id from an
 * earlier step.
 */
package com.quanedex.SMProject.Customer.http.Requests;

/**
 * 发送短信验证码请求。
 */
public class SmsCodeReq {
    private String mobile;
    private String type;
    private String captchaId;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }
}
