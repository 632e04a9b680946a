/*
 * Reads and writes long and string values in one private preferences file. Writes use apply, which
 * updates memory at once and writes to disk in the background, so a read right after a write sees
 * the new value.
 */
package com.quanedex.SMProject.Customer.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 简单的 SharedPreferences 读写 (file "sp_utils")
 */
public class SPUtils {
    private static final String FILE = "sp_utils";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static long getLong(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }
}
