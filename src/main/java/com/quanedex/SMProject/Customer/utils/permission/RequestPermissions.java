/*
 * Checks runtime permissions against what the activity already holds and asks the system only for
 * those still missing, through one shared instance.
 */
package com.quanedex.SMProject.Customer.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 请求尚未授予的运行时权限
 */
public class RequestPermissions implements IRequestPermissions {
    private static final RequestPermissions sInstance = new RequestPermissions();

    public static IRequestPermissions getInstance() {
        return sInstance;
    }

    private RequestPermissions() {
    }

    @Override
    public boolean requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Only the denied permissions are collected, so the system dialog never asks again for
        // ones already granted.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // An empty permissions array also returns true, since nothing can be missing.
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        // false means a request is now pending, not that it was refused.
        return false;
    }
}
