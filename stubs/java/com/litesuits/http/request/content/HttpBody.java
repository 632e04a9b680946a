/* Stand-in for the LiteHttp 3 library (not served): only the members the app calls, doing the real work. */
package com.litesuits.http.request.content;

import java.io.IOException;
import java.io.OutputStream;

/** A request body: its Content-Type, its length (-1 if unknown) and its bytes. */
public abstract class HttpBody {
    protected String contentType;

    public String getContentType() {
        return contentType;
    }

    /** Replaces the whole Content-Type header value. */
    public HttpBody setContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    public abstract long getContentLength();

    public abstract void writeTo(OutputStream out) throws IOException;
}
