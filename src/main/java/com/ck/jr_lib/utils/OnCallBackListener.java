package com.ck.jr_lib.utils;

/**
 * Result callback: success carries a string, failure the throwable.
 */
public interface OnCallBackListener {

    void onSuccess(String cookies);

    void onFailure(Throwable throwable);
}
