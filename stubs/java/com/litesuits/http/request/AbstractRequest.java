/* Stand-in for the LiteHttp 3 library (not served): only the members the app calls, doing the real work. */
package com.litesuits.http.request;

import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.content.HttpBody;
import com.litesuits.http.request.param.HttpMethods;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One HTTP request. The setters return the request typed as the caller needs (as in the library),
 * so chains can end in an assignment to the concrete request type.
 */
public abstract class AbstractRequest<T> {
    private final String mUri;
    private HttpMethods mMethod = HttpMethods.Get;
    private HttpListener<T> mHttpListener;
    private HttpBody mHttpBody;
    private Map<String, String> mParamMap;
    private final Map<String, String> mHeaders = new LinkedHashMap<>();
    private int mMaxRetryTimes = -1;
    private int mSocketTimeout = -1;

    public AbstractRequest(String uri) {
        mUri = uri;
    }

    /** Turns the body text of a successful response into the result. */
    public abstract T parseResult(String body);

    @SuppressWarnings("unchecked")
    public <S extends AbstractRequest<T>> S setMethod(HttpMethods method) {
        mMethod = method;
        return (S) this;
    }

    @SuppressWarnings("unchecked")
    public <S extends AbstractRequest<T>> S setHttpListener(HttpListener<T> httpListener) {
        mHttpListener = httpListener;
        return (S) this;
    }

    @SuppressWarnings("unchecked")
    public <S extends AbstractRequest<T>> S setHttpBody(HttpBody httpBody) {
        mHttpBody = httpBody;
        return (S) this;
    }

    /** Sent as the query for GET/DELETE, and as a form body for a POST that has no body. */
    @SuppressWarnings("unchecked")
    public <S extends AbstractRequest<T>> S setParamMap(Map<String, String> paramMap) {
        mParamMap = paramMap;
        return (S) this;
    }

    @SuppressWarnings("unchecked")
    public <S extends AbstractRequest<T>> S addHeader(String key, String value) {
        mHeaders.put(key, value);
        return (S) this;
    }

    @SuppressWarnings("unchecked")
    public <S extends AbstractRequest<T>> S setMaxRetryTimes(int maxRetryTimes) {
        mMaxRetryTimes = maxRetryTimes;
        return (S) this;
    }

    @SuppressWarnings("unchecked")
    public <S extends AbstractRequest<T>> S setSocketTimeout(int socketTimeout) {
        mSocketTimeout = socketTimeout;
        return (S) this;
    }

    public String getUri() {
        return mUri;
    }

    public HttpMethods getMethod() {
        return mMethod;
    }

    public HttpListener<T> getHttpListener() {
        return mHttpListener;
    }

    public HttpBody getHttpBody() {
        return mHttpBody;
    }

    public Map<String, String> getParamMap() {
        return mParamMap;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    /** -1 means the config's value. */
    public int getMaxRetryTimes() {
        return mMaxRetryTimes;
    }

    /** -1 means the config's value. */
    public int getSocketTimeout() {
        return mSocketTimeout;
    }

    @Override
    public String toString() {
        return mMethod.getMethodName() + " " + mUri;
    }
}
