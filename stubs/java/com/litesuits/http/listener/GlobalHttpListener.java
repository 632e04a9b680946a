/* Stand-in for the LiteHttp 3 library (not served): only the members the app calls, doing the real work. */
package com.litesuits.http.listener;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;

/** Hears every request of one LiteHttp on the main thread, before the request's own listener. */
public abstract class GlobalHttpListener {

    public void onSuccess(Object data, Response<?> response) {
    }

    public void onFailure(HttpException e, Response<?> response) {
    }
}
