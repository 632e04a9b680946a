package com.ck.jr_lib.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import com.ck.jr_lib.BaseActivity;

/**
 * Base of the intercom call screens (voice and video). An incoming call has to reach the user
 * even when the phone is locked, so the window shows over the lock screen, turns the screen on
 * and keeps it on for the whole call.
 */
public abstract class ConverseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
