/*
 * Lazily creates one shared SmartExecutor with a core size of four and returns it on every later
 * call.
 */
package com.ck.jr_lib.utils;

import com.litesuits.http.concurrent.SmartExecutor;

public class ThreadUtils {
    private static SmartExecutor smartExecutor;

    public static SmartExecutor getSmartExecutor() {
        if (smartExecutor == null) {
            smartExecutor = new SmartExecutor();
            smartExecutor.setCoreSize(4);
        }
        return smartExecutor;
    }
}
