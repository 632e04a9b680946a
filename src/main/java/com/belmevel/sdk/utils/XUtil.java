package com.belmevel.sdk.utils;

import android.provider.Settings;
import android.text.TextUtils;

import com.belmevel.sdk.GS;

import java.security.SecureRandom;

/**
 * 请求校验参数：设备号、随机串及其校验串
 */
public class XUtil {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom sRandom = new SecureRandom();

    public static String getDeviceId() {
        if (GS.context == null) {
            return "";
        }
        String id = Settings.Secure.getString(GS.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(id) ? "" : id;
    }

    /**
     * 16 random letters and digits.
     */
    public static String generateRandomStr() {
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            sb.append(CHARS.charAt(sRandom.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * Upper-case MD5 of the random string followed by the app secret, which the server
     * recomputes to check the request.
     */
    public static String getUpperVerifyStr(String randomStr) {
        return MD5Util.getMd5String(randomStr + GSConstant.appSecret, true);
    }
}
