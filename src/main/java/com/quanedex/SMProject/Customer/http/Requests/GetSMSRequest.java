/*
 * Request body with a community code and a phone number. The fields are private with no accessors,
 * so only reflection, such as Gson, can fill or read them.
 */
package com.quanedex.SMProject.Customer.http.Requests;

/**
 * 门禁平台：发送绑定验证码请求。
 */
public class GetSMSRequest {
    private String divideCode;
    private String phoneNo;

}
