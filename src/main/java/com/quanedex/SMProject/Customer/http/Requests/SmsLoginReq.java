/*
 * Request body for logging in with an SMS code, its message id and a flag for encrypting the
 * mobile number.
 */
package com.quanedex.SMProject.Customer.http.Requests;

/**
 * 短信验证码登录请求。
 */
public class SmsLoginReq {
    private String mobile;
    private String code;
    private String msgId;
    /**
     * An int flag, not a boolean; unset it is sent as 0.
     */
    private int needEncrypMobile;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setNeedEncrypMobile(int needEncrypMobile) {
        this.needEncrypMobile = needEncrypMobile;
    }
}
