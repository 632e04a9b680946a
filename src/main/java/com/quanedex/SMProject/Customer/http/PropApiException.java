/*
 * Unchecked request-error exception that stores a numeric code alongside its message; the
 * constants are preset codes.
 */
package com.quanedex.SMProject.Customer.http;

/**
 * 请求错误
 */
public class PropApiException extends RuntimeException {

    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int JSON_PARSE_ERROR = 1002;

    private final int code;

    public PropApiException(String message, int code) {
        super(message);
        this.code = code;
    }
}
