/*
 * Filled through setters and then sent. Mobile and msgId have no getters, while code and unionid
 * can be read back.
 */
package com.quanedex.SMProject.Customer.entities;

/**
 * Binds a WeChat account to a phone number, with the verification code.
 */
public class BindWxMobile {

    private String mobile;
    private String code;
    /**
     * Takes the message id paired with the code, such as the value from
     * ClientIdSMS.getMessageId().
     */
    private String msgId;
    private String unionid;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
