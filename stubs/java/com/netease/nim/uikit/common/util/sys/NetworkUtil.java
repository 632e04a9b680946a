/* Stand-in for the NetEase NIM UIKit classes missing from the tree (a source-only module, not served): only the members the app calls, doing the real work. */
package com.netease.nim.uikit.common.util.sys;

/** NET_ENBLE tells whether the network is available; the host's network always is. */
public class NetworkUtil {

    public static boolean NET_ENBLE = true;
}
