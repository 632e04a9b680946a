/*
 * Stand-in for the UCS VoIP SDK's call API (not served; no VoIP service here). It is local, with no media and no
 * peers: speaker, mic, camera, ringing and video settings are kept as state. dial() reports onDialFailed on the main
 * thread for an empty number (300006) or while not connected (300257); otherwise the call becomes the current one
 * and rings at the other end (onAlerting). answer() answers a ringing incoming call (onAnswer); hangUp() ends the
 * current call (onHangUp, 300248 when an unanswered incoming call is refused, 300225 otherwise). An empty call id
 * means the current call.
 * The stand-in's hooks let the host (tests, the start driver) play the other end: simulateIncomingCall(callId,
 * callType, callerNumber, nickName, userData) raises an incoming call (onIncomingCall), simulateRemoteAnswer() has
 * the called party pick up a ringing outgoing call (onAnswer); listeners are told on the main thread.
 */
package com.yzx.api;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import com.yzx.listenerInterface.CallStateListener;
import com.yzxtcp.UCSManager;
import com.yzxtcp.data.UcsReason;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class UCSCall {

    public static final int CALL_NUMBER_IS_EMPTY = 300006;
    public static final int CALL_REASON_CONNECTION_FAIL = 300257;
    public static final int CALL_REASON_UNREACHABLE = 300251;
    public static final int HUNGUP_MYSELF = 300225;
    public static final int HUNGUP_MYSELF_REFUSAL = 300248;

    private static final List<CallStateListener> sCallStateListeners = new CopyOnWriteArrayList<>();
    private static final AtomicInteger sCallSeq = new AtomicInteger();
    private static Handler sMainHandler;

    // The current call: null when there is none.
    private static String sCallId;
    private static boolean sIncoming;
    private static boolean sAnswered;

    private static boolean sSpeakerphoneOn;
    private static boolean sMicMute;
    private static boolean sCameraPreview;
    private static boolean sExtAudioTrans;
    private static boolean s720pEnabled;
    private static boolean sExternCapture;
    private static VideoExternFormat sExternFormat;
    private static int sDefaultBitrate;
    private static int sMinBitrate;
    private static int sMaxBitrate;
    private static String sCallRingingFile;
    private static boolean sRinging;
    private static int sRotationCamera;
    private static int sRotation;
    private static UCSCameraType sVideoMode = UCSCameraType.ALL;
    private static UCSCameraType sRefreshedCamera;
    private static UCSFrameType sRefreshedFrame;
    private static UCSCameraType sClosedCamera;
    private static int sCameraDevice;
    private static RotateType sCameraRotate = RotateType.DEFAULT;
    private static LinearLayout sLocalLayout;
    private static LinearLayout sRemoteLayout;

    public static void addCallStateListener(CallStateListener listener) {
        if (listener != null && !sCallStateListeners.contains(listener)) {
            sCallStateListeners.add(listener);
        }
    }

    public static void dial(CallType callType, String calledNumber, String userData) {
        final String callId = String.valueOf(sCallSeq.incrementAndGet());
        final UcsReason reason;
        if (calledNumber == null || calledNumber.length() == 0) {
            reason = new UcsReason(CALL_NUMBER_IS_EMPTY, "号码为空");
        } else if (!UCSManager.isConnect()) {
            reason = new UcsReason(CALL_REASON_CONNECTION_FAIL, "UCS连接失败");
        } else {
            synchronized (UCSCall.class) {
                sCallId = callId;
                sIncoming = false;
                sAnswered = false;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    for (CallStateListener l : sCallStateListeners) {
                        l.onAlerting(callId);
                    }
                }
            });
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                for (CallStateListener l : sCallStateListeners) {
                    l.onDialFailed(callId, reason);
                }
            }
        });
    }

    /** The stand-in's hook: raises an incoming call, as if a peer had dialled this client. */
    public static void simulateIncomingCall(final String callId, final String callType, final String callerNumber,
                                            final String nickName, final String userData) {
        synchronized (UCSCall.class) {
            sCallId = callId;
            sIncoming = true;
            sAnswered = false;
        }
        post(new Runnable() {
            @Override
            public void run() {
                for (CallStateListener l : sCallStateListeners) {
                    l.onIncomingCall(callId, callType, callerNumber, nickName, userData);
                }
            }
        });
    }

    /** The stand-in's hook: the called party picks up the ringing outgoing call. */
    public static void simulateRemoteAnswer() {
        final String id;
        synchronized (UCSCall.class) {
            if (sCallId == null || sIncoming || sAnswered) {
                return;
            }
            sAnswered = true;
            id = sCallId;
        }
        post(new Runnable() {
            @Override
            public void run() {
                for (CallStateListener l : sCallStateListeners) {
                    l.onAnswer("", id);
                }
            }
        });
    }

    public static void answer(String callId) {
        final String id;
        synchronized (UCSCall.class) {
            if (sCallId == null || !sIncoming || sAnswered || !matches(callId)) {
                return;
            }
            sAnswered = true;
            id = sCallId;
        }
        post(new Runnable() {
            @Override
            public void run() {
                for (CallStateListener l : sCallStateListeners) {
                    l.onAnswer("", id);
                }
            }
        });
    }

    public static void hangUp(String callId) {
        final String id;
        final UcsReason reason;
        synchronized (UCSCall.class) {
            if (sCallId == null || !matches(callId)) {
                return;
            }
            id = sCallId;
            if (sIncoming && !sAnswered) {
                reason = new UcsReason(HUNGUP_MYSELF_REFUSAL, "自己拒绝");
            } else {
                reason = new UcsReason(HUNGUP_MYSELF, "自己挂断");
            }
            sCallId = null;
            sIncoming = false;
            sAnswered = false;
        }
        post(new Runnable() {
            @Override
            public void run() {
                for (CallStateListener l : sCallStateListeners) {
                    l.onHangUp(id, reason);
                }
            }
        });
    }

    /** No media path: a frame is taken (0) only while external capture is on and a call is answered, else -1. */
    public static synchronized int VideoIncomingFrame(byte[] packetData, int send) {
        return (sExternCapture && sCallId != null && sAnswered) ? 0 : -1;
    }

    public static synchronized void setVideoBitrate(int defaultRate, int minRate, int maxRate) {
        sDefaultBitrate = defaultRate;
        sMinBitrate = minRate;
        sMaxBitrate = maxRate;
    }

    public static synchronized int setVideoExternCapture(VideoExternFormat format, boolean enable) {
        sExternFormat = format;
        sExternCapture = enable;
        return 0;
    }

    public static synchronized boolean getVideoExternCapture() {
        return sExternCapture;
    }

    public static synchronized void setSpeakerphone(Context context, boolean on) {
        sSpeakerphoneOn = on;
    }

    public static synchronized boolean isSpeakerphoneOn(Context context) {
        return sSpeakerphoneOn;
    }

    public static synchronized void setMicMute(boolean mute) {
        sMicMute = mute;
    }

    public static synchronized boolean isMicMute() {
        return sMicMute;
    }

    public static synchronized String getCpsParamterDebug(Context context) {
        return "bitrate=" + sDefaultBitrate + "," + sMinBitrate + "," + sMaxBitrate
                + ";720p=" + s720pEnabled
                + ";externCapture=" + sExternCapture + (sExternFormat == null ? "" : "(" + sExternFormat + ")")
                + ";videoMode=" + sVideoMode
                + ";camera=" + sCameraDevice + "," + sCameraRotate
                + ";rotation=" + sRotationCamera + "," + sRotation;
    }

    public static synchronized void startCallRinging(Context context, String fileName) {
        sCallRingingFile = fileName;
    }

    public static synchronized void stopCallRinging(Context context) {
        sCallRingingFile = null;
    }

    public static synchronized void startRinging(Context context, boolean isRing) {
        sRinging = isRing;
    }

    public static synchronized void stopRinging(Context context) {
        sRinging = false;
    }

    public static synchronized void videoUpdateLocalRotation(int camera, int rotation) {
        sRotationCamera = camera;
        sRotation = rotation;
    }

    public static synchronized void refreshCamera(UCSCameraType cameraType, UCSFrameType frameType) {
        sRefreshedCamera = cameraType;
        sRefreshedFrame = frameType;
    }

    public static synchronized void closeCamera(UCSCameraType cameraType) {
        sClosedCamera = cameraType;
    }

    public static synchronized void switchVideoMode(UCSCameraType cameraType) {
        sVideoMode = cameraType;
    }

    public static synchronized void initCameraConfig(Context context, LinearLayout localLayout, LinearLayout remoteLayout) {
        sLocalLayout = localLayout;
        sRemoteLayout = remoteLayout;
    }

    public static int getCameraNum() {
        return Camera.getNumberOfCameras();
    }

    public static synchronized void switchCameraDevice(int cameraIndex, RotateType rotateType) {
        sCameraDevice = cameraIndex;
        sCameraRotate = rotateType;
    }

    public static synchronized void set720pEnable(boolean enable) {
        s720pEnabled = enable;
    }

    public static synchronized void setCameraPreViewStatu(Context context, boolean preview) {
        sCameraPreview = preview;
    }

    public static synchronized boolean isCameraPreviewStatu(Context context) {
        return sCameraPreview;
    }

    public static synchronized void setExtAudioTransEnable(Context context, boolean enable) {
        sExtAudioTrans = enable;
    }

    /** Called by UCSService.uninit: ends the current call without a report and drops the listeners and views. */
    static synchronized void release() {
        sCallId = null;
        sIncoming = false;
        sAnswered = false;
        sCallStateListeners.clear();
        sLocalLayout = null;
        sRemoteLayout = null;
    }

    private static boolean matches(String callId) {
        return callId == null || callId.length() == 0 || callId.equals(sCallId);
    }

    private static void post(Runnable r) {
        Handler handler;
        synchronized (UCSCall.class) {
            if (sMainHandler == null) {
                sMainHandler = new Handler(Looper.getMainLooper());
            }
            handler = sMainHandler;
        }
        handler.post(r);
    }
}
