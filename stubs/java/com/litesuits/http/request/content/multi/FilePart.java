/* Stand-in for the LiteHttp 3 library (not served): only the members the app calls, doing the real work. */
package com.litesuits.http.request.content.multi;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

/** A file field of a multipart form, streamed from disk; the type is guessed from the file name. */
public class FilePart extends AbstractPart {
    private final File mFile;

    public FilePart(String key, File file) {
        super(key, guessMimeType(file));
        mFile = file;
    }

    private static String guessMimeType(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return type != null ? type : "application/octet-stream";
    }

    @Override
    protected String getDispositionExtra() {
        return "; filename=\"" + mFile.getName() + "\"";
    }

    @Override
    public long getContentLength() {
        return mFile.length();
    }

    @Override
    public void writeContent(OutputStream out) throws IOException {
        InputStream in = new FileInputStream(mFile);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
    }
}
