/*
 * Builds the Retrofit converters for every request and response body using one shared Gson
 * instance. A response declared as String comes back as the raw body text. Any other declared type
 * is parsed from the body, and blank input, a null result or malformed JSON is turned into a
 * PropApiException with a parse code. On the request side, a String argument is sent as-is, and
 * any other object is serialized against its declared type. Both sides use the same Gson, so the
 * field naming is the same in both directions.
 */
package com.quanedex.SMProject.Customer.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit 的 JSON 转换：响应按声明的类型（含泛型）用 Gson 解析，声明为 String 的直接返回原文；
 * 请求体转成 JSON（String 视为已经是 JSON 文本，原样发送）。
 */
public class JsonConverterFactory extends Converter.Factory {
    /**
     * Every request body is labelled as UTF-8 JSON, including a String argument that is not
     * actually JSON.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private final Gson mGson;

    /**
     * The constructor is private, so instances come only from create(), which fixes the Gson
     * settings.
     */
    private JsonConverterFactory(Gson gson) {
        mGson = gson;
    }

    public static JsonConverterFactory create() {
        return new JsonConverterFactory(new GsonBuilder().disableHtmlEscaping().create());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // This checks only the exact String class. A type such as List<String> still goes through
        // Gson below.
        if (type == String.class) {
            // String responses skip the empty check, so an empty body arrives as "".
            return (Converter<ResponseBody, String>) ResponseBody::string;
        }
        // This branch returns a converter for every non-String type. Because Retrofit uses the
        // first factory that answers, no later converter factory gets any body type.
        return (Converter<ResponseBody, Object>) body -> {
            String json = body.string();
            // A blank or whitespace-only body is rejected before Gson runs. That way an empty
            // response shows up as "empty data", not as a syntax error.
            if (json.trim().isEmpty()) {
                throw new PropApiException("返回数据为空", PropApiException.PARSE_ERROR);
            }
            try {
                // Passing the full Type, not just a raw Class, keeps generic arguments, so
                // PropResp<List<X>> fills its body with X objects.
                Object result = mGson.fromJson(json, type);
                // Gson returns null for a body that is the JSON literal null. That case is
                // reported the same way as an empty body.
                if (result == null) {
                    throw new PropApiException("返回数据为空", PropApiException.PARSE_ERROR);
                }
                return result;
            } catch (JsonParseException e) {
                throw new PropApiException("数据解析错误", PropApiException.JSON_PARSE_ERROR);
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return (Converter<Object, RequestBody>) value -> {
            // A String argument is taken to be ready-made JSON and is not quoted again. For
            // example, "{\"a\":1}" is sent as {"a":1}, not as "{\"a\":1}". Other values are
            // serialized using the parameter's declared type.
            String json = value instanceof String ? (String) value : mGson.toJson(value, type);
            return RequestBody.create(MEDIA_TYPE, json);
        };
    }
}
