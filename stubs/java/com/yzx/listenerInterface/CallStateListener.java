/*
 * Stand-in for the UCS VoIP SDK (not served; no VoIP service here): call events and the audio/video hooks the SDK
 * calls. The local stand-in has no media, so only the call events (onDialFailed, onIncomingCall, onAnswer,
 * onHangUp) are ever raised, by UCSCall on the main thread.
 */
package com.yzx.listenerInterface;

import com.yzx.api.UCSCameraType;
import com.yzxtcp.data.UcsReason;

public interface CallStateListener {
    void onDialFailed(String callId, UcsReason reason);

    void onIncomingCall(String callId, String callType, String callerNumber, String nickName, String userData);

    void onHangUp(String callId, UcsReason reason);

    void onAlerting(String callId);

    void onAnswer(String meetingName, String callId);

    void onConnecting(String callId);

    void onNetWorkState(int state, String msg);

    void onRemoteCameraMode(UCSCameraType type);

    void onCameraCapture(String meetingName);

    void onDTMF(int dtmf);

    void initPlayout(int sampleRate, int bytesPerSample, int numOfChannels);

    void initRecording(int sampleRate, int bytesPerSample, int numOfChannels);

    int writePlayoutData(byte[] data, int size);

    int readRecordingData(byte[] data, int size);

    void onEncryptStream(byte[] in, byte[] out, int inLength, int[] outLength);

    void onDecryptStream(byte[] in, byte[] out, int inLength, int[] outLength);

    void onTransPreviewImg(String callId, byte[] data, int length);

    void singlePass(int single);
}
