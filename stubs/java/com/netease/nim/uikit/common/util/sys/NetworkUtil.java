/* Stand-in for the NetEase NIM UIKit classes missing from the tree (a source-only module, not served): only the members the app calls, doing the real work. */
package com.netease.nim.uikit.common.util.sys;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * NET_ENBLE tells whether the network was available when last checked (by isNetAvailable);
 * until the first check it is taken to be available.
 */
public class NetworkUtil {

    public static boolean NET_ENBLE = true;

    /** Checks the active network now and keeps the answer in NET_ENBLE. */
    public static boolean isNetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        NET_ENBLE = info != null && info.isConnected();
        return NET_ENBLE;
    }
}
