/*
 * Produces hexadecimal MD5 digests of strings. MD5Encode hashes the bytes in a named or default
 * charset and turns each digest byte into two lowercase characters through byteToHexString and the
 * static hexDigits table. getMd5String does the same with its own char table and bit masks, and
 * can uppercase the result.
 */
package com.belmevel.sdk.utils;

import java.security.MessageDigest;

/**
 * MD5相关的算法
 */
public class MD5Util {

    /**
     * @ 转换字节数组为十六进制的字符串形式
     */
    private static String byteArrayToHexString(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            resultSb.append(byteToHexString(b[i]));
        }
        return resultSb.toString();
    }

    /**
     * @ 转换字节为16进制字符串
     */
    private static String byteToHexString(byte b) {
        // A byte is signed, so values below zero are shifted up by 256 into 0..255; for example -1
        // becomes 255, giving d1 = 15 and d2 = 15, so the pair is ff.
        int n = b;
        if (n < 0) {
            n = 256 + n;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

    /**
     * @ 返回字符串的MD5值
     */
    public static String MD5Encode(String origin, String charsetname) {
        String resultString = null;

        try {
            resultString = new String(origin);
            MessageDigest md = MessageDigest.getInstance("MD5");
            // A null or empty charset name falls back to the platform default charset, so the
            // digest then depends on the device's default encoding.
            if (charsetname == null || "".equals(charsetname))
                resultString = byteArrayToHexString(md.digest(resultString
                        .getBytes()));
            else
                resultString = byteArrayToHexString(md.digest(resultString
                        .getBytes(charsetname)));
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // A null origin makes new String throw, and the catch then logs it and leaves null as the
        // result.
        return resultString;
    }
    //是否是大写
    public static String getMd5String(String string, boolean isUpcase) {
        char hexDigits[] = {'0', '1', '2', '3', '4',
                '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f'};

        try {
            MessageDigest mdtemp = MessageDigest.getInstance("MD5");
            mdtemp.update(string.getBytes());

            byte[] bmd = mdtemp.digest();
            int length = bmd.length;
            char hexChars[] = new char[length * 2];
            int pos = 0;
            for (int i = 0; i < length; i++) {
                byte b = bmd[i];
                // b is widened to int with sign extension, so the high nibble needs masking after
                // the unsigned shift: -1 gives 0xffffffff >>> 4, and the mask reduces that to 15.
                hexChars[pos++] = hexDigits[b >>> 4 & 0xf];
                hexChars[pos++] = hexDigits[b & 0xf];
            }
            // 大写
            if (isUpcase) {
                return new String(hexChars).toUpperCase();
            } else {
                return new String(hexChars);
            }
        } catch (Exception e) {
            // A null input fails at string.getBytes and ends here, so callers get null instead of
            // an exception.
            return null;
        }
    }

    private final static String[] hexDigits = {"0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};
}
