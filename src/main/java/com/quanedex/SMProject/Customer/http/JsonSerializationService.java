/*
 * Supplies the object-to-JSON conversion that ARouter looks up by its route path. It delegates
 * every call to one Gson instance with default settings, so it escapes HTML characters, unlike
 * JsonConverterFactory.
 */
package com.quanedex.SMProject.Customer.http;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * The object (de)serializer that ARouter uses for withObject(...) and the $$ARouter$$Autowired injectors.
 */
@Route(path = "/service/json")
public class JsonSerializationService implements SerializationService {
    /**
     * Gson is thread-safe once built, so this one instance is shared by all routing calls.
     */
    private final Gson mGson = new Gson();

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return mGson.fromJson(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return mGson.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        // Use this overload for generic targets such as List<X>. json2Object with a raw Class
        // would lose the element type.
        return mGson.fromJson(input, clazz);
    }

    /**
     * Nothing to set up: the Gson field is already built when the service is created.
     */
    @Override
    public void init(Context context) {
    }
}
