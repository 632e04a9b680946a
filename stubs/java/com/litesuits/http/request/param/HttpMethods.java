/* Stand-in for the LiteHttp 3 library (not served): only the members the app calls, doing the real work. */
package com.litesuits.http.request.param;

public enum HttpMethods {
    Get("GET"),
    Post("POST"),
    Delete("DELETE");

    private final String mMethodName;

    HttpMethods(String methodName) {
        mMethodName = methodName;
    }

    public String getMethodName() {
        return mMethodName;
    }
}
