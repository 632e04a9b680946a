package com.quanedex.SMProject.Customer.Activities.accesstoken.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.netease.nim.demo.avchatkit.AVChatProfile;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseActivity;

/**
 * 门禁来电
 * Shown by TabActivity while a door's video call is in progress: answer opens VideoCallActivity
 * (with the extras this screen was started with), hang up closes it.
 */
public class VideoCallDialogActivity extends BaseActivity {

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        // The call must be seen even on a locked screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_video_call_dialog);
        setFinishOnTouchOutside(false);
    }

    @Override
    protected void initHeader() {
    }

    @Override
    protected void initView() {
        TextView tvAnswer = findViewById(R.id.tv_answer);
        TextView tvHangUp = findViewById(R.id.tv_hang_up);
        tvAnswer.setOnClickListener(v -> {
            Intent intent = new Intent(this, VideoCallActivity.class);
            if (getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
            startActivity(intent);
            finish();
        });
        tvHangUp.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The call may have ended before this screen came up.
        if (!AVChatProfile.getInstance().isAVChatting()) {
            finish();
        }
    }
}
