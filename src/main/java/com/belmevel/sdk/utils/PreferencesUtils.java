/*
 * Wraps the single private SharedPreferences file of the intercom SDK. The methods that take a
 * context read and write any key. The named getters read fixed keys through the static GS.context.
 * Every write uses apply, so it reaches memory at once and disk later. The named getters return an
 * empty string (or -1 for the user id) both when nothing is stored and when GS.context is not yet
 * set, so a caller cannot tell those two cases apart.
 */
package com.belmevel.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.belmevel.sdk.GS;

/**
 * 对讲 SDK 的本地存储 (preferences file "gs_sdk")
 * Holds the intercom server, the signed-in account and its tokens; the getters without a context
 * read through GS.context.
 */
public class PreferencesUtils {
    private static final String FILE = "gs_sdk";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * A missing key reads as the empty string, not null.
     */
    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    /**
     * Removes every key in the file: the server address, the account and the tokens alike.
     */
    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }

    /**
     * Covers reads made before the SDK has stored its context. With no context, every string
     * getter below returns the empty string without touching storage.
     */
    private static String get(String key) {
        return GS.context == null ? "" : getString(GS.context, key, "");
    }

    //对讲云平台地址
    public static String getServer() {
        return get("gs_server");
    }

    public static String getAccount() {
        return get("gs_account");
    }

    public static String getPhoneNum() {
        return get("user_phone_num");
    }

    public static String getZoneCode() {
        return get("gs_zonecode");
    }

    public static String getTokenauth() {
        return get("gs_tokenauth");
    }

    public static String getTokenCode() {
        return get("gs_tokencode");
    }

    public static String getAbleCloudToken() {
        return get("gs_ablecloudToken");
    }

    /**
     * -1 stands for both "no stored id" and "no context yet".
     */
    public static int getUserId() {
        return GS.context == null ? -1 : getInt(GS.context, "gs_user_id", -1);
    }

    /**
     * Account of the indoor unit that messages from the app go to.
     */
    public static String getCurrentIndoorDevices() {
        return get("gs_current_indoor");
    }

    /**
     * These three key names are GSConstant values, so any writer has to use the same constants for
     * these getters to find the values.
     */
    public static String getDdServerUrl() {
        return get(GSConstant.DD_SERVERURL);
    }

    public static String getDdPid() {
        return get(GSConstant.DD_PID);
    }

    public static String getDdToken() {
        return get(GSConstant.DD_TOKEN);
    }
}
