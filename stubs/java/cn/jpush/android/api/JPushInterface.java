/*
 * Stand-in for the JPush SDK (not served; no push service here). Nothing is sent or received: init, setAlias and
 * deleteAlias have no push service to tell.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }
}
