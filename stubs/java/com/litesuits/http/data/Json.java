/* Stand-in for the LiteHttp 3 library (not served): only the members the app calls, doing the real work. */
package com.litesuits.http.data;

/** The JSON convertor LiteHttp uses for JsonBody; one per process, Gson unless set otherwise. */
public abstract class Json {
    private static Json sJson = new GsonImpl();

    public static Json get() {
        return sJson;
    }

    public static void set(Json json) {
        sJson = json;
    }

    public abstract String toJson(Object src);
}
