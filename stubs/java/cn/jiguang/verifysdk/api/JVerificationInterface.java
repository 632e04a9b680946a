/*
 * Stand-in for the JVerification carrier sign-in SDK (not served; carrier sign-in is not available here).
 * checkVerifyEnable is false, and loginAuth shows no sign-in page and reports on the main thread code 2016
 * (当前网络环境不支持认证) to the VerifyListener, with no operator. dismissLoginAuthActivity and
 * clearPreLoginCache have nothing to close or clear.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {

    public static final int CODE_NETWORK_NOT_SUPPORTED = 2016;

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void loginAuth(Context context, boolean autoFinish, final VerifyListener listener,
                                 AuthPageEventListener eventListener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(CODE_NETWORK_NOT_SUPPORTED, "当前网络环境不支持认证", null, null);
            }
        });
    }

    public static void dismissLoginAuthActivity() {
    }

    public static void clearPreLoginCache() {
    }
}
