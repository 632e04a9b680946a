package com.belmevel.sdk.utils.blk;

import android.content.Context;
import android.content.SharedPreferences;

import com.belmevel.sdk.GS;

/**
 * 智慧社区模块的本地存储 (preferences file "gs_blk"), through GS.context
 */
public class SharePreferenceUtil {
    private static final String FILE = "gs_blk";

    private static SharedPreferences sp() {
        return GS.context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    /**
     * The stored text, or defValue when there is none.
     */
    public static Object get(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
