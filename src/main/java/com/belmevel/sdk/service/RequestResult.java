package com.belmevel.sdk.service;

/**
 * Answer of the intercom cloud: code 200 is success and data is the payload.
 */
public class RequestResult<T> {

    public int code;
    public String message;
    public T data;
}
