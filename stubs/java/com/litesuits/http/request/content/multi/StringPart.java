/* Stand-in for the LiteHttp 3 library (not served): only the members the app calls, doing the real work. */
package com.litesuits.http.request.content.multi;

import java.io.IOException;
import java.io.OutputStream;

/** A text field of a multipart form. */
public class StringPart extends AbstractPart {
    private final byte[] mContent;

    public StringPart(String key, String value) {
        super(key, "text/plain; charset=UTF-8");
        mContent = value == null ? new byte[0] : value.getBytes(UTF_8);
    }

    @Override
    public long getContentLength() {
        return mContent.length;
    }

    @Override
    public void writeContent(OutputStream out) throws IOException {
        out.write(mContent);
    }
}
