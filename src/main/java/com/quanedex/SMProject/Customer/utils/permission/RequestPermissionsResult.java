package com.quanedex.SMProject.Customer.utils.permission;

/**
 * 权限请求结果的处理
 */
public class RequestPermissionsResult {
    private static final RequestPermissionsResult sInstance = new RequestPermissionsResult();

    public static RequestPermissionsResult getInstance() {
        return sInstance;
    }

    private RequestPermissionsResult() {
    }

    /**
     * True when every requested permission was granted.
     */
    public boolean isAllGranted(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
