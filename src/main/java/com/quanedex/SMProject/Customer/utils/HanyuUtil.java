package com.quanedex.SMProject.Customer.utils;

import android.os.Build;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * 汉字转拼音 (lower case, no tones, no spaces), used to group names by their first letter.
 * Uses the platform's Han-Latin transliterator (Android 10+); before that each Chinese character
 * becomes only the initial of its reading, taken from the GB2312 code order.
 */
public class HanyuUtil {
    private static final int[] GB_STARTS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE,
            0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA,
            0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    private static final char[] GB_LETTERS = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l', 'm', 'n',
            'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};

    public static String Convert2Pinyu(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        if (Build.VERSION.SDK_INT >= 29) {
            try {
                android.icu.text.Transliterator t = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII");
                return t.transliterate(text).replace(" ", "").toLowerCase(Locale.ROOT);
            } catch (Throwable ignored) {
                // fall back to initials below
            }
        }
        StringBuilder sb = new StringBuilder();
        Charset gb = Charset.forName("GB2312");
        for (char c : text.toCharArray()) {
            if (c < 0x80) {
                if (!Character.isWhitespace(c)) {
                    sb.append(Character.toLowerCase(c));
                }
                continue;
            }
            byte[] bytes = String.valueOf(c).getBytes(gb);
            if (bytes.length < 2) {
                continue;
            }
            int code = ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
            for (int i = 0; i < GB_LETTERS.length; i++) {
                if (code >= GB_STARTS[i] && code < GB_STARTS[i + 1]) {
                    sb.append(GB_LETTERS[i]);
                    break;
                }
            }
        }
        return sb.toString();
    }
}
