/*
 * Runs a login screen where a user signs in either with account and password or through WeChat
 * authorization, with links to SMS login, registration, password reset and the agreement pages.
 * onCreateView builds the views and the WeChat API. initView then subscribes to EventBus, attaches
 * a PasswardLoginPresenter and wires the click handlers. Password login goes through the presenter
 * and comes back in OnLandSuccesss or OnLandFailed. WeChat login sends an auth request, receives
 * the user info as a type 5 MessageEvent, asks the presenter whether that account is bound, and
 * acts on the reply in isWxBind. Both successful paths store the session in SPUtil and publish a
 * login event through LoginLiveData.
 */
package com.quanedex.SMProject.Customer.Activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.Auth;
import com.quanedex.SMProject.Customer.entities.BaseRequestBean;
import com.quanedex.SMProject.Customer.entities.WxLoginSuccess;
import com.quanedex.SMProject.Customer.entities.WxUserInfo;
import com.quanedex.SMProject.Customer.entities.YjLoginAuth;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.jpush.AliasUtil;
import com.quanedex.SMProject.Customer.utils.MessageEvent;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/password/yjlogin")
public class PasswardLoginActivity extends BaseActivity implements PasswardLoginPresenter.View{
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
    @BindView(R.id.smsLogin)
    TextView m_smsLogin;
    @BindView(R.id.btnRegister)
    TextView m_btnRegister;
    @BindView(R.id.forgetPassword)
    TextView m_forgetPassword;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.dialog_close)
    ImageView dialog_close;
    @BindView(R.id.privacyProtocol)
    TextView privacyProtocol;
    @BindView(R.id.agreementParent)
    TextView agreementParent;

    /**
     * Set by the generated ARouter injector from the Intent extra of the same name.
     */
    String h5gotoPwdLogin = "";

    private boolean m_visiable;
    private PasswardLoginPresenter mPasswardLandPresenter;
    /**
     * Created and registered in onCreateView, so that method must run before gotoWxLogin can be
     * clicked.
     */
    private IWXAPI wxapi;
    /**
     * Assigned only in onMessageEvent, before wxBind is requested, so the bind reply that leads to
     * verificationWxAndGoRegister finds it already set.
     */
    private WxUserInfo wxUserInfo;
    /**
     * With HTML escaping off, characters such as <, >, & and = in the WeChat profile are written
     * literally instead of as unicode escapes.
     */
    private Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
    private String neteaseAccid = "";
    private String neteaseToken = "";
    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_passwardland);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ButterKnife.bind(this);
        // The third argument enables signature checking of the WeChat app, and registerApp must
        // follow before any sendReq.
        wxapi = WXAPIFactory.createWXAPI(this, Consts.wxAppId,true);
        wxapi.registerApp(Consts.wxAppId);
    }

    @Override
    protected void initHeader() {

    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy; without it onMessageEvent never receives
        // the WeChat user info.
        EventBus.getDefault().register(this);
        m_visiable = false;
        mPasswardLandPresenter = new PasswardLoginPresenter();
        mPasswardLandPresenter.attachView(this);
        tv_Land.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String username = et_Username.getText().toString().trim();
                String passward = et_Passward.getText().toString().trim();
                // Both fields are trimmed, so input made only of spaces counts as empty and shows
                // a prompt instead of reaching the presenter.
                if(username.length() == 0){
                    ToastUtil.show("请输入账号");
                }else if(passward.length() == 0){
                    ToastUtil.show("请输入密码");
                }else{
                    mPasswardLandPresenter.passwardLand(username, passward);
                }
            }
        });

        m_smsLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity finishes itself before navigating, so the SMS login screen replaces
                // it rather than sitting above it.
                finish();
                ARouter.getInstance()
                        .build("/activity/login")
                        .navigation();
            }
        });

        wx_login_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoWxLogin();
            }
        });

        m_forgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/activity/forgetpassword/foract")
                        .navigation();
            }
        });

        m_btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Clears any WeChat info saved by an earlier authorization, then opens
                    // registration with an empty unionid and photo and a fixed nickname
                    // placeholder before closing this screen.
                    Consts.setWxUserInfo("");
                    ARouter.getInstance()
                            .build("/activity/old/register")
                            .withString("unionid", "")
                            .withString("nickname", "nickname==")
                            .withString("photo", "")
                            .navigation();
                    finish();
            }
        });

        // The screen has two panels: tv_submit shows the password panel and the cancel button, and
        // cancel reverses this by showing the default panel and hiding itself.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                all_pwd_linearLayout.setVisibility(View.GONE);
                all_linearLayout.setVisibility(View.VISIBLE);
                cancel.setVisibility(View.INVISIBLE);
            }
        });

        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                all_pwd_linearLayout.setVisibility(View.VISIBLE);
                all_linearLayout.setVisibility(View.GONE);
                cancel.setVisibility(View.VISIBLE);
            }
        });

        privacyProtocol.setOnClickListener(v -> RouterManager.parseWeb(this,
                "file:///android_asset/html/privacy_protocol.html",
                "茂家用户隐私政策",
                false,false,false));

        agreementParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/activity/agreement")
                        .navigation();
            }
        });

        // One-shot flag: when it is set, the password panel opens directly. Clearing it first
        // makes the next opening show the default panel again.
        if(Consts.SETLOGINFLAG){
            Consts.SETLOGINFLAG = false;
            all_pwd_linearLayout.setVisibility(View.VISIBLE);
            all_linearLayout.setVisibility(View.GONE);
            cancel.setVisibility(View.VISIBLE);
        }
    }
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Finishing after starting TabActivity keeps Back from returning to the login screen.
     */
    private void goToMain() {
        startActivity(new Intent(PasswardLoginActivity.this, TabActivity.class));
        finish();
    }

    private AbortableFuture<LoginInfo> loginRequest;

    @Override
    public void OnLandSuccesss(Auth auth) {
        // The presenter only checked that a token key exists, so a null token value is still
        // treated as a failure here.
        if(auth == null || auth.getToken() == null){
            ToastUtil.show(this, "登录失败");
        }else{
            SPUtil.getInstance().setValue("TOKEN", auth.getToken());
            SPUtil.getInstance().setValue("USERID", auth.getUserId());
            SPUtil.getInstance().setValue("USERACCOUNT", auth.getAccount());
            // Saves the trimmed password still in the field, not a value taken from the response.
            SPUtil.getInstance().setValue("LoginUserPwd", et_Passward.getText().toString().trim());
            // A missing username, or the literal text null, is stored as an empty string.
            if(auth.getUsername() == null || auth.getUsername().equals("null")){
                SPUtil.getInstance().setValue("USERNAME", "");
            }else{
                SPUtil.getInstance().setValue("USERNAME", auth.getUsername());
            }
            SPUtil.getInstance().setValue("USERACCOUNT", auth.getAccount());
            // These steps run only after the session values are stored: set the push alias to the
            // user id, call PropApi.setNull, and publish a login event before opening the main
            // screen.
            Consts.setSecretAccount(auth.getSecretAccount());
            AliasUtil.addAlias(this,auth.getUserId());

            PropApi.setNull();

            LoginLiveData.getInstance().updateDivide("login");

            goToMain();

        }
    }

    @Override
    public void showWXKey(Object wxDataObject) {
    }

    @Override
    public void OnLandFailed(String errorString) {
        ToastUtil.show("登录失败");
    }

    @Override
    public void isWxBind(BaseRequestBean base) {
        if(base != null){
            // Code 0 with the not-bound message sends the user to registration with the WeChat
            // profile. Code 1 casts the reply to WxLoginSuccess and stores its session. A null
            // reply or any other code does nothing.
            if(base.getCode() == 0 && base.getMessage().equals("未绑定")){
                verificationWxAndGoRegister();
            }else if(base.getCode() == 1){
                WxLoginSuccess wxLayout = (WxLoginSuccess)base;
                SPUtil.getInstance().setValue("TOKEN", wxLayout.getToken());
                SPUtil.getInstance().setValue("USERID", wxLayout.getUserId());
                SPUtil.getInstance().setValue("USERACCOUNT", wxLayout.getAccount());
                // Unlike password login, the username is stored as received, with no conversion of
                // null.
                SPUtil.getInstance().setValue("USERNAME", wxLayout.getUserName());
                Consts.setSecretAccount(wxLayout.getSecretAccount());
                AliasUtil.addAlias(this,wxLayout.getUserId());

                PropApi.setNull();

                LoginLiveData.getInstance().updateDivide("login");

                // This path only closes the screen and does not start TabActivity.
                finish();
            }
        }
    }

    /**
     * Passes the WeChat unionid, nickname and photo to the registration route, then closes this
     * screen.
     */
    private void verificationWxAndGoRegister(){
        ARouter.getInstance()
                .build("/activity/register")
                .withString("unionid", wxUserInfo.getUnionid())
                .withString("nickname", wxUserInfo.getNickName())
                .withString("photo", wxUserInfo.getPhoto())
                .navigation();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregisters and detaches before the superclass teardown, so no later EventBus event
        // reaches this activity.
        EventBus.getDefault().unregister(this);
        mPasswardLandPresenter.detachView();
        if (loginRequest != null) {
            loginRequest.abort();
            loginRequest = null;
        }
        super.onDestroy();
    }

    private void gotoWxLogin() {
        // The flag is set before the install check, so it is true even when no request is sent.
        Consts.ISWXLOGIN = true;
        if (!wxapi.isWXAppInstalled()) {
            ToastUtils.showShortToast(this, "您的设备未安装微信客户端");
        } else {
            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo asks for the user's profile, and state is returned unchanged with
            // WeChat's reply.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            wxapi.sendReq(req);
        }
    }

    /**
     * Delivered on the main thread. The profile is kept in the field, saved as JSON in Consts and
     * passed to the presenter for the bind check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        //类型5：微信授权返回的用户信息
        if(event.megType == 5){
            wxUserInfo = (WxUserInfo)event.msgWhat;
            Consts.setWxUserInfo(mGson.toJson(wxUserInfo));
            mPasswardLandPresenter.wxBind(this, wxUserInfo);
        }
    }

    /**
     * Required by the presenter's View interface; this screen never calls YJLogin, so both
     * callbacks stay empty.
     */
    @Override
    public void OnYjLoginSuccesss(YjLoginAuth auth) {

    }

    @Override
    public void OnYjLoginFile(YjLoginAuth auth) {

    }
}
