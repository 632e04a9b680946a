/*
 * Computes HMAC-SHA256 over UTF-8 text and returns the raw 32-byte digest rather than a hex
 * string.
 */
package com.belmevel.sdk.utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC-SHA256 签名
 */
public class HmacUtils {

    public static byte[] hmacSha256(String key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            // Reached only if the platform has no HmacSHA256 or rejects the key. Callers get an
            // unchecked exception instead of a checked one.
            throw new IllegalStateException(e);
        }
    }
}
