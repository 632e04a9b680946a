/*
 * Sends direct HTTP requests through one shared OkHttpClient and delivers the response body text
 * to a ResponseCallBack on the main thread. Each public method builds its request with newBuilder,
 * which resolves the address through Consts.serverUrl and adds a Bearer token when one exists,
 * then passes it to enqueue. enqueue chooses onResponse or onError from the HTTP status and the
 * withMsg flag.
 */
package com.quanedex.SMProject.Customer.http.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.http.net.okhttp.callback.ResponseCallBack;
import com.quanedex.SMProject.Customer.utils.SPUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 不经过 Retrofit 的直接请求（登录、报修提交、充电桩等页面的完整地址）。
 * 请求在 OkHttp 的线程里执行，结果以正文原文在主线程回调。
 */
public class RequestData {
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
    /** 密码登录 */
    private static final String PATH_LOGIN = "member/auth";
    /** 提交户内/公区报修（启动报修流程） */
    private static final String PATH_REPAIR_START = "app/proxy/work-order/workOrder/customerRepair/v1/start";

    /**
     * One client shared by every call, so OkHttp reuses its connection pool. Connect, read and
     * write each time out after 60 seconds.
     */
    private static final OkHttpClient sClient = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();
    /**
     * OkHttp runs Callback methods on its own worker threads, so every callback is posted onto the
     * main looper through this handler.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * GET 完整地址，已登录时带上令牌。
     */
    public static void getRequest(String url, ResponseCallBack callBack) {
        Request request = newBuilder(url, storedToken()).get().build();
        enqueue(request, callBack, false);
    }

    /**
     * 账号密码登录：把用户 JSON 提交到 member/auth，不带令牌。成功时正文里有 token。
     */
    public static void apiLogin(String userJson, ResponseCallBack callBack) {
        Request request = newBuilder(commonUrl(PATH_LOGIN), null)
                .post(RequestBody.create(JSON, userJson))
                .build();
        enqueue(request, callBack, false);
    }

    /**
     * 提交报修单（RepairReq 的 JSON），启动报修流程。
     */
    public static void isStart(String repairJson, ResponseCallBack callBack) {
        Request request = newBuilder(commonUrl(PATH_REPAIR_START), storedToken())
                .post(RequestBody.create(JSON, repairJson))
                .build();
        enqueue(request, callBack, false);
    }

    /**
     * GET 完整地址。token 为空时使用已登录的令牌。
     * flag 为 "1" 时任何 HTTP 响应都交给 onResponse(String, String)：成功时 msg 为空，否则为状态说明；
     * 其它 flag 与 getRequest 相同。
     */
    public static void getRequestByFlag(String token, String url, ResponseCallBack callBack, String flag) {
        // A null or empty token falls back to the stored login token; a non-empty token overrides
        // it.
        String useToken = TextUtils.isEmpty(token) ? storedToken() : token;
        Request request = newBuilder(url, useToken).get().build();
        // Only the exact string "1" turns on withMsg; null or any other flag behaves like
        // getRequest.
        enqueue(request, callBack, "1".equals(flag));
    }

    private static Request.Builder newBuilder(String url, String token) {
        Request.Builder builder = new Request.Builder().url(Consts.serverUrl(url))
                .addHeader("Accept", "application/json");
        // A null or empty token adds no Authorization header, which is how apiLogin sends no
        // token.
        if (!TextUtils.isEmpty(token)) {
            builder.addHeader("Authorization", "Bearer " + token);
        }
        return builder;
    }

    private static String storedToken() {
        // The token is read on every request, so one saved after login is used by the next call.
        return SPUtil.getInstance().getValue("TOKEN");
    }

    /**
     * 公共服务地址下的路径，与 PropApi 使用同一个 Consts.commonBaseUrl。
     */
    private static String commonUrl(String path) {
        // An empty Consts.commonBaseUrl falls back to a fixed default base. One trailing slash is
        // removed, so a base of "svc/" with "member/auth" gives "svc/member/auth", not
        // "svc//member/auth".
        String base = TextUtils.isEmpty(Consts.commonBaseUrl) ? "https://api.example" : Consts.commonBaseUrl;
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + "/" + path;
    }

    private static void enqueue(Request request, final ResponseCallBack callBack, final boolean withMsg) {
        sClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure has no response, so the status passed as id is 0.
                sMainHandler.post(() -> callBack.onError(call, e, 0));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                final boolean ok = response.isSuccessful();
                final String message = response.message();
                final String body;
                try {
                    // The body is read here on the worker thread because it cannot be read once
                    // the response is closed; a null body becomes "".
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    sMainHandler.post(() -> callBack.onError(call, e, code));
                    return;
                } finally {
                    // Closing in finally releases the connection on both the read-success and
                    // read-failure paths.
                    response.close();
                }
                if (withMsg) {
                    // For example, a 404 with message "Not Found" gives msg "404 Not Found", and a
                    // 200 gives an empty msg. The body is delivered in both cases.
                    final String msg = ok ? "" : code + " " + message;
                    sMainHandler.post(() -> callBack.onResponse(body, msg));
                } else if (ok) {
                    sMainHandler.post(() -> callBack.onResponse(body));
                } else {
                    // Without withMsg, a non-2xx status becomes an IOException that carries the
                    // code, and the body is dropped.
                    final IOException e = new IOException("请求失败，响应码：" + code);
                    sMainHandler.post(() -> callBack.onError(call, e, code));
                }
            }
        });
    }
}
