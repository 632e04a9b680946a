/* Stand-in for the LiteHttp 3 library (not served): only the members the app calls, doing the real work. */
package com.litesuits.http;

import android.content.Context;

import com.litesuits.http.data.Json;
import com.litesuits.http.impl.huc.HttpUrlClient;
import com.litesuits.http.listener.GlobalHttpListener;

/** Settings shared by every request of one LiteHttp; built by LiteHttp.build(Context), finished by create(). */
public class HttpConfig {
    public static final int DEFAULT_TIMEOUT = 20000;
    public static final int DEFAULT_MAX_RETRY_TIMES = 3;

    private final Context mContext;
    private HttpUrlClient mHttpClient = new HttpUrlClient();
    private boolean mDoStatistics;
    private boolean mDetectNetwork;
    private String mUserAgent;
    private int mSocketTimeout = DEFAULT_TIMEOUT;
    private int mConnectTimeout = DEFAULT_TIMEOUT;
    private int mMaxRetryTimes = DEFAULT_MAX_RETRY_TIMES;
    private GlobalHttpListener mGlobalHttpListener;

    HttpConfig(Context context) {
        mContext = context == null ? null : context.getApplicationContext();
    }

    public HttpConfig setHttpClient(HttpUrlClient httpClient) {
        mHttpClient = httpClient;
        return this;
    }

    /** The convertor is process-wide, as in the library: JsonBody uses it to serialise. */
    public HttpConfig setJsonConvertor(Json json) {
        Json.set(json);
        return this;
    }

    public HttpConfig setDoStatistics(boolean doStatistics) {
        mDoStatistics = doStatistics;
        return this;
    }

    public HttpConfig setDetectNetwork(boolean detectNetwork) {
        mDetectNetwork = detectNetwork;
        return this;
    }

    public HttpConfig setUserAgent(String userAgent) {
        mUserAgent = userAgent;
        return this;
    }

    public HttpConfig setSocketTimeout(int socketTimeout) {
        mSocketTimeout = socketTimeout;
        return this;
    }

    public HttpConfig setConnectTimeout(int connectTimeout) {
        mConnectTimeout = connectTimeout;
        return this;
    }

    public HttpConfig setGlobalHttpListener(GlobalHttpListener globalHttpListener) {
        mGlobalHttpListener = globalHttpListener;
        return this;
    }

    public LiteHttp create() {
        return new LiteHttp(this);
    }

    public Context getContext() {
        return mContext;
    }

    public HttpUrlClient getHttpClient() {
        return mHttpClient;
    }

    public boolean isDoStatistics() {
        return mDoStatistics;
    }

    public boolean isDetectNetwork() {
        return mDetectNetwork;
    }

    public String getUserAgent() {
        return mUserAgent;
    }

    public int getSocketTimeout() {
        return mSocketTimeout;
    }

    public int getConnectTimeout() {
        return mConnectTimeout;
    }

    public int getMaxRetryTimes() {
        return mMaxRetryTimes;
    }

    public GlobalHttpListener getGlobalHttpListener() {
        return mGlobalHttpListener;
    }
}
