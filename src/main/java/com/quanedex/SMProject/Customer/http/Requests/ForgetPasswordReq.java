/*
 * Request body for resetting a password using a mobile number, an SMS code with its message id,
 * and the new password.
 */
package com.quanedex.SMProject.Customer.http.Requests;

/**
 * 忘记密码重设请求。
 */
public class ForgetPasswordReq {
    private String mobile;
    private String code;
    private String msgId;
    private String newPwd;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }
}
