package com.quanedex.SMProject.Customer.utils.permission;

import android.app.Activity;

/**
 * 运行时权限请求
 */
public interface IRequestPermissions {

    /**
     * @return true when every permission is already granted; otherwise the missing ones are
     * requested and the answer comes to the activity's onRequestPermissionsResult(requestCode)
     */
    boolean requestPermissions(Activity activity, String[] permissions, int requestCode);
}
