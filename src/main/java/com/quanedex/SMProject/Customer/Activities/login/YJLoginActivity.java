/*
 * Runs the login screen, which offers three ways in: account and password through
 * PasswardLoginPresenter, carrier one-tap login through JVerificationInterface, and WeChat
 * authorization through the WeChat SDK with an EventBus callback. A consent toggle, ysSeclet, must
 * be on before most entry buttons do anything. The presenter reports back through the View
 * callbacks. Each success path writes token, user id, account and name into SPUtil, sets a push
 * alias, calls PropApi.setNull, posts "login" on LoginLiveData and leaves the screen. Two panels
 * swap visibility to show or hide the password form. EventBus registration and presenter
 * attachment happen in initView and are undone in onDestroy, so the two methods must stay paired.
 */
package com.quanedex.SMProject.Customer.Activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ck.jr_lib.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.quanedex.SMProject.Customer.Activities.TabActivity;
import com.quanedex.SMProject.Customer.Activities.home.LoginLiveData;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.RouterManager;
import com.quanedex.SMProject.Customer.bases.BaseActivity;
import com.quanedex.SMProject.Customer.bases.CustomProgressDialog;
import com.quanedex.SMProject.Customer.common.ARouterUtils;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.Auth;
import com.quanedex.SMProject.Customer.entities.BaseRequestBean;
import com.quanedex.SMProject.Customer.entities.WxLoginSuccess;
import com.quanedex.SMProject.Customer.entities.WxUserInfo;
import com.quanedex.SMProject.Customer.entities.YjLoginAuth;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.net.RequestData;
import com.quanedex.SMProject.Customer.http.net.okhttp.callback.ResponseCallBack;
import com.quanedex.SMProject.Customer.jpush.AliasUtil;
import com.quanedex.SMProject.Customer.utils.MessageEvent;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.StringUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the presenter's View contract, so PasswardLoginPresenter can deliver password,
 * one-tap, WeChat-bind and error results to the callbacks below.
 */
public class YJLoginActivity extends BaseActivity implements PasswardLoginPresenter.View {

    @BindView(R.id.et_username)
    EditText et_Username;
    @BindView(R.id.et_passward)
    EditText et_Passward;
    @BindView(R.id.tv_land)
    TextView tv_Land;

    @BindView(R.id.all_linearLayout)
    LinearLayout all_linearLayout;

    @BindView(R.id.all_pwd_linearLayout)
    LinearLayout all_pwd_linearLayout;

    @BindView(R.id.wx_login_img)
    ImageView wx_login_img;

    @BindView(R.id.yj_login)
    TextView yj_login;

    @BindView(R.id.smsLogin)
    ImageView m_smsLogin;
    @BindView(R.id.btnRegister)
    TextView m_btnRegister;
    @BindView(R.id.forgetPassword)
    TextView m_forgetPassword;

    @BindView(R.id.cancel)
    ImageView cancel;
    @BindView(R.id.tv_submit)
    ImageView tv_submit;
    @BindView(R.id.dialog_close)
    ImageView dialog_close;
    @BindView(R.id.privacyProtocol)
    TextView privacyProtocol;

    @BindView(R.id.agreementParent)
    TextView agreementParent;

    @BindView(R.id.yingsi_tv)
    TextView yingsi_tv;
    private IWXAPI wxapi;
    /**
     * Set only in onMessageEvent, just before wxBind is called. isWxBind reads it in the not-bound
     * branch to pass unionid, nickname and photo on.
     */
    private WxUserInfo wxUserInfo;
    /**
     * HTML escaping is off, so characters such as <, > and = in the WeChat user info are written
     * literally into the JSON given to Consts.setWxUserInfo.
     */
    private Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
    private PasswardLoginPresenter mPasswardLandPresenter;

    /**
     * Consent flag. It starts false and is flipped by switch1. The SMS, WeChat, one-tap, register
     * and open-password-panel clicks check it. The password submit, forgot-password and agreement
     * links do not.
     */
    private boolean ysSeclet;
    @BindView(R.id.switch1)
    ImageView switch1;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        // The content view must be set before ButterKnife.bind, because the binding looks the
        // views up in the window's decor view.
        setContentView(R.layout.activity_passwardland_yj);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ButterKnife.bind(this);
        ysSeclet = false;
        // The WeChat API is created and registered with the app id here, before gotoWxLogin can
        // send an auth request through it.
        wxapi = WXAPIFactory.createWXAPI(this, Consts.wxAppId, true);
        wxapi.registerApp(Consts.wxAppId);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so onMessageEvent only receives events
        // while the activity exists.
        EventBus.getDefault().register(this);
        mPasswardLandPresenter = new PasswardLoginPresenter();
        // Attaching gives the presenter this activity as its callback target; onDestroy detaches
        // it.
        mPasswardLandPresenter.attachView(this);
        tv_Land.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both inputs are trimmed first, so whitespace-only input such as "   "
                        // has length 0 and gets the "enter account" or "enter password" toast
                        // instead of a request.
                        String username = et_Username.getText().toString().trim();
                        String passward = et_Passward.getText().toString().trim();
                        if (username.length() == 0) {
                            ToastUtil.show("请输入账号");
                        } else if (passward.length() == 0) {
                            ToastUtil.show("请输入密码");
                        } else {
                            mPasswardLandPresenter.passwardLand(username, passward);
                        }

                    }
                }
        );

        m_smsLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ysSeclet) {
                    ToastUtil.show("请阅读并同意用户协议和隐私协议");
                    return;
                }
                // Closes this screen, then routes to the SMS login page, so back navigation does
                // not return here.
                finish();
                ARouter.getInstance().build("/activity/login").navigation();
            }
        });
        wx_login_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ysSeclet) {
                    ToastUtil.show("请阅读并同意用户协议和隐私协议");
                    return;
                }

                // Fetches the WeChat secret keyed by the app id before authorizing. A network
                // error and an empty response both end in the same "secret is empty" toast, and no
                // WeChat request is sent.
                StringBuffer url = new StringBuffer("https://cloud.example/portal/sys/sysProperties/v1/getByAlias");
                url.append("?alias=").append(Consts.wxAppId);
                RequestData.getRequest(url.toString(), new ResponseCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.show("微信Secret为空");
                    }

                    @Override
                    public void onResponse(String response) {
                        if (StringUtil.isNoEmpty(response)) {
                            Log.i("TAG=====", "showWXKey");
                            // The secret goes into the shared Consts field before authorization
                            // starts. showWXKey does the same when the presenter supplies the
                            // value.
                            Consts.wxSecret = response;
                            gotoWxLogin();
                        } else {
                            ToastUtil.show("微信Secret为空");
                        }
                    }
                });
            }
        });

        yj_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ysSeclet) {
                    ToastUtil.show("请阅读并同意用户协议和隐私协议");
                    return;
                }

                // If the SDK reports one-tap login unavailable in the current environment, the
                // user is asked to turn on mobile data and no auth page opens.
                if (!JVerificationInterface.checkVerifyEnable(YJLoginActivity.this)) {
                    ToastUtil.show("请打开数据网,当前网络不支持一键登录");
                    return;
                }

                jgLogin();

            }
        });

        yingsi_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterManager.parseWeb(YJLoginActivity.this,
                        "https://account.youzan.com/protocol/shop?alias=21ciield&kdtIdAlias=45LeYzWSWg",
                        "有赞世茂服务隐私声明", false, false, false);
            }
        });
        m_forgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/activity/forgetpassword/foract").navigation();
            }
        });
        m_btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ysSeclet) {
                    ToastUtil.show("请阅读并同意用户协议和隐私协议");
                    return;
                }
                //跳转注册页面
                Consts.setWxUserInfo("");
                ARouter.getInstance().build("/activity/old/register")
                        .withString("unionid", "")
                        .withString("nickname", "nickname==")
                        .withString("photo", "")
                        .navigation();
                finish();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the main panel. cancel is made INVISIBLE rather than GONE, so it
                // keeps its place in the layout.
                all_pwd_linearLayout.setVisibility(View.GONE);
                all_linearLayout.setVisibility(View.VISIBLE);
                cancel.setVisibility(View.INVISIBLE);
            }
        });
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts "reload" on LoginLiveData before closing; the back key posts the same
                // value.
                LoginLiveData.getInstance().updateDivide("reload");
                finish();
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ysSeclet) {
                    ToastUtil.show("请阅读并同意用户协议和隐私协议");
                    return;
                }
                // The reverse of cancel: shows the password form, hides the main panel and reveals
                // cancel, but only after consent.
                all_pwd_linearLayout.setVisibility(View.VISIBLE);
                all_linearLayout.setVisibility(View.GONE);
                cancel.setVisibility(View.VISIBLE);
            }
        });
        privacyProtocol.setOnClickListener(v -> {
            RouterManager.parseWeb(YJLoginActivity.this, ARouterUtils.getPrivacyProtocol(this),
                    "茂家用户隐私政策",
                    false, false, false);
        });
        agreementParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/activity/agreement").navigation();
            }
        });

        // SETLOGINFLAG works as a one-shot request to open straight on the password form. It is
        // reset here, so the next launch shows the main panel unless something sets it again.
        if (Consts.SETLOGINFLAG) {
            Consts.SETLOGINFLAG = false;
            all_pwd_linearLayout.setVisibility(View.VISIBLE);
            all_linearLayout.setVisibility(View.GONE);
            cancel.setVisibility(View.VISIBLE);
        }

        switch1.setOnClickListener(v -> {
            // The assignment flips ysSeclet and the if tests the new value. From false, one tap
            // makes it true and shows pay_select; a second tap shows pay_nu_select.
            if (ysSeclet = !ysSeclet) {
                switch1.setBackgroundResource(R.drawable.pay_select);
            } else {
                switch1.setBackgroundResource(R.drawable.pay_nu_select);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key posts "reload"; every key is still passed to the base class for its
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LoginLiveData.getInstance().updateDivide("reload");
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void OnLandSuccesss(Auth auth) {
        // A null result or a missing token shows a failure toast and stores nothing.
        if (auth == null || auth.getToken() == null) {
            ToastUtil.show(YJLoginActivity.this, "登录失败");
            return;
        }
        SPUtil.getInstance().setValue("TOKEN", auth.getToken());
        SPUtil.getInstance().setValue("USERID", auth.getUserId());
        SPUtil.getInstance().setValue("USERACCOUNT", auth.getAccount());
        // Saves the trimmed text of the password field alongside the session values.
        SPUtil.getInstance().setValue("LoginUserPwd", et_Passward.getText().toString().trim());
        // The literal text "null" counts as no name: a username of "null" is saved as "".
        if (auth.getUsername() == null || auth.getUsername().equals("null")) {
            SPUtil.getInstance().setValue("USERNAME", "");
        } else {
            SPUtil.getInstance().setValue("USERNAME", auth.getUsername());
        }

        // The secret account is set even when null here, while the one-tap path only overwrites it
        // with a non-null value.
        Consts.setSecretAccount(auth.getSecretAccount());

        // Push alias, PropApi reset and the "login" broadcast all happen before goToMain closes
        // this screen.
        AliasUtil.addAlias(this, auth.getUserId());
        PropApi.setNull();
        LoginLiveData.getInstance().updateDivide("login");
        goToMain();
    }

    @Override
    public void OnLandFailed(String msg) {
        CustomProgressDialog.stopLoading();
        ToastUtil.show(msg);
    }

    @Override
    public void isWxBind(BaseRequestBean entity) {
        CustomProgressDialog.stopLoading();
        // A null entity only ends the loading dialog, which was already stopped above.
        if (entity == null) {
            return;
        }
        // The not-bound case needs both code 0 and that exact message text; it then opens the bind
        // screen with the WeChat profile from onMessageEvent.
        if (entity.getCode() == 0 && entity.getMessage().equals("未绑定")) {
            //未绑定
            ARouter.getInstance().build("/activity/bindWx")
                    .withString("unionid", wxUserInfo.getUnionid())
                    .withString("nickname", wxUserInfo.getNickName())
                    .withString("photo", wxUserInfo.getPhoto())
                    .navigation();
            finish();
            return;
        }

        if (entity.getCode() == 1) {
            // For code 1 the entity must actually be a WxLoginSuccess, or the cast throws. This
            // path finishes without starting TabActivity, unlike the other success paths.
            WxLoginSuccess wxLoginEntity = (WxLoginSuccess) entity;
            SPUtil.getInstance().setValue("TOKEN", wxLoginEntity.getToken());
            SPUtil.getInstance().setValue("USERID", wxLoginEntity.getUserId());
            SPUtil.getInstance().setValue("USERACCOUNT", wxLoginEntity.getAccount());
            SPUtil.getInstance().setValue("USERNAME", wxLoginEntity.getUserName());
            Consts.setSecretAccount(wxLoginEntity.getSecretAccount());

            AliasUtil.addAlias(YJLoginActivity.this, wxLoginEntity.getUserId());
            PropApi.setNull();
            LoginLiveData.getInstance().updateDivide("login");
            finish();
            return;
        }


    }

    @Override
    public void OnYjLoginFile(YjLoginAuth auth) {
        // Any server message is shown first. Only code 301 then redirects to registration with
        // blank WeChat data.
        CustomProgressDialog.stopLoading();
        if (auth.getMessage() != null) {
            ToastUtil.show(auth.getMessage());
        }
        if (auth.getCode() == 301) {
            //跳转注册页面
            Consts.setWxUserInfo("");
            ARouter.getInstance().build("/activity/old/register")
                    .withString("unionid", "")
                    .withString("nickname", "nickname==")
                    .withString("photo", "")
                    .navigation();
            finish();
        }
    }

    @Override
    public void showWXKey(Object obj) {
        // A null value is ignored; any other value must be a String, or the cast throws.
        if (obj == null) {
            return;
        }

        Log.i("TAG=====", "showWXKey");

        Consts.wxSecret = (String) obj;

        gotoWxLogin();

    }

    @Override
    public void OnYjLoginSuccesss(YjLoginAuth auth) {
        if (auth == null) {
            return;
        }

        // Each guard returns silently, so only code 200 with a non-null value and token reaches
        // the storage below.
        if (auth.getCode() != 200) {
            return;
        }

        if (auth.getValue() == null) {
            return;
        }
        if (auth.getValue().getToken() == null) {
            return;
        }

        SPUtil.getInstance().setValue("TOKEN", auth.getValue().getToken());
        SPUtil.getInstance().setValue("USERID", auth.getValue().getUserId());
        SPUtil.getInstance().setValue("USERACCOUNT", auth.getValue().getAccount());
        // The password field is saved here too, even though one-tap login never reads it, so it is
        // usually stored as "".
        SPUtil.getInstance().setValue("LoginUserPwd", et_Passward.getText().toString().trim());
        if (auth.getValue().getUsername() == null || auth.getValue().getUsername().equals("null")) {
            SPUtil.getInstance().setValue("USERNAME", "");
        } else {
            SPUtil.getInstance().setValue("USERNAME", auth.getValue().getUsername());
        }

        // A null secret account leaves the previous Consts value in place.
        if (auth.getValue().getSecretAccount() != null) {
            Consts.setSecretAccount(auth.getValue().getSecretAccount());
        }

        AliasUtil.addAlias(this, auth.getValue().getUserId());
        PropApi.setNull();
        LoginLiveData.getInstance().updateDivide("login");
        goToMain();

    }


    /**
     * Finishing after starting TabActivity removes the login screen from the back stack.
     */
    private void goToMain() {
        Intent intent = new Intent(this, TabActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Required by BaseActivity; this screen sets up no header.
     */
    @Override
    protected void initHeader() {

    }

    /**
     * Required by BaseActivity; all setup happens in onCreateView and initView.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        // Undoes initView's registration and attachment, and aborts and clears loginRequest if one
        // is pending.
        EventBus.getDefault().unregister(this);
        mPasswardLandPresenter.detachView();
        if (loginRequest != null) {
            loginRequest.abort();
            loginRequest = null;
        }
        super.onDestroy();
    }


    private void gotoWxLogin() {

        // ISWXLOGIN is set before the install check, so it stays true even when the "WeChat not
        // installed" toast is shown.
        Consts.ISWXLOGIN = true;
        if (!wxapi.isWXAppInstalled()) {
            ToastUtils.showShortToast(this, "您的设备未安装微信客户端");
        } else {
            final SendAuth.Req req = new SendAuth.Req();
            // Asks for the user-info scope; a type-5 MessageEvent carrying WxUserInfo is handled
            // in onMessageEvent.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            wxapi.sendReq(req);
        }

    }


    /**
     * Runs on the main thread so it can show the loading dialog. Events with megType other than 5
     * are ignored. For type 5 it keeps the user info, saves it as JSON, shows loading and asks the
     * presenter to check the binding; isWxBind stops the loading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.megType == 5) {
            wxUserInfo = (WxUserInfo) messageEvent.msgWhat;
            Consts.setWxUserInfo(mGson.toJson(wxUserInfo));
            CustomProgressDialog.showLoading(this, "");
            mPasswardLandPresenter.wxBind(YJLoginActivity.this, wxUserInfo);
        }
    }


    /**
     * Held so onDestroy can abort it.
     */
    private AbortableFuture<LoginInfo> loginRequest;

    private void jgLogin() {
        // Opens the carrier auth page. Each failure code gets its own toast, and every other code
        // falls back to a generic network error.
        JVerificationInterface.loginAuth(YJLoginActivity.this, false, (code, content, operator, operatorReturn) -> {
            // With code 6000 the token in content goes to the presenter's YJLogin, and the auth
            // page is then closed; the result returns through OnYjLoginSuccesss or OnYjLoginFile.
            if (code == 6000) {//成功
                //请求后台登录
                mPasswardLandPresenter.YJLogin(content);
                //一键登录授权页销毁
                JVerificationInterface.dismissLoginAuthActivity();
            } else if (code == 2016) {
                ToastUtil.show("本机号码一键登录请打开手机流量！");
            } else if (code == 6001) {
                ToastUtil.show("网络弱，请重试");
            } else if (code == 6006) {
                // On 6006 the SDK's pre-login cache is cleared before asking to retry.
                JVerificationInterface.clearPreLoginCache();
                ToastUtil.show("请求超时，请重试");
            } else {
                ToastUtil.show("网络异常，请重试");
            }
        }, new AuthPageEventListener() {
            // Auth page events are received but not acted on.
            @Override
            public void onEvent(int cmd, String msg) {
            }
        });


    }


}
