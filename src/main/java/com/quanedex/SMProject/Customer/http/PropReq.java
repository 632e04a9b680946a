package com.quanedex.SMProject.Customer.http;

/**
 * 通用请求包装：业务数据放在 data 中，整体转成 JSON 发送。
 */
public class PropReq<T> {
    private T data;

    public PropReq() {
    }

    public void setData(T data) {
        this.data = data;
    }
}
