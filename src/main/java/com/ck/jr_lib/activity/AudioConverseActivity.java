/*
 * Runs the in-call audio screen: it reads the call's details from the launching intent, shows the
 * answer, hang-up and unlock buttons, and follows the call through SDK broadcasts received by br.
 * Dial-state codes update the status text, stop ringing, switch the speaker and, for codes that
 * end the call, post a delayed close through handler; the close turns the speaker off, stops
 * ringing and finishes. Answering first requests runtime permissions and, when the intent carries
 * inCall true, hands the call to VideoConverseActivity. The system sound-effects setting is
 * switched off while the screen lives, and onDestroy restores it only if it had been on.
 */
package com.ck.jr_lib.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ck.jr_lib.R;
import com.ck.jr_lib.utils.ToastUtils;
import com.belmevel.gscalllib.open.GSCallService;
import com.belmevel.gscalllib.open.UIDfineAction;
import com.belmevel.sdk.GS;
import com.belmevel.sdk.PayloadCallBack;
import com.belmevel.sdk.service.GSException;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class AudioConverseActivity extends ConverseActivity implements View.OnClickListener {

    /**
     * 语音或视频界面接听
     */
    private ImageView converse_call_answer;
    /**
     * 语音或视频界面挂断
     */
    private ImageView converse_call_hangup;
    /**
     * 语音或视频界面开锁
     */
    private ImageView converse_call_unlock;
    /**
     * 开锁
     */
    private LinearLayout converse_call_unlock_ll;
    /**
     * Rows wrapping the answer and hang-up buttons; initData shows them only when inCall is true,
     * and ACTION_ANSWER hides them again.
     */
    private LinearLayout converse_call_answer_ll;
    private LinearLayout converse_call_hangup_ll;
    /**
     * 当前语音或视频通话状态
     */
    private TextView converse_information;
    /**
     * id号
     */
    private TextView converse_information_callId, converse_client, audio_information;
    /**
     * Number from the "phoneNumber" extra; shown in converse_client and forwarded to the video
     * screen.
     */
    public String phoneNumber;
    private AudioManager mAudioManager;
    /**
     * 关闭当前界面
     */
    private static final int AUDIO_CONVERSE_CLOSE = 1;
    /**
     * 语音界面网络状态刷新
     */
    private static final int ACTION_NETWORK_STATE = 2;
    /**
     * Set from the "inCall" extra in initData; it gates the answer and hang-up rows, the
     * IncomingCallId check in onCreate and the hand-off in startVideoActivity.
     */
    public boolean inCall=false;

    /**
     * 判断当前是否开启插入耳机功能
     */
    private boolean open_headset = false;
    /**
     * 当前通话类型
     */
    private int calltype = 1;
    /**
     * 保存扬声器开关状态值
     */
    private boolean speakerPhoneState = false;
    /**
     * Value of sound_effects_enabled read in onCreate. It is 1 only when this screen switched the
     * setting off, which tells onDestroy to switch it back on. It stays 0 when the setting is
     * missing.
     */
    private int sound;

    /**
     * 来电呼叫id
     */
    public static String IncomingCallId;
    /**
     * Call id from the "callId" extra, forwarded to the video screen; it stays empty when the
     * extra is absent.
     */
    private String callId = "";


    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_converse);
        initView();
        initListener();
        initData();
        // Ringing starts here. The close handler always calls stopRinging, so any path that closes
        // through handler also ends the ring.
        GSCallService.setRinging(this, true, true);
        IntentFilter filter = new IntentFilter();
        filter.addAction(UIDfineAction.ACTION_DIAL_STATE);
        filter.addAction(UIDfineAction.ACTION_ANSWER);
        filter.addAction(UIDfineAction.ACTION_CALL_TIME);
        filter.addAction(UIDfineAction.ACTION_DIAL_HANGUP);
        //语音界面网络状态刷新
        filter.addAction(UIDfineAction.ACTION_NETWORK_STATE);
        //接收到小预览广播
        filter.addAction(UIDfineAction.ACTION_PREVIEW_IMG_STATE);
        //注册插入耳机广播
        filter.addAction(Intent.ACTION_HEADSET_PLUG);

        // Registered here and unregistered in onDestroy, so br only gets broadcasts while the
        // activity exists.
        registerReceiver(br, filter);
        try {
            mAudioManager = (AudioManager) getSystemService(getApplicationContext().AUDIO_SERVICE);
            // getInt without a default throws SettingNotFoundException when the key is missing, so
            // sound keeps its field default of 0.
            sound = Settings.System.getInt(getContentResolver(), "sound_effects_enabled");
            if (sound == 1) {
                // Writing a system setting can throw SecurityException; the catch below then
                // forces sound to 0.
                Settings.System.putInt(getContentResolver(), "sound_effects_enabled", 0);
                mAudioManager.unloadSoundEffects();
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }catch (SecurityException e){
            e.printStackTrace();
            Log.e("ckck","bengkui");
            // 未能修改系统设置，退出时无需恢复
            sound = 0;
        }
        // Runs after initData has set inCall. If the launch call id equals the static
        // IncomingCallId, the screen shows the hung-up text, stops ringing and closes after 2 s.
        if (inCall) {//不是呼出时，对当前对话进行一步操作
            converse_information_callId.setText(getIntent().getStringExtra("callId"));
            if (getIntent().hasExtra("callId")) {
                callId = getIntent().getStringExtra("callId");
                if (callId.equals(IncomingCallId)) {
                    converse_information.setVisibility(View.VISIBLE);
                    converse_information.setText("对方已挂机");
                    GSCallService.stopRinging(this);
                    handler.sendEmptyMessageDelayed(AUDIO_CONVERSE_CLOSE, 2000);
                }
            }
        }

    }

    /**
     * Views must be bound by initView first; each of the three buttons routes to onClick.
     */
    private void initListener() {
        converse_call_answer.setOnClickListener(this);//语音或视频界面接听
        converse_call_hangup.setOnClickListener(this);
        converse_call_unlock.setOnClickListener(this);
    }

    private void initView() {
        converse_information_callId = findViewById(R.id.converse_information_callId);
        audio_information = findViewById(R.id.audio_information);
        converse_client = findViewById(R.id.converse_name);
        converse_information = findViewById(R.id.converse_information);

        converse_call_answer_ll = findViewById(R.id.audio_call_answer_ll);
        converse_call_hangup_ll = findViewById(R.id.audio_call_hangup_ll);
        converse_call_unlock_ll = findViewById(R.id.audio_call_unlock_ll);

        converse_call_answer = findViewById(R.id.audio_call_answer);
        converse_call_hangup = findViewById(R.id.audio_call_hangup);
        converse_call_unlock = findViewById(R.id.audio_call_unlock);

    }

    /**
     * Reads the extras in order: call_type (default 1), inCall, phoneNumber, then note. Because
     * note is applied last, its text replaces the phone number in converse_client. When
     * getCurrentNetWorkType returns 2, a poor-network toast is shown.
     */
    private void initData() {
        if (getIntent().hasExtra("call_type")) {
            calltype = getIntent().getIntExtra("call_type", 1);
        }
        if (getIntent().hasExtra("inCall")) {
            inCall = getIntent().getBooleanExtra("inCall",false);
            if (GSCallService.getCurrentNetWorkType(AudioConverseActivity.this) == 2) {
                Toast.makeText(AudioConverseActivity.this, "网络状态差", Toast.LENGTH_SHORT).show();
            }
        }
        if (getIntent().hasExtra("phoneNumber")) {
            phoneNumber = getIntent().getStringExtra("phoneNumber");
        }
        if (inCall) {
            if (phoneNumber != null && !"".equals(phoneNumber)) {
                converse_client.setText(getString(R.string.incoming) + "\n" + phoneNumber);
            }
            converse_call_answer_ll.setVisibility(View.VISIBLE);
            converse_call_hangup_ll.setVisibility(View.VISIBLE);
            // The speakerphone is switched on while the call is unanswered; ACTION_ANSWER switches
            // it off.
            GSCallService.setSpeakerphone(AudioConverseActivity.this, true);
        }
        if(getIntent().hasExtra("note")){
            // The unlock row shows for any devType other than 1, including the -1 default when the
            // extra is absent.
            if(getIntent().getIntExtra("devType", -1)!=1){
                converse_call_unlock_ll.setVisibility(View.VISIBLE);
            }
            converse_client.setText(getString(R.string.incoming)+"\n"+ getIntent().getStringExtra("note"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(br);
        // The setting is restored only when onCreate turned it off; the loadSoundEffects call
        // matches the earlier unload.
        if (sound == 1) {
            Settings.System.putInt(getContentResolver(), "sound_effects_enabled", 1);
            mAudioManager.loadSoundEffects();
        }
        super.onDestroy();
    }

    /**
     * GSCall 结束后告诉UI通过广播，接收SDK发送广播消息
     */
    private BroadcastReceiver br = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(UIDfineAction.ACTION_DIAL_STATE)) {
                // A missing state reads as 0, which matches none of the codes tested below.
                int state = intent.getIntExtra("state", 0/*default value*/);
                // Text only changes for codes that dialState maps to a message. The view is made
                // visible only for 300226; for other codes it keeps its current visibility.
                if( UIDfineAction.dialState.keySet().contains(state)){
                    if (state == 300226) {
                        converse_information.setVisibility(View.VISIBLE);
                    }
                    converse_information.setText(UIDfineAction.dialState.get(state));
                }

                // Because && binds tighter than ||, this reads as (type 1 and 300247) or (type 5
                // and 300222). Both cases turn the speaker on and stop ringing.
                if ((calltype == 1) && (state == 300247) || ((calltype == 5) && (state == 300222))) {
                    GSCallService.setSpeakerphone(AudioConverseActivity.this, true);
                    GSCallService.stopRinging(AudioConverseActivity.this);
                }

                // Type 2 with 300247 stops ringing but leaves the speaker as it is.
                if ((calltype == 2) && (state == 300247)) {
                    GSCallService.stopRinging(AudioConverseActivity.this);
                }

                if (state == 300318) {/*音视频 网络状态监听*/
                    converse_information.setText("当前处于无网络状态");
                    GSCallService.stopRinging(AudioConverseActivity.this);
                    handler.sendEmptyMessageDelayed(AUDIO_CONVERSE_CLOSE, 2000);
                }
                // These listed codes stop ringing and close the screen after 2 s.
                if (state == 300213 || state == 300225 ||
                        state == 300226 || state == 300248 ||
                        state == 300227 || state == 300228 || state == 300261) {
                    GSCallService.stopRinging(AudioConverseActivity.this);
                    handler.sendEmptyMessageDelayed(AUDIO_CONVERSE_CLOSE, 2000);
                } else if (state >= 300210 && state <= 300260 && state != 300221 && state != 300222
                        && state != 300247 || state == 300221 || state == 300006) {
                    handler.sendEmptyMessageDelayed(AUDIO_CONVERSE_CLOSE, 2000);
                }


            } else if (intent.getAction().equals(UIDfineAction.ACTION_ANSWER)) {
                // Once answered, volume keys go to the call stream and the status and button rows
                // are hidden. The speaker is turned off, and from then on headset plug events may
                // switch the speaker.
                converse_information_callId.setText(intent.getStringExtra("callId"));
                if(calltype==4){
                    converse_client.setText("同振通话中");
                }
                setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);//音量
                converse_information.setVisibility(View.GONE);//当前拨打电话状态
                GSCallService.stopRinging(AudioConverseActivity.this);
                converse_call_answer_ll.setVisibility(View.GONE);
                converse_call_hangup_ll.setVisibility(View.GONE);
                GSCallService.stopRinging(AudioConverseActivity.this);
                GSCallService.setSpeakerphone(AudioConverseActivity.this, false);
                open_headset = true;
            }else if (intent.getAction().equals(UIDfineAction.ACTION_DIAL_HANGUP)) {
                // The far end hung up, so the screen closes after the same 2 s delay used for
                // dial-state closes.
                handler.sendEmptyMessageDelayed(AUDIO_CONVERSE_CLOSE, 2000);

            } else if (intent.getAction().equals(UIDfineAction.ACTION_NETWORK_STATE)) {
                // 如果需求展示无网络等字样或者刷新UI提示，在此实现业务
                int state = intent.getIntExtra("state", 0/*default value*/);
                String videomsg = intent.getStringExtra("videomsg");
                // The message is delayed by 2 s; the handler then writes videomsg into
                // audio_information.
                Message mag = handler.obtainMessage();
                mag.what = ACTION_NETWORK_STATE;
                mag.arg1 = state;
                mag.obj = videomsg;
                handler.sendMessageDelayed(mag, 2000);

            } else if (intent.getAction().equals(UIDfineAction.ACTION_PREVIEW_IMG_STATE)) {
                Log.e("TAG", "收到预览图");
                byte[] previewImgData = intent.getByteArrayExtra("previewImgData");//没用上
                // Removes the sticky broadcast so a later registration is not handed this preview
                // again.
                removeStickyBroadcast(intent);

            } else if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {

                // Ignored until the call is answered. Plug-in (state 1) saves the current speaker
                // state and turns the speaker off. Unplug (state 0) turns it back on only if it
                // was on before plug-in.
                if ((intent.getIntExtra("state", 0) == 1) && open_headset) {//当前耳机插入状态
                    speakerPhoneState = GSCallService.getSpeakerphone(AudioConverseActivity.this);//保存当前的扬声器状态
                    GSCallService.setSpeakerphone(AudioConverseActivity.this, false);
                } else if ((intent.getIntExtra("state", 0) == 0) && open_headset) {
                    if (speakerPhoneState) {
                        GSCallService.setSpeakerphone(AudioConverseActivity.this, true);
                    } else {
                        // Speaker was off before plug-in, so it is kept off through AudioManager
                        // directly.
                        mAudioManager.setSpeakerphoneOn(false);
                    }
                }
            }
        }
    };
    /**
     * Created on the main thread during field initialisation, so delayed messages run there and
     * may touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case AUDIO_CONVERSE_CLOSE:
                    // The shared close path for every delayed AUDIO_CONVERSE_CLOSE: speaker off,
                    // ringing stopped, activity finished.
                    GSCallService.setSpeakerphone(AudioConverseActivity.this, false);
                    GSCallService.stopRinging(AudioConverseActivity.this);
                    finish();
                    break;
                case ACTION_NETWORK_STATE:
                    audio_information.setText((String) msg.obj);
                    break;

            }
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.audio_call_unlock) {
            ToastUtils.showShortToast(AudioConverseActivity.this, getString(R.string.Sending));
            // Unlocking uses the devCode and zoneCode extras from the launching intent.
            sendUnlockRequest();
        } else if (id == R.id.audio_call_answer) {
            // Answering goes through the permission request and, if granted, to
            // startVideoActivity.
            requestPermission();
        } else if (id == R.id.audio_call_hangup) {
            GSCallService.stopRinging(AudioConverseActivity.this);
            GSCallService.hangUp();
            // Tells listeners to stop the redial timer, then closes after 1.5 s, sooner than the 2
            // s broadcast-driven closes.
            sendBroadcast(new Intent(UIDfineAction.ACTION_CALL_STOP_RECALL_TIMER).putExtra("isStopRecall", true));//停止重拨定时
            handler.sendEmptyMessageDelayed(AUDIO_CONVERSE_CLOSE, 1500);
        }
    }
    /**
     * Does nothing unless inCall is true. Otherwise it forwards phoneNumber and callId, plus note,
     * devCode, zoneCode and devType when a note is present, to VideoConverseActivity and finishes
     * this screen.
     */
    private void startVideoActivity() {
        if (inCall) {
            Intent intent = new Intent(AudioConverseActivity.this, VideoConverseActivity.class);
            intent.putExtra("phoneNumber", phoneNumber).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("inCall",true);
            intent.putExtra("callId", callId);
            if(getIntent().hasExtra("note")){
                intent.putExtra("note", getIntent().getStringExtra("note"));
                intent.putExtra("devCode", getIntent().getStringExtra("devCode"));
                intent.putExtra("zoneCode", getIntent().getStringExtra("zoneCode"));
                intent.putExtra("devType", getIntent().getIntExtra("devType", -1));
            }
            startActivity(intent);
            finish();
        }
    }

    /**
     * Both codes may be null if the extras are absent; the result only shows a success or failure
     * toast and does not change the call.
     */
    private void sendUnlockRequest(){
        String devCode = getIntent().getStringExtra("devCode");
        String zoneCode = getIntent().getStringExtra("zoneCode");
        Log.e("TAG", "解锁:" + zoneCode + "设备码：" + devCode);
        GS.unlockMgr().unlockIntoCall(zoneCode, devCode, new PayloadCallBack<String>() {
            @Override
            public void success(String s) {
                Log.e("TAG", getString(R.string.Send_Success));
                ToastUtils.showShortToast(AudioConverseActivity.this, getString(R.string.Send_Success));
            }
            @Override
            public void error(GSException error) {
                Log.e("TAG", getString(R.string.Send_Failed));
                ToastUtils.showShortToast(AudioConverseActivity.this, getString(R.string.Send_Failed));
            }
        });
    }
    /**
     * RxPermissions emits one true only when every listed permission is granted; any denial shows
     * a toast and the call is not handed over. Exceptions thrown while setting up the request are
     * only printed.
     */
    @SuppressLint("CheckResult")
    private void requestPermission() {
        try {
            RxPermissions rxPermission = new RxPermissions(AudioConverseActivity.this);
            rxPermission
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION)
                    .subscribe(granted -> {
                        if (granted) {
                            startVideoActivity();
                        } else {
                            Toast.makeText(AudioConverseActivity.this, "请先授予相关权限", Toast.LENGTH_LONG).show();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
