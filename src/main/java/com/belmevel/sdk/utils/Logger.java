/*
 * Sends messages to android.util.Log under one fixed tag, with one method per log level, and each
 * method is gated by the shared isDebug flag.
 */
package com.belmevel.sdk.utils;

import android.util.Log;

/**
 * @ 应用程序记录日志管理类
 */
public class Logger {
    /**
     * 日志TAG
     */
    public static final String TAG = "BLK";
    /**
     * 标识是否开启Debug模式
     */
    public static boolean isDebug = true;

    private Logger() {
        // Throwing here also blocks creation through reflection, which can get past the private
        // modifier.
        throw new UnsupportedOperationException("Logger is not allowed to be instantiated");
    }

    /**
     * @param message: 日志信息的用户Log.v接口
     */
    public static void v(String message) {
        if (isDebug) {
            Log.v(TAG, message);
        }
    }

    /**
     * @param message: 日志信息的用户Log.d接口
     */
    public static void d(String message) {
        if (isDebug) {
            Log.d(TAG, message);
        }
    }

    /**
     * @param message: 日志信息的用户Log.i接口
     */
    public static void i(String message) {
        if (isDebug) {
            Log.i(TAG, message);
        }
    }

    /**
     * @param message: 日志信息的用户Log.w接口
     */
    public static void w(String message) {
        if (isDebug) {
            Log.w(TAG, message);
        }
    }

    /**
     * @param message: 日志信息的用户Log.e接口
     */
    public static void e(String message) {
        if (isDebug) {
            Log.e(TAG, message);
        }
    }

}
