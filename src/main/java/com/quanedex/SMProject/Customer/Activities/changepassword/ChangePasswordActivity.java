/*
 * Runs the second step of the password change. The user types the old password and the new one
 * twice, and the screen checks them locally. It then hands them, with the stored login phone, to
 * ChangePasswordPresenter. The presenter reports back through the View callbacks. On a positive
 * response the screen opens the done route and closes itself. The click handler depends on
 * initData having created and attached the presenter before the first click.
 */
package com.quanedex.SMProject.Customer.Activities.changepassword;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.common.ClearEditText;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.common.ProgressView;
import com.quanedex.SMProject.Customer.http.ChangePasswordResp;
import com.quanedex.SMProject.Customer.utils.EditChangedListener;
import com.quanedex.SMProject.Customer.utils.ToastUtil;

/**
 * VerifyUserActivity opens this screen by navigating to this route string after a successful
 * identity check.
 */
@Route(path = "/activity/change/password/change")
public class ChangePasswordActivity extends BaseWithHeaderActivity implements ChangePasswordPresenter.View{


    @BindView(R.id.progressView)
    ProgressView m_progressView;
    @BindView(R.id.next)
    Button m_next;
    @BindView(R.id.oldPassword)
    ClearEditText m_oldPassword;
    @BindView(R.id.password)
    ClearEditText m_password;
    @BindView(R.id.password2)
    ClearEditText m_password2;

    /**
     * Created and attached in initData; it is only dereferenced inside the next-button click
     * handler.
     */
    ChangePasswordPresenter m_presenter;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_password);
        // Binding must come after setContentView, because the views are looked up in the layout
        // that call inflates.
        ButterKnife.bind(this);

        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initView() {
        m_oldPassword.addTextChangedListener(new EditChangedListener(12));
        m_password.addTextChangedListener(new EditChangedListener(12));
        m_password2.addTextChangedListener(new EditChangedListener(12));

        m_headerTitle.setText("重置密码");
        // Two steps in all. Position 1.5 places this screen between the verify screen (0.5) and
        // the done screen (2).
        m_progressView.updateNumProgress(2);
        m_progressView.updateProgress(1.5f);

        m_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in a fixed order: old password, new password, confirmation, then
                // match. The first failure shows one toast and returns. Trimming makes
                // whitespace-only input count as empty and strips outer spaces from what is sent.
                String oldPwd =  m_oldPassword.getText().toString().trim();
                if(oldPwd.length() == 0){
                    ToastUtil.show("请输入旧密码");
                    return;
                }
                String pwd =  m_password.getText().toString().trim();
                if(pwd.length() == 0){
                    ToastUtil.show("请输入新密码");
                    return;
                }
                String pwd2 =  m_password2.getText().toString().trim();
                if(pwd2.length() == 0){
                    ToastUtil.show("请再次输入新密码");
                    return;
                }
                // The comparison uses the trimmed values, so "abc " and "abc" count as equal.
                if(!pwd.equals(pwd2)){
                    ToastUtil.show("两次输入的新密码不一致");
                    return;
                }

                // The phone comes from the stored login user, not from anything typed on this
                // screen.
                m_presenter.changePassword(Consts.LoginUserPhone(),oldPwd,pwd);
            }
        });

    }

    @Override
    protected void initData(Bundle bundle) {
        m_presenter = new ChangePasswordPresenter();
        m_presenter.attachView(this);
    }

    @Override
    public void onChangePasswordSucceed(ChangePasswordResp resp) {
        // Reaching this callback only means the request completed. The response's own state flag
        // decides success, and on false the server message is shown and the user stays here.
        if(resp.isState()){
            ARouter.getInstance().build("/activity/reset/done").navigation();
            finish();
        }else {
            ToastUtil.show(resp.getMessage());
        }
    }

    @Override
    public void onChangePasswordFailed(String err) {
        // The error text from the presenter is dropped and a fixed message is shown instead.
        ToastUtil.show("修改密码失败");
    }
}
