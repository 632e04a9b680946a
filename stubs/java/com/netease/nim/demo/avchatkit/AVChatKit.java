/* Stand-in for a NetEase NIM demo class missing from the tree (outside code, not served): only the members the app calls, doing the real work. */
package com.netease.nim.demo.avchatkit;

import com.netease.nim.demo.avchatkit.common.log.ILogUtil;

/** Holds the audio/video call kit's settings: here, its log. */
public class AVChatKit {

    private static ILogUtil iLogUtil;

    public static void setiLogUtil(ILogUtil iLogUtil) {
        AVChatKit.iLogUtil = iLogUtil;
    }
}
