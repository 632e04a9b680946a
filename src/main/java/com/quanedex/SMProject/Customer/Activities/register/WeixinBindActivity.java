/*
 * Drives a screen that links a stored WeChat profile to a phone-number account, or registers a new
 * account when that phone has none. Entering a phone and tapping the SMS button asks
 * RegisterPresenter whether the phone already has an account. The isMember callback then requests
 * the SMS code through LoginPresenter and switches the form between bind mode and registration
 * mode. The register button, enabled only after the agreement toggle is accepted, reaches
 * bindWxLogin either through bindMember or through postRegister and onRegisterSucceed. loginWxBind
 * then saves the session and navigates. msgId, isMemberToLogin, registerSucceed, yzFlag and sex
 * are the fields these callbacks pass state through.
 */
package com.quanedex.SMProject.Customer.Activities.register;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.quanedex.SMProject.Customer.Activities.TabActivity;
import com.quanedex.SMProject.Customer.Activities.home.LoginLiveData;
import com.quanedex.SMProject.Customer.Activities.login.LoginPresenter;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.RouterManager;
import com.quanedex.SMProject.Customer.bases.BaseActivity;
import com.quanedex.SMProject.Customer.bases.CustomProgressDialog;
import com.quanedex.SMProject.Customer.common.ARouterUtils;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.Auth;
import com.quanedex.SMProject.Customer.entities.BaseRequestBean;
import com.quanedex.SMProject.Customer.entities.BindWxMobile;
import com.quanedex.SMProject.Customer.entities.RegisterResp;
import com.quanedex.SMProject.Customer.entities.SmsCode;
import com.quanedex.SMProject.Customer.entities.WxLoginSuccess;
import com.quanedex.SMProject.Customer.entities.WxUserInfo;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.jpush.AliasUtil;
import com.quanedex.SMProject.Customer.utils.EditChangedListener;
import com.quanedex.SMProject.Customer.utils.ResourcesUtil;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the view for both presenters. The callbacks from OnSmsCodeFailed down to OnLandFailed
 * have empty bodies, so those events change nothing on screen.
 */
@Route(path = "/activity/bindWx")
public class WeixinBindActivity extends BaseActivity implements RegisterPresenter.View, LoginPresenter.View{
    //手机号输入
    @BindView(R.id.phone)
    EditText m_phone;
    //验证码输入
    @BindView(R.id.code)
    EditText m_code;
    //短信验证码过期时间显示父布局
    @BindView(R.id.timeoutParent)
    RelativeLayout timeoutParent;
    //短信验证码过期时间显示
    @BindView(R.id.timeoutSecond)
    TextView timeoutSeconds;

    //密码可见不可见
    @BindView(R.id.visiableParent)
    RelativeLayout m_visiableParent;
    //是否显示密码
    @BindView(R.id.seePassword)
    ImageView m_seePassword;
    //密码输入
    @BindView(R.id.password)
    EditText m_password;
    //确认密码输入
    @BindView(R.id.password2)
    EditText m_password2;
    //注册按钮
    @BindView(R.id.register)
    Button m_register;
    //短信验证码发送
    @BindView(R.id.tv_sms)
    TextView m_tv_sms;
    /**
     * Tappable text that opens the user agreement page through ARouter.
     */
    @BindView(R.id.agreementParent)
    TextView m_agreementParent;

    /**
     * Tappable text that opens the privacy policy in a web page via RouterManager.
     */
    @BindView(R.id.privacyProtocol)
    TextView privacyProtocol;
    //页面标题
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    //返回按钮
    @BindView(R.id.backParent)
    RelativeLayout backParent;
    //输入组件布局div
    @BindView(R.id.bind_show)
    LinearLayout bind_show;
    //注册组件
    RegisterPresenter m_presenter;
    /**
     * Used only to request the SMS verification code, from the isMember callback.
     */
    LoginPresenter m_loginPresenter;

    /**
     * Parses the stored WeChat profile JSON in initView.
     */
    private  Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
    //性别
    @BindView(R.id.sex_select_man)
    LinearLayout sex_select_man;
    /**
     * Female option; tapping it calls selectSex(false).
     */
    @BindView(R.id.sex_select_woman)
    LinearLayout sex_select_woman;
    //业主
    @BindView(R.id.select_yz)
    LinearLayout select_yz;
    /**
     * Non-owner option; tapping it calls selectYz(false).
     */
    @BindView(R.id.select_fyz)
    LinearLayout select_fyz;


    /**
     * These icon and label pairs are restyled by selectSex and selectYz to mark which option is
     * chosen.
     */
    @BindView(R.id.sex_select_man_img)
    ImageView sex_select_man_img;
    @BindView(R.id.sex_select_man_tv)
    TextView sex_select_man_tv;
    @BindView(R.id.sex_select_woman_img)
    ImageView sex_select_woman_img;
    @BindView(R.id.sex_select_woman_tv)
    TextView sex_select_woman_tv;
    @BindView(R.id.select_yz_img)
    ImageView select_yz_img;
    @BindView(R.id.select_yz_tv)
    TextView select_yz_tv;
    @BindView(R.id.select_fyz_img)
    ImageView select_fyz_img;
    @BindView(R.id.select_fyz_tv)
    TextView select_fyz_tv;

    /**
     * Owner row and gender row; both are hidden when no WeChat profile is stored.
     */
    @BindView(R.id.select_yz_ll)
    LinearLayout select_yz_ll;
    @BindView(R.id.sex_select_man_ll)
    LinearLayout sex_select_man_ll;
    @BindView(R.id.select_yz_info)
    TextView select_yz_info;
    //已注册未注册
    @BindView(R.id.show_toast)
    TextView show_toast;
    //开关
    @BindView(R.id.switch1)
    ImageView switch1;

    /**
     * Agreement acceptance. It starts false in onCreateView, is flipped by switch1, and doRegister
     * is not reached while it is false.
     */
    private boolean ysSeclet;

    //-----------传递数据-----------
    private int yzFlag =1;//1是业主，0是非业主
    /**
     * Sent to postRegister as the gender value. It stays at this default unless selectSex is
     * called.
     */
    private String  sex ="男";

    /**
     * Message id of the last SMS sent. getCode empties it and OnSmsCodeSuccess fills it, and both
     * postRegister and BindWxMobile carry it.
     */
    private String msgId = "";
    //接口定时器
    private Timer m_timeoutSMS;

    //定时器时间
    private int m_secondsTimeout;
    //密码是否可见
    private boolean m_visiable =false;

    /**
     * Set only in onRegisterSucceed. loginWxBind reads it to decide whether an owner goes on to
     * house binding.
     */
    private boolean registerSucceed = false; // 注册是否成功（首次登陆的成功标记）

    /**
     * Null when no profile JSON is stored; that null switches initView to the plain registration
     * layout.
     */
    private WxUserInfo wxUserInfo;
    /**
     * Set by the isMember callback. It stays false if no code was requested, so doRegister then
     * takes the registration path.
     */
    private boolean isMemberToLogin = false; // 是否能直接登陆

    //绑定父view
    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register);
        // Binding has to happen here, because initView touches every @BindView field and they are
        // null until this call.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        // Starting unaccepted means the user must tap switch1 before the register button does
        // anything.
        ysSeclet = false;

    }
    //初始化view
    @Override
    protected void initView() {
        // An empty string means no profile is stored; any other value is parsed as WxUserInfo
        // JSON.
        String wxUserInfoJson = Consts.getWxUserInfo();
        if(wxUserInfoJson.equals("")){
            wxUserInfo = null;
        }else {
            wxUserInfo = mGson.fromJson(wxUserInfoJson, WxUserInfo.class);
        }


        headerTitle.setText("绑定/注册");
        //短信计时控件不显示
        timeoutParent.setVisibility(View.GONE);
        timeoutSeconds.setText("");

        EditChangedListener editChangedListener = new EditChangedListener(12);

        m_password.addTextChangedListener(editChangedListener);
        m_password2.addTextChangedListener(new EditChangedListener(12));

        EditChangedListener editChangedListenerCode = new EditChangedListener(7);
        m_code.addTextChangedListener(editChangedListenerCode);

        //密码是否可见
        updateSeePasswordState();
        // Without agreement acceptance the tap only shows a toast and no validation runs.
        m_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ysSeclet) {
                    ToastUtil.show("请阅读并同意用户协议和隐私协议");
                } else {
                    doRegister();
                }
            }
        });
        m_visiableParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips visibility, then applies it to the eye icon and to both password fields.
                m_visiable=!m_visiable;
                updateSeePasswordState();
            }
        });
        m_tv_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });
        privacyProtocol.setOnClickListener(v -> {
            RouterManager.parseWeb(
                    this,
                    ARouterUtils.getPrivacyProtocol(this),
                    "茂家用户隐私政策",
                    false,
                    false,
                    false
            );
        });
        m_agreementParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转用户协议界面
                ARouter.getInstance()
                        .build("/activity/agreement")
                        .navigation();
            }
        });


        backParent.setOnClickListener(view ->{
            onBackPressed();
        });
        sex_select_man.setOnClickListener(view ->{
            selectSex(true);
        });
        sex_select_woman.setOnClickListener(view ->{
            selectSex(false);
        });
        select_yz.setOnClickListener(view ->{
            selectYz(true);
        });
        select_fyz.setOnClickListener(view ->{
            selectYz(false);
        });

        // Without a profile the full form is shown at once as plain registration, with the owner
        // and gender rows hidden. postRegister then sends owner flag 0 and an empty unionid and
        // photo.
        if(wxUserInfo==null){
            bind_show.setVisibility(View.VISIBLE);
            select_yz_ll.setVisibility(View.GONE);
            sex_select_man_ll.setVisibility(View.GONE);
            m_register.setText("注册");
            select_yz_info.setText("");
            headerTitle.setText("注册");
            show_toast.setVisibility(View.GONE);
        }else {
            show_toast.setVisibility(View.VISIBLE);
            headerTitle.setText("绑定世茂币账户");
        }
        // Toggles acceptance and swaps the switch drawable to match it.
        switch1.setOnClickListener(view ->{
            ysSeclet = !ysSeclet;
            if (ysSeclet) {
                switch1.setBackgroundResource(R.drawable.pay_select);
            } else {
                switch1.setBackgroundResource(R.drawable.pay_nu_select);
            }
        });

    }

    /**
     * Records the gender string and styles the pair so that only the chosen side shows the on icon
     * and dark text. For example, selectSex(false) sets sex to "女" and turns the female icon on.
     */
    private void selectSex(boolean man){
        sex = man?"男":"女";
        sex_select_man_img.setBackground(man?getResources().getDrawable(R.drawable.select_sex_on):getResources().getDrawable(R.drawable.select_sex_off));
        sex_select_woman_img.setBackground(man?getResources().getDrawable(R.drawable.select_sex_off):getResources().getDrawable(R.drawable.select_sex_on));
        sex_select_man_tv.setTextColor(getResources().getColor(man?R.color.color_grey_666666:R.color.grid_divide_D8D8D8));
        sex_select_woman_tv.setTextColor(getResources().getColor(man?R.color.grid_divide_D8D8D8:R.color.color_grey_666666));
    }
    /**
     * Sets yzFlag to 1 for owner and 0 otherwise, styles the pair, and relabels the button. An
     * owner sees "next step" because after login loginWxBind sends owners on to house binding.
     */
    private void selectYz(boolean yz){
        yzFlag = yz?1:0;
        select_yz_img.setBackground(yz?getResources().getDrawable(R.drawable.select_sex_on):getResources().getDrawable(R.drawable.select_sex_off));
        select_fyz_img.setBackground(yz?getResources().getDrawable(R.drawable.select_sex_off):getResources().getDrawable(R.drawable.select_sex_on));
        select_yz_tv.setTextColor(getResources().getColor(yz?R.color.color_grey_666666:R.color.grid_divide_D8D8D8));
        select_fyz_tv.setTextColor(getResources().getColor(yz?R.color.grid_divide_D8D8D8:R.color.color_grey_666666));
        if(yz){
            m_register.setText("下一步");
        }else{
            m_register.setText("注册");
        }

    }

    //密码是否可见
    private void updateSeePasswordState(){
        // Applies m_visiable to the icon and to both password fields together. initView calls it
        // once so they start hidden.
        m_seePassword.setImageDrawable(ResourcesUtil.getDrawable(this,m_visiable?R.drawable.ic_eye_open:R.drawable.ic_eye_close));
        m_password.setTransformationMethod(m_visiable? HideReturnsTransformationMethod.getInstance():PasswordTransformationMethod.getInstance());
        m_password2.setTransformationMethod(m_visiable? HideReturnsTransformationMethod.getInstance():PasswordTransformationMethod.getInstance());

    }
    //获取验证码
    private void getCode(){
        // An empty phone only shows a toast. Otherwise msgId is cleared so no old id is sent, and
        // the membership check is made. The SMS itself is sent later from the isMember callback.
        String phone = m_phone.getText().toString().trim();

        if (phone.length()==0){
            ToastUtil.show("请输入手机号码");
        }else {
            msgId = "";
            m_presenter.isMember(phone);// 请求是否能直接登陆以及注册短信验证码

        }

    }
    //点击注册按钮
    private void doRegister(){
        // Validates in order: phone not empty, then a code of exactly 6 characters after trimming
        // (a 5-digit "12345" is rejected). Only then does it split into registering or binding.
        String name = m_phone.getText().toString().trim();

        if (name.length()==0){
            ToastUtil.show("请输入手机号码");
            return;
        } else {
            String code = m_code.getText().toString().trim();

            if(code.length()!= 6){
                ToastUtil.show("请输入正确的短信验证码");
                return;
            }
            // A phone with no account yet is registered with the filled-in password, gender and
            // owner choice; onRegisterSucceed then logs in with WeChat.
            if (!isMemberToLogin) {
                // Both passwords must be non-empty and equal after trimming; otherwise a toast is
                // shown and nothing is sent.
                String password = m_password.getText().toString().trim();
                if (password.length() == 0) {
                    ToastUtil.show("请设置密码");
                    return;
                }
                String password2 = m_password2.getText().toString().trim();
                if (password2.length() == 0) {
                    ToastUtil.show("请再次设置密码");
                    return;
                }
                if (!password.equals(password2)) {
                    ToastUtil.show("两次密码不一致");
                    return;
                }
                if (wxUserInfo == null) {
                    m_presenter.postRegister(name, code, password, msgId, 0, "", "", sex);
                } else {
                    m_presenter.postRegister(name, code, password, msgId, yzFlag, wxUserInfo.getUnionid(), wxUserInfo.getPhoto(), sex);
                }
                return;
            }
            // Existing-account path. The loading dialog stays up until bindMember or loginWxBind
            // stops it. The bind request carries the code, phone, msgId and the profile unionid.
            CustomProgressDialog.showLoading(WeixinBindActivity.this,"");
            BindWxMobile bindWxMobile = new BindWxMobile();
            bindWxMobile.setCode(code);
            bindWxMobile.setMobile(name);
            bindWxMobile.setMsgId(msgId);
            bindWxMobile.setUnionid(wxUserInfo.getUnionid());
            m_presenter.bindMember(bindWxMobile);
        }

    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Both presenters are attached here, and they must exist before any button handler set up
        // in initView runs.
        m_loginPresenter = new LoginPresenter();
        m_loginPresenter.attachView(this);
        m_presenter = new RegisterPresenter();
        m_presenter.attachView(this);
    }

    @Override
    protected void initHeader() {

    }

    @Override
    public void onDestroy() {
        //清掉手机验证码的Timeout
        StopTimeout();
        super.onDestroy();

    }


    @Override
    public void onRegisterSucceed(RegisterResp registerResp) {
        //注册成功后进行微信绑定登录
        if (registerResp.isState()) {
            // This flag is set before the WeChat login request, so loginWxBind can tell a fresh
            // registration from a plain bind.
            registerSucceed = true;
            m_presenter.bindWxLogin(wxUserInfo);
        } else {
            // A response whose state is false shows the server message and leaves the form as it
            // is.
            ToastUtil.show(registerResp.getMessage());
        }
    }

    @Override
    public void onRegisterFailed(String errorMessage) {
        CustomProgressDialog.stopLoading();
        ToastUtil.show(errorMessage);
    }

    @Override
    public void isMember(BaseRequestBean params) {
        // The code is requested with type "reg" in both branches, and before the result is
        // checked.
        m_loginPresenter.sendVerifyCodeSMS(m_phone.getText().toString().trim(),"reg");

        // Code 1 means the phone already has an account. The registration fields become INVISIBLE,
        // still taking up space, and the next doRegister binds instead of registering.
        if (params.getCode() == 1) {
            isMemberToLogin = true;
            bind_show.setVisibility(View.INVISIBLE);
            m_register.setText("绑定");
        } else {
            // A new phone shows the registration form and a notice, and the title changes to a
            // registration title.
            isMemberToLogin = false;
            bind_show.setVisibility(View.VISIBLE);
            m_register.setText("下一步");
            show_toast.setVisibility(View.VISIBLE);
            show_toast.setText("该世茂币账户尚未注册，请填写相关信息完成注册。");
            headerTitle.setText("注册世茂币账户");
        }

    }

    @Override
    public void bindMember(BaseRequestBean params) {
        // Code 1 means the code check passed, so the WeChat login request follows. Any other code
        // shows a failure toast and closes the dialog.
        if(params.getCode() ==1){
            CustomProgressDialog.showLoading(WeixinBindActivity.this,"");
            m_presenter.bindWxLogin(wxUserInfo);
        }else {
            ToastUtil.show("验证码验证失败");
            CustomProgressDialog.stopLoading();
        }
    }

    @Override
    public void loginWxBind(BaseRequestBean params) {
        // On code 1 the params object is cast to WxLoginSuccess, so a successful response must
        // arrive as that subtype.
        if(params.getCode() ==1){
            CustomProgressDialog.stopLoading();
            WxLoginSuccess success = (WxLoginSuccess)params;
            // Saves token, user id, account, nickname and photo under these keys; the secret
            // account goes to Consts.
            SPUtil.getInstance().setValue("TOKEN",success.getToken());
            SPUtil.getInstance().setValue("USERID",success.getUserId());
            SPUtil.getInstance().setValue("USERACCOUNT",success.getAccount());
            SPUtil.getInstance().setValue("USERNAME",wxUserInfo.getNickName());
            SPUtil.getInstance().setValue("WXLOGINPHOTO",wxUserInfo.getPhoto());
            Consts.setSecretAccount(success.getSecretAccount());


            // Registers the user id as the push alias, then calls PropApi.setNull.
            AliasUtil.addAlias(WeixinBindActivity.this,success.getUserId());
            PropApi.setNull();
            // Only a newly registered owner (registerSucceed true and yzFlag 1) is flagged and
            // sent to house binding, with request code 100. Every other success posts "login" to
            // LoginLiveData and opens TabActivity. The screen finishes in both cases.
            if (registerSucceed) {
                if (yzFlag == 1) {
                    //标记业主需要绑定房屋
                    SPUtil.getInstance().setBooleanValue("BindHouseid", true);
                    ARouter.getInstance().build("/activity/house/bind").withString("type","text").navigation(this,100);
                }else{
                    LoginLiveData.getInstance().updateDivide("login");
                    startActivity(new Intent(this, TabActivity.class));
                }
            } else {
                LoginLiveData.getInstance().updateDivide("login");
                startActivity(new Intent(WeixinBindActivity.this,TabActivity.class));
            }

            finish();
        } else {
            CustomProgressDialog.stopLoading();
            ToastUtil.show("绑定登录失败");
        }
    }

    @Override
    public void OnSmsCodeSuccess(SmsCode smsCode) {
        // Keeps the returned id for the later register or bind request, and swaps the SMS button
        // for the countdown.
        msgId = smsCode.getValue();
        //隐藏发送验证码按钮
        m_tv_sms.setVisibility(View.GONE);
        //显示计时器
        timeoutParent.setVisibility(View.VISIBLE);
        m_secondsTimeout = Consts.SMSCodeTimeoutSeconds;
        // UpdateTimeout decrements before it displays, so with 60 seconds set the label starts at
        // "59秒".
        UpdateTimeout();

        m_timeoutSMS = new Timer();
        // Ticks every second after a one-second delay. Timer runs on a background thread, so each
        // tick posts to the UI thread.
        m_timeoutSMS.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UpdateTimeout();
                    }
                });
            }
        },1000,1000);
    }
    private void UpdateTimeout(){
        // Counting down from 60: the display reaches "0秒", and the next tick takes the value to
        // -1, which stops the timer and brings back the SMS button.
        if (--m_secondsTimeout<0){
            StopTimeout();
        }else{
            timeoutSeconds.setText(Integer.toString(m_secondsTimeout)+"秒");
        }

    }

    //关闭秒数提示
    private void StopTimeout(){
        // The null check allows this to run from onDestroy even when no countdown was started;
        // nulling the field stops a second cancel.
        if (m_timeoutSMS !=null){
            m_timeoutSMS.cancel();
            m_timeoutSMS=null;
        }
        // The SMS button comes back here, so a new code can be requested once the countdown ends
        // or the screen closes.
        timeoutParent.setVisibility(View.GONE);
        m_tv_sms.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnSmsCodeFailed(String err) {

    }

    @Override
    public void OnAuthSuccess(Auth auth) {

    }

    @Override
    public void OnAuthFailed(String err) {

    }

    @Override
    public void getUserData(BaseRequestBean responseData) {

    }

    @Override
    public void getUserDataError(String errorMessage) {

    }

    @Override
    public void OnLandSuccesss(Auth auth) {

    }

    @Override
    public void OnLandFailed(String err) {

    }
}
