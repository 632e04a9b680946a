package com.quanedex.SMProject.Customer.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要
 */
public class Md5Util {

    /**
     * @param upperCase hex digits in upper case
     * @param length    16 for the middle 16 hex digits, anything else for all 32
     */
    public static String getMD5(String text, boolean upperCase, int length) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            String hex = length == 16 ? sb.substring(8, 24) : sb.toString();
            return upperCase ? hex.toUpperCase() : hex;
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
