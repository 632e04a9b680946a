/*
 * Performs the SDK's account operations against a cloud server: signed app login, SMS and one-key
 * phone login, token login, sub-account management, feedback, call-number lookups and a few raw
 * data fetches. Each method builds a URL from the stored server (or a server the caller passes in)
 * and wraps it in a StringRequest with an HttpListener. It hands that request to the inherited
 * execute and reports the outcome through PayloadCallBack success or error. State lives outside
 * the class: static GSConstant credentials and tokens, PreferencesUtils storage, and the UserInfo
 * singleton. GSConstant.appId and appSecret must be set before either login call.
 */
package com.belmevel.sdk;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.belmevel.sdk.model.AllCallNumList;
import com.belmevel.sdk.model.MemberAct;
import com.belmevel.sdk.model.UserLoginResult;
import com.belmevel.sdk.model.Zone;
import com.belmevel.sdk.model.ZoneList;
import com.belmevel.sdk.model.blk.UserInfo;
import com.belmevel.sdk.service.GSAccountMgr;
import com.belmevel.sdk.service.GSException;
import com.belmevel.sdk.service.MemberActResponse;
import com.belmevel.sdk.service.MessageResult;
import com.belmevel.sdk.service.RequestResult;
import com.belmevel.sdk.utils.GSConstant;
import com.belmevel.sdk.utils.HmacUtils;
import com.belmevel.sdk.utils.JsonUtils;
import com.belmevel.sdk.utils.PreferencesUtils;
import com.belmevel.sdk.utils.XUtil;
import com.belmevel.sdk.utils.blk.SharePreferenceUtil;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.content.StringBody;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declares no fields of its own; every request relies on the gson instance and the execute method
 * inherited from GSBaseManager, and results come back only through the listener each method
 * registers.
 */
public class GSAccountManager extends GSBaseManager implements
        GSAccountMgr {

    @Override
    public void userLogin(String account, String zone, final PayloadCallBack<UserLoginResult.UserInfo> payloadCallBack) {
        // Both app credentials must be non-empty before signing; otherwise error runs
        // synchronously, before any request is built, and the method returns without touching the
        // network.
        if (TextUtils.isEmpty(GSConstant.appSecret) || TextUtils.isEmpty(GSConstant.appId)) {
            payloadCallBack.error(new GSException("appSecret or appId is null"));
            Log.e("GSAccountManager", "appSecret or appId is null");
            return;
        }
        // One timestamp feeds both the signed message and the "time" field, so the server can
        // rebuild exactly the string that was signed; reading the clock twice could make the two
        // differ.
        long now = System.currentTimeMillis();
        // The key is the app secret and the message is plain concatenation with no separators,
        // e.g. appId "A1", zone "Z", account "138" and now 5000 give the message "A1Z1385000".
        byte[] signature = HmacUtils.hmacSha256(GSConstant.appSecret, GSConstant.appId + zone + account + now);
        // NO_WRAP keeps the Base64 text on a single line with no trailing newline, so it sits in
        // the JSON body as one clean string value.
        String sign = Base64.encodeToString(signature, Base64.NO_WRAP);

        // The server address is read from preferences on every call, so a changed server takes
        // effect on the next login without rebuilding anything.
        String url = PreferencesUtils.getServer() + "/cloud/user_login";
        Log.e("wx", "userLogin url = " + url);
        Map<String, Object> param = new HashMap<>();
        param.put("appId", GSConstant.appId);
        param.put("zone", zone);
        param.put("account", account);
        param.put("time", now);
        param.put("sign", sign);

        // Posts the five fields as a JSON body with an explicit content type and a 30000 ms socket
        // timeout; userLoginApp builds the same request without the timeout.
        StringRequest stringRequest = new StringRequest(url)
                .setMethod(HttpMethods.Post)
                .setHttpBody(new StringBody(gson.toJson(param)).setContentType("application/json"))
                .setSocketTimeout(30000)
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String s, Response<String> response) {
                        Log.e("wx", "user_login onSuccess");
                        // The whole body is parsed by gson first; code is then compared as a
                        // number, so a 200 sent as a JSON number or numeric string both map onto
                        // result.code.
                        UserLoginResult result = gson.fromJson(s, UserLoginResult.class);
                        // On code 200 the tokens are copied into static GSConstant fields only
                        // when data is present, yet success is called either way, so a callback
                        // may receive null info.
                        if (result.code == 200) {
                            UserLoginResult.UserInfo info = result.getData();
                            if (info != null) {
                                GSConstant.loginToken = info.getTokenauth();
                                GSConstant.tokencode = info.getTokencode();
                            }
                            payloadCallBack.success(info);
                        } else {
                            // Any non-200 code is reported with the server's own message text,
                            // which may be null if the response carries none.
                            payloadCallBack.error(new GSException(result.message));
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        e.printStackTrace();
                        Log.e("wx", "user_login onFailure e = " + e.getMessage() + ";" + response.resToString());
                        payloadCallBack.error(new GSException(e.getMessage()));
                    }
                });
        execute(stringRequest);
    }

    /**
     * Behaves like userLogin with the same signature, body and token handling; only the endpoint
     * path differs and no socket timeout is set, so the library default applies.
     */
    @Override
    public void userLoginApp(String account, String zone, final PayloadCallBack<UserLoginResult.UserInfo> payloadCallBack) {
        if (TextUtils.isEmpty(GSConstant.appSecret) || TextUtils.isEmpty(GSConstant.appId)) {
            payloadCallBack.error(new GSException("appSecret or appId is null"));
            Log.e("GSAccountManager", "appSecret or appId is null");
            return;
        }
        long now = System.currentTimeMillis();
        byte[] signature = HmacUtils.hmacSha256(GSConstant.appSecret, GSConstant.appId + zone + account + now);
        String sign = Base64.encodeToString(signature, Base64.NO_WRAP);

        // The log tag and message match userLogin, so log lines from the two endpoints can only be
        // told apart by the printed URL.
        String url = PreferencesUtils.getServer() + "/cloud/app_user_login";
        Log.e("wx", "userLogin url = " + url);
        Map<String, Object> param = new HashMap<>();
        param.put("appId", GSConstant.appId);
        param.put("zone", zone);
        param.put("account", account);
        param.put("time", now);
        param.put("sign", sign);

        StringRequest stringRequest = new StringRequest(url)
                .setMethod(HttpMethods.Post)
                .setHttpBody(new StringBody(gson.toJson(param)).setContentType("application/json"))
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String s, Response<String> response) {
                        Log.e("wx", "user_login onSuccess");
                        UserLoginResult result = gson.fromJson(s, UserLoginResult.class);
                        if (result.code == 200) {
                            UserLoginResult.UserInfo info = result.getData();
                            if (info != null) {
                                GSConstant.loginToken = info.getTokenauth();
                                GSConstant.tokencode = info.getTokencode();
                            }
                            payloadCallBack.success(info);
                        } else {
                            payloadCallBack.error(new GSException(result.message));
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        e.printStackTrace();
                        Log.e("wx", "user_login onFailure e = " + e.getMessage() + ";" + response.resToString());
                        payloadCallBack.error(new GSException(e.getMessage()));
                    }
                });
        execute(stringRequest);
    }

    @Override
    public void userLogout() {
        // Clears only the in-memory GSConstant tokens; no request is sent and stored preferences
        // stay as they are, so isLogin, which reads preferences, still reports the earlier state.
        GSConstant.loginToken = "";
        GSConstant.tokencode = "";
        Log.e("wx", "userLogout ");
    }

    @Override
    public void sendVerifyCode(String server, String phone, final PayloadCallBack<String> payloadCallBack) {
        // Uses the server the caller passes rather than the stored one; the phone number is
        // appended to the query as given, with no encoding.
        String url = server + "/phone/phone_smscode?account=" + phone;
        Log.e("wx", "sendVerifyCode url = " + url);
        execute(new StringRequest(url)
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        // Transport errors surface as the generic localized gs_error string
                        // instead of the exception text.
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }

                    @Override
                    public void onSuccess(String s, Response<String> response) {

                        try {
                            JSONObject rootJsonobj = new JSONObject(s);
                            // optString converts a numeric 200 into "200", so the check accepts
                            // code as a JSON number or string; a missing code yields "" and is
                            // treated as an error.
                            if (!"200".equals(rootJsonobj.optString("code"))) {
                                payloadCallBack.error(new GSException(rootJsonobj.optString("message")));
                            } else {
                                // Success hands back the complete raw response body, leaving the
                                // caller to extract any fields.
                                payloadCallBack.success(s);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                        }


                    }
                }));
    }

    @Override
    public void checkVerifyCode(String server, String phone, String verifyCode, final PayloadCallBack<List<Zone>> payloadCallBack) {
        // The query carries the phone, the verify code and the device id from XUtil, all appended
        // without encoding.
        String url = server + "/phone/phone_login?account=" + phone + "&verifycode=" + verifyCode+"&deviceid="+ XUtil.getDeviceId();
        Log.e("wx", "checkVerifyCode url = " + url);
        execute(new StringRequest(url).setHttpListener(new HttpListener<String>() {
            @Override
            public void onFailure(HttpException e, Response<String> response) {
                payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
            }

            @Override
            public void onSuccess(String s, Response<String> response) {
                Log.e("TAG", "小区帐号");
                // JsonUtils.fromJson wraps the ZoneList payload in a RequestResult that exposes
                // code, message and data.
                RequestResult<ZoneList> result = JsonUtils.fromJson(s, ZoneList.class);
                if (result.code == 200) {
                    List<Zone> zoneList = result.data.zonelist;
                    // The callback runs before saveBlkUserInfo, so code inside success that reads
                    // the UserInfo singleton or the stored access token still sees the previous
                    // user.
                    payloadCallBack.success(zoneList);
                    saveBlkUserInfo(s);
                } else {
                    payloadCallBack.error(new GSException(result.message));
                }
            }
        }));
    }

    @Override
    public void oneKeyLogin(String loginToken, final PayloadCallBack<List<Zone>> payloadCallBack) {
        // One-key login uses the stored server and sends the login token in a JSON body rather
        // than in the query.
        String url = PreferencesUtils.getServer() + "/phone/one_key_login";
        Log.e("wx", "userLogin url = " + url);
        Map<String, Object> param = new HashMap<>();
        param.put("loginToken", loginToken);
        StringRequest stringRequest = new StringRequest(url)
                .setMethod(HttpMethods.Post)
                .setHttpBody(new StringBody(gson.toJson(param)).setContentType("application/json"))
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String s, Response<String> response) {
                        Log.d("community","一键登录");
                        RequestResult<ZoneList> result = JsonUtils.fromJson(s, ZoneList.class);
                        if (result.code == 200) {
                            List<Zone> zoneList = result.data.zonelist;
                            // The returned account is stored under two preference keys only when
                            // at least one zone comes back; an empty list still reaches success
                            // but keeps the earlier stored account.
                            if (zoneList.size()>0) {
                                PreferencesUtils.putString(GS.context, "gs_account", result.data.account);
                                PreferencesUtils.putString(GS.context, "user_phone_num", result.data.account);
                            }
                            payloadCallBack.success(zoneList);
                            // As in checkVerifyCode, the caller is notified before the nested user
                            // data is saved.
                            saveBlkUserInfo(s);
                        } else {
                            payloadCallBack.error(new GSException(result.message));
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }
                });
        execute(stringRequest);
    }

    /**
     * Extracts nested user data from a login response and saves it. The "belinker" value is read
     * with optString, which yields JSON text whether it arrives as a string or an object, and is
     * then parsed again. Saving happens only when that inner object has success true and a data
     * object with a userinfo object, e.g.
     * {"data":{"belinker":{"success":true,"data":{"accessToken":"t","userinfo":{...}}}}}. The user
     * is then put into the UserInfo singleton and both values are written to SharePreferenceUtil.
     */
    private void saveBlkUserInfo(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject data = jsonObject.optJSONObject("data");
            if (data != null) {
                String belinkResult = data.optString("belinker");
                if (!TextUtils.isEmpty(belinkResult)) {
                    JSONObject json = new JSONObject(belinkResult);
                    if (json.optBoolean("success")) {
                        JSONObject data2 = json.optJSONObject("data");
                        if (data2 != null) {
                            // A missing accessToken makes optString return an empty string, which
                            // is then saved alongside the user info.
                            String token = data2.optString("accessToken");
                            JSONObject userInfo = data2.optJSONObject("userinfo");
                            if (userInfo != null) {
                                // setUser runs first and the token is then set on the object
                                // getUser returns; the two preference writes repeat the same
                                // values for later reads.
                                UserInfo.getInstance().setUser(userInfo.toString());
                                UserInfo.getInstance().getUser().setAccessToken(token);
                                SharePreferenceUtil.put("user_info", userInfo.toString());
                                SharePreferenceUtil.put("access_token", token);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void tokenLogin(String belinkerLogin, String tokenauth, String tokencode, final PayloadCallBack<String> payloadCallBack) {
        // The zoneCode query value comes from the belinkerLogin argument and is appended without
        // encoding.
        String url = PreferencesUtils.getServer() + "/phone/phone_tokenlogin?zoneCode=" + belinkerLogin;
        Log.e("wx", "tokenLogin url = " + url);
        Map<String, String> param = new HashMap<>();
        param.put("tokenauth", tokenauth);
        param.put("tokencode", tokencode);
        // The tokens travel as a JSON body, but unlike the login calls no content type is set on
        // the StringBody.
        String body = gson.toJson(param);
        execute(new StringRequest(url)
                .setMethod(HttpMethods.Post)
                .setHttpBody(new StringBody(body))
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }

                    @Override
                    public void onSuccess(String s, Response<String> response) {
                        try {
                            JSONObject rootJsonobj = new JSONObject(s);
                            // The same string comparison as sendVerifyCode accepts code 200 as a
                            // number or a string; any other value, or none, becomes an error
                            // carrying the server message.
                            if (!"200".equals(rootJsonobj.optString("code"))) {
                                payloadCallBack.error(new GSException(rootJsonobj.optString("message")));
                            } else {
                                payloadCallBack.success(s);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                        }
                    }
                }));

    }

    @Override
    public void memberAccount(final PayloadCallBack<List<MemberAct>> payloadCallBack) {

        String url = PreferencesUtils.getServer() + "/phone/phone_account_list";
        Log.e("wx", "memberAccount url = " + url);
        execute(new StringRequest(url)
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String s, Response<String> response) {
                        // The list endpoint is requested with no method set and no parameters, so
                        // the caller is identified only by whatever the inherited request setup
                        // adds.
                        MemberActResponse result = gson.fromJson(s, MemberActResponse.class);
                        // Code 552 falls into an empty branch, so neither success nor error is
                        // called for it. The member, feedback, phone-number and undisturbed calls
                        // below follow the same pattern.
                        if (result.code == 200) {
                            payloadCallBack.success(result.data);
                        } else if (result.code == 552) {

                        } else {
                            payloadCallBack.error(new GSException(result.message));
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }
                }));

    }

    @Override
    public void addMemberSendVerifyCode(String member, final PayloadCallBack<String> payloadCallBack) {
        // Asks the server to generate a validation code for the sub-account passed as member,
        // given unencoded in the query.
        String url = PreferencesUtils.getServer() + "/phone/phone_generate_validatecode?subaccount=" + member;
        Log.e("wx", "addMemberSendVerifyCode url = " + url);
        execute(new StringRequest(url).setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                Log.e("增加访客获取验证码：", s);
                MessageResult result = gson.fromJson(s, MessageResult.class);
                if (result.code == 200) {
                    payloadCallBack.success(s);
                } else if (result.code == 552) {

                } else {
                    payloadCallBack.error(new GSException(result.message));
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
            }
        }));

    }

    @Override
    public void addMember(String token, String code, String member, String account_primary,String zoneCode, final PayloadCallBack<String> payloadCallBack) {
        String url = PreferencesUtils.getServer() + "/phone/phone_subaccount_add";
        Log.e("wx", "addMember url = " + url);
        Map<String, Object> param = new HashMap<>();
        // The ablecloud flag is true whenever a stored AbleCloud token is non-empty; equals is
        // called on the returned value, so that getter must not return null here.
        param.put("ablecloud", !PreferencesUtils.getAbleCloudToken().equals(""));
        param.put("account", member);
        // The primary account is taken from the stored user id rather than from the arguments.
        param.put("priaccount", PreferencesUtils.getUserId());
        // The value sent as verifycode is the token argument, which the caller obtains after
        // addMemberSendVerifyCode.
        param.put("verifycode", token);
        param.put("zonecode", zoneCode);
        String body = gson.toJson(param);
        execute(new StringRequest(url)
                .setMethod(HttpMethods.Post)
                .setHttpBody(new StringBody(body))
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String s, Response<String> response) {
                        Log.e("TAG",s);
                        MessageResult result = gson.fromJson(s, MessageResult.class);
                        if (result.code == 200) {
                            payloadCallBack.success(s);
                        } else if (result.code == 552) {

                        } else {
                            payloadCallBack.error(new GSException(result.message));
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        Log.e("TAG",e.toString());
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }
                }));
    }

    @Override
    public void deleteMember(String code, String infoCode, String member,String account_primary, String zoneCode, final PayloadCallBack<String> payloadCallBack) {
        String path = PreferencesUtils.getServer() + "/phone/phone_subaccount_del";
        // The member and zone code go into the query of a POST that carries no body.
        String url = path + "?account=" + member+"&zonecode="+zoneCode;
        Log.e("wx", "deleteMember url = " + url);
        execute(new StringRequest(url)
                .setMethod(HttpMethods.Post)
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String s, Response<String> response) {
                        MessageResult result = gson.fromJson(s, MessageResult.class);
                        if (result.code == 200) {
                            payloadCallBack.success(s);
                        } else if (result.code == 552) {

                        } else {
                            payloadCallBack.error(new GSException(result.message));
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }
                }));
    }

    @Override
    public void drop() {
        // The URL is built before the preferences are cleared, so the logout request targets the
        // server stored at call time.
        String url = PreferencesUtils.getServer() + "/phone/phone_logout";
        Log.e("wx", "drop url = " + url);
        // No listener is attached, so the outcome of the logout request is never observed.
        execute(new StringRequest(url));
        // Local preferences are cleared right after the request is handed to execute, without
        // waiting for any server reply.
        PreferencesUtils.clear(GS.context);
    }

    @Override
    public boolean isLogin() {
        // True exactly when the stored tokenauth preference is non-empty; the login methods in
        // this class write GSConstant tokens, not that preference, so something else must save it
        // for this check to change.
        return !TextUtils.isEmpty(PreferencesUtils.getTokenauth());
    }

    @Override
    public void submitFeedBack(String phone, String content, final PayloadCallBack<String> payloadCallBack) {
        Map<String, String> param = new HashMap<>();
        param.put("account", phone);
        param.put("suggestion", content);
        // Only the content goes through Uri.encode, so spaces or ampersands in the suggestion
        // cannot break the query; the phone is appended as given.
        String url = PreferencesUtils.getServer() + "/pstn/report_feedback?account=" + phone + "&suggestion=" + Uri.encode(content);
        Log.e("wx", "submitFeedBack url = " + url);
        execute(new StringRequest(url)
                .setMethod(HttpMethods.Post)
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String s, Response<String> response) {
                        MessageResult result = gson.fromJson(s, MessageResult.class);
                        if (result.code == 200) {
                            payloadCallBack.success(s);
                        } else if (result.code == 552) {

                        } else {
                            payloadCallBack.error(new GSException(result.message));
                        }
                        // Logs the server message after branching, so it runs for every parsed
                        // response, including 552.
                        Log.e("意见反馈返回",result.message+"");
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }
                }));

    }

    @Override
    public void getCallVersion(final PayloadCallBack<String> payloadCallBack) {
        String url = PreferencesUtils.getServer() + "/pstn/find_call_version";
        Log.e("wx", "getCallVersion url = " + url);
        execute(new StringRequest(url).setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String data, Response<String> response) {
                // A null body calls neither callback; otherwise the value is read from
                // data.callVersion.
                if (data != null) {
                    try {
                        // getJSONObject and getString throw JSONException when data or callVersion
                        // is missing, which routes the call to the generic error.
                        JSONObject object = new JSONObject(data).getJSONObject("data");
                        payloadCallBack.success(object.getString("callVersion"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
            }
        }));
    }

    @Override
    public void getAllPhoneNum(final PayloadCallBack<List<String>> payloadCallBack) {
        String url = PreferencesUtils.getServer() + "/pstn/all_phonenum";
        Log.e("wx", "getAllPhoneNum url = " + url);
        execute(new StringRequest(url).setMethod(HttpMethods.Post).setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String data, Response<String> response) {
                if (data != null) {
                    // The body is mapped by gson onto AllCallNumList, whose data list of numbers
                    // is passed to success on code 200.
                    AllCallNumList all = gson.fromJson(data, AllCallNumList.class);
                    if (all.code==200) {
                        payloadCallBack.success(all.data);
                    } else if (all.code==552){

                    } else {
                        payloadCallBack.error(new GSException(all.message));
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
            }


        }));

    }

    @Override
    public void setAccountUndisturbed(String type,final PayloadCallBack<String> payloadCallBack) {
        // The type argument is sent as the status query value of a POST with no body.
        String url = PreferencesUtils.getServer() + "/phone/set_account_undisturbed?status=" + type;
        Log.e("wx", "setAccountUndisturbed url = " + url);
        execute(new StringRequest(url).setMethod(HttpMethods.Post).setHttpListener(new HttpListener<String>() {

            @Override
            public void onSuccess(String data, Response<String> response) {
                MessageResult result = gson.fromJson(data, MessageResult.class);
                if (result.code == 200) {
                    payloadCallBack.success(data);
                } else if (result.code == 552) {

                } else {
                    payloadCallBack.error(new GSException(result.message));
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
            }
        }));
    }

    //    diandou/customer
    @Override
    public void getDdCustomer(final PayloadCallBack<String> payloadCallBack) {
        // The three diandou calls pass the raw body to success with no code check, so an error
        // reported inside the body still reaches success.
        String url = PreferencesUtils.getServer() + "/phone/diandou/customer";
        execute(new StringRequest(url).setMethod(HttpMethods.Get).setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String data, Response<String> response) {
                payloadCallBack.success(data);
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
            }
        }));
    }

    //    diandou/access-token
    @Override
    public void getDdToken(final PayloadCallBack<String> payloadCallBack) {
        // The response of this GET is handed back untouched, and the caller must parse any token
        // out of it.
        String url = PreferencesUtils.getServer() + "/phone/diandou/access-token";
        execute(new StringRequest(url).setMethod(HttpMethods.Get).setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String data, Response<String> response) {
                payloadCallBack.success(data);
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
            }
        }));
    }

    //    diandou/cos-account
    @Override
    public void getCosAccount(final PayloadCallBack<String> payloadCallBack) {
        // The same raw pass-through as the two calls above, here for the cos-account endpoint.
        String url = PreferencesUtils.getServer() + "/phone/diandou/cos-account";
        execute(new StringRequest(url).setMethod(HttpMethods.Get).setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String data, Response<String> response) {
                payloadCallBack.success(data);
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
            }
        }));
    }

    @Override
    public void refreshToken() {
        // Reuses the phone_tokenlogin endpoint with the stored zone code and the stored tokenauth
        // and tokencode instead of caller arguments.
        String url = PreferencesUtils.getServer() + "/phone/phone_tokenlogin?zoneCode=" + PreferencesUtils.getZoneCode();
        Map<String, String> param = new HashMap<>();
        param.put("tokenauth", PreferencesUtils.getTokenauth());
        param.put("tokencode", PreferencesUtils.getTokenCode());
        // The result is only logged: no tokens are written back and no callback exists, so callers
        // cannot tell whether the refresh succeeded.
        execute(new StringRequest(url)
                .setMethod(HttpMethods.Post)
                .setHttpBody(new StringBody(gson.toJson(param)))
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String response, Response<String> response2) {
                        Log.d("TAG","refreshToken response.getResult() = " + response);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        Log.d("TAG","refreshToken error");
                    }
                }));
    }
}
