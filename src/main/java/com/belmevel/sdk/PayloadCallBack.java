package com.belmevel.sdk;

/**
 * 返回结果回调。通常用于获取数据。
 */
public abstract class PayloadCallBack<T> extends BaseCallBack {
    /**
     * 请求成功
     *
     * @param data 响应的内容
     */
    public abstract void success(T data);
}
