/*
 * Runs the forgotten-password screen. The user types a phone number and taps the SMS link, which
 * asks the presenter to send a code and starts a 60-second countdown that swaps the link for a
 * seconds counter. The submit button gets its click handler only when the presenter reports a
 * successful send. That handler validates the code and both passwords, then sends the phone, code,
 * the SMS response's value and the new password back through the presenter. The success callback
 * shows the server message, routes to the reset-done screen and finishes. onDestroy stops the
 * countdown through its stored disposable.
 */
package com.quanedex.SMProject.Customer.Activities.forgetPassword;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseActivity;
import com.quanedex.SMProject.Customer.entities.SmsCode;
import com.quanedex.SMProject.Customer.http.Result.ForgetPasswordResp;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.quanedex.SMProject.Customer.utils.permission.RxCountDown;

import io.reactivex.disposables.Disposable;

/**
 * ARouter opens this screen by this path string.
 */
@Route(path = "/activity/forgetpassword/foract")
public class ForgetPassordActivity extends BaseActivity implements ForgetPasswordPresenter.View {


    @BindView(R.id.tv_sms)
    TextView m_tvsms;
    @BindView(R.id.etuserphone)
    EditText m_etuserphone;
    @BindView(R.id.code)
    EditText m_code;
    @BindView(R.id.newPassword)
    EditText m_newPassword1;
    @BindView(R.id.newPassword2)
    EditText m_newPassword2;
    @BindView(R.id.btnLogin)
    Button m_bttijiao;
    @BindView(R.id.timeoutSecond)
    TextView m_timeoutSecond;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.backParent)
    RelativeLayout backParent;

    /**
     * Captured when the SMS is requested and reused at submit, so the reset is sent for the number
     * the code went to, even if the field was edited in between.
     */
    private String phone;
    /**
     * Null until the first countdown starts; kept so onDestroy can stop the ticks.
     */
    private Disposable mCountDownDisposable;
    ForgetPasswordPresenter mForgetPasswordPresenter;


    /**
     * The layout must be set before ButterKnife.bind, because the binding looks views up from the
     * window's decor view.
     */
    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forgetpassword);
        ButterKnife.bind(this);

        // White status bar with dark icons; fitsSystemWindows keeps the content below the bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initHeader() {

    }

    @Override
    protected void initView() {
        headerTitle.setText("忘记密码");
        mForgetPasswordPresenter = new ForgetPasswordPresenter();
        // Attaching lets the presenter's callbacks reach this activity.
        mForgetPasswordPresenter.attachView(this);

        backParent.setOnClickListener(view -> onBackPressed());
        m_tvsms.setOnClickListener(view -> {
            phone = m_etuserphone.getText().toString().trim();
            // An empty number, after trimming spaces, shows a toast and neither sends a request
            // nor starts the countdown.
            if (phone.length() == 0) {
                ToastUtil.show("手机号不能为空， 请输入手机号");
                return;
            }

            mForgetPasswordPresenter.sendVerifyCodeSMS(phone, "reg");

            // The countdown starts as soon as the request is issued, without waiting for its
            // result.
            RxCountDown.countDownSceond(60, new RxCountDown.onCountDownListener() {
                @Override
                public void onCountDownStart(Disposable disposable) {
                    mCountDownDisposable = disposable;
                    m_timeoutSecond.setVisibility(View.VISIBLE);
                    // Hiding the link blocks a second request until the countdown completes.
                    m_tvsms.setVisibility(View.GONE);
                }

                @Override
                public void onCountDownNext(int sceond) {
                    m_timeoutSecond.setText(String.valueOf(sceond));
                }

                @Override
                public void onCountDownComplete() {
                    m_timeoutSecond.setVisibility(View.GONE);
                    m_tvsms.setVisibility(View.VISIBLE);
                }
            });


        });

        // Limits are 7 for the code and 12 for each password; see afterTextChanged for when the
        // warning fires.
        m_code.addTextChangedListener(new EditChangedListener(7));
        m_newPassword1.addTextChangedListener(new EditChangedListener(12));
        m_newPassword2.addTextChangedListener(new EditChangedListener(12));
    }

    @Override
    public void OnSmsCodeSuccess(SmsCode code) {
        // Each successful send replaces this listener, so msgId always comes from the latest
        // SmsCode.
        m_bttijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String smsCode = m_code.getText().toString().trim();
                String msgId = code.getValue();
                String newPassword = m_newPassword1.getText().toString().trim();
                String confirmPassword = m_newPassword2.getText().toString().trim();

                // The code must be exactly 6 characters after trimming, for example "12345" or
                // "1234567" is rejected.
                if (smsCode.length() != 6) {
                    ToastUtil.show("请输入正确的验证码");
                    return;
                }

                if (newPassword.length() == 0) {
                    ToastUtil.show("请输入新密码");
                    return;
                }

                // The 12-character cap matches the watcher limit on both password fields.
                if (newPassword.length() > 12) {
                    ToastUtil.show("密码不能大于12位");
                    return;
                }

                if (confirmPassword.length() == 0) {
                    ToastUtil.show("请确认新密码");
                    return;
                }

                // The comparison runs on the trimmed values and is case-sensitive.
                if (!newPassword.equals(confirmPassword)) {
                    ToastUtil.show("密码不一致");
                    return;
                }

                mForgetPasswordPresenter.forgetPassword(phone, smsCode, msgId, newPassword);
            }
        });
    }

    @Override
    public void OnSmsCodeFailed(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onChangePasswordSucceed(ForgetPasswordResp forgetPasswordResp) {
        ToastUtil.show(forgetPasswordResp.getMessage());

        // finish() removes this screen from the back stack after routing to the reset-done screen.
        ARouter.getInstance().build("/activity/reset/done").navigation();
        finish();
    }

    @Override
    public void onChangePasswordFailed(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    protected void onDestroy() {
        // The check covers both cases: no countdown was ever started, or it already completed.
        // Disposing stops ticks from touching views after the activity is gone.
        if (mCountDownDisposable != null && !mCountDownDisposable.isDisposed()) {
            mCountDownDisposable.dispose();
        }
        super.onDestroy();
    }


    /**
     * Warns when an edit is made to a field whose length has reached its limit.
     */
    class EditChangedListener implements TextWatcher {
        private CharSequence temp;//监听前的文本
        private int editStart;//光标开始位置
        private int editEnd;//光标结束位置
        private final int charMaxNum;
        boolean DEBUG = false;
        String TAG = "测试：";


        private EditChangedListener(int max) {
            temp = "";
            charMaxNum = max;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Keeps the text as it was before the edit; afterTextChanged compares against this,
            // not the new text.
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // DEBUG is false, so this logging is off.
            if (DEBUG) {
                Log.i(TAG, "输入文字中的状态，count是一次性输入字符数");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Fires whenever the pre-edit text had exactly charMaxNum characters. With 12, typing
            // a 13th character shows the toast, and so does deleting from a 12-character field.
            if (temp.length() == charMaxNum) {
                ToastUtil.show("你输入的字符已经超过" + String.valueOf(charMaxNum) + "的限制");
            }
        }
    }

}
