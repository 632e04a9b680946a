/* Stand-in for the LiteHttp 3 library (not served): only the members the app calls, doing the real work. */
package com.litesuits.http.impl.huc;

import com.litesuits.http.HttpConfig;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.AbstractRequest;
import com.litesuits.http.request.content.HttpBody;
import com.litesuits.http.request.content.StringBody;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/** Sends one request with java.net.HttpURLConnection and fills in the response. */
public class HttpUrlClient {

    /**
     * One attempt. An IOException means the exchange failed and may be retried; an HttpException
     * means the server answered with an error status.
     */
    public <T> void connect(HttpConfig config, AbstractRequest<T> request, Response<T> response)
            throws IOException, HttpException {
        HttpMethods method = request.getMethod();
        Map<String, String> params = request.getParamMap();
        HttpBody body = request.getHttpBody();
        String url = request.getUri();
        if (params != null && !params.isEmpty()) {
            if (method == HttpMethods.Post) {
                if (body == null) {
                    body = new StringBody(encodeParams(params))
                            .setContentType("application/x-www-form-urlencoded; charset=UTF-8");
                }
            } else {
                url += (url.contains("?") ? "&" : "?") + encodeParams(params);
            }
        }

        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod(method.getMethodName());
            conn.setConnectTimeout(config.getConnectTimeout());
            conn.setReadTimeout(request.getSocketTimeout() >= 0 ? request.getSocketTimeout() : config.getSocketTimeout());
            conn.setUseCaches(false);
            conn.setInstanceFollowRedirects(true);
            if (config.getUserAgent() != null) {
                conn.setRequestProperty("User-Agent", config.getUserAgent());
            }
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
            if (body != null && method == HttpMethods.Post) {
                conn.setDoOutput(true);
                if (body.getContentType() != null) {
                    conn.setRequestProperty("Content-Type", body.getContentType());
                }
                long length = body.getContentLength();
                if (length >= 0) {
                    conn.setFixedLengthStreamingMode(length);
                } else {
                    conn.setChunkedStreamingMode(0);
                }
                OutputStream out = conn.getOutputStream();
                try {
                    body.writeTo(out);
                    out.flush();
                } finally {
                    out.close();
                }
            }

            int status = conn.getResponseCode();
            response.setHttpStatus(status);
            response.setHeaders(conn.getHeaderFields());
            InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            String text = in == null ? "" : readText(in, charsetOf(conn.getContentType()));
            response.setRawString(text);
            if (status >= 400) {
                throw new HttpException("服务器错误: HTTP " + status + " " + conn.getResponseMessage());
            }
            response.setResult(request.parseResult(text));
        } finally {
            conn.disconnect();
        }
    }

    private static String encodeParams(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=');
            if (entry.getValue() != null) {
                sb.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        }
        return sb.toString();
    }

    private static String charsetOf(String contentType) {
        if (contentType != null) {
            for (String param : contentType.split(";")) {
                param = param.trim();
                if (param.regionMatches(true, 0, "charset=", 0, 8)) {
                    return param.substring(8).replace("\"", "").trim();
                }
            }
        }
        return "UTF-8";
    }

    private static String readText(InputStream in, String charset) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            try {
                return bytes.toString(charset);
            } catch (UnsupportedEncodingException e) {
                return bytes.toString("UTF-8");
            }
        } finally {
            in.close();
        }
    }
}
