/* Stand-in for the LiteHttp 3 library (not served): only the members the app calls, doing the real work. */
package com.litesuits.http.request.content;

import com.litesuits.http.data.Json;

/**
 * A body holding the object serialised by the configured Json convertor (Gson by default), as the
 * library does. A String argument is serialised too, so it is sent as a JSON string literal.
 */
public class JsonBody extends StringBody {

    public JsonBody(Object param) {
        super(Json.get().toJson(param), "application/json; charset=" + CHARSET);
    }
}
