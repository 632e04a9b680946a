/*
 * Request body for user registration. It holds the mobile number, SMS code and message id,
 * password, device id, status flags, unionid, registration path and sex.
 */
package com.quanedex.SMProject.Customer.http.Requests;

/**
 * 注册请求。
 */
public class RegisterReq {
    private String mobile;
    private String code;
    private String password;
    private String deviceId;
    private String msgId;
    /**
     * Primitive int; left unset it is sent as 0.
     */
    private int status;
    /**
     * Also a primitive int, sent as 0 unless set.
     */
    private int isProprietor;
    private String unionid;
    private String registerPath;
    private String sex;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setIsProprietor(int isProprietor) {
        this.isProprietor = isProprietor;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setRegisterPath(String registerPath) {
        this.registerPath = registerPath;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
