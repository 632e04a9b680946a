/* Stand-in for a NetEase NIM demo class missing from the tree (outside code, not served): only the members the app calls, doing the real work. */
package com.netease.nim.demo.config.preference;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.netease.nim.demo.DemoCache;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in user's notification settings, kept in the SharedPreferences "Demo.<account>" once
 * DemoCache has the app context, and in memory until then.
 */
public class UserPreferences {

    private static final String KEY_SB_NOTIFY_TOGGLE = "sb_notify_toggle";
    private static final String KEY_STATUS_BAR_NOTIFICATION_CONFIG = "KEY_STATUS_BAR_NOTIFICATION_CONFIG";

    private static Boolean sNotificationToggle;
    private static String sStatusConfigJson;

    public static boolean getNotificationToggle() {
        SharedPreferences sp = getSharedPreferences();
        if (sp != null) {
            return sp.getBoolean(KEY_SB_NOTIFY_TOGGLE, true);
        }
        return sNotificationToggle == null || sNotificationToggle;
    }

    public static void setNotificationToggle(boolean on) {
        sNotificationToggle = on;
        SharedPreferences sp = getSharedPreferences();
        if (sp != null) {
            sp.edit().putBoolean(KEY_SB_NOTIFY_TOGGLE, on).apply();
        }
    }

    /** The saved config, or null when none was saved. */
    public static StatusBarNotificationConfig getStatusConfig() {
        SharedPreferences sp = getSharedPreferences();
        String json = sp != null ? sp.getString(KEY_STATUS_BAR_NOTIFICATION_CONFIG, sStatusConfigJson) : sStatusConfigJson;
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject o = new JSONObject(json);
            StatusBarNotificationConfig config = new StatusBarNotificationConfig();
            config.ring = o.optBoolean("ring", true);
            config.vibrate = o.optBoolean("vibrate", true);
            config.notificationSmallIconId = o.optInt("notificationSmallIconId");
            config.notificationSound = o.optString("notificationSound", null);
            config.hideContent = o.optBoolean("hideContent");
            config.ledARGB = o.optInt("ledargb");
            config.ledOnMs = o.optInt("ledonms");
            config.ledOffMs = o.optInt("ledoffms");
            config.downTimeToggle = o.optBoolean("downTimeToggle");
            config.downTimeBegin = o.optString("downTimeBegin", null);
            config.downTimeEnd = o.optString("downTimeEnd", null);
            config.titleOnlyShowAppName = o.optBoolean("titleOnlyShowAppName");
            String entrance = o.optString("notificationEntrance", null);
            if (!TextUtils.isEmpty(entrance)) {
                try {
                    config.notificationEntrance = Class.forName(entrance).asSubclass(Activity.class);
                } catch (ClassNotFoundException | ClassCastException e) {
                    config.notificationEntrance = null;
                }
            }
            return config;
        } catch (JSONException e) {
            return null;
        }
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        JSONObject o = new JSONObject();
        try {
            o.put("ring", config.ring);
            o.put("vibrate", config.vibrate);
            o.put("notificationSmallIconId", config.notificationSmallIconId);
            o.put("notificationSound", config.notificationSound);
            o.put("hideContent", config.hideContent);
            o.put("ledargb", config.ledARGB);
            o.put("ledonms", config.ledOnMs);
            o.put("ledoffms", config.ledOffMs);
            o.put("downTimeToggle", config.downTimeToggle);
            o.put("downTimeBegin", config.downTimeBegin);
            o.put("downTimeEnd", config.downTimeEnd);
            o.put("titleOnlyShowAppName", config.titleOnlyShowAppName);
            if (config.notificationEntrance != null) {
                o.put("notificationEntrance", config.notificationEntrance.getName());
            }
        } catch (JSONException e) {
            return;
        }
        sStatusConfigJson = o.toString();
        SharedPreferences sp = getSharedPreferences();
        if (sp != null) {
            sp.edit().putString(KEY_STATUS_BAR_NOTIFICATION_CONFIG, sStatusConfigJson).apply();
        }
    }

    private static SharedPreferences getSharedPreferences() {
        Context context = DemoCache.getContext();
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences("Demo." + DemoCache.getAccount(), Context.MODE_PRIVATE);
    }
}
