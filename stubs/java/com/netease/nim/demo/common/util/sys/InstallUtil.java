/* Stand-in for a NetEase NIM demo class missing from the tree (outside code, not served): only the members the app calls, doing the real work. */
package com.netease.nim.demo.common.util.sys;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class InstallUtil {

    /** The app's versionName; "" when the package manager does not know it. */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
