/* Stand-in for the LiteHttp 3 library (not served): only the members the app calls, doing the real work. */
package com.litesuits.http.request.content.multi;

import com.litesuits.http.request.content.HttpBody;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** A multipart/form-data body made of the added parts, in order. */
public class MultipartBody extends HttpBody {
    private static final byte[] CRLF = {'\r', '\n'};

    private final String mBoundary = "----LiteHttpBoundary" + UUID.randomUUID().toString().replace("-", "");
    private final List<AbstractPart> mParts = new ArrayList<>();

    public MultipartBody() {
        contentType = "multipart/form-data; boundary=" + mBoundary;
    }

    public MultipartBody addPart(AbstractPart part) {
        mParts.add(part);
        return this;
    }

    private byte[] ascii(String s) {
        return s.getBytes(Charset.forName("US-ASCII"));
    }

    @Override
    public long getContentLength() {
        long length = 0;
        byte[] delimiter = ascii("--" + mBoundary + "\r\n");
        for (AbstractPart part : mParts) {
            length += delimiter.length + part.getHeader().length + part.getContentLength() + CRLF.length;
        }
        return length + ascii("--" + mBoundary + "--\r\n").length;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        byte[] delimiter = ascii("--" + mBoundary + "\r\n");
        for (AbstractPart part : mParts) {
            out.write(delimiter);
            out.write(part.getHeader());
            part.writeContent(out);
            out.write(CRLF);
        }
        out.write(ascii("--" + mBoundary + "--\r\n"));
    }
}
