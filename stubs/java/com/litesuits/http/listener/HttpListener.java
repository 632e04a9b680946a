/* Stand-in for the LiteHttp 3 library (not served): only the members the app calls, doing the real work. */
package com.litesuits.http.listener;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;

/** Callbacks of one request, delivered on the main thread: onSuccess or onFailure, then onEnd. */
public abstract class HttpListener<T> {

    public void onSuccess(T data, Response<T> response) {
    }

    public void onFailure(HttpException e, Response<T> response) {
    }

    public void onEnd(Response<T> response) {
    }
}
