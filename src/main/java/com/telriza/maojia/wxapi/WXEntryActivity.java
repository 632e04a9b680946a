/*
 * Receives the callbacks WeChat delivers after a login or share request and turns them into
 * toasts, a login flow, or a closed screen. onCreate and onNewIntent pass each incoming intent to
 * the SDK, which calls back into onResp, and onResp always ends by finishing the activity. When an
 * auth response succeeds, its code is exchanged over HTTP for an access token and openid, and
 * those are used to fetch the user profile. The resulting WxUserInfo is posted on the default
 * EventBus inside a MessageEvent. Both HTTP steps run asynchronously through OkHttp, so they
 * continue after onResp has already called finish.
 */
package com.telriza.maojia.wxapi;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.WxUserInfo;
import com.quanedex.SMProject.Customer.utils.MessageEvent;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Assigned inside onCreate's try block. If that block throws before the assignment, a later
     * onNewIntent would hit a null wxApi.
     */
    public IWXAPI wxApi;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The third argument asks the SDK to check the app signature. The receiver registered
            // below re-registers whenever WeChat broadcasts its refresh action.
            wxApi = WXAPIFactory.createWXAPI(this, Consts.wxAppId, true);
            wxApi.registerApp(Consts.wxAppId);
            registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    wxApi.registerApp("app_id");
                }
            }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
            Intent intent = getIntent();
            // Lets the SDK parse the launching intent and call onReq or onResp on this handler.
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery, because this activity may be
        // reused for a later callback before the SDK handles it.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // The outer switch splits on the result code and the inner switches split on the response
        // type. Combinations that match no case, such as a cancelled type-1 response, show nothing
        // but still reach the final finish.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                switch (baseResp.getType()) {
                    // This branch treats the response as SendAuth.Resp and starts the token
                    // exchange with its code. ISWXLOGIN is reset straight after the request is
                    // queued, before any network result arrives.
                    case 1:
                        //用户同意
                        SendAuth.Resp newResp = (SendAuth.Resp) baseResp;
                        //获取微信传回的code
                        if (newResp != null) {
                            String code = newResp.code;
                            getAccessToken(code);
                            Consts.ISWXLOGIN = false;
                        }
                        break;
                    case 2:
                        ToastUtil.show("分享成功");
                        finish();
                        break;
                    // Handles the mini-program launch command from ConstantsAPI; all it does is
                    // close the screen.
                    case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM:
                        //打开之后需要关掉页面
                        finish();
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //用户拒绝授权
                ToastUtil.show("分享被拒绝");
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                switch (baseResp.getType()) {
                    case 2:
                        ToastUtil.show("分享取消");
                        finish();
                        break;
                }
                break;
            default:
                switch (baseResp.getType()) {
                    case 1:
                        ToastUtil.show("登录失败");
                        finish();
                        break;
                    case 2:
                        ToastUtil.show("分享失败");
                        finish();
                        break;
                }
                break;
        }
        // Runs after every branch, so the activity finishes even while the login requests are
        // still in flight.
        finish();
    }

    /**
     * Exchanges the auth code for an access token with a GET request to the WeChat OAuth endpoint,
     * passing the app id, the app secret from Consts and the code as query parameters.
     */
    private void getAccessToken(String code) {
        StringBuffer sb = new StringBuffer();
        sb.append("https://api.weixin.qq.com/sns/oauth2/access_token");
        sb.append("?appid=" + Consts.wxAppId);
        sb.append("&secret=" + Consts.wxSecret);
        sb.append("&code=" + code);
        sb.append("&grant_type=authorization_code");
        //异步请求操作
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(sb.toString())
                .get()
                .build();
        Call call = client.newCall(request);
        // enqueue returns at once. OkHttp runs these callbacks on its own worker thread, so the
        // toasts and getUserInfo are called off the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.show("登录失败");
            }
            //没错误时返回json格式：
            //获取两个值openid,access_token;
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //Json转换得到openid,access_token;
                String accessTokenString = response.body().string();
                String openId = null;
                String accessToken = null;
                try {
                    // A reply lacking access_token or openid makes getString throw JSONException,
                    // which ends the flow with a login-failed toast. The HTTP status is not
                    // checked separately, so error replies also arrive at this parse.
                    JSONObject jsonObject = new JSONObject(accessTokenString);
                    accessToken = jsonObject.getString("access_token");
                    openId = jsonObject.getString("openid");
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.show("登录失败");
                    return;
                }
                // Reached only when both values were read from the reply.
                getUserInfo(accessToken, openId);

            }
        });
    }

    /**
     * Fetches the profile for the given token and openid. It fills a WxUserInfo with the unionid,
     * nickname, avatar URL and the device id from Consts, then posts it on EventBus.
     */
    private void getUserInfo(String accessToken, final String openId) {
        StringBuffer sb = new StringBuffer();
        sb.append("https://api.weixin.qq.com/sns/userinfo");
        sb.append("?access_token=" + accessToken);
        sb.append("&openid=" + openId);
        sb.append("&grant_type=authorization_code");
        //异步请求操作
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(sb.toString())
                .get()
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.show("登录失败");
            }
            //无错误时返回是json：
            //获取所有用户信息:
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //Json转换得到info
                String info = response.body().string();
                WxUserInfo userInfo = new WxUserInfo();
                String photo = null;
                String name = null;
                String unionid = null;

                try {
                    JSONObject jsonObject = new JSONObject(info);
                    photo = jsonObject.getString("headimgurl");     //头像地址
                    name = jsonObject.getString("nickname");        //用户自己设置的名字
                    // These two getString calls only require the openid and sex keys to exist. If
                    // any of the five keys, including unionid, is missing, the flow stops with the
                    // login-failed toast.
                    jsonObject.getString("openid");                 //用户的唯一标识
                    jsonObject.getString("sex");                    //性别
                    unionid = jsonObject.getString("unionid");      //unionid（不同用户的唯一标识）

                    userInfo.setUnionid(unionid);
                    userInfo.setDeviceId(Consts.getAppDeviceId());
                    userInfo.setNickName(name);
                    userInfo.setPhoto(photo);
                    userInfo.setUnionid(unionid);

                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.show("登录失败");
                    return;
                }

                //通过EventBus发送用户信息
                MessageEvent event = new MessageEvent(5);
                // Subscribers read the user info from msgWhat. None of the failure paths posts an
                // event.
                event.msgWhat = userInfo;

                EventBus.getDefault().post(event);
                // Called from the OkHttp worker thread, normally after onResp has already finished
                // the activity.
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
