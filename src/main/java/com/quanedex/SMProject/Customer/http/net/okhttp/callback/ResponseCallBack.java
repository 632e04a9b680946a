package com.quanedex.SMProject.Customer.http.net.okhttp.callback;

import okhttp3.Call;

/**
 * RequestData 的回调，都在主线程调用。
 */
public abstract class ResponseCallBack {

    /**
     * 网络失败或服务端返回非 2xx。
     *
     * @param id HTTP 状态码；没有收到响应时为 0
     */
    public abstract void onError(Call call, Exception e, int id);

    /**
     * 响应正文原文。
     */
    public abstract void onResponse(String response);

    /**
     * 按标志请求（RequestData.getRequestByFlag 的 flag 为 "1"）时的回调：msg 为空表示成功，
     * 否则是服务端的状态说明。默认交给 onResponse(String)。
     */
    public void onResponse(String response, String msg) {
        onResponse(response);
    }
}
