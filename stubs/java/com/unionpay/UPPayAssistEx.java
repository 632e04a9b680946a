/*
 * Stand-in for the UnionPay payment plugin (not served; no payment service here). No wallet app can be reached:
 * checkWalletInstalled is false, and startPay makes no payment but, on the main thread, delivers to the calling
 * Activity's onActivityResult (request code 10) an Intent whose "pay_result" extra is "cancel", as UnionPay does
 * when the user backs out.
 */
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class UPPayAssistEx {

    public static final int PLUGIN_VALID = 0;
    public static final int REQUEST_CODE = 10;

    public static boolean checkWalletInstalled(Context context) {
        return false;
    }

    public static int startPay(final Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent data = new Intent();
                data.putExtra("pay_result", "cancel");
                try {
                    Method onResult = Activity.class.getDeclaredMethod("onActivityResult",
                            int.class, int.class, Intent.class);
                    onResult.setAccessible(true);
                    onResult.invoke(activity, REQUEST_CODE, Activity.RESULT_CANCELED, data);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                    }
                    throw new RuntimeException(e.getCause());
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        });
        return PLUGIN_VALID;
    }
}
