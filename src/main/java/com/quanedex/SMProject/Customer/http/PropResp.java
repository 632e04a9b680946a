package com.quanedex.SMProject.Customer.http;

/**
 * 通用响应包装：status 为 "0" 表示成功，业务数据在 body 中，message 为说明。
 */
public class PropResp<T> {
    private String status;
    private String message;
    private T body;

    public String getStatus() {
        return status;
    }

    public T getBody() {
        return body;
    }
}
