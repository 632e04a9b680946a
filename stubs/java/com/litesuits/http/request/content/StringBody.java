/* Stand-in for the LiteHttp 3 library (not served): only the members the app calls, doing the real work. */
package com.litesuits.http.request.content;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/** A text body, encoded in UTF-8; text/plain unless another Content-Type is set. */
public class StringBody extends HttpBody {
    public static final String CHARSET = "UTF-8";

    protected final String string;
    private final byte[] mContent;

    public StringBody(String string) {
        this(string, "text/plain; charset=" + CHARSET);
    }

    protected StringBody(String string, String contentType) {
        this.string = string;
        this.contentType = contentType;
        mContent = string == null ? new byte[0] : string.getBytes(Charset.forName(CHARSET));
    }

    public String getString() {
        return string;
    }

    @Override
    public long getContentLength() {
        return mContent.length;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(mContent);
    }

    @Override
    public String toString() {
        return string;
    }
}
