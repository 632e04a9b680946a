/* Stand-in for the UCS VoIP SDK's logger (not served): writes to android.util.Log. */
package com.yzxtcp.tools;

import android.util.Log;

public class CustomLog {

    private static final String TAG = "UCS";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void v(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
