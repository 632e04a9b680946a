/* Stand-in for the LiteHttp 3 library (not served): only the members the app calls, doing the real work. */
package com.litesuits.http.request.content.multi;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/** One form-data part: its header block, then its content. */
public abstract class AbstractPart {
    protected static final Charset UTF_8 = Charset.forName("UTF-8");

    protected final String key;
    protected final String mimeType;

    protected AbstractPart(String key, String mimeType) {
        this.key = key;
        this.mimeType = mimeType;
    }

    /** The Content-Disposition parameters after name, e.g. a filename; empty if none. */
    protected String getDispositionExtra() {
        return "";
    }

    byte[] getHeader() {
        String header = "Content-Disposition: form-data; name=\"" + key + "\"" + getDispositionExtra() + "\r\n"
                + "Content-Type: " + mimeType + "\r\n"
                + "\r\n";
        return header.getBytes(UTF_8);
    }

    public abstract long getContentLength();

    public abstract void writeContent(OutputStream out) throws IOException;
}
