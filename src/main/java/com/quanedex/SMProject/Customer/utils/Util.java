/*
 * Assorted helpers: a HarmonyOS check by reflection, phone and email format checks, BigDecimal
 * arithmetic on string amounts, lease-month limits, clipboard copy, comparable version codes, URL
 * encoding and masking of the logged-in phone number for a watermark.
 */
package com.quanedex.SMProject.Customer.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.quanedex.SMProject.Customer.common.Consts;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.regex.Pattern;

/**
 * 常用工具
 */
public class Util {
    /**
     * Eleven digits: a 1, then a digit from 3 to 9, then nine more. Input is trimmed before
     * matching.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    /**
     * 是否为鸿蒙系统
     */
    public static boolean isHarmonyOs() {
        try {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            // getOsBrand is called as a static method, so the class object passed as receiver is
            // ignored. Any failure, such as the class not existing, means the result is false.
            Object brand = buildEx.getMethod("getOsBrand").invoke(buildEx);
            return "harmony".equalsIgnoreCase(String.valueOf(brand));
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean phoneValid(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    public static boolean emailVaild(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    public static BigDecimal addBigDecimal(BigDecimal decimal, String value) {
        // A non-numeric value throws NumberFormatException here; there is no zero fallback as in
        // multiplyBigDecimal.
        return decimal.add(new BigDecimal(value));
    }

    /**
     * An empty or non-numeric factor counts as 0.
     */
    public static BigDecimal multiplyBigDecimal(BigDecimal decimal, String value) {
        try {
            return decimal.multiply(new BigDecimal(value.trim()));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * 最多可缴月数：一年(12个月)内能容纳的整租期月数，至少一个租期。
     * For a cycle of 5 this is 10; for a cycle of 12 or more it is the cycle itself.
     */
    public static int divideBigDecimal(Integer leaseCycle) {
        if (leaseCycle == null || leaseCycle <= 0) {
            // A missing or non-positive cycle counts as one full year.
            return 12;
        }
        // Rounding down keeps only whole cycles: 12 / 5 gives 2 cycles, and 2 * 5 = 10 months. For
        // a cycle of 18, the 0 cycles are raised to 1, giving 18.
        int cycles = new BigDecimal(12).divide(new BigDecimal(leaseCycle), 0, BigDecimal.ROUND_DOWN).intValue();
        return Math.max(1, cycles) * leaseCycle;
    }

    public static void clipboardCopyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
            ToastUtil.show("已复制");
        }
    }

    /**
     * "1.2.3" -> 1002003: the first three numbers of a version name, three digits each (at most
     * 999), so that the codes order as the versions do ("1.10" is newer than "1.9.9", "2" than
     * "1.0").
     */
    public static int getVersionCode(String versionName) {
        if (TextUtils.isEmpty(versionName)) {
            return 0;
        }
        int code = 0;
        int count = 0;
        // Splitting on non-digits leaves empty pieces, for example before a leading "v", and these
        // are skipped. A part longer than three digits is capped at 999 so it cannot spill into
        // the next slot.
        for (String number : versionName.split("[^0-9]+")) {
            if (!number.isEmpty() && count < 3) {
                code = code * 1000 + (number.length() > 3 ? 999 : Integer.parseInt(number));
                count++;
            }
        }
        // Missing parts become zeros: "2" gives 2000000, which is above the 1000000 of "1.0".
        for (; count < 3; count++) {
            code *= 1000;
        }
        return code;
    }

    public static Point getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    public static int getStatusBarHeight(Context context) {
        return DisplayUtil.getStatusBarHeight(context);
    }

    public static String toURLEncoded(String text) {
        if (text == null) {
            return "";
        }
        try {
            // URLEncoder uses form encoding, so a space becomes "+".
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    /**
     * 侧边水印：当前登录账号(中间四位隐藏)
     */
    public static String getRightText(Context context) {
        String phone = Consts.LoginUserPhone();
        // A number shorter than 11 characters comes back unmasked; "13812345678" becomes
        // "138****5678".
        if (phone == null || phone.length() < 11) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
