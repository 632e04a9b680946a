/*
 * An SMS-code login screen that sends a code only to phone numbers that are already registered.
 * Tapping the SMS button checks that the phone field is filled and asks the presenter whether the
 * number is a member. If getUserData sees code 1, it requests a code, and OnSmsCodeSuccess keeps
 * the returned message id in msgId and starts a countdown that locks the button. Tapping login
 * checks the phone and a 6-character code, then sends them with msgId to authByVerifyCode.
 * OnAuthSuccess stores the session values, tells LoginLiveData observers about the login and opens
 * TabActivity.
 */
package com.quanedex.SMProject.Customer.Activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.uikit.common.ToastHelper;
import com.quanedex.SMProject.Customer.Activities.TabActivity;
import com.quanedex.SMProject.Customer.Activities.home.LoginLiveData;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseActivity;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.Auth;
import com.quanedex.SMProject.Customer.entities.BaseRequestBean;
import com.quanedex.SMProject.Customer.entities.SmsCode;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.jpush.AliasUtil;
import com.quanedex.SMProject.Customer.utils.EditChangedListener;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.SoftKeyboardUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.quanedex.SMProject.Customer.utils.permission.RxCountDown;

import io.reactivex.disposables.Disposable;

/**
 * Registered under the ARouter path "/activity/login", so other screens open it by building that
 * path rather than with an explicit Intent.
 */
@Route(path = "/activity/login")
public class LoginActivity extends BaseActivity implements LoginPresenter.View {

    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_sms)
    TextView tv_sms;
    @BindView(R.id.btnRegister)
    TextView m_btnRegister;

    /**
     * Created and attached in initView, and detached in onDestroy, so initView must have run
     * before the activity is destroyed.
     */
    private LoginPresenter loginPresenter;
    /**
     * Holds the message id from the last successful SMS send and goes with the login request. It
     * is cleared before each new send so that an old id is not reused.
     */
    private String msgId = "";
    /**
     * Copied from Consts.SMSCodeTimeoutSeconds each time a code is sent, and used as the countdown
     * length.
     */
    private int m_secondsTimeout;
    /**
     * Set in onCountDownStart and disposed in onDestroy, so countdown ticks stop writing to tv_sms
     * after the screen is gone.
     */
    private Disposable m_countDownDisposable;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Fills the @BindView fields through LoginActivity_ViewBinding. They are null until this
        // runs, so the listeners set up in initView depend on it.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

        tv_sms.addTextChangedListener(new EditChangedListener(7));
        loginPresenter = new LoginPresenter();
        loginPresenter.attachView(this);


        // The phone and code are checked here before any network call, and each failed check shows
        // a toast and stops.
        btnLogin.setOnClickListener(v -> {
            String phone = et_username.getText().toString().trim();

            if(phone.length() == 0){
                ToastUtil.show("手机号不能为空， 请输入手机号");
                return;
            }

            String code = et_code.getText().toString().trim();
            // Only the trimmed length is checked, not whether the characters are digits. For
            // example "12345" is rejected and "123456" is sent.
            if(code.length() != 6){
                ToastUtil.show("请输入正确的验证码");
                return;
            }
            SoftKeyboardUtil.hideSoftKeyboard(this, et_code);
            // If no code was sent in this session, msgId is still "" and the request goes out with
            // it.
            loginPresenter.authByVerifyCode("登录中", phone, code, msgId);
        });

        // The code is not sent from here directly. isMember runs first, and getUserData requests
        // the SMS only for a registered number.
        tv_sms.setOnClickListener(v -> {
            String phone = et_username.getText().toString().trim();

            if(phone.length() == 0){
                ToastUtil.show("手机号不能为空， 请输入手机号");
                return;
            }
            loginPresenter.isMember(et_username.getText().toString().trim());
        });


        findViewById(R.id.pwdLogin).setOnClickListener(v->{
            // Tells LoginLiveData observers "reload" before going back to the previous screen.
            LoginLiveData.getInstance().updateDivide("reload");
            onBackPressed();

        });
        findViewById(R.id.cancel).setOnClickListener(v->{
            // Opens the password-login route with gotPwdLogin set to "1", then finishes this
            // screen.
            ARouter.getInstance().build("/activity/password/yjlogin")
                    .withString("gotPwdLogin", "1")
                    .navigation();
            finish();
        });

        //注册
        m_btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes an empty string to Consts.setWxUserInfo, then opens the register route
                // with empty unionid and photo extras.
                Consts.setWxUserInfo("");
                ARouter.getInstance().build("/activity/old/register")
                        .withString("unionid", "")
                        .withString("nickname", "nickname==")
                        .withString("photo", "")
                        .navigation();
                finish();
            }
        });
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initHeader() {

    }

    @Override
    public void onDestroy() {
        // Stops the countdown and resets the SMS button, then detaches the presenter before the
        // base class tears down.
        if (m_countDownDisposable != null && !m_countDownDisposable.isDisposed()) {
            m_countDownDisposable.dispose();
        }
        // Resets the SMS button even when the countdown was cut short by disposal.
        StopTimeout();
        loginPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void OnSmsCodeSuccess(SmsCode result) {
        // The returned value becomes msgId, which is needed by the next authByVerifyCode call.
        msgId = result.getValue();
        m_secondsTimeout = Consts.SMSCodeTimeoutSeconds;
        // Locks the button so no second request can start while the countdown runs. StopTimeout
        // unlocks it.
        tv_sms.setClickable(false);
        RxCountDown.countDownSceond(m_secondsTimeout, new RxCountDown.onCountDownListener() {
            @Override
            public void onCountDownStart(Disposable d) {
                m_countDownDisposable = d;
            }

            @Override
            public void onCountDownNext(int pBar) {
                // Each tick shows the remaining count followed by "秒".
                tv_sms.setText(pBar + "秒");
            }

            @Override
            public void onCountDownComplete() {
                LoginActivity.this.StopTimeout();
            }
        });
    }

    /**
     * Puts the SMS button back to a clickable "重新获取" state with its filled background. It runs
     * when the countdown finishes and in onDestroy.
     */
    private void StopTimeout() {
        tv_sms.setClickable(true);
        tv_sms.setText("重新获取");
        tv_sms.setBackground(getResources().getDrawable(R.drawable.login_pwd_bg_fill));
    }

    @Override
    public void OnSmsCodeFailed(String exceptionMsg) {
        // Unlocks the button without starting a countdown, then shows the message the presenter
        // passed in.
        tv_sms.setClickable(true);
        ToastUtil.show(exceptionMsg);
    }

    @Override
    public void OnAuthSuccess(Auth result) {
        // A null result or a null token is handled as a failure and shows the same toast as
        // OnAuthFailed.
        if(result != null && result.getToken() != null){

            // Token and user fields are saved under fixed keys ("TOKEN", "USERID", "USERACCOUNT",
            // "USERNAME"), and later reads depend on these exact names.
            SPUtil.getInstance().setValue("TOKEN", result.getToken());
            SPUtil.getInstance().setValue("USERID", result.getUserId());
            SPUtil.getInstance().setValue("USERACCOUNT", result.getAccount());
            SPUtil.getInstance().setValue("USERNAME", result.getUsername());
            Consts.setSecretAccount(result.getSecretAccount());

            /*
                登录成功后，将用户的userId alia设置 极光
             */
            AliasUtil.addAlias(LoginActivity.this, result.getUserId());



            PropApi.setNull();
            // Observers hear "login" before TabActivity starts, after the credentials have been
            // stored.
            LoginLiveData.getInstance().updateDivide("login");
            goToMain();
        }else{
            ToastUtil.show("登录失败");
        }
    }

    @Override
    public void OnAuthFailed(String exceptionMsg) {
        ToastUtil.show("登录失败");
    }

    @Override
    public void getUserData(BaseRequestBean bean) {
        // Code 1 counts as registered, and a code is then sent with type "reg". Any other code
        // shows the not-registered toast.
        if(bean.getCode() ==1 ){
            msgId = "";
            loginPresenter.sendVerifyCodeSMS(et_username.getText().toString().trim(), "reg");
        }else{
            ToastHelper.showToastCenter(this, "该手机号未注册，请点击左上角注册！");
        }
    }

    @Override
    public void getUserDataError(String s) {
        // A failed membership check shows the same not-registered message as a non-1 code.
        ToastHelper.showToastCenter(this, "该手机号未注册，请点击左上角注册！");
    }



    @Override
    public void OnLandSuccesss(Auth result) {
    }



    private void goToMain(){
        Intent intent = new Intent(this, TabActivity.class);
        startActivity(intent);
        // Finishing after starting TabActivity keeps the login screen out of the back stack.
        LoginActivity.this.finish();
    }

    /**
     * 按下任意按键时发送 reload 通知
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        LoginLiveData.getInstance().updateDivide("reload");
        // Returning the superclass result keeps the default key handling, so Back still closes the
        // screen after "reload" is posted.
        return super.onKeyDown(keyCode,event);
    }
}
