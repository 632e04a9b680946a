/* Stand-in for the maker's in-house utilmodule (not served): only the members the app calls, doing the real work. */
package com.ck.project.utilmodule.utils;

import android.content.Context;
import android.widget.Toast;

/** Shows short toasts; a new one replaces the one still on screen. */
public class ToastUtils {
    private static volatile ToastUtils sInstance;
    private Toast mToast;

    private ToastUtils() {
    }

    public static ToastUtils getInstance() {
        if (sInstance == null) {
            synchronized (ToastUtils.class) {
                if (sInstance == null) {
                    sInstance = new ToastUtils();
                }
            }
        }
        return sInstance;
    }

    public void showToast(Context context, String msg) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        mToast.show();
    }
}
