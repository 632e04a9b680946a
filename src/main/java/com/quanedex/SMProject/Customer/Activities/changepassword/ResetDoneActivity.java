/*
 * Shows the final screen of the password change with a full progress bar. Both the header back
 * control and the done text send the user to the password login screen, using
 * FLAG_ACTIVITY_CLEAR_TOP rather than ordinary back navigation.
 */
package com.quanedex.SMProject.Customer.Activities.changepassword;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanedex.SMProject.Customer.Activities.login.PasswardLoginActivity;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.common.ProgressView;

/**
 * ChangePasswordActivity navigates here after the server confirms the change.
 */
@Route(path = "/activity/reset/done")
public class ResetDoneActivity extends BaseWithHeaderActivity {

    @BindView(R.id.progressView)
    ProgressView m_progressView;

    @BindView(R.id.done)
    TextView m_done;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reset_done);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // The base class runs first, since rlBack and m_headerTitle come from it and this method
        // then overrides the back listener.
        super.initView();

        m_headerTitle.setText("修改成功");
        m_progressView.updateNumProgress( 2);
        // Progress 2 of 2 marks the flow as complete, after 0.5 and 1.5 on the earlier screens.
        m_progressView.updateProgress( 2);

        // The header back button is redirected to the login screen, so going back never returns to
        // the change-password form.
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ResetDoneActivity.this, PasswardLoginActivity.class);
// 清空栈顶的所有的Activity
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // This activity does not finish itself here; it is only removed if the login
                // activity lies below it in the task.
                startActivity(intent);

            }
        });

        // The done text does the same as the back button above.
        m_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ResetDoneActivity.this, PasswardLoginActivity.class);
// 清空栈顶的所有的Activity
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    /**
     * Adds nothing to the base header setup.
     */
    @Override
    protected void initHeader() {
        super.initHeader();
    }

    /**
     * Needs no incoming data, so this is left empty.
     */
    @Override
    protected void initData(Bundle bundle) {

    }
}
