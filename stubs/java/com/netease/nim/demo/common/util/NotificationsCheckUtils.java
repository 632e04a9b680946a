/* Stand-in for a NetEase NIM demo class missing from the tree (outside code, not served): only the members the app calls, doing the real work. */
package com.netease.nim.demo.common.util;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class NotificationsCheckUtils {

    /** Whether the user lets this app show notifications. */
    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
