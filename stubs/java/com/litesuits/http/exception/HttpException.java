/* Stand-in for the LiteHttp 3 library (not served): only the members the app calls, doing the real work. */
package com.litesuits.http.exception;

public class HttpException extends Exception {

    public HttpException() {
        super();
    }

    public HttpException(String message) {
        super(message);
    }

    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
