/*
 * Pre-payment check result holding a numeric code and a message, filled only by deserialization.
 */
package com.quanedex.SMProject.Customer.http.Result;

/**
 * 预充值校验的结果。
 */
public class CheckPaymentResp {
    private int code;
    private String msg;

}
