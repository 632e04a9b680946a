/*
 * Handles registration by phone number, SMS code and a password typed twice, along with a chosen
 * sex and a choice between two binding options. The register button works only while the agreement
 * toggle is on. An SMS code is requested by first opening a captcha web dialog for a result; the
 * captcha id it returns is then passed to LoginPresenter, and on success a countdown replaces the
 * resend button. The register request goes through RegisterPresenter. When it succeeds, the same
 * phone and password are used to log in, the returned credentials are saved through SPUtil, and
 * the screen may open a house-binding route before it closes. The fields msgId, yzFlag, sex and
 * ysSeclet carry the user's choices from the click handlers into these requests.
 */
package com.quanedex.SMProject.Customer.Activities.register;

import android.content.Intent;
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
import com.netease.nim.uikit.common.ToastHelper;
import com.quanedex.SMProject.Customer.Activities.Web.WebDialogActivity;
import com.quanedex.SMProject.Customer.Activities.login.LoginPresenter;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.RouterManager;
import com.quanedex.SMProject.Customer.bases.BaseActivity;
import com.quanedex.SMProject.Customer.common.ARouterUtils;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.Auth;
import com.quanedex.SMProject.Customer.entities.BaseRequestBean;
import com.quanedex.SMProject.Customer.entities.RegisterResp;
import com.quanedex.SMProject.Customer.entities.SmsCode;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.jpush.AliasUtil;
import com.quanedex.SMProject.Customer.utils.EditChangedListener;
import com.quanedex.SMProject.Customer.utils.ResourcesUtil;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.SoftKeyboardUtil;
import com.quanedex.SMProject.Customer.utils.StringUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

@Route(path = "/activity/old/register")
public class OldRegisterActivity extends BaseActivity implements RegisterPresenter.View, LoginPresenter.View {
    @BindView(R.id.privacyProtocol)
    TextView privacyProtocol;
    @BindView(R.id.switch1)
    ImageView switch1;
    /**
     * Agreement toggle state; it starts false, so registration is refused until the user taps
     * switch1.
     */
    private boolean ysSeclet;
    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)//保存状态栏字体是否为黑色，前提是顶部栏颜色为白色
                .fitsSystemWindows(true)
                .init();
    }

    private Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
    @BindView(R.id.phone)
    EditText m_phone;
    @BindView(R.id.code)
    EditText m_code;
    @BindView(R.id.register)
    Button m_register;
    @BindView(R.id.timeoutParent)
    RelativeLayout timeoutParent;
    @BindView(R.id.timeoutSecond)
    TextView timeoutSeconds;
    @BindView(R.id.tv_sms)
    TextView m_tv_sms;

    /**
     * Binding choice: 1 when select_yz is chosen and 0 for select_fyz. After a successful login, 1
     * opens the house-binding route.
     */
    private int yzFlag =1;

    @BindView(R.id.select_yz)
    LinearLayout select_yz;
    @BindView(R.id.select_yz_img)
    ImageView select_yz_img;
    @BindView(R.id.select_yz_tv)
    TextView select_yz_tv;
    @BindView(R.id.select_fyz)
    LinearLayout select_fyz;
    @BindView(R.id.select_fyz_img)
    ImageView select_fyz_img;
    @BindView(R.id.select_fyz_tv)
    TextView select_fyz_tv;

    @BindView(R.id.sex_select_man)
    LinearLayout sex_select_man;
    @BindView(R.id.sex_select_man_img)
    ImageView sex_select_man_img;
    @BindView(R.id.sex_select_man_tv)
    TextView sex_select_man_tv;
    @BindView(R.id.sex_select_woman)
    LinearLayout sex_select_woman;
    @BindView(R.id.sex_select_woman_img)
    ImageView sex_select_woman_img;
    @BindView(R.id.sex_select_woman_tv)
    TextView sex_select_woman_tv;
    /**
     * Sex value sent with the register request; it starts as the same value that selectSex(true)
     * sets.
     */
    private String sex="男";
    @BindView(R.id.bind_show)
    LinearLayout bind_show;

    @BindView(R.id.select_yz_info)
    TextView select_yz_info;
    @BindView(R.id.select_yz_ll)
    LinearLayout select_yz_ll;

    @BindView(R.id.sex_select_man_ll)
    LinearLayout sex_select_man_ll;

    @BindView(R.id.show_toast)
    TextView show_toast;

    @BindView(R.id.headerTitle)
    TextView headerTitle;

    /**
     * Message id returned with a successful SMS code. It is cleared on each new code request and
     * passed to postRegister.
     */
    private String msgId="";
    @BindView(R.id.password)
    EditText m_password;
    @BindView(R.id.password2)
    EditText m_password2;
    @BindView(R.id.seePassword)
    ImageView m_seePassword;
    @BindView(R.id.visiableParent)
    RelativeLayout m_visiableParent;
    private boolean m_visiable=false;
    /**
     * Remaining countdown seconds, and the Timer that ticks it; the Timer is null when no
     * countdown is running.
     */
    private int m_secondsTimeout;
    private Timer m_timeoutSMS;
    private boolean isMemberToLogin = false;

    @Override
    protected void initView() {
        Consts.getWxUserInfo();
        // The title set here is replaced by the one set at the end of initView.
        headerTitle.setText("绑定/注册");

        timeoutParent.setVisibility(View.GONE);
        timeoutSeconds.setText("");

        m_password.addTextChangedListener(new EditChangedListener(12));
        m_password2.addTextChangedListener(new EditChangedListener(12));
        m_code.addTextChangedListener(new EditChangedListener(7));
        updateSeePasswordState();
        m_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement toggle gates registration; without it only a toast is shown.
                if (ysSeclet){
                    doRegister();
                }else {
                    ToastUtil.show("请阅读并同意用户协议和隐私协议");
                }

            }
        });
        m_visiableParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        backParent.setOnClickListener(v -> {
            onBackPressed();
        });
        sex_select_man.setOnClickListener(v -> {
            selectSex(true);
        });
        sex_select_woman.setOnClickListener(v -> {
            selectSex(false);
        });

        select_yz.setOnClickListener(v -> {
            selectYz(true);
        });
        select_fyz.setOnClickListener(v -> {
            selectYz(false);
        });

        privacyProtocol.setOnClickListener(v -> {
            RouterManager.parseWeb(this, ARouterUtils.getPrivacyProtocol(this), "茵家用户隐私政策", false, false, false);
        });

        agreementParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/activity/agreement").navigation();
            }
        });
        // Flips the agreement flag and swaps the icon to match, so the icon always shows the
        // current state.
        switch1.setOnClickListener(v -> {
            ysSeclet = !ysSeclet;
            if (ysSeclet){
                switch1.setBackgroundResource(R.drawable.pay_select);
            }else {

                switch1.setBackgroundResource(R.drawable.pay_nu_select);
            }

        });

        // Final screen state: the binding section is shown, the extra toast text is hidden and the
        // button and title texts are set.
        bind_show.setVisibility(View.VISIBLE);
        m_register.setText("注册,下一步");
        headerTitle.setText("注册");
        show_toast.setVisibility(View.GONE);
    }

    /**
     * Keeps the sex value and both option visuals in step: the chosen option gets the "on" icon
     * and darker text, the other gets the "off" icon and the divider colour.
     */
    private void selectSex(boolean flag){
        if (flag){
            sex = "男";
        }else {
            sex = "女";
        }
        sex_select_man_img.setBackground(flag?getResources().getDrawable(R.drawable.select_sex_on):getResources().getDrawable(R.drawable.select_sex_off));
        sex_select_woman_img.setBackground(flag?getResources().getDrawable(R.drawable.select_sex_off):getResources().getDrawable(R.drawable.select_sex_on));

        sex_select_man_tv.setTextColor(getResources().getColor(flag ?  R.color.color_grey_666666 : R.color.grid_divide_D8D8D8));
        sex_select_woman_tv.setTextColor(getResources().getColor(flag ?  R.color.grid_divide_D8D8D8 : R.color.color_grey_666666));

    }
    /**
     * Sets yzFlag and swaps the two option visuals in the same way as selectSex.
     */
    private void selectYz(boolean flag){
        if (flag){
            yzFlag = 1;
        }else {
            yzFlag = 0;
        }
        select_yz_img.setBackground(flag?getResources().getDrawable(R.drawable.select_sex_on):getResources().getDrawable(R.drawable.select_sex_off));
        select_fyz_img.setBackground(flag?getResources().getDrawable(R.drawable.select_sex_off):getResources().getDrawable(R.drawable.select_sex_on));
        select_yz_tv.setTextColor(getResources().getColor(flag ?  R.color.color_grey_666666 : R.color.grid_divide_D8D8D8));
        select_fyz_tv.setTextColor(getResources().getColor(flag ?  R.color.grid_divide_D8D8D8 : R.color.color_grey_666666));
        if (flag ){
            m_register.setText("注册");
        }else {
            m_register.setText("注册");
        }

    }
    /**
     * Applies one visibility state to both password fields, so they are always shown or masked
     * together.
     */
    private void updateSeePasswordState(){
        m_seePassword.setImageDrawable(ResourcesUtil.getDrawable(this, m_visiable ? R.drawable.ic_eye_open : R.drawable.ic_eye_close));
        m_password.setTransformationMethod(m_visiable ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        m_password2.setTransformationMethod(m_visiable ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }
    /**
     * The SMS code is not requested here. With a non-empty phone number this only opens the
     * captcha dialog; the request is sent from onActivityResult once the captcha is passed.
     */
    private void getCode(){

        String phoneStr = m_phone.getText().toString().trim();
        if (phoneStr.length() == 0) {
            ToastUtil.show("请输入手机号码");
            return;
        }
        WebDialogActivity.goToForResult(this, "https://captcha.example/views/captcha/index.html");
        // Clears any earlier message id so a stale one is not sent if the new code fails.
        msgId="";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result of the captcha dialog: request the SMS code with the captcha id
        if (requestCode == WebDialogActivity.REQUEST_CODE && resultCode == WebDialogActivity.RESULT_CAPTCHA){
            // The phone is read again at this point, so an edit made while the dialog was open is
            // used; without result data nothing is sent.
            if (data != null){
                String captchaId = data.getStringExtra("captchaId");
                m_loginPresenter.sendVerifyCodeSMS2(m_phone.getText().toString().trim(),"reg",captchaId);
            }
        }
    }

    /**
     * The checks run in order, and the first one that fails shows a toast and returns. The code
     * must be exactly 6 characters after trimming, so "12345" or "1234567" is refused.
     */
    private void doRegister(){
        String phoneStr = m_phone.getText().toString().trim();
        if (phoneStr.length() == 0) {
            ToastUtil.show("请输入手机号码");
            return;
        }
        String smsCode = m_code.getText().toString().trim();
        if (smsCode.length() != 6) {
            ToastUtil.show("请输入正确的短信验证码");
            return;
        }
        String pwd = m_password.getText().toString().trim();
        if (pwd.length() == 0) {
            ToastUtil.show("请设置密码");
            return;
        }
        String confirm = m_password2.getText().toString().trim();
        if (confirm.length() == 0) {
            ToastUtil.show("请再次设置密码");
            return;
        }
        if (!pwd.equals(confirm)) {
            ToastUtil.show("两次密码不一致");
            return;
        }
        // Disabled to block double submission; onRegisterSucceed and onRegisterFailed both make it
        // clickable again.
        m_register.setClickable(false);
        SoftKeyboardUtil.hideSoftKeyboard(this, m_password2);


        m_presenter.postRegister(phoneStr, smsCode, pwd, msgId, 0, "", "",sex);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Both presenters attach this activity as their view, so login, SMS and register callbacks
        // all arrive here.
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
        // Cancels the countdown timer so its ticks stop once the activity is destroyed.
        StopTimeout();
        super.onDestroy();
    }
    RegisterPresenter m_presenter;
    LoginPresenter m_loginPresenter;
    @Override
    public void onRegisterSucceed(RegisterResp registerResp) {
        m_register.setClickable(true);
        // A successful register state leads straight into a login with the same trimmed phone and
        // password; otherwise the server message is shown.
        if (registerResp.isState()){
            String phoneStr = m_phone.getText().toString().trim();
            String pwd = m_password.getText().toString().trim();

            m_presenter.passwardLand(phoneStr,pwd);

        }else{
            ToastUtil.show(registerResp.getMessage());
        }
    }
    @Override
    public void onRegisterFailed(String s) {
        m_register.setClickable(true);
        ToastUtil.show(s);
    }
    @Override
    public void getUserData(BaseRequestBean entity) {

    }
    @Override
    public void getUserDataError(String s) {

    }
    @BindView(R.id.backParent)
    RelativeLayout backParent;
    @BindView(R.id.agreementParent)
    TextView agreementParent;
    @Override
    public void OnLandSuccesss(Auth auth) {

        // A login without a token is handled as a failure through OnLandFailed with an empty
        // message.
        if (auth != null && auth.getToken() != null ){
            SPUtil.getInstance().setValue("TOKEN", auth.getToken());
            SPUtil.getInstance().setValue("USERID", auth.getUserId());
            SPUtil.getInstance().setValue("USERACCOUNT", auth.getAccount());
            // The password is read again from the field and saved alongside the token, user id and
            // account.
            SPUtil.getInstance().setValue("LoginUserPwd", m_password.getText().toString().trim());
            // A missing username, or the literal text "null", is stored as an empty string.
            if (auth.getUsername() != null  && !auth.getUsername().equals("null")){
                SPUtil.getInstance().setValue("USERNAME", auth.getUsername());
            }else {
                SPUtil.getInstance().setValue("USERNAME", "");
            }
            Consts.setSecretAccount(auth.getSecretAccount());
            AliasUtil.addAlias(this, auth.getUserId());
            PropApi.setNull();
            // With yzFlag 1 the binding route opens with request code 100. The activity finishes
            // in both cases, right after starting that route.
            if (yzFlag == 1){
                SPUtil.getInstance().setBooleanValue("BindHouseid", true);
                ARouter.getInstance().build("/activity/house/bind").navigation(this,100);
            }
            finish();



        }else{
            OnLandFailed("");
        }
    }
    @Override
    public void OnLandFailed(String msg) {
        // An empty message falls back to a generic toast; the screen also closes after a failed
        // login.
        if (StringUtil.isNoEmpty(msg)){
            ToastUtil.show(this,msg);
        }else {
            ToastUtil.show(this,"登录失败");
        }
        finish();

    }

    @Override
    public void isMember(BaseRequestBean baseRequestBean) {

    }

    @Override
    public void loginWxBind(BaseRequestBean baseRequestBean) {

    }

    @Override
    public void bindMember(BaseRequestBean baseRequestBean) {
        int code = baseRequestBean.getCode();
    }

    @Override
    public void OnSmsCodeSuccess(SmsCode resp) {
        // Any code other than 1000 counts as a failure and shows the server message; only 1000
        // stores msgId and starts the countdown.
        if (resp.getCode()!=1000) {
            String msg = resp.getMessage();
            ToastHelper.showToast(this, msg);
        }else{
            msgId= resp.getValue();
            m_tv_sms.setVisibility(View.GONE);
            timeoutParent.setVisibility(View.VISIBLE);
            m_secondsTimeout = Consts.SMSCodeTimeoutSeconds;
            // This first call already counts down once. For example, with a constant of 60 the
            // screen shows "59秒" at once and "0秒" after 59 ticks, and the next tick stops the
            // timer.
            UpdateTimeout();
            m_timeoutSMS = new Timer();
            m_timeoutSMS.schedule(new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs off the main thread, so each tick posts the view update to
                    // the UI thread. The first tick comes after 1000 ms and the rest follow every
                    // 1000 ms.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UpdateTimeout();
                        }
                    });
                }
            }, 1000, 1000);
        }
    }
    @Override
    public void OnSmsCodeFailed(String error) {
    }
    @Override
    public void OnAuthSuccess(Auth authResp) {

    }
    @Override
    public void OnAuthFailed(String msg) {

    }

    private void UpdateTimeout(){
        // Decrements before checking: the value 0 is still shown, and the countdown stops only
        // when it reaches -1.
        m_secondsTimeout--;
        if(m_secondsTimeout < 0)
            StopTimeout();
        else
            timeoutSeconds.setText(m_secondsTimeout+"秒");
    }
    private void StopTimeout(){
        // The null check lets this run when no countdown was started, for example from onDestroy,
        // and a second call does nothing more.
        if(m_timeoutSMS != null){
            m_timeoutSMS.cancel();
            m_timeoutSMS = null;
        }
        timeoutParent.setVisibility(View.GONE);
        m_tv_sms.setVisibility(View.VISIBLE);
    }
}
