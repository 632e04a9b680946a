/* Stand-in for a NetEase NIM demo class missing from the tree (outside code, not served): only the members the app calls, doing the real work. */
package com.netease.nim.demo.avchatkit.constant;

/** Intent extras of the call screens. */
public class AVChatExtras {

    /** Set on the intent when the screen is opened from the call notification. */
    public static final String EXTRA_FROM_NOTIFICATION = "from_notification";
}
