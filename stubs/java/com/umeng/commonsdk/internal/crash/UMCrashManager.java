/*
 * Plain stand-in for Umeng's crash reporting (see com.umeng.analytics.MobclickAgent): reports go to the log.
 */
package com.umeng.commonsdk.internal.crash;

import android.content.Context;
import android.util.Log;

public class UMCrashManager {
    public static void reportCrash(Context context, Throwable throwable) {
        Log.e("UMCrashManager", "crash reported", throwable);
    }
}
