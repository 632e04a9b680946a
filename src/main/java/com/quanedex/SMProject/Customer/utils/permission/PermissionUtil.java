/*
 * An enum with no values that only holds permission request codes.
 */
package com.quanedex.SMProject.Customer.utils.permission;

/**
 * 权限请求码
 */
public enum PermissionUtil {
    ;

    //相册、相机权限
    public static final int ResultCode1 = 1001;
}
