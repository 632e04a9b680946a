/*
 * One shared instance behind a private constructor; it holds no state and declares nothing beyond
 * getInstance.
 */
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
}
