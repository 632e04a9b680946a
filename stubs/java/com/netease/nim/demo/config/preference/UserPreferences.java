/* Stand-in for a NetEase NIM demo class missing from the tree (outside code, not served): only the members the app calls, doing the real work. */
package com.netease.nim.demo.config.preference;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/** The user's notification settings, kept in memory while the app runs. */
public class UserPreferences {

    private static StatusBarNotificationConfig sStatusConfig;

    /** Notifications are on: nothing in the app turns them off. */
    public static boolean getNotificationToggle() {
        return true;
    }

    /** The saved config, or null when none was saved. */
    public static StatusBarNotificationConfig getStatusConfig() {
        return sStatusConfig;
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        sStatusConfig = config;
    }
}
