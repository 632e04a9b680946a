/*
 * Sets the user ID as the push alias; a null context or an empty ID is ignored.
 */
package com.quanedex.SMProject.Customer.jpush;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

/**
 * 推送别名：登录后以用户 ID 作为别名，推送按用户送达
 */
public class AliasUtil {
    private static int sSequence = 0;

    public static void addAlias(Context context, String userId) {
        if (context == null || TextUtils.isEmpty(userId)) {
            return;
        }
        // Each call passes the next value of sSequence, so every setAlias request gets its own
        // sequence number.
        JPushInterface.setAlias(context.getApplicationContext(), ++sSequence, userId);
    }
}
