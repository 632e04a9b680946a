/*
 * Holds the web addresses of the shop pages and builds the address of the privacy-policy page.
 * getPrivacyProtocol passes its fixed address through Consts.serverUrl, so servers.properties can
 * point that host elsewhere once Consts.init has run; before that the address comes back
 * unchanged.
 */
package com.quanedex.SMProject.Customer.common;

import android.app.Activity;

/**
 * 协议与商城页面地址
 */
public class ARouterUtils {
    //有赞商城：我的收藏、购物车、授权
    public static String yzCollectionUrl = "https://h5.shop.example/#/pages/collection/index";
    public static String yzCartUrl = "https://h5.shop.example/#/pages/cart/index";
    public static String yzAuthorization = "https://h5.shop.example/#/pages/authorization/index";

    /**
     * 用户隐私政策页面 (on the host configured for app.example in servers.properties)
     */
    public static String getPrivacyProtocol(Activity activity) {
        return Consts.serverUrl("https://app.example/h5/privacy");
    }
}
