/*
 * Runs the caller's side of an outgoing video call. onCreate plays a dialling tone, turns on the
 * speakerphone, reads the callee id and display name from the intent, and hands off to init, which
 * binds views, opens the camera and starts the call through GSCallService. A broadcast receiver
 * then reacts to dial-state, answer, disconnect and network events from the call service. Network
 * events go through a Handler to update the signal icon and tip. Two Timers share the lifecycle:
 * callTimer enforces a one-minute no-answer timeout and timer delays finish() after a call ends.
 * onDestroy cancels both timers and unregisters the receiver.
 */
package com.ck.jr_lib.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ck.jr_lib.BaseActivity;
import com.ck.jr_lib.R;
import com.belmevel.gscalllib.open.CameraType;
import com.belmevel.gscalllib.open.GSCallService;
import com.belmevel.gscalllib.open.UIDfineAction;
import com.yzx.api.UCSFrameType;

import java.util.Timer;
import java.util.TimerTask;

public class OutGoingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys that callers must use to pass the callee id and an optional display name.
     */
    public static final String CALL_USERID = "CALL_USERID";
    public static final String CALLNAME = "NAME";
    private TextView callDes;
    private String ucsUserId;
    private String callName;
    private RelativeLayout rl_outgo;
    private LinearLayout remote;
    private LinearLayout local;
    private ImageView v_answer;
    private ImageView v_hangup;
    private ImageView v_mute;
    private ImageView v_hf;

    /**
     * When true, the network handler also shows the raw video statistics plus the service's debug
     * parameters.
     */
    private boolean bShowNetMsg = false;
    private TextView callInformation;
    private TextView network_tip;
    private ImageView converse_network;
    private TextView network_information;
    private boolean isMute = false;
    /**
     * Starts true to match setSpeakerphoneOn(true) in onCreate, so the first tap on the hands-free
     * button turns the speaker off.
     */
    private boolean isHf = true;

    /**
     * Used only by exit() to delay finish(); it is cancelled in onDestroy so a pending finish does
     * not run after destruction.
     */
    private Timer timer = new Timer();
    private static final int VIDEO_NETWORK_STATE = 3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outgoingcall);
        // The tone starts before init() places the call, so every end path below calls stopRinging
        // to silence it.
        GSCallService.startCallRinging(this, "dialling_tone.pcm");
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.setSpeakerphoneOn(true);
        ucsUserId = getIntent().getStringExtra(CALL_USERID);
        callName = getIntent().getStringExtra(CALLNAME);
        init();
    }

    private void init() {
        network_tip = (TextView) findViewById(R.id.network_tip);
        network_information = (TextView) findViewById(R.id.network_information);
        converse_network = (ImageView) findViewById(R.id.converse_network);
        rl_outgo = (RelativeLayout) findViewById(R.id.rl_outgo);
        callDes = (TextView) findViewById(R.id.call_des);
        callInformation = (TextView) findViewById(R.id.call_information);
        // With no display name, the label falls back to the call string and the user id on a
        // second line.
        if (callName != null) {
            callDes.setText(callName);
        } else {
            callDes.setText(getString(R.string.call) + "\n" + ucsUserId);
        }

        v_answer = (ImageView) findViewById(R.id.iv_video_answer);
        v_hangup = (ImageView) findViewById(R.id.iv_video_call_hangup);
        v_mute = (ImageView) findViewById(R.id.iv_video_mute);
        v_hf = (ImageView) findViewById(R.id.iv_video_hf);
        // An outgoing screen never answers, so the answer button is hidden and gets no listener.
        v_answer.setVisibility(View.GONE);
        v_hangup.setOnClickListener(this);
        v_mute.setOnClickListener(this);
        v_hf.setOnClickListener(this);
        remote = (LinearLayout) findViewById(R.id.remote);
        local = (LinearLayout) findViewById(R.id.local);

        // The camera views are bound to the remote and local containers before startCall, so video
        // has somewhere to render once the call connects.
        GSCallService.initCamera(this, remote, local);
        GSCallService.startCall(ucsUserId);

        IntentFilter filter = new IntentFilter();
        filter.addAction(UIDfineAction.ACTION_DIAL_STATE);
        filter.addAction(UIDfineAction.ACTION_ANSWER);
        filter.addAction(UIDfineAction.ACTION_CONNECTION);
        filter.addAction(UIDfineAction.ACTION_DISCONNECTION);
        filter.addAction(UIDfineAction.ACTION_NETWORK_STATE);
        registerReceiver(br, filter);

        // One-minute no-answer timeout: it broadcasts the same dial state, 300221, that the
        // receiver's no-answer branch handles, so the timeout takes the same path as a real dial
        // state and also hangs up. callTimer is a field initialiser, so it already exists when
        // init runs from onCreate.
        callTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                //把代表状态的int值传过去
                sendBroadcast(new Intent(UIDfineAction.ACTION_DIAL_STATE).putExtra("state", 300221));
            }
        }, 60 * 1000);
    }

    /**
     * Registered in init and unregistered in onDestroy. Each branch either updates the display or
     * stops ringing and schedules exit().
     */
    private BroadcastReceiver br = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(UIDfineAction.ACTION_DIAL_STATE)) {
                int state = intent.getIntExtra("state", 0);
                // Failure states show a message, stop the tone and schedule exit(). Only 300221,
                // the timeout code, also calls hangUp.
                if (state == 300214) {
                    callInformation.setText("对方不在线");
                    GSCallService.stopRinging(OutGoingActivity.this);
                    callDes.setText("呼叫失败");
                    exit();
                } else if (state == 300221) {
                    callInformation.setText("对方无应答");
                    GSCallService.stopRinging(OutGoingActivity.this);
                    GSCallService.hangUp();
                    callDes.setText("呼叫失败");
                    exit();
                } else if (state == 300212 || state == 300213) {
                    callInformation.setText("对方正忙");
                    GSCallService.stopRinging(OutGoingActivity.this);
                    callDes.setText("呼叫失败");
                    exit();
                } else if (state == 300247) {
                    callInformation.setText("对方响铃中");
                    GSCallService.callOutRefreshCamera(UCSFrameType.FRAME);
                } else if (state == 300226 || state == 300225) {
                    callDes.setText("已挂断");
                    callInformation.setText("");
                    GSCallService.stopRinging(OutGoingActivity.this);
                    exit();
                }
            } else if (intent.getAction().equals(UIDfineAction.ACTION_ANSWER)) {
                callTimer.cancel();
                callDes.setText("对方接听");
                GSCallService.stopRinging(OutGoingActivity.this);
                GSCallService.switchVideoMode(CameraType.ALL);
                rl_outgo.setVisibility(View.GONE);
            } else if (intent.getAction().equals(UIDfineAction.ACTION_DISCONNECTION)) {
                callDes.setText("断开连接");
                GSCallService.stopRinging(OutGoingActivity.this);
                exit();
            } else if (intent.getAction().equals(UIDfineAction.ACTION_NETWORK_STATE)) {
                int networkstate = intent.getIntExtra("state", 0);
                String videomsg = intent.getStringExtra("videomsg");
                //异步消息
                Message msg = mHandler.obtainMessage();
                msg.what = VIDEO_NETWORK_STATE;
                msg.arg1 = networkstate;
                msg.obj = videomsg;
                mHandler.sendMessageDelayed(msg, 0);
            }
        }
    };

    /**
     * 处理网络状态消息
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == VIDEO_NETWORK_STATE) {
                // Levels 0 and 1 share one icon and 2, 3 and 4 each get their own. Any other value
                // leaves the current icon unchanged.
                switch (msg.arg1) {
                    case 0:
                    case 1:
                        converse_network.setBackgroundResource(R.drawable.video_signal3);
                        break;
                    case 2:
                        converse_network.setBackgroundResource(R.drawable.video_signal2);
                        break;
                    case 3:
                        converse_network.setBackgroundResource(R.drawable.video_signal1);
                        break;
                    case 4:
                        converse_network.setBackgroundResource(R.drawable.video_signal0);
                        break;
                }

                //bad网络tip：当前通话网络不佳
                if (msg.arg1 == 4) {
                    network_tip.setText("当前通话网络状况不佳");
                } else {
                    network_tip.setText("");
                }

                if (bShowNetMsg) {
                    network_information.setVisibility(View.VISIBLE);
                    if (msg.obj != null) {
                        // Reformats the stats into one item per line. For example, "a, b  c"
                        // becomes "a\nb c".
                        String valueText = ((String) msg.obj).replace("\n ", "\n").replace("  ", " ").replace(", ", "\n");
                        network_information.setText(valueText + "\n\n" + GSCallService.getCpsParamterDebug(OutGoingActivity.this));
                    }
                }
            }
        }
    };
    private Timer callTimer = new Timer();

    @Override
    protected void onDestroy() {
        // Both timers are cancelled before unregistering, so neither the timeout broadcast nor a
        // delayed finish fires against a destroyed activity.
        callTimer.cancel();
        timer.cancel();
        unregisterReceiver(br);
        super.onDestroy();
    }

    private void exit() {
        // The two-second delay leaves the final status text on screen before the activity closes.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_video_call_hangup) {
            // Hang-up stops the tone first, ends the call, then closes after the same delay as the
            // other end paths.
            GSCallService.stopRinging(OutGoingActivity.this);
            GSCallService.hangUp();
            exit();
        } else if (id == R.id.iv_video_mute) {
            // Each tap flips isMute and keeps the icon and the microphone state in step with it.
            if (isMute) {
                isMute = false;
                v_mute.setImageResource(R.drawable.button_mute_off);
                GSCallService.setMicMute(false);
            } else {
                isMute = true;
                v_mute.setImageResource(R.drawable.button_mute_on);
                GSCallService.setMicMute(true);
            }
        } else if (id == R.id.iv_video_hf) {
            // Toggles the speakerphone the same way, starting from the on state set in onCreate.
            if (isHf) {
                isHf = false;
                v_hf.setImageResource(R.drawable.button_hf_off);
                GSCallService.setSpeakerphone(OutGoingActivity.this, false);
            } else {
                isHf = true;
                v_hf.setImageResource(R.drawable.button_hf_on);
                GSCallService.setSpeakerphone(OutGoingActivity.this, true);
            }
        }
    }

    @Override
    protected void onPause() {
        // The camera is released whenever the activity leaves the foreground.
        GSCallService.closeCamera();
        super.onPause();
    }

    @Override
    protected void onRestart() {
        // Coming back from the stopped state refreshes the camera, matching the closeCamera call
        // in onPause.
        GSCallService.bgToFgRefreshCamera(UCSFrameType.FRAME);
        super.onRestart();
    }
}
