/* Stand-in for the LiteHttp 3 library (not served): only the members the app calls, doing the real work. */
package com.litesuits.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.litesuits.http.concurrent.SmartExecutor;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.GlobalHttpListener;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.AbstractRequest;
import com.litesuits.http.response.Response;

import java.io.IOException;

/**
 * Sends requests on a background executor with the configured client and delivers the callbacks
 * of the global listener and then of the request's own listener on the main thread.
 */
public class LiteHttp {
    private static final long RETRY_WAIT_MILLIS = 1000;

    private final HttpConfig mConfig;
    private final SmartExecutor mExecutor = new SmartExecutor();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    LiteHttp(HttpConfig config) {
        mConfig = config;
    }

    public static HttpConfig build(Context context) {
        return new HttpConfig(context);
    }

    public <T> void executeAsync(final AbstractRequest<T> request) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final Response<T> response = execute(request);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(request, response);
                    }
                });
            }
        });
    }

    /** Runs the request on the calling thread, retrying connection failures, and never throws. */
    private <T> Response<T> execute(AbstractRequest<T> request) {
        Response<T> response = new Response<>(request);
        long start = System.currentTimeMillis();
        try {
            if (mConfig.isDetectNetwork() && !isNetworkAvailable()) {
                throw new HttpException("网络不可用，请检查网络连接");
            }
            int maxRetry = request.getMaxRetryTimes() >= 0 ? request.getMaxRetryTimes() : mConfig.getMaxRetryTimes();
            for (int tried = 0; ; tried++) {
                try {
                    mConfig.getHttpClient().connect(mConfig, request, response);
                    break;
                } catch (IOException e) {
                    if (tried >= maxRetry) {
                        throw new HttpException("网络请求失败: " + e.getMessage(), e);
                    }
                    response.setRetryTimes(tried + 1);
                    Thread.sleep(RETRY_WAIT_MILLIS);
                }
            }
        } catch (HttpException e) {
            response.setException(e);
        } catch (InterruptedException e) {
            response.setException(new HttpException("请求被中断", e));
        } catch (RuntimeException e) {
            response.setException(new HttpException("请求出错: " + e, e));
        }
        if (mConfig.isDoStatistics()) {
            response.setUseTime(System.currentTimeMillis() - start);
        }
        return response;
    }

    /**
     * The library also calls the listener's onStart before sending and onRetry on each retry, but
     * this stub calls only onSuccess or onFailure and then onEnd.
     */
    private <T> void deliver(AbstractRequest<T> request, Response<T> response) {
        GlobalHttpListener global = mConfig.getGlobalHttpListener();
        HttpListener<T> listener = request.getHttpListener();
        HttpException e = response.getException();
        if (e == null) {
            if (global != null) {
                global.onSuccess(response.getResult(), response);
            }
            if (listener != null) {
                listener.onSuccess(response.getResult(), response);
            }
        } else {
            if (global != null) {
                global.onFailure(e, response);
            }
            if (listener != null) {
                listener.onFailure(e, response);
            }
        }
        if (listener != null) {
            listener.onEnd(response);
        }
    }

    private boolean isNetworkAvailable() {
        Context context = mConfig.getContext();
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return true;
            }
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (SecurityException e) {
            // Without ACCESS_NETWORK_STATE the state can't be read; let the request try.
            return true;
        }
    }
}
