/*
 * Talks to an external login service and to the configured server. userLogin and userLogout each
 * post a JSON body to the address in baseUrl with the access token appended. getWeiMengToken
 * fetches a token from the configured server with a GET. Every reply body is passed to
 * payloadCallBack unparsed. Failures in the first two report the exception's own message, not the
 * generic gs_error string.
 */
package com.belmevel.sdk;

import android.util.Log;

import com.belmevel.sdk.service.GSException;
import com.belmevel.sdk.service.GSWeiMeng;
import com.belmevel.sdk.utils.PreferencesUtils;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.content.StringBody;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.HashMap;

public class GSWeiMengManager extends GSBaseManager implements GSWeiMeng {

    /**
     * Login and logout share this one address and differ only in their body. The access token is
     * concatenated onto the end as the query value.
     */
    private String baseUrl = "https://dopen.weimob.com/api/1_0/janus/core/login?accesstoken=";

    @Override
    public void userLogin(String openUserId, String accessToken, final PayloadCallBack<String> payloadCallBack) {
        String url = baseUrl + accessToken;
        HashMap<String, String> params = new HashMap<>();
        params.put("openUserId", openUserId);
        // openUserId is also sent as telephone, so both keys carry the same value.
        params.put("telephone", openUserId);
        StringRequest r = (StringRequest) new StringRequest(url).setMethod(HttpMethods.Post)
                .setHttpBody(new StringBody(gson.toJson(params)).setContentType("application/json;charset=UTF-8"))
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String s, Response<String> response) {
                        Log.e("wx", "user_login onSuccess s = " + s);
                        payloadCallBack.success(s);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        e.printStackTrace();
                        // response.resToString() adds the response details to the log next to the
                        // exception message.
                        Log.e("wx", "user_login onFailure e = " + e.getMessage() + ";" + response.resToString());
                        payloadCallBack.error(new GSException(e.getMessage()));
                    }
                });
        execute(r);
    }

    @Override
    public void userLogout(String openUserId, String accessToken, final PayloadCallBack<String> payloadCallBack) {
        String url = baseUrl + accessToken;
        HashMap<String, String> params = new HashMap<>();
        // Logout sends only openUserId, with no telephone key.
        params.put("openUserId", openUserId);
        StringRequest r = (StringRequest) new StringRequest(url).setMethod(HttpMethods.Post)
                .setHttpBody(new StringBody(gson.toJson(params)).setContentType("application/json;charset=UTF-8"))
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String s, Response<String> response) {
                        Log.e("wx", "user_login onSuccess s = " + s);
                        payloadCallBack.success(s);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        e.printStackTrace();
                        Log.e("wx", "user_login onFailure e = " + e.getMessage() + ";" + response.resToString());
                        payloadCallBack.error(new GSException(e.getMessage()));
                    }
                });
        execute(r);
    }

    @Override
    public void getWeiMengToken(final PayloadCallBack<String> payloadCallBack) {
        String url = PreferencesUtils.getServer() + "/weiMob/getToken";
        StringRequest r = (StringRequest) new StringRequest(url).setMethod(HttpMethods.Get)
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String s, Response<String> response) {
                        // The raw reply is returned and any code in it is left to the caller. The
                        // global listener still reacts to 552 and 554 in this reply.
                        payloadCallBack.success(s);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }
                });
        execute(r);
    }
}
