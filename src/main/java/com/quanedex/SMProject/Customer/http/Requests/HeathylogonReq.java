/*
 * Request body for logging in to the health platform. It holds the app id, a timestamp, a token
 * derived from them, and the logon name and type.
 */
package com.quanedex.SMProject.Customer.http.Requests;

/**
 * 健康平台：按身份证号登录取用户 uid。access_token 为 MD5(app_id + 密钥 + timestamp)。
 */
public class HeathylogonReq {
    private String app_id;
    /**
     * Kept as a String. It must be exactly the value the token was computed from, or the token
     * will not match.
     */
    private String timestamp;
    private String access_token;
    /**
     * The value is sent as the caller sets it; logonType tells the server how to read it.
     */
    private String logonName;
    private String logonType;

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setLogonName(String logonName) {
        this.logonName = logonName;
    }

    public void setLogonType(String logonType) {
        this.logonType = logonType;
    }
}
