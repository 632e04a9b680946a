/*
 * Registers for the dial state, answer, hang-up and network broadcasts, then binds the camera
 * views. For an answered call it either shows that the other side has already hung up, or stops
 * the ring, answers and starts the video. Broadcasts and button taps all go through one handler.
 * Its close message turns the speaker off, stops ringing and finishes the screen. Its network
 * message updates the quality line. The camera is closed in onPause and refreshed in onRestart.
 * onDestroy removes pending messages before it unregisters the receiver.
 */
package com.ck.jr_lib.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ck.jr_lib.R;
import com.ck.jr_lib.utils.ToastUtils;
import com.belmevel.gscalllib.open.GSCallService;
import com.belmevel.gscalllib.open.UIDfineAction;
import com.belmevel.sdk.GS;
import com.belmevel.sdk.PayloadCallBack;
import com.belmevel.sdk.service.GSException;
import com.yzx.api.UCSFrameType;

/**
 * Call screen for an answered intercom call with video. AudioConverseActivity opens it when the
 * user answers; it answers the call, shows the door's picture and offers unlock, mute, hands-free
 * and hang up. SDK call events arrive as broadcasts, and every way out goes through the
 * VIDEO_CONVERSE_CLOSE message.
 */
public class VideoConverseActivity extends ConverseActivity implements View.OnClickListener {

    /**
     * Message codes for the handler. The close message is sent with a delay so the last status
     * text stays visible for a moment before the screen goes.
     */
    private static final int VIDEO_CONVERSE_CLOSE = 1;
    private static final int ACTION_NETWORK_STATE = 2;

    private TextView converse_client;
    private TextView converse_information;
    private TextView video_information;
    private LinearLayout remote;
    private LinearLayout local;
    private LinearLayout video_call_unlock_ll;
    private ImageView video_call_hangup;
    private ImageView video_call_unlock;
    private ImageView video_call_mute;
    private ImageView video_call_hf;

    /**
     * Both values come from the launching intent. inCall decides whether onCreate answers the call
     * at all.
     */
    public String phoneNumber;
    public boolean inCall = false;
    /**
     * Stays empty unless the intent has a callId extra. onCreate compares it with
     * AudioConverseActivity.IncomingCallId.
     */
    private String callId = "";
    private boolean isMute = false;
    /**
     * Video calls start on the speaker.
     */
    private boolean isHf = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_converse);
        initView();
        initData();

        // The filter copies the action names as they are at this moment, so initAction must
        // already have run if the names are to carry the app's package.
        IntentFilter filter = new IntentFilter();
        filter.addAction(UIDfineAction.ACTION_DIAL_STATE);
        filter.addAction(UIDfineAction.ACTION_ANSWER);
        filter.addAction(UIDfineAction.ACTION_DIAL_HANGUP);
        filter.addAction(UIDfineAction.ACTION_NETWORK_STATE);
        // The SDK's broadcasts carry the app's package, so the receiver need not be exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(br, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(br, filter);
        }

        // Binds the remote and local layouts to the call service before the answer and the camera
        // refresh below use them.
        GSCallService.initCamera(this, remote, local);
        if (inCall) {
            // The call hung up while the permissions were asked for.
            if (callId != null && callId.equals(AudioConverseActivity.IncomingCallId)) {
                converse_information.setVisibility(View.VISIBLE);
                converse_information.setText("对方已挂机");
                GSCallService.stopRinging(this);
                handler.sendEmptyMessageDelayed(VIDEO_CONVERSE_CLOSE, 2000);
            } else {
                GSCallService.stopRinging(this);
                // The call is answered first and the camera refreshed with UCSFrameType.FRAME
                // afterwards, so the video starts on the answered call.
                GSCallService.answer();
                GSCallService.callInRefreshCamera(UCSFrameType.FRAME);
            }
        }
    }

    private void initView() {
        converse_client = findViewById(R.id.converse_name);
        converse_information = findViewById(R.id.converse_information);
        video_information = findViewById(R.id.video_information);
        remote = findViewById(R.id.video_remote);
        local = findViewById(R.id.video_local);
        video_call_unlock_ll = findViewById(R.id.video_call_unlock_ll);
        video_call_hangup = findViewById(R.id.video_call_hangup);
        video_call_unlock = findViewById(R.id.video_call_unlock);
        video_call_mute = findViewById(R.id.video_call_mute);
        video_call_hf = findViewById(R.id.video_call_hf);

        video_call_hangup.setOnClickListener(this);
        video_call_unlock.setOnClickListener(this);
        video_call_mute.setOnClickListener(this);
        video_call_hf.setOnClickListener(this);
    }

    private void initData() {
        // Missing extras leave inCall false, phoneNumber null and callId at its empty default.
        inCall = getIntent().getBooleanExtra("inCall", false);
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        if (getIntent().hasExtra("callId")) {
            callId = getIntent().getStringExtra("callId");
        }
        if (phoneNumber != null && !"".equals(phoneNumber)) {
            converse_client.setText(phoneNumber);
        }
        // When a note is present, it replaces the phone number as the name shown, and the unlock
        // button stays hidden for devType 1.
        if (getIntent().hasExtra("note")) {
            // Same rule as the voice screen: devType 1 cannot be unlocked from the call.
            if (getIntent().getIntExtra("devType", -1) != 1) {
                video_call_unlock_ll.setVisibility(View.VISIBLE);
            }
            converse_client.setText(getIntent().getStringExtra("note"));
        }
        // Turning the speaker on here matches the initial isHf value of true, so the first
        // hands-free tap switches it off.
        GSCallService.setSpeakerphone(this, true);
        video_call_hf.setImageResource(R.drawable.button_hf_on);
        video_call_mute.setImageResource(R.drawable.button_mute_off);
    }

    private BroadcastReceiver br = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Any state with an entry in dialState shows its text. The checks below then decide
            // whether the screen also closes.
            if (UIDfineAction.ACTION_DIAL_STATE.equals(action)) {
                int state = intent.getIntExtra("state", 0);
                if (UIDfineAction.dialState.keySet().contains(state)) {
                    converse_information.setVisibility(View.VISIBLE);
                    converse_information.setText(UIDfineAction.dialState.get(state));
                }
                // 300318 sets the same text its map entry already gives, then stops the ring and
                // closes after 2 seconds.
                if (state == 300318) {/*音视频 网络状态监听*/
                    converse_information.setVisibility(View.VISIBLE);
                    converse_information.setText("当前处于无网络状态");
                    GSCallService.stopRinging(VideoConverseActivity.this);
                    handler.sendEmptyMessageDelayed(VIDEO_CONVERSE_CLOSE, 2000);
                } else if (state == 300213 || state == 300225 || state == 300226 || state == 300227
                        || state == 300228 || state == 300248 || state == 300261 || state == 300221) {
                    GSCallService.stopRinging(VideoConverseActivity.this);
                    handler.sendEmptyMessageDelayed(VIDEO_CONVERSE_CLOSE, 2000);
                }
            } else if (UIDfineAction.ACTION_ANSWER.equals(action)) {
                // Once the call is answered, the volume keys control the call stream and the
                // speaker follows the current isHf, which a tap may have changed before the answer
                // came.
                setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
                converse_information.setVisibility(View.GONE);
                GSCallService.stopRinging(VideoConverseActivity.this);
                GSCallService.setSpeakerphone(VideoConverseActivity.this, isHf);
            } else if (UIDfineAction.ACTION_DIAL_HANGUP.equals(action)) {
                // A remote hang-up closes the screen after 2 seconds and sets no extra text.
                handler.sendEmptyMessageDelayed(VIDEO_CONVERSE_CLOSE, 2000);
            } else if (UIDfineAction.ACTION_NETWORK_STATE.equals(action)) {
                // The level goes in arg1 and the videomsg text in obj. The handler reads only
                // arg1.
                Message msg = handler.obtainMessage();
                msg.what = ACTION_NETWORK_STATE;
                msg.arg1 = intent.getIntExtra("state", 0);
                msg.obj = intent.getStringExtra("videomsg");
                handler.sendMessage(msg);
            }
        }
    };

    /**
     * Created in a field initializer while the activity is built on the main thread, so the
     * handler runs on the main looper.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case VIDEO_CONVERSE_CLOSE:
                    // Every close path (a remote end, a failure state, or the local hang-up)
                    // resets the speaker and the ringing here before finishing.
                    GSCallService.setSpeakerphone(VideoConverseActivity.this, false);
                    GSCallService.stopRinging(VideoConverseActivity.this);
                    finish();
                    break;
                case ACTION_NETWORK_STATE:
                    // State 4 is the weakest network.
                    video_information.setText(msg.arg1 == 4 ? "当前通话网络状况不佳" : "");
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.video_call_unlock) {
            // The toast only reports that the request is being sent. The result arrives later in
            // the callback of sendUnlockRequest.
            ToastUtils.showShortToast(VideoConverseActivity.this, getString(R.string.Sending));
            sendUnlockRequest();
        } else if (id == R.id.video_call_hangup) {
            GSCallService.stopRinging(VideoConverseActivity.this);
            GSCallService.hangUp();
            sendBroadcast(new Intent(UIDfineAction.ACTION_CALL_STOP_RECALL_TIMER).putExtra("isStopRecall", true));//停止重拨定时
            // A local hang-up closes after 1.5 seconds, sooner than the 2 seconds used when the
            // call ends from the other side.
            handler.sendEmptyMessageDelayed(VIDEO_CONVERSE_CLOSE, 1500);
        } else if (id == R.id.video_call_mute) {
            isMute = !isMute;
            video_call_mute.setImageResource(isMute ? R.drawable.button_mute_on : R.drawable.button_mute_off);
            // isMute is the only record of the mute state. Each tap flips it and then sets both
            // the icon and the service from it.
            GSCallService.setMicMute(isMute);
        } else if (id == R.id.video_call_hf) {
            isHf = !isHf;
            video_call_hf.setImageResource(isHf ? R.drawable.button_hf_on : R.drawable.button_hf_off);
            GSCallService.setSpeakerphone(VideoConverseActivity.this, isHf);
        }
    }

    private void sendUnlockRequest() {
        // The door and zone codes come from the launching intent. A missing extra is passed on as
        // null.
        String devCode = getIntent().getStringExtra("devCode");
        String zoneCode = getIntent().getStringExtra("zoneCode");
        Log.e("TAG", "解锁:" + zoneCode + "设备码：" + devCode);
        GS.unlockMgr().unlockIntoCall(zoneCode, devCode, new PayloadCallBack<String>() {
            @Override
            public void success(String s) {
                ToastUtils.showShortToast(VideoConverseActivity.this, getString(R.string.Send_Success));
            }

            @Override
            public void error(GSException error) {
                ToastUtils.showShortToast(VideoConverseActivity.this, getString(R.string.Send_Failed));
            }
        });
    }

    @Override
    protected void onPause() {
        // Closes the camera on every pause, so it is released while the screen is hidden.
        GSCallService.closeCamera();
        super.onPause();
    }

    @Override
    protected void onRestart() {
        // The camera closed in onPause is brought back when the screen returns.
        GSCallService.bgToFgRefreshCamera(UCSFrameType.FRAME);
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        // Removes pending close messages so that none runs after the activity is gone, then stops
        // receiving broadcasts.
        handler.removeCallbacksAndMessages(null);
        unregisterReceiver(br);
        super.onDestroy();
    }
}
