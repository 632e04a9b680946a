/*
 * Sends JSON over HTTPS with the legacy Apache HttpClient and parses each reply body as a
 * JSONObject. Each connectPost or connectGet call builds a fresh client from getHttpsClient, runs
 * one request and shuts that client's connection manager down in finally, so no connection
 * outlives the call. Any failure along the way is printed and turned into a null result.
 */
package com.ck.jr_lib.thinmoo;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class DemoHttps {
    public static HttpClient getHttpsClient() {
        HttpParams params = new BasicHttpParams();
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, HTTP.DEFAULT_CONTENT_CHARSET);
        HttpProtocolParams.setUseExpectContinue(params, true);

        // Three seconds to connect and six seconds without data on the socket before the request
        // fails, which the callers turn into a null result.
        HttpConnectionParams.setConnectionTimeout(params, 3000);
        HttpConnectionParams.setSoTimeout(params, 6 * 1000);

        SchemeRegistry schReg = new SchemeRegistry();
        // Only the https scheme is registered, and it uses port 9099 when a URL gives no port; a
        // plain http URL has no registered scheme and fails.
        schReg.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 9099));

        ClientConnectionManager conman = new ThreadSafeClientConnManager(params, schReg);

        return new DefaultHttpClient(conman, params);
    }

    public static JSONObject connectPost(String url, JSONObject jsonObj){
        JSONObject result = null;
        // Returns null at once, before any client is built, when either argument is null.
        if (url == null || jsonObj == null) {
            return result;
        }
        HttpClient httpsClient = DemoHttps.getHttpsClient();
        HttpPost httpPost = new HttpPost(url);
        try {
            // The JSON text is sent as the request body, encoded as UTF-8.
            StringEntity jsonEnt = new StringEntity(jsonObj.toString(),"UTF-8");
            httpPost.setEntity(jsonEnt);

            HttpResponse httpResponse = httpsClient.execute(httpPost);
            HttpEntity entity = httpResponse.getEntity();
            // Reads the whole body as a string; a body that is not a JSON object makes the
            // JSONObject constructor throw, which ends in a null return.
            String responstr = EntityUtils.toString(entity);

            JSONObject returnJson = new JSONObject(responstr);

            result = returnJson;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on success and failure alike, releasing the connections of this single-use
            // client.
            httpsClient.getConnectionManager().shutdown();
        }
        return result;
    }

    public static JSONObject connectGet(String url,String para){
        JSONObject result = null;
        HttpClient httpsClient = DemoHttps.getHttpsClient();
        // para is appended as is after a question mark, so it must already be an encoded query
        // such as "a=1&b=2", giving url?a=1&b=2.
        StringBuilder sb = new StringBuilder(url);
        sb.append("?");
        sb.append(para);
        HttpGet httpGet = new HttpGet(sb.toString());
        try {
            HttpResponse httpResponse = httpsClient.execute(httpGet);
            HttpEntity entity = httpResponse.getEntity();
            String responstr = EntityUtils.toString(entity);

            JSONObject returnJson = new JSONObject(responstr);

            result = returnJson;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            httpsClient.getConnectionManager().shutdown();
        }
        return result;
    }
}
