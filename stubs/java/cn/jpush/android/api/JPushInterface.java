/*
 * Stand-in for the JPush SDK (not served; no push service here). Nothing is sent or received; the calls only keep
 * state: init marks the SDK started, setAlias/deleteAlias set and clear the alias (getAlias reads it back).
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static volatile boolean sInited;
    private static volatile String sAlias;
    private static volatile int sLastSequence;

    public static void init(Context context) {
        sInited = true;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        sLastSequence = sequence;
        sAlias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        sLastSequence = sequence;
        sAlias = null;
    }

    public static String getAlias() {
        return sAlias;
    }
}
