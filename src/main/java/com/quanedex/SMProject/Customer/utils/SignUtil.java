/*
 * Computes a request signature: fixed labels, the given JSON and the current Unix time in seconds
 * are concatenated, passed through RouterManager.encryption and upper-cased.
 */
package com.quanedex.SMProject.Customer.utils;

import com.quanedex.SMProject.Customer.RouterManager;

public class SignUtil {
    public static final String appKey = "";// 替换成你的public key
    public static final String appSecret = "";// 替换成你的private key
    private String getSign(String paramJson) {
        // The timestamp changes every second, so the same JSON gives a different signature in a
        // later second.
        return RouterManager.encryption("appKey" + "paramJson" + paramJson
                + "timestamp" + (System.currentTimeMillis() / 1000)
                + "appSecret").toUpperCase();

    }
}
