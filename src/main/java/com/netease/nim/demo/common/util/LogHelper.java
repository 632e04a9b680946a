/*
 * Installs a logger into AVChatKit that sends each of its four calls (ui, e, i, d) to the matching
 * UIKit LogUtil method. Both kits then write through the same logger.
 */
package com.netease.nim.demo.common.util;

import com.netease.nim.demo.avchatkit.AVChatKit;
import com.netease.nim.demo.avchatkit.common.log.ILogUtil;
import com.netease.nim.uikit.common.util.log.LogUtil;

/**
 * 日志输出，与nim的日志保持一致
 */

public class LogHelper {

    /**
     * The anonymous ILogUtil passes tag and message through unchanged and adds no filtering.
     */
    public static void init() {
        AVChatKit.setiLogUtil(new ILogUtil() {

            @Override
            public void ui(String msg) {
                LogUtil.ui(msg);
            }

            @Override
            public void e(String tag, String msg) {
                LogUtil.e(tag,msg);
            }

            @Override
            public void i(String tag, String msg) {
                LogUtil.i(tag,msg);
            }

            @Override
            public void d(String tag, String msg) {
                LogUtil.d(tag,msg);
            }
        });
    }
}
