/*
 * Retrofit adapter factory that lets service methods return LiveData. get() checks the declared
 * return type and hands its type argument to LiveDataCallAdapter, which does the conversion.
 */
package com.quanedex.SMProject.Customer.Activities.charging.livedata;

import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class LiveDataCallAdapterFactory extends CallAdapter.Factory {
    // LiveData 转化工厂
    private static final String TAG = LiveDataCallAdapterFactory.class.getSimpleName();
    /**
     * Retrofit asks its factories for an adapter once per service method. A wrong type throws here
     * instead of returning null, so the error ends the lookup rather than passing to a later
     * factory.
     */
    @Override
    public @Nullable
    CallAdapter<?, ?> get(Type type,
                          Annotation[] annotations,
                          Retrofit retrofit) {
        // 返回值必须是参数化类型
        if (!(type instanceof ParameterizedType)){
            throw new IllegalArgumentException("返回值需为参数化类型");
        }
        // 获取原始的类型
        Class<?> rawType = getRawType(type);
        // 判断返回参数是否是LiveData<> 类
        if (rawType != LiveData.class) {
            throw new IllegalArgumentException("返回值不是LiveData类型");
        }
        // 获取范型中的参数类型
        Type resource = getParameterUpperBound(0, (ParameterizedType) type);
        return new LiveDataCallAdapter<>(resource);
    }
}
