/*
 * Sends door-related requests to the configured server. produceRandomPwd posts room details as
 * JSON and hands back the raw reply. Both unlockIntoCall overloads put the zone and device codes
 * in the query and read the reply's code through Gson as a MessageResult. Code 200 returns the
 * whole reply text and other codes return the server message. Code 552 gives no callback, leaving
 * the answer to the retry that the base manager's global listener starts after a token refresh.
 */
package com.belmevel.sdk;

import android.util.Log;

import com.belmevel.sdk.service.GSException;
import com.belmevel.sdk.service.GSUnlockMgr;
import com.belmevel.sdk.service.MessageResult;
import com.belmevel.sdk.utils.PreferencesUtils;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.content.StringBody;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.HashMap;
import java.util.Map;

public class GSUnlockManager extends GSBaseManager implements GSUnlockMgr {
    @Override
    public void produceRandomPwd(String code, String fromTime,String
            roomNo, String unitNo, int validTime, final  PayloadCallBack<String> payloadCallBack)
    {
        // The values are typed as Object, so Gson keeps validTime a JSON number: validTime 30 is
        // sent as "validTime":30, not "30".
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("fromTime", fromTime);
        params.put("roomNo", roomNo);
        params.put("unitNo", unitNo);
        params.put("validTime", validTime);

        String url = PreferencesUtils.getServer() + "/phone/phone_randpwd_gen";
        StringRequest r = (StringRequest) new StringRequest(url)
                .setMethod(HttpMethods.Post)
                .setHttpBody(new StringBody(gson.toJson(params)))
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String randomPwd, Response<String> response) {
                        // The raw body is passed on with no parsing or code check, so a
                        // server-side error reply also arrives through success.
                        payloadCallBack.success(randomPwd);
                        }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                        }
                });
        execute(r);
    }

    @Override
    public void unlockIntoCall(String name, String code, final PayloadCallBack<String> payloadCallBack) {
        // name is sent as zoneCode and code as devcode. No method is set, so the library's default
        // is used.
        String url = PreferencesUtils.getServer() + "/phone/phone_msgforward?zoneCode="+name+"&devcode="+code;
        Log.e("钥匙包开锁：", url);
        StringRequest r = (StringRequest) new StringRequest(url)
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String s, Response<String> response) {
                        Log.e("钥匙包开锁结果：", s);
                            // There is no try block here, so a body Gson cannot parse throws from
                            // onSuccess.
                            MessageResult result = gson.fromJson(s, MessageResult.class);
                            if (result.code == 200) {
                                // On success the caller gets the full reply text, not only its
                                // data.
                                payloadCallBack.success(s);
                            } else if (result.code == 552) {
                                return;
                            } else {
                                payloadCallBack.error(new GSException(result.message));
                            }
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }
                });
        execute(r);
    }

    @Override
    public void unlockIntoCall(String name, String code, int msgType, final PayloadCallBack<String> payloadCallBack) {
        String url = PreferencesUtils.getServer() + "/phone/phone_msgforward?zoneCode="+name+"&devcode="+code
                + "&msgType=" + msgType;
        Log.e("钥匙包开锁(新)：", url);
        StringRequest r = (StringRequest) new StringRequest(url)
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String s, Response<String> response) {
                        Log.e("钥匙包开锁结果(新)：", s);
                        MessageResult result = gson.fromJson(s, MessageResult.class);
                        if (result.code == 200) {
                            payloadCallBack.success(s);
                        } else if (result.code == 552) {
                            return;
                        } else {
                            payloadCallBack.error(new GSException(result.message));
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }
                });
        execute(r);
    }
}
