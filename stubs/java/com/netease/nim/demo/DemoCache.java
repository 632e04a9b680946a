/* Stand-in for a NetEase NIM demo class missing from the tree (outside code, not served): only the members the app calls, doing the real work. */
package com.netease.nim.demo;

import android.graphics.Color;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * What the NIM part of the app keeps while it runs: the default status-bar notification config.
 */
public class DemoCache {

    private static StatusBarNotificationConfig notificationConfig;

    /** The NIM part here keeps nothing per account. */
    public static void setAccount(String account) {
    }

    /** Nothing here waits on the main screen starting. */
    public static void setMainTaskLaunching(boolean mainTaskLaunching) {
    }

    /** The default config: ring, vibrate, green light. */
    public static StatusBarNotificationConfig getNotificationConfig() {
        if (notificationConfig == null) {
            StatusBarNotificationConfig config = new StatusBarNotificationConfig();
            config.ring = true;
            config.vibrate = true;
            config.ledARGB = Color.GREEN;
            config.ledOnMs = 1000;
            config.ledOffMs = 1500;
            notificationConfig = config;
        }
        return notificationConfig;
    }
}
