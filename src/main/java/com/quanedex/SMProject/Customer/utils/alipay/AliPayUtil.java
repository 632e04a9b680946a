package com.quanedex.SMProject.Customer.utils.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 支付宝支付
 * Stand-in: the Alipay SDK is not part of this build and no payment can be made, so every payment
 * answers "not paid" (onPayFailed, on the main thread).
 */
public class AliPayUtil {
    private final Activity mActivity;

    private AliPayUtil(Activity activity) {
        mActivity = activity;
    }

    public static AliPayUtil getInstance(Activity activity) {
        return new AliPayUtil(activity);
    }

    /**
     * @param orderInfo the signed order the server prepared
     */
    public void pay(String orderInfo, PayCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(callback::onPayFailed);
    }
}
