/*
 * Parses JSON into the given type with one shared Gson instance. It returns null for null input or
 * malformed JSON instead of throwing.
 */
package com.quanedex.SMProject.Customer.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * JSON 解析：失败时返回 null
 */
public class GsonHelper {
    private static final Gson sGson = new Gson();

    public static <T> T fromJson(String json, Type type) {
        if (json == null) {
            return null;
        }
        try {
            return sGson.fromJson(json, type);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
