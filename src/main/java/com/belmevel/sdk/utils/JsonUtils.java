package com.belmevel.sdk.utils;

import com.belmevel.sdk.service.RequestResult;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

/**
 * 解析对讲云平台的应答 {code, message, data}
 */
public class JsonUtils {
    private static final Gson sGson = new Gson();

    /**
     * @return the answer with data read as dataClass; null when the text is not such an answer
     */
    public static <T> RequestResult<T> fromJson(String json, Class<T> dataClass) {
        try {
            return sGson.fromJson(json, TypeToken.getParameterized(RequestResult.class, dataClass).getType());
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
