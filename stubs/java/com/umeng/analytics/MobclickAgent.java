/*
 * Plain stand-in for Umeng's analytics (com.umeng.umsdk:common is served, but its classes carry bytecode that the
 * JVM's verifier rejects, so it cannot run on this host): events are written to the log instead of being uploaded.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onResume(Context context) {
        Log.d(TAG, "resume " + context.getClass().getSimpleName());
    }

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.d(TAG, "event " + eventId + " " + label);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> data) {
        Log.d(TAG, "event " + eventId + " " + data);
    }
}
