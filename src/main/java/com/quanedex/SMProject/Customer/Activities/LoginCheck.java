package com.quanedex.SMProject.Customer.Activities;

import android.text.TextUtils;

import com.quanedex.SMProject.Customer.utils.SPUtil;

/**
 * 登录状态
 */
public class LoginCheck {

    /**
     * True while a login token is stored.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(SPUtil.getInstance().getValue("TOKEN"));
    }
}
