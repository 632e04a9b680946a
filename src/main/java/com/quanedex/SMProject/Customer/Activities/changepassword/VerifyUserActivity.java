/*
 * Checks the user's identity before a password change, using a phone number and an SMS code.
 * Tapping the send text asks LoginPresenter for a code. Its success stores msgId, shows a
 * countdown and keeps the send text hidden until the countdown ends. Tapping next sends phone,
 * code and msgId for authentication. On success a returned token is stored, then the
 * change-password screen opens and this one closes. The countdown Timer is stopped on destroy, on
 * expiry and through StopTimeout.
 */
package com.quanedex.SMProject.Customer.Activities.changepassword;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quanedex.SMProject.Customer.Activities.login.LoginPresenter;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.common.ProgressView;
import com.quanedex.SMProject.Customer.entities.Auth;
import com.quanedex.SMProject.Customer.entities.BaseRequestBean;
import com.quanedex.SMProject.Customer.entities.SmsCode;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 修改密码 - 验证用户
 */
@Route(path = "/activity/change/password/verify")
public class VerifyUserActivity extends BaseWithHeaderActivity implements LoginPresenter.View {
    /**
     * LoginPresenter is reused here; only its SMS and auth callbacks do anything on this screen.
     */
    private LoginPresenter loginPresenter;

    @BindView(R.id.progressView)
    ProgressView m_progressView;
    @BindView(R.id.phone)
    EditText m_phone;
    @BindView(R.id.code)
    EditText m_code;
    @BindView(R.id.tv_sms)
    TextView tv_sms;
    @BindView(R.id.next)
    Button m_next;

    @BindView(R.id.timeoutParent)
    RelativeLayout timeoutParent;
    @BindView(R.id.timeoutSecond)
    TextView timeoutSeconds;

    /**
     * Holds the id returned with the last sent code and is sent along with the typed code. It is
     * cleared before each new request, so an id from an earlier code is never reused.
     */
    private String msgId = "";

    /**
     * Only non-null while a countdown runs; StopTimeout cancels it and sets it back to null.
     */
    private Timer m_timeoutSMS;
    private int m_secondsTimeout;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_verify_user);
        ButterKnife.bind(this);

        ARouter.getInstance().inject(this);
    }


    @Override
    protected void initView() {
        m_headerTitle.setText("身份认证");
        m_progressView.updateNumProgress(2);
        // Position 0.5 of 2 marks this as the first step of the flow.
        m_progressView.updateProgress(0.5f);

        m_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String phone = m_phone.getText().toString().trim();
                if (phone.length() == 0) {
                    ToastUtil.show("请输入手机号");
                    return;
                }
                String code = m_code.getText().toString().trim();
                if (code.length() == 0) {
                    ToastUtil.show("请输入手机验证码");
                    return;
                }

                // Nothing stops a submit before any code was requested; msgId is then whatever it
                // currently holds.
                loginPresenter.authByVerifyCode("身份认证中", phone, code, msgId);
            }
        });

        // Created after the next listener is set, which is fine because that listener only reads
        // it when clicked.
        loginPresenter = new LoginPresenter();
        loginPresenter.attachView(this);

        // The countdown stays hidden until a code has been sent.
        timeoutParent.setVisibility(View.GONE);
        timeoutSeconds.setText("");

        tv_sms.setOnClickListener(view -> {
            String phone = m_phone.getText().toString().trim();

            if (phone.length() == 0) {
                ToastUtil.show("请输入手机号");
                return;
            }

            // Hiding the send text blocks a second request until OnSmsCodeSuccess's countdown ends
            // or OnSmsCodeFailed shows it again.
            msgId = "";
            tv_sms.setVisibility(View.GONE);
            loginPresenter.sendVerifyCodeSMS(phone, "reg");
        });

    }

    @Override
    public void onDestroy() {
        // The timer is cancelled before teardown so no more ticks are posted to a destroyed
        // activity.
        StopTimeout();

        super.onDestroy();
    }

    @Override
    public void OnSmsCodeSuccess(SmsCode smsCode) {
        msgId = smsCode.getValue();

        timeoutParent.setVisibility(View.VISIBLE);
        // UpdateTimeout decrements first, so if the constant were 60 the first text shown would be
        // "59秒".
        m_secondsTimeout = Consts.SMSCodeTimeoutSeconds;
        UpdateTimeout();

        m_timeoutSMS = new Timer();
        // Ticks every 1000 ms after a 1000 ms delay. Timer runs on its own thread, so each tick is
        // posted back to the UI thread before touching views.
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
        }, 1000, 1000);
    }

    private void UpdateTimeout() {
        // With a start of 60, the ticks show 59 down to 0. The next tick reaches -1 and stops, so
        // "0秒" stays visible for one second.
        m_secondsTimeout--;
        if (m_secondsTimeout < 0) {
            StopTimeout();
            return;
        }

        timeoutSeconds.setText(m_secondsTimeout + "秒");
    }

    /**
     * Safe to call with no timer running. It always restores the send text and hides the
     * countdown.
     */
    private void StopTimeout() {
        if (m_timeoutSMS != null) {
            m_timeoutSMS.cancel();
            m_timeoutSMS = null;
        }

        tv_sms.setVisibility(View.VISIBLE);
        timeoutParent.setVisibility(View.GONE);
    }

    @Override
    public void OnSmsCodeFailed(String err) {
        // Shows the send text again so the user can retry; no countdown was started.
        tv_sms.setVisibility(View.VISIBLE);
        ToastUtil.show(err);
    }

    @Override
    public void OnLandSuccesss(Auth auth) {

    }

    @Override
    public void getUserData(BaseRequestBean userData) {

    }

    @Override
    public void getUserDataError(String err) {

    }

    @Override
    public void OnAuthSuccess(Auth auth) {
        // The token is saved only when non-null and non-empty, but navigation happens either way.
        if (auth != null &&
                auth.getToken() != null && !auth.getToken().equals("")) {
            SPUtil.getInstance().setValue("TOKEN", auth.getToken());
        }

        ARouter.getInstance()
                .build("/activity/change/password/change")
                .navigation();
        // Finishing means back from the change-password screen does not return to this check.
        finish();
    }

    @Override
    public void OnAuthFailed(String err) {
        // The error text is dropped and a fixed message is shown.
        ToastUtil.show("身份认证失败");
    }

    @Override
    protected void initData(Bundle bundle) {

    }
}
