/* Stand-in for the LiteHttp 3 library (not served): only the members the app calls, doing the real work. */
package com.litesuits.http.response;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.AbstractRequest;

import java.util.List;
import java.util.Map;

/** What came back for one request: status, headers, body text, parsed result or the failure. */
public class Response<T> {
    private final AbstractRequest<T> mRequest;
    private T mResult;
    private int mHttpStatus;
    private Map<String, List<String>> mHeaders;
    private String mRawString;
    private HttpException mException;
    private int mRetryTimes;
    private long mUseTime;

    public Response(AbstractRequest<T> request) {
        mRequest = request;
    }

    public T getResult() {
        return mResult;
    }

    public AbstractRequest<T> getRequest() {
        return mRequest;
    }

    public HttpException getException() {
        return mException;
    }

    public void setResult(T result) {
        mResult = result;
    }

    public void setHttpStatus(int httpStatus) {
        mHttpStatus = httpStatus;
    }

    public void setHeaders(Map<String, List<String>> headers) {
        mHeaders = headers;
    }

    public void setRawString(String rawString) {
        mRawString = rawString;
    }

    public void setException(HttpException exception) {
        mException = exception;
    }

    public void setRetryTimes(int retryTimes) {
        mRetryTimes = retryTimes;
    }

    public void setUseTime(long useTime) {
        mUseTime = useTime;
    }

    /** A readable dump of the request and its outcome, for logs. */
    public String resToString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Response{request=").append(mRequest)
                .append(", httpStatus=").append(mHttpStatus)
                .append(", retryTimes=").append(mRetryTimes);
        if (mUseTime > 0) {
            sb.append(", useTime=").append(mUseTime).append("ms");
        }
        if (mHeaders != null) {
            sb.append(", headers=").append(mHeaders);
        }
        sb.append(", body=").append(mRawString);
        if (mException != null) {
            sb.append(", exception=").append(mException);
        }
        return sb.append('}').toString();
    }

    @Override
    public String toString() {
        return resToString();
    }
}
