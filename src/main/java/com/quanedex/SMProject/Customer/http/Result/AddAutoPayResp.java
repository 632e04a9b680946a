/*
 * Result of one automatic bank-debit step: a numeric status code, a message and an untyped data
 * payload, all read-only.
 */
package com.quanedex.SMProject.Customer.http.Result;

/**
 * 自动扣费（银行托收）各步骤的结果。
 */
public class AddAutoPayResp {
    /** 0 成功；3068 表示已有签约协议 */
    private int code;
    private String msg;
    /** 申请流水号或协议号 */
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
