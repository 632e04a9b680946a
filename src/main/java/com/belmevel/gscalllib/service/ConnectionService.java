/*
 * Runs as an Android foreground service that registers itself with the yzx calling SDK for
 * connection, call-state and SDK-status events, initialises the SDK in onCreate and uninitialises
 * it in onDestroy. Most SDK callbacks are passed straight on to the static GSCallServiceListener.
 * Nine of them call it without a null check, so setListener must run before the SDK starts raising
 * events. The service also feeds outgoing audio: initRecording loads a PCM asset into memory, and
 * readRecordingData hands it back in fixed-size slices, looping to the start. Playout frames go to
 * outputStream only while it is non-null.
 */
package com.belmevel.gscalllib.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.belmevel.gscalllib.open.GSCallServiceListener;
import com.belmevel.gscalllib.open.UIDfineAction;
import com.belmevel.gscalllib.open.model.GSCallBack;
import com.yzx.api.UCSCall;
import com.yzx.api.UCSCameraType;
import com.yzx.api.UCSService;
import com.yzx.listenerInterface.CallStateListener;
import com.yzx.listenerInterface.ConnectionListener;
import com.yzxtcp.UCSManager;
import com.yzxtcp.data.UcsReason;
import com.yzxtcp.listener.ISdkStatusListener;
import com.yzxtcp.tools.CustomLog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;

public class ConnectionService extends Service implements ConnectionListener,CallStateListener,ISdkStatusListener {

    /**
     * Shared by every instance because it is static; setListener replaces it, and each forwarding
     * callback reads it at call time.
     */
    public static GSCallServiceListener listener;
    private FileOutputStream outputStream = null;
    /**
     * Holds the PCM asset loaded by initRecording; it stays null, and recordingLength stays 0,
     * until that call.
     */
    private byte[] recordingData;
    private int recordingLength = 0;
    /**
     * Index in recordingData of the next slice readRecordingData will copy.
     */
    private int recordingOffset = 0;
    /**
     * When true, onIncomingCall returns before logging, so the listener never hears of the call.
     */
    private AtomicBoolean incomingBlocked = new AtomicBoolean(false);

    public ConnectionService() {
    }

    public static void setListener(GSCallServiceListener listener) {
        ConnectionService.listener = listener;
    }

    /**
     * Sizes the buffer from available() and fills it with one read() call whose return count is
     * not checked. Any tail the read does not fill stays zero. IOExceptions are printed, not
     * thrown.
     */
    public byte[] readAsset(String fileName) {
        InputStream inputStream = null;
        int length = 0;
        try {
            inputStream = getResources().getAssets().open(fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            length = inputStream.available();
        } catch (IOException e) {
            e.printStackTrace();
        }
        byte[] bytes = new byte[length];
        try {
            inputStream.read(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bytes;

    }

    @Override
    public void initPlayout(int playOutSamplerate, int bytes_per_sample, int num_of_channels) {
    }

    @Override
    public void initRecording(int recordingSamplerate, int bytes_per_sample, int num_of_channels) {
        CustomLog.i("initRecording sample_rate = " + recordingSamplerate
                + " bytes_per_sample = " + bytes_per_sample
                + " num_of_channels = " + num_of_channels);
        // Reloads the asset and rewinds the offset, so every recording session starts from the
        // beginning of the PCM data.
        recordingData = readAsset("cuiniao.pcm");
        recordingLength = recordingData.length;
        recordingOffset = 0;
    }

    @Override
    public void onAlerting(String mcu) {
        CustomLog.i("yunzhixun","onAlerting CURRENT_ID:" + mcu);
        listener.onAlerting();
    }

    @Override
    public void onAnswer(String meetingName,String callId) {
        listener.onAnswer();
    }

    @Override
    public void onConnecting(String mcu) {
        listener.onConnecting();
    }

    @Override
    public void onConnectionFailed(UcsReason reason) {
        // Converts the SDK reason into the library's own GSCallBack type. Unlike most callbacks
        // here, it skips forwarding when no listener is set.
        GSCallBack back = new GSCallBack(reason.getReason(),reason.getMsg());
        if (listener != null) {
            listener.onConnectionFailed(back);
        }
    }

    @Override
    public void onConnectionSuccessful() {
        listener.onConnectionSuccessful();
    }

    @Override
    public void onDialFailed(String mcu ,UcsReason reason) {
        CustomLog.i("onDialFailed CURRENT_ID:" + mcu + "          SERVICE:" + reason.getReason() + "   MSG:" + reason.getMsg());
        GSCallBack back = new GSCallBack(reason.getReason(),reason.getMsg());
        listener.onDialFailed(back);
    }


    @Override
    public void onHangUp(String mcu, UcsReason reason) {
        CustomLog.i("onHangUp CURRENT_ID:" + mcu + "SERVICE:" + reason.getReason());
        GSCallBack back = new GSCallBack(reason.getReason(),reason.getMsg());
        listener.onHangUp(back);
    }

    @Override
    public void onNetWorkState(int state, String statemsg) {
        listener.onNetWorkState(state, statemsg);
    }

    /**
     * Returns 0 whenever a stream exists, even if the write throws, since the exception is only
     * printed. Returns -1 when there is no stream.
     */
    @Override
    public int writePlayoutData(byte[] bytes, int size) {
        if (outputStream != null) {
            try {
                outputStream.write(bytes, 0, size);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
        return -1;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The listeners are registered before UCSService.init is called further down.
        UCSService.addConnectionListener(this);
        UCSManager.setISdkStatusListener(this);
        UCSCall.addCallStateListener(this);
        UCSCall.setCameraPreViewStatu(this,false);
        UCSCall.setExtAudioTransEnable(this,false);
        UCSService.init(this,true);
        UIDfineAction.initAction(getPackageName());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(UIDfineAction.ACTION_DIAL);
        intentFilter.addAction(UIDfineAction.ACTION_CALL_STOP_RECALL_TIMER);
    }

    @Override
    public void onDestroy() {
        // A failure in uninit is caught, so super.onDestroy still runs.
        try {
            UCSService.uninit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onRemoteCameraMode(UCSCameraType ucsCameraType) {
        // Only REMOTECAMERA is acted on: it broadcasts the network-state action with state 10.
        // Every other camera type is ignored.
        if (ucsCameraType == UCSCameraType.REMOTECAMERA){
            sendBroadcast(new Intent(UIDfineAction.ACTION_NETWORK_STATE).putExtra("state", 10));
        }
    }

    @Override
    public void onSdkStatus(UcsReason ucsReason) {
        Log.e("onSdkStatus", "onSdkStatus-ucsReason:"+ucsReason.getReason());
        if (listener != null) {
            // Reason 300108 maps to connect success and every other reason to failure. Nothing is
            // sent when no listener is set.
            if(300108 == ucsReason.getReason()){
                listener.onConnectStatusSuccessful();
            }else {
                listener.onConnectStatusFailed();
            }
        }
    }

    @Override
    public void onIncomingCall(String mcu, String calltype, String caller, String caleesn, String callid) {
        if (this.incomingBlocked.get()) {
            return;
        }
        CustomLog.v("收到新的来电 callType=" + calltype + "phone :" + caller);
        listener.onIncomingCall(caller);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification notification;
        // Below API 18 and on 18 to 25 a bare Notification is used, and the 18 to 25 branch also
        // starts GrayInnerService. From API 26 a foreground notification needs a channel, so the
        // "grayInner" channel is created with high importance. Every branch ends in
        // startForeground with id 1001.
        if (Build.VERSION.SDK_INT < 18) {
            notification = new Notification();
        } else if (Build.VERSION.SDK_INT < 26) {
            this.startService(new Intent(this, GrayInnerService.class));
            notification = new Notification();
        }
        else {
            //兼容8.0，开启=>前台服务
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel("grayInner", "来电通知", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
            notification = new Notification.Builder(getApplicationContext(), "grayInner").build();
        }
        startForeground(1001, notification);

        // The start mode comes from the Service default rather than being chosen here.
        int serviceId = super.onStartCommand(intent, flags, startId);
        return serviceId;
    }


    @Override
    public void onEncryptStream(byte[] i, byte[] o, int inTextLength, int[] encryptTextLength) {

    }

    @Override
    public void onDecryptStream(byte[] i, byte[] o, int inTextLength, int[] decryptTextLength) {
    }

    @Override
    public void onTransPreviewImg(String s, byte[] object, int length) {
        CustomLog.v("onTransPreviewImg ...");
        if (listener != null) {
            listener.onTransPreviewImg(object, length);
        }
    }

    @Override
    public void onDTMF(int i) {
        CustomLog.d("yunzhixun","DTMF:" + i);
    }

    @Override
    public void onCameraCapture(String meetingName) {
        CustomLog.d("yunzhixun","CAMERACAPTURE:"+meetingName);
    }

    /**
     * Copies size bytes from recordingOffset and advances it, rewinding to 0 when the slice would
     * run past the end. Example: length 1000 and size 320 gives offsets 0, 320 and 640; at 960,
     * 960+320 exceeds 1000, so the next slice starts at 0 and the last 40 bytes are skipped. It
     * returns -1 when size is at least the data length, which includes the case where
     * initRecording never ran and the length is 0.
     */
    @Override
    public int readRecordingData(byte[] bytes, int size) {
        if (recordingLength > size) {
            if (recordingOffset + size > recordingLength) {
                recordingOffset = 0;
            }
            System.arraycopy(recordingData, recordingOffset, bytes, 0, size);
            recordingOffset += size;
            return 0;
        } else {
            return -1;
        }
    }

    @Override
    public void singlePass(int single) {
        listener.singlePass(single);
    }

}
