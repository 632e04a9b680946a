/* Stand-in for the LiteHttp 3 library (not served): only the members the app calls, doing the real work. */
package com.litesuits.http.data;

import com.google.gson.Gson;

public class GsonImpl extends Json {
    private final Gson mGson = new Gson();

    @Override
    public String toJson(Object src) {
        return mGson.toJson(src);
    }
}
