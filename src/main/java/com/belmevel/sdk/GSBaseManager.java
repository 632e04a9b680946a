/*
 * Base class for the SDK's request managers. Each instance builds its own LiteHttp client, and
 * subclasses build StringRequests and hand them to execute. A global listener on that client
 * checks each successful response body for a session code. On 552 it calls refreshToken with the
 * failed request; refreshToken logs in again with stored token values and, on success, re-executes
 * that same request so its own listener gets the retried answer. On 554, or when refreshToken gets
 * 553, the static mCallBack set through setToLoginCallBackListener is told to go to login.
 */
package com.belmevel.sdk;

import android.util.Log;

import com.belmevel.sdk.model.AccountStatus;
import com.belmevel.sdk.service.RequestResult;
import com.belmevel.sdk.utils.JsonUtils;
import com.belmevel.sdk.utils.PreferencesUtils;
import com.belmevel.sdk.utils.XUtil;
import com.google.gson.Gson;
import com.litesuits.http.LiteHttp;
import com.litesuits.http.data.GsonImpl;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.impl.huc.HttpUrlClient;
import com.litesuits.http.listener.GlobalHttpListener;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.content.StringBody;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GSBaseManager {

    /**
     * One client per manager instance. The timeouts and global listener set in the constructor
     * apply to every request sent through execute and refreshToken.
     */
    protected LiteHttp liteHttp;

    public GSBaseManager() {
        // This sets a process-wide cookie store. It is only installed once, so cookies held
        // by the existing handler stay in use for every manager.
        if (CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(new CookieManager());
        }
        // Both timeouts are 5000 ms. The global listener's onSuccess gets the body of each
        // successful request on this client, including the token refresh request itself, so
        // session codes are handled here and not in each request listener.
        liteHttp = LiteHttp.build(GS.context)
                .setHttpClient(new HttpUrlClient())
                .setJsonConvertor(new GsonImpl())
                .setDoStatistics(true)
                .setDetectNetwork(true)
                .setUserAgent("Mozilla/5.0 (...)")
                .setSocketTimeout(5000)
                .setConnectTimeout(5000)
                .setGlobalHttpListener(new GlobalHttpListener() { //token失效的时候统一处理

                    @Override
                    public void onSuccess(Object s, Response<?> response) {
                        try {
                            // The result is cast to String because every request in these managers
                            // is a StringRequest. A body that is not a JSON object throws, lands
                            // in the catch and is ignored.
                            JSONObject jsonObject = new JSONObject((String ) s);
                            Log.e("TAG", "GSBaseManager data = " + s);
                            if(jsonObject.has("code")) {
                                int code = jsonObject.getInt("code");
                                if(code == 552) { //token失效
                                    Log.e("TAG", "会话已经过期了,需要重新登录");
                                    // The original request object is passed on, so the retry keeps
                                    // its URL, body and listener. The zone comes from stored
                                    // preferences, not from the request.
                                    refreshToken((StringRequest) response.getRequest(), PreferencesUtils.getZoneCode());
                                } else if(code == 554) { //已经过有效期
                                    Log.e("TAG", "账号已过有效期，请重新授权");
                                    mCallBack.goToLogin("账号已过有效期，请重新授权"); //账号有效期

                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(HttpException e, Response<?> response) {
                    }
                })
                .create();
    }

    /**
     * Field initializers run before the constructor body, so gson is ready even though it is
     * declared after it. Subclasses use it to turn parameter maps into JSON request bodies.
     */
    protected Gson gson = new Gson();

    /**
     * Returns at once. Results arrive later on the request's listener and on the global listener.
     */
    void execute(StringRequest request) {
        Log.e("execute", request.getUri());
        liteHttp.executeAsync(request);
    }

    /**
     * The zone goes in the query string. tokenauth and tokencode from preferences are sent as a
     * JSON object body.
     */
    public void refreshToken(final StringRequest request, String zone) {
        String url = PreferencesUtils.getServer() + "/phone/phone_tokenlogin?zoneCode="+zone;
        Map<String, String> params = new HashMap<>();
        params.put("tokenauth", PreferencesUtils.getTokenauth());
        params.put("tokencode", PreferencesUtils.getTokenCode());

        Log.e("TAG", "refreshToken >>zonecode=" + zone);
        StringRequest r = (StringRequest) new StringRequest(url).setMethod(HttpMethods.Post)
                .setHttpBody(new StringBody(gson.toJson(params)))
            .setHttpListener(new HttpListener<String>() {
                @Override
                public void onEnd(Response<String> response) {
                    if(response.getResult() == null) {
                        return;
                    }
                    Log.e("TAG", "refreshToken response.getResult() = " + response.getResult());
                    RequestResult<AccountStatus> scanAddRoomResult = JsonUtils.fromJson(response.getResult(), AccountStatus.class);
                    if(scanAddRoomResult.code == 200) {
                        //重新登录刷新成功后，在调一次原来的接口
                        Log.e("TAG", "refreshToken " + request.getUri());
                        liteHttp.executeAsync(request);

                        // This runs right after the retry is queued and does not wait for the
                        // retry's answer.
                        saveUndisturbed(scanAddRoomResult.data.userStatus);
                        return;
                    }
                    // Any code other than 200 or 553 falls through and nothing happens.
                    if(scanAddRoomResult.code == 553) {  //免登陆验证已经过期，请重新登录
                        mCallBack.goToLogin("免登录验证已过期，请重新登录");
                        return;
                    }
                }
            });
        execute(r);
    }

    /**
     * Static, so one callback is shared by every manager, and each call to
     * setToLoginCallBackListener replaces it.
     */
    public static GoToLoginCallBack mCallBack;

    /**
     * Receives the message to show when the user must log in again.
     */
    public interface GoToLoginCallBack {
        void goToLogin(String msg);
    }
    public static void setToLoginCallBackListener( GoToLoginCallBack mCallBackActivity) {
        mCallBack = mCallBackActivity;
    }

    /**
     * Each call makes a new random string, and verifyStr is derived from that same string, so the
     * pair only matches within one returned map. The map is a new HashMap that callers add their
     * own fields to.
     */
    public Map<String, String> getVerificationParams() {
        Map<String, String> map = new HashMap<>();
        String randomStr = XUtil.generateRandomStr();
        map.put("deviceId", XUtil.getDeviceId());
        map.put("randomStr", randomStr);
        map.put("verifyStr", XUtil.getUpperVerifyStr(randomStr));
        return map;
    }

    /**
     * Stores the leading two binary digits of userStatus as two preference flags, and treats a
     * single digit as the low bit with a leading 0. For example, 1 gives "1", stored as app 0 and
     * phone 1; 2 gives "10", app 1 and phone 0; 3 gives app 1 and phone 1. With more digits, only
     * the first two are kept: 4 gives "100", app 1 and phone 0.
     */
    private void saveUndisturbed(int userStatus) {
        String beanary = Integer.toBinaryString(userStatus);
        String[] array = new String[2];
        if(beanary.length() == 1) {
            array[0] = "0";
            array[1] = beanary;
        } else {
            array[0] = beanary.substring(0, 1);
            array[1] = beanary.substring(1, 2);
        }
        Log.e("TAG", "saveUndisturbed: " + array[0] + array[1]);
        PreferencesUtils.putString(GS.context, "undisturbedApp", array[0]);
        PreferencesUtils.putString(GS.context, "undisturbedPhone", array[1]);
    }
}
