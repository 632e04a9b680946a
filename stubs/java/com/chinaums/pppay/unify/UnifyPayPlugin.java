/*
 * Stand-in for the ChinaUMS unified pay plugin (not served; no payment service here). No payment client can be
 * reached, so a payment is never made: sendPayRequest answers the listener on the main thread with "1001"
 * (参数错误) when the request has no pay data, otherwise "1003" (支付客户端未安装).
 */
package com.chinaums.pppay.unify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UnifyPayPlugin {

    public static final String CODE_PARAM_ERROR = "1001";
    public static final String CODE_CLIENT_NOT_INSTALLED = "1003";

    private static UnifyPayPlugin sInstance;

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private UnifyPayListener mListener;

    protected UnifyPayPlugin(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UnifyPayPlugin(context);
        }
        return sInstance;
    }

    public void setListener(UnifyPayListener listener) {
        mListener = listener;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        final UnifyPayListener listener = mListener;
        if (listener == null) {
            return;
        }
        final String code;
        final String info;
        if (request == null || request.payData == null || request.payData.length() == 0) {
            code = CODE_PARAM_ERROR;
            info = "参数错误";
        } else {
            code = CODE_CLIENT_NOT_INSTALLED;
            info = "支付客户端未安装";
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(code, info);
            }
        });
    }
}
