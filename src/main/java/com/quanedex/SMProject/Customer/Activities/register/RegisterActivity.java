/*
 * Runs one screen that either registers a new account with phone, SMS code and password, or links
 * a phone that already has an account to a WeChat profile read from stored settings. Tapping the
 * SMS button runs getCode, and the presenter's isMember answer decides the mode and asks for the
 * SMS code. OnSmsCodeSuccess keeps the message id and starts a countdown. The register button then
 * sends either bindMember or postRegister. Both success callbacks log in through bindWxLogin, and
 * loginWxBind stores the session and picks the next screen. The flags isMemberToLogin,
 * registerSucceed, yzFlag, sex and msgId carry state between these callbacks.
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
import com.quanedex.SMProject.Customer.utils.SoftKeyboardUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements both presenter view interfaces, so callbacks from the registration presenter and the
 * login presenter all arrive in this activity.
 */
@Route(path = "/activity/register")
public class RegisterActivity extends BaseActivity implements RegisterPresenter.View, LoginPresenter.View {
    @BindView(R.id.seePassword)
    ImageView m_seePassword;
    @BindView(R.id.visiableParent)
    RelativeLayout m_visiableParent;
    @BindView(R.id.phone)
    EditText m_phone;
    @BindView(R.id.code)
    EditText m_code;
    @BindView(R.id.tv_sms)
    TextView m_tv_sms;
    @BindView(R.id.password)
    EditText m_password;
    @BindView(R.id.password2)
    EditText m_password2;
    @BindView(R.id.register)
    Button m_register;

    @BindView(R.id.timeoutParent)
    RelativeLayout timeoutParent;

    @BindView(R.id.headerTitle)
    TextView headerTitle;

    @BindView(R.id.timeoutSecond)
    TextView timeoutSeconds;
    @BindView(R.id.agreementParent)
    TextView m_agreementParent;

    @BindView(R.id.privacyProtocol)
    TextView privacyProtocol;

    @BindView(R.id.backParent)
    RelativeLayout backParent;

    @BindView(R.id.switch1)
    ImageView switch1;
    /**
     * Agreement checkbox state, toggled by switch1. The register button does nothing but show a
     * toast while it is false, and onCreateView resets it to false.
     */
    private boolean ysSeclet;

    @BindView(R.id.sex_select_man)
    LinearLayout sex_select_man;
    @BindView(R.id.sex_select_woman)
    LinearLayout sex_select_woman;

    @BindView(R.id.sex_select_man_img)
    ImageView sex_select_man_img;
    @BindView(R.id.sex_select_woman_img)
    ImageView sex_select_woman_img;

    @BindView(R.id.sex_select_man_tv)
    TextView sex_select_man_tv;
    @BindView(R.id.sex_select_woman_tv)
    TextView sex_select_woman_tv;


    @BindView(R.id.select_yz)
    LinearLayout select_yz;
    @BindView(R.id.select_fyz)
    LinearLayout select_fyz;

    @BindView(R.id.select_yz_img)
    ImageView select_yz_img;
    @BindView(R.id.select_fyz_img)
    ImageView select_fyz_img;

    @BindView(R.id.select_yz_tv)
    TextView select_yz_tv;
    @BindView(R.id.select_fyz_tv)
    TextView select_fyz_tv;

    @BindView(R.id.select_yz_ll)
    LinearLayout select_yz_ll;
    @BindView(R.id.sex_select_man_ll)
    LinearLayout sex_select_man_ll;
    @BindView(R.id.select_yz_info)
    TextView select_yz_info;

    @BindView(R.id.bind_show)
    LinearLayout bind_show;

    @BindView(R.id.show_toast)
    TextView show_toast;


    /**
     * Created and attached in initData. It handles the membership check, binding, registration and
     * the WeChat login after either of them.
     */
    RegisterPresenter m_presenter;
    /**
     * Used here only to send the SMS verification code after the membership check.
     */
    LoginPresenter m_loginPresenter;
    /**
     * Parses the stored WeChat profile JSON. HTML escaping is disabled, which only matters if this
     * instance is also used to serialize.
     */
    private Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Null when the stored profile string is empty, which switches the screen to the plain
     * registration layout.
     */
    private WxUserInfo wxUserInfo;//微信个人信息


    /**
     * Starts at 1. It is sent only on the WeChat registration path, and after login it decides
     * whether the house binding screen opens.
     */
    private int yzFlag = 1;// 1 业主 0非业主
    /**
     * Sent with every registration request and changed only through selectSex.
     */
    private String sex = "男";
    /**
     * Cleared at each code request and filled by OnSmsCodeSuccess. It goes with the bind or
     * register request so the SMS code can be matched to the message that was sent.
     */
    private String msgId = "";
    private Timer m_timeoutSMS;
    /**
     * Seconds left on the SMS countdown. It is decremented by UpdateTimeout and goes negative only
     * on the tick that stops the timer.
     */
    private int m_secondsTimeout;
    /**
     * False hides both password fields and true shows them. Only the eye toggle flips it.
     */
    private boolean m_visiable = false;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        ysSeclet = false;
    }

    /**
     * Set only when registration succeeds. It lets loginWxBind tell a new registration apart from
     * binding an existing account.
     */
    private boolean registerSucceed = false;

    /**
     * Set by the isMember callback. In doRegister it selects the bind path, which needs no
     * password.
     */
    private boolean isMemberToLogin = false;//手机号 是 该同意注册流程 登录

    @Override
    protected void initHeader() {

    }

    @Override
    protected void initView() {

        // An empty stored string means no WeChat profile is available.
        String wx = Consts.getWxUserInfo();
        if (wx.equals("")) {
            wxUserInfo = null;
        } else {
            wxUserInfo = mGson.fromJson(wx, WxUserInfo.class);
        }

        headerTitle.setText("绑定/注册");
        timeoutParent.setVisibility(View.GONE);
        timeoutSeconds.setText("");

        m_password.addTextChangedListener(new EditChangedListener(12));
        m_password2.addTextChangedListener(new EditChangedListener(12));
        m_code.addTextChangedListener(new EditChangedListener(7));

        // Applies the initial hidden state to the eye icon and both password fields.
        updateSeePasswordState();
        m_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Registration is blocked until the agreement switch is on.
                if (!ysSeclet) {
                    ToastUtil.show("请阅读并同意用户协议和隐私协议");
                    return;
                } else {
                    doRegister();
                }
            }
        });
        m_visiableParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_visiable = !m_visiable;
                updateSeePasswordState();
            }
        });
        m_tv_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });
        // Opens the privacy policy as a web page through the router helper.
        privacyProtocol.setOnClickListener(v -> {
            RouterManager.parseWeb(this, ARouterUtils.getPrivacyProtocol(this),
                    "茂家用户隐私政策", false, false, false);
        });

        m_agreementParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/activity/agreement").navigation();
            }
        });

        backParent.setOnClickListener(v -> onBackPressed());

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

        // Without a profile, the owner choice and sex rows are hidden and the button and title
        // show plain registration text. With a profile, the hint text is shown instead.
        if (wxUserInfo == null) {
            bind_show.setVisibility(View.VISIBLE);
            select_yz_ll.setVisibility(View.GONE);
            sex_select_man_ll.setVisibility(View.GONE);
            m_register.setText("注册");
            select_yz_info.setText("");
            headerTitle.setText("注册");
            show_toast.setVisibility(View.GONE);
        } else {
            show_toast.setVisibility(View.VISIBLE);
            headerTitle.setText("绑定世茂币账户");
        }


        // Flips the agreement flag and swaps the checkbox drawable to match it.
        switch1.setOnClickListener(view -> {
            ysSeclet = !ysSeclet;
            if (ysSeclet) {
                switch1.setBackgroundResource(R.drawable.pay_select);
            } else {
                switch1.setBackgroundResource(R.drawable.pay_nu_select);
            }
        });

    }

    /**
     * Stores the chosen label and swaps the on/off drawables and text colors of the two options,
     * so only one of them looks selected.
     */
    private void selectSex(boolean manflag) {
        sex = manflag ? "男" : "女";
        sex_select_man_img.setBackground(manflag ? getResources().getDrawable(R.drawable.select_sex_on) : getResources().getDrawable(R.drawable.select_sex_off));
        sex_select_woman_img.setBackground(manflag ? getResources().getDrawable(R.drawable.select_sex_off) : getResources().getDrawable(R.drawable.select_sex_on));

        sex_select_man_tv.setTextColor(getResources().getColor(manflag ? R.color.color_grey_666666 : R.color.grid_divide_D8D8D8));
        sex_select_woman_tv.setTextColor(getResources().getColor(manflag ? R.color.grid_divide_D8D8D8 : R.color.color_grey_666666));
    }

    /**
     * Same pattern as selectSex for the owner choice. Owners see a next step label because after
     * login they are sent on to house binding, while non-owners get a register label.
     */
    private void selectYz(boolean yzFlag_) {
        yzFlag = yzFlag_ ? 1 : 0;
        select_yz_img.setBackground(yzFlag_ ? getResources().getDrawable(R.drawable.select_sex_on) : getResources().getDrawable(R.drawable.select_sex_off));
        select_fyz_img.setBackground(yzFlag_ ? getResources().getDrawable(R.drawable.select_sex_off) : getResources().getDrawable(R.drawable.select_sex_on));

        select_yz_tv.setTextColor(getResources().getColor(yzFlag_ ? R.color.color_grey_666666 : R.color.grid_divide_D8D8D8));
        select_fyz_tv.setTextColor(getResources().getColor(yzFlag_ ? R.color.grid_divide_D8D8D8 : R.color.color_grey_666666));

        if (yzFlag_) {
            m_register.setText("下一步");
        } else {
            m_register.setText("注册");
        }
    }

    /**
     * HideReturnsTransformationMethod shows the text as typed, and PasswordTransformationMethod
     * masks it. Both fields always follow the same flag.
     */
    private void updateSeePasswordState() {
        m_seePassword.setImageDrawable(ResourcesUtil.getDrawable(this,
                m_visiable ? R.drawable.ic_eye_open : R.drawable.ic_eye_close));
        m_password.setTransformationMethod(m_visiable ? HideReturnsTransformationMethod.getInstance(): PasswordTransformationMethod.getInstance());
        m_password2.setTransformationMethod(m_visiable ? HideReturnsTransformationMethod.getInstance(): PasswordTransformationMethod.getInstance());
    }
    /**
     * Only checks that the phone is not empty. The SMS itself is requested later, in the isMember
     * callback, after the server says whether the phone already has an account.
     */
    private void getCode() {
        String phone = m_phone.getText().toString().trim();
        if (phone.length() == 0) {
            ToastUtil.show("请输入手机号码");
            return;
        }
        // Cleared so that a message id from an earlier request is not sent with a new code.
        msgId = "";
        m_presenter.isMember(phone);
    }
    /**
     * Validates the form, then binds or registers depending on the mode set by the last membership
     * check. If no check has run yet, isMemberToLogin is still false and the register path is
     * taken.
     */
    private void doRegister() {
        String phone = m_phone.getText().toString().trim();
        if (phone.length() == 0) {
            ToastUtil.show("请输入手机号码");
            return;
        }

        String code = m_code.getText().toString().trim();
        // The trimmed code must be exactly six characters: "12345" and "1234567" are both rejected
        // with a toast.
        if (code.length() != 6) {
            ToastUtil.show("请输入正确的短信验证码");
            return;
        }
        // Bind path for a phone that already has an account. It needs no password and sends the
        // code, message id and the profile's unionid. The loading dialog stays up until bindMember
        // or loginWxBind closes it.
        if (isMemberToLogin) {

            CustomProgressDialog.showLoading(RegisterActivity.this, "");

            BindWxMobile bindWxMobile = new BindWxMobile();
            bindWxMobile.setCode(code);
            bindWxMobile.setMobile(phone);
            bindWxMobile.setMsgId(msgId);
            bindWxMobile.setUnionid(wxUserInfo.getUnionid());
            m_presenter.bindMember(bindWxMobile);
        } else {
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

            // Both entries are compared after trimming, so "abc " and "abc" count as equal.
            if (!password.equals(password2)) {
                ToastUtil.show("两次密码不一致");
                return;
            }
            // Hides the keyboard before the network request is made.
            SoftKeyboardUtil.hideSoftKeyboard(this, m_password2);

            // Plain registration sends owner flag 0 and empty unionid and photo, so the owner
            // choice made on screen is not used here.
            if (wxUserInfo == null) {
                m_presenter.postRegister(phone, code, password, msgId, 0, "", "", sex);
            } else {
                if (!isMemberToLogin)//手机号不存在 注册
                    m_presenter.postRegister(phone, code, password, msgId, yzFlag, wxUserInfo.getUnionid(), wxUserInfo.getPhoto(), sex);
            }
        }
    }

    /**
     * Attaching this activity as the view is what routes presenter results into the callback
     * methods below.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        m_loginPresenter = new LoginPresenter();
        m_loginPresenter.attachView(this);

        m_presenter = new RegisterPresenter();
        m_presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        // Cancels the countdown timer before teardown, so no more ticks post updates to destroyed
        // views.
        StopTimeout();
        super.onDestroy();
    }

    /**
     * A successful state marks registerSucceed and logs in at once with the WeChat profile. A
     * failed state shows the server message, and in that case the loading dialog is not closed
     * here.
     */
    @Override
    public void onRegisterSucceed(RegisterResp resp) {
        if (resp.isState()) {
            registerSucceed = true;
            m_presenter.bindWxLogin(wxUserInfo);
        } else {
            ToastUtil.show(resp.getMessage());
        }
    }

    /**
     * Closes any loading dialog before showing the error.
     */
    @Override
    public void onRegisterFailed(String message) {
        CustomProgressDialog.stopLoading();
        ToastUtil.show(message);
    }


    /**
     * Requests the SMS code with type "reg" in both outcomes. Code 1 means the phone already has
     * an account, so the password section is made INVISIBLE (it keeps its space) and the button
     * switches to binding. Any other code shows the registration fields and hint.
     */
    @Override
    public void isMember(BaseRequestBean data) {
        m_loginPresenter.sendVerifyCodeSMS(m_phone.getText().toString().trim(), "reg");
        if (data.getCode() == 1) {
            isMemberToLogin = true;
            bind_show.setVisibility(View.INVISIBLE);
            m_register.setText("绑定");
        } else {
            isMemberToLogin = false;
            bind_show.setVisibility(View.VISIBLE);
            m_register.setText("下一步");

            show_toast.setVisibility(View.VISIBLE);
            show_toast.setText("该世茂币账户尚未注册，请填写相关信息完成注册。");
            headerTitle.setText("注册世茂币账户");
        }
    }


    /**
     * Code 1 means the phone is now linked, so the activity logs in with the WeChat profile and
     * the dialog stays up until loginWxBind. Any other code only closes the dialog, with no
     * message.
     */
    @Override
    public void bindMember(BaseRequestBean data) {
        if (data.getCode() == 1) {
            CustomProgressDialog.showLoading(RegisterActivity.this, "");

            m_presenter.bindWxLogin(wxUserInfo);
        } else {
            CustomProgressDialog.stopLoading();
        }

    }

    /**
     * On code 1 the bean is a WxLoginSuccess. The session values are stored before navigating, and
     * the activity finishes whichever screen comes next. Any other code closes the loading dialog
     * and says that the login failed.
     */
    @Override
    public void loginWxBind(BaseRequestBean bean) {
        if (bean.getCode() == 1) {
            CustomProgressDialog.stopLoading();
            WxLoginSuccess wxLoginSuccess = (WxLoginSuccess) bean;
            // Session values from the login response are stored under these keys for the rest of
            // the app.
            SPUtil.getInstance().setValue("TOKEN", wxLoginSuccess.getToken());
            SPUtil.getInstance().setValue("USERID", wxLoginSuccess.getUserId());
            SPUtil.getInstance().setValue("USERACCOUNT", wxLoginSuccess.getAccount());

            // The display name and photo come from the local WeChat profile, not from the login
            // response.
            SPUtil.getInstance().setValue("USERNAME", wxUserInfo.getNickName());
            SPUtil.getInstance().setValue("WXLOGINPHOTO", wxUserInfo.getPhoto());

            Consts.setSecretAccount(wxLoginSuccess.getSecretAccount());
            // Registers the user id as the push alias for this device.
            AliasUtil.addAlias(RegisterActivity.this, wxLoginSuccess.getUserId());

            PropApi.setNull();
            //成功登陆
            if (registerSucceed) {
                if (yzFlag == 1) {
                    SPUtil.getInstance().setBooleanValue("BindHouseid", true);
                    ARouter.getInstance().build("/activity/house/bind").withString("type", "text").navigation(this, 100);
                } else {
                    LoginLiveData.getInstance().updateDivide("login");
                    startActivity(new Intent(RegisterActivity.this, TabActivity.class));
                }
            } else {
                LoginLiveData.getInstance().updateDivide("login");
                startActivity(new Intent(RegisterActivity.this, TabActivity.class));
            }
            // Runs after either navigation, so this screen is removed from the back stack.
            finish();
        } else {
            CustomProgressDialog.stopLoading();
            ToastUtil.show("绑定登录失败");
        }
    }

    /**
     * These login view callbacks do nothing on this screen. Only the SMS and WeChat bind callbacks
     * are used.
     */
    @Override
    public void getUserData(BaseRequestBean data) {

    }

    @Override
    public void getUserDataError(String data) {

    }

    @Override
    public void OnAuthFailed(String message) {
    }

    @Override
    public void OnAuthSuccess(Auth auth) {
    }

    @Override
    public void OnLandFailed(String message) {
    }

    @Override
    public void OnLandSuccesss(Auth auth) {
    }

    /**
     * On failure the SMS button stays visible and no countdown starts.
     */
    @Override
    public void OnSmsCodeFailed(String message) {
    }

    /**
     * Keeps the server's message id for the later bind or register request, then swaps the SMS
     * button for the countdown.
     */
    @Override
    public void OnSmsCodeSuccess(SmsCode code) {
        msgId = code.getValue();
        m_tv_sms.setVisibility(View.GONE);
        timeoutParent.setVisibility(View.VISIBLE);
        m_secondsTimeout = Consts.SMSCodeTimeoutSeconds;
        // Decrements right away, so the first value shown is one less than the configured timeout.
        // For example, 60 shows as 59.
        UpdateTimeout();
        m_timeoutSMS = new Timer();
        // TimerTask runs on a background thread, so each tick posts UpdateTimeout to the UI
        // thread. The first tick comes after one second and then one comes every second.
        m_timeoutSMS.schedule(new TimerTask() {
            @Override
            public void run() {
                RegisterActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UpdateTimeout();
                    }
                });
            }
        }, 1 * 1000, 1 * 1000);
    }

    /**
     * With a start of 60, the first call shows 59 and later ticks show 58 down to 0. The tick
     * after 0 reaches -1 and stops the timer, so the countdown lasts about 60 seconds.
     */
    private void UpdateTimeout() {
        m_secondsTimeout--;
        if (m_secondsTimeout < 0) {
            StopTimeout();
            return;
        }
        timeoutSeconds.setText(m_secondsTimeout + "秒");
    }

    /**
     * Works when no timer exists, as when it is called from onDestroy. It cancels and clears the
     * timer, then restores the SMS button so a new code can be requested.
     */
    private void StopTimeout() {
        if (m_timeoutSMS != null) {
            m_timeoutSMS.cancel();
            m_timeoutSMS = null;
        }
        timeoutParent.setVisibility(View.GONE);
        m_tv_sms.setVisibility(View.VISIBLE);
    }
}
