/* Stand-in for a NetEase NIM demo class missing from the tree (outside code, not served): only the members the app calls, doing the real work. */
package com.netease.nim.demo;

import android.content.Context;
import android.graphics.Color;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * What the NIM part of the app keeps while it runs: the app context (set by the Application), the
 * signed-in account, whether the main screen is starting, and the status-bar notification config.
 */
public class DemoCache {

    private static Context context;
    private static String account;
    private static boolean mainTaskLaunching;
    private static StatusBarNotificationConfig notificationConfig;

    public static void setContext(Context context) {
        DemoCache.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    public static String getAccount() {
        return account;
    }

    public static void setMainTaskLaunching(boolean mainTaskLaunching) {
        DemoCache.mainTaskLaunching = mainTaskLaunching;
    }

    public static boolean isMainTaskLaunching() {
        return mainTaskLaunching;
    }

    public static void setNotificationConfig(StatusBarNotificationConfig config) {
        notificationConfig = config;
    }

    /** The config set by the app, else the default: ring, vibrate, green light, the app's icon. */
    public static StatusBarNotificationConfig getNotificationConfig() {
        if (notificationConfig == null) {
            StatusBarNotificationConfig config = new StatusBarNotificationConfig();
            config.ring = true;
            config.vibrate = true;
            config.ledARGB = Color.GREEN;
            config.ledOnMs = 1000;
            config.ledOffMs = 1500;
            if (context != null) {
                config.notificationSmallIconId = context.getApplicationInfo().icon;
            }
            notificationConfig = config;
        }
        return notificationConfig;
    }
}
