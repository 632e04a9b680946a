/*
 * Wraps the UCSManager connection layer and the UCSCall media layer in one set of static methods
 * for placing and controlling video calls. initGSCall hands the callback listener to
 * ConnectionService and starts that service, and gsLogin then connects with a token on a
 * background thread, reporting the result through GSCallLoginListener. The call, ringing, audio
 * and camera methods pass their arguments through to UCSCall, sometimes fixing an argument or
 * choosing a camera type. The integer constants name the numeric reason codes a caller can compare
 * against the codes carried in callback results.
 */
package com.belmevel.gscalllib.open;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.LinearLayout;

import com.belmevel.gscalllib.service.ConnectionService;
import com.gl.softphone.UGoManager;
import com.yzx.api.CallType;
import com.yzx.api.RotateType;
import com.yzx.api.UCSCall;
import com.yzx.api.UCSCameraType;
import com.yzx.api.UCSFrameType;
import com.yzx.api.VideoExternFormat;
import com.yzx.tools.FileTools;
import com.yzxtcp.UCSManager;
import com.yzxtcp.data.UcsReason;
import com.yzxtcp.listener.ILoginListener;
import com.yzxtcp.tools.NetWorkTools;

public class GSCallService {
	
	public static final int NETWORK_ON = 0;
	public static final int NETWORK_WIFI = 1;
	public static final int NETWORK_EDGE = 2;
	public static final int NETWORK_3G = 4;
	public static final int NETWORK_ETHERNET = 8;

    /**
     * Some names here share a value with names below: 300213 is both HUNGUP_REFUSAL and
     * CALL_VOIP_REFUSAL, 300221 is both HUNGUP_NOT_ANSWER and CALL_VOIP_NOT_ANSWER, and 300211 is
     * both balance codes, so a switch cannot use both names of a pair as separate case labels.
     */
    public static final int NOT_NETWORK = 300318;            //网络异常
    public static final int HANGUP_RTP_TIMEOUT = 300227;    //rtp超时
    public static final int CALL_REASON_CONNECTION_FAIL = 300257;       // ucs连接失败
    public static final int CALL_REASON_NEWWORK_DISABLE = 300258;       // ucs连接超时
    public static final int CALL_REASON_SIGNAL_TIMEOUT = 300259;        // ucs 信令超时
    public static final int CALL_REASON_CONVERSATION_EXIST = 300254;    // 已经存在一个呼叫
    public static final int CALL_FAIL_BLACKLIST = 300250;               //  用户黑名单
    public static final int HANGUP_REASON_TCP_UNUSUAL = 300256;         //tcp连接中断
    public static final int HANGUP_WHILE_2G = 300267;					//切换为2g网络
    public static final int HUNGUP_REFUSAL = 300213;            //对方拒绝
    public static final int OTHER_ERROR = 300224;   //其他错误
    public static final int HUNGUP_NOT_ANSWER = 300221;    //对方未接
    public static final int HUNGUP_MYSELF = 300225;    //自己本地已经挂断
    public static final int HUNGUP_OTHER = 300226;
    public static final int HUNGUP_OTHER_REASON = 300228;  //其他异常原因
    public static final int HUNGUP_MYSELF_REFUSAL = 300248;//自己拒绝
    public static final int HUNGUP_NOT_ENOUGH_BALANCE = 300211;  //余额不足
    public static final int HUNGUP_GROUP = 300261;  //5方


    /**
     * Codes from the dial path; a received code can match a name in this block and in the hang-up
     * block above at the same time.
     */
    public static final int CALL_VIDEO_DOES_NOT_SUPPORT = 300249;//对方不支持视频通信（只接语音）
    public static final int CALL_VOIP_BUSY = 300212;      //占线
    public static final int CALL_VOIP_REFUSAL = 300213;
    public static final int CALL_VOIP_ERROR = 300210;      //被叫号码错误，或信息不完整，该状态码通用
    public static final int CALL_VOIP_NOT_ENOUGH_BALANCE = 300211; //余额不足
    public static final int CALL_VOIP_NUMBER_OFFLINE = 300214;  //普通用户不在线
    public static final int CALL_VOIP_NUMBER_WRONG = 300215;    //输入被叫号码，非号簿号码
    public static final int CALL_VOIP_ACCOUNT_FROZEN = 300216;  //主叫账户被冻结
    public static final int CALL_VOIP_REJECT_ACCOUNT_FROZEN = 300217;  //被叫账户被冻结
    public static final int CALL_VOIP_ACCOUNT_EXPIRED = 300218;  //主叫账户效期限制
    public static final int CALL_VOIP_CALLYOURSELF = 300219;    //主叫拨打自己号码
    public static final int CALL_VOIP_NETWORK_TIMEOUT = 300220;  //网络超时
    public static final int CALL_VOIP_NOT_ANSWER = 300221;      //被叫用户长时间无应答（等同于：对方未接）
    public static final int CALL_VOIP_TRYING_183 = 300222;      //根据服务器返回状态而定，等待或直接取消
    public static final int CALL_VOIP_SESSION_EXPIRATION = 300223;  //session 过期
    public static final int CALL_VOIP_RINGING_180 = 300247;		//响铃
    public static final int CALL_REASON_UNREACHABLE = 300251;
    public static final int CALL_VOIP_USERID_NOT_EXIST = 300245;
    public static final int CALL_VOIP_CALLID_NOT_EXIST = 300244;
    public static final int CALL_REASON_CALLED_BEYOND_FIVE = 300260;



    /**
     * Event codes for package checks and unknown events; 300006 sits outside the 3002xx range used
     * by the other codes.
     */
    public static final int EVENT_REASON_HEAD_ERROR = 300252;    //包头校验失败
    public static final int EVENT_REASON_BODY_ERROR = 300253;   //包体内容校验失败
    public static final int EVENT_REASON_UNKOWN_ERROR = 300255;  //未知事件
    public static final int CALL_NUMBER_IS_EMPTY = 300006;       // 号码为空






    /**
     * 初始化
     */
    public static void initGSCall(Application ct, GSCallServiceListener listener) {
        // The listener is stored in a static field of ConnectionService before the service is
        // started, so it is already set when the service begins running.
        ConnectionService.setListener(listener);
        try{
            // A failure to start the service is only printed, so the listener stays registered
            // even when no service runs.
            ct.startService(new Intent(ct, ConnectionService.class));
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * TCP是否已连接
     *
     */
    public static boolean isConnect() {
        return UCSManager.isConnect();
    }

    /**
     * tcp断开，释放api
     */
    public static void disconnect() {
        Log.e("GSCallService", "disconnect");
        UCSManager.disconnect();
    }

    /**
     * 登录框中实现登录（登录回调）
     *
     * @param token
     * @param listener
     */
    public static void gsLogin(final String token, final GSCallLoginListener listener) {
        // The connect call runs on a new thread so the caller is not blocked; nothing here moves
        // the login callbacks onto the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Inside onLogin, this refers to the anonymous ILoginListener, which is what the
                // remove calls below pass to UCSManager.
                UCSManager.connect(token, new ILoginListener() {
                    @Override
                    public void onLogin(UcsReason ucsReason) {
                        // Only reason 300107 counts as success. Any other reason calls failed().
                        if (ucsReason.getReason() == 300107) {
                            listener.successful();
                            // The listener is removed after the result is reported. Each gsLogin
                            // call registers a new anonymous listener.
                            UCSManager.removeLoginListener(this);
                        } else {
                            // The failure branch also removes the listener, so either outcome
                            // reports exactly once per login listener.
                            listener.failed();
                            UCSManager.removeLoginListener(this);
                        }
                    }
                });
            }
        }).start();

    }

    /**
     * 主动呼出
     */
    public static void startCall(String caller) {
        // Every outgoing call is placed as a video call; the argument is passed as the number to
        // dial, with an empty string as the third argument.
        UCSCall.dial(CallType.VIDEO, caller, "");
    }

    /**
     * 传入外部视频帧数据
     */
    public static int VideoIncomingFrame(byte[] packetData, int send) {
        // The return value of UCSCall is handed back unchanged so the caller can check the result
        // per frame.
        return UCSCall.VideoIncomingFrame(packetData, send);
    }

    /**
     * 设置视频通话码率
     *
     * @param defaultrate
     * @param minrate
     * @param maxrate
     */
    public static void setVideoBitrate(int defaultrate, int minrate, int maxrate) {
        UCSCall.setVideoBitrate(defaultrate, minrate, maxrate);
    }

    /**
     * 设置视频外部采集数据
     */
    public static int setVideoExternCapture(boolean enable) {
        // The external capture format is always h264; only the on or off flag comes from the
        // caller.
        return UCSCall.setVideoExternCapture(VideoExternFormat.h264, enable);
    }

    /**
     * 获取视频外部采集数据
     */
    public static boolean getVideoExternCapture() {
        return UCSCall.getVideoExternCapture();
    }

    /**
     * 获取当前网络类型
     */
    public static int getCurrentNetWorkType(Context mContext) {
        // Returns the type code from NetWorkTools directly, without mapping it to the NETWORK_
        // constants above.
        return NetWorkTools.getCurrentNetWorkType(mContext);
    }

    /**
     * 设置扬声器
     */
    public static void setSpeakerphone(Context mContext,boolean isSpeakerphone) {
        UCSCall.setSpeakerphone(mContext, isSpeakerphone);
    }

    /**
     * 获取当前扬声器状态
     *
     * @return true:打开扬声器，false:关闭扬声器
     */
    public static boolean getSpeakerphone(Context mContext) {
        return UCSCall.isSpeakerphoneOn(mContext);
    }

    /**
     * 静音
     */
    public static void setMicMute(boolean isMicMute) {
        UCSCall.setMicMute(isMicMute);
    }

    /**
     * 获取静音状态
     */
    public static boolean getMicMute() {
        return UCSCall.isMicMute();
    }

    /**
     * 获取当前默认存储卡的路径
     */
    public static String getDefaultSdCardPath() {
        return FileTools.getDefaultSdCardPath();
    }

    /**
     * 获取参数配置
     */
    public static String getCpsParamterDebug(Context context) {
        return UCSCall.getCpsParamterDebug(context);
    }

    /**
     * 设置发送铃声
     *
     * @param filename 文件名
     */
    public static void startCallRinging(Context mContext, String filename) {
        // A null or empty name falls back to the built-in dialling_tone.pcm; for example, passing
        // an empty string plays that file, while passing a name plays the named file.
        if (filename == null || filename.length() == 0) {
            UCSCall.startCallRinging(mContext, "dialling_tone.pcm");
            return;
        }
        UCSCall.startCallRinging(mContext, filename);
    }


    /**
     *
     * @param camera  一个摄像头传0
     * @param rotation   值：0,90,180,270
     */
    public static void changeVideoRotation(int camera,int rotation) {		/** 调试接口，用户如果看到画面方向有问题，可以设置此接口调整，传入正确角度 */
        // Camera index and angle go through unchecked; the javadoc lists 0, 90, 180 and 270 as the
        // angles to use.
        UCSCall.videoUpdateLocalRotation(camera,rotation);
    }
    /**
     *
     * 传值为数据流所带有的frametype。
     * 传值必须要按照该顺序：CallIn Preview P P P I P P P P P P P P I P P....
     */
    public static void callInRefreshCamera(UCSFrameType frametype) {
        // Incoming calls refresh every camera view, unlike the outgoing and background variants
        // below, which refresh only one view.
        UCSCall.refreshCamera(UCSCameraType.ALL,frametype);
    }
    /**
     *
     * 传值为数据流所带有的frametype。
     * 传值必须要按照该顺序：CallIn Preview P P P I P P P P P P P P I P P....
     */
    public static void callOutRefreshCamera(UCSFrameType frametype) {
        // Outgoing calls refresh only the local camera view with the given frame type.
        UCSCall.refreshCamera(UCSCameraType.LOCALCAMERA,frametype);
    }


    /**
     *
     * 传值为数据流所带有的frametype。
     * 传值必须要按照该顺序：CallIn Preview P P P I P P P P P P P P I P P....
     */
    public static void bgToFgRefreshCamera(UCSFrameType frametype) {
        // Returning from background refreshes only the background camera view.
        UCSCall.refreshCamera(UCSCameraType.BACKGROUNDCAMERA,frametype);
    }

    /**
     * 关闭后台摄像头preview
     */
    public static void closeCamera() {
        // Only the background camera preview is closed; local and remote views are left alone.
        UCSCall.closeCamera(UCSCameraType.BACKGROUNDCAMERA);
    }

    /**
     * 传值必须要按照该顺序：在切换摄像头之前调switchVideoMode，切换完后重新设置为以下四种类型。
     * @param type
     */
    public static void switchVideoMode(CameraType type){
        // Maps each local CameraType value onto the UCSCameraType of the same name; the default
        // branch returns without calling UCSCall, and a null type throws a NullPointerException at
        // the switch.
        UCSCameraType myCameraType = null;
        switch (type) {
            case REMOTECAMERA:
                myCameraType = UCSCameraType.REMOTECAMERA;
                break;
            case LOCALCAMERA:
                myCameraType = UCSCameraType.LOCALCAMERA;
                break;
            case BACKGROUNDCAMERA:
                myCameraType = UCSCameraType.BACKGROUNDCAMERA;
                break;
            case ALL:
                myCameraType = UCSCameraType.ALL;
                break;
            default:
                return;
        }
        UCSCall.switchVideoMode(myCameraType);
    }

    /**
     * 传值必须要按照该顺序：在切换摄像头之前调switchVideoMode，切换完后重新设置为以下四种类型。
     */
    @Deprecated
    public static void switchVideoMode(){
        // Same effect as switchVideoMode(CameraType.ALL).
        UCSCall.switchVideoMode(UCSCameraType.ALL);
    }

    /**
     * 初始化摄像头参数
     */
    public static void initCamera(Context context,LinearLayout llc,LinearLayout llt){
        UCSCall.initCameraConfig(context, llc, llt);
        // The camera count is read after initCameraConfig has set up the two layouts.
        int number=UCSCall.getCameraNum();
        // With two or more cameras index 1 is chosen, otherwise index 0; for example, a count of 2
        // selects 1, and a count of 1 or 0 selects 0.
        UCSCall.switchCameraDevice(number>1?1:0,RotateType.DEFAULT);
    }

    /**
     * 关闭振铃
     *
     * @param mContext
     */
    public static void stopRinging(Context mContext) {
        // Two separate stops are made, one for the tone started by startCallRinging and one for
        // the ringing started by setRinging, so one call here ends both.
        UCSCall.stopCallRinging(mContext);
        UCSCall.stopRinging(mContext);
    }

    /**
     * 设置振铃
     *
     * @param isRing          是否振铃
     * @param mIsSpeakerphone 打开免提
     */
    public static void setRinging(Context mContext, boolean isRing, boolean mIsSpeakerphone) {
        // The speaker state is set before ringing starts, so the ring begins on the chosen output.
        setSpeakerphone(mContext, mIsSpeakerphone);
        UCSCall.startRinging(mContext, isRing);
    }

    /**
     * 接听电话
     */
    public static void answer() {
        // Answers with an empty string as the only argument.
        UCSCall.answer("");
    }

    /**
     * 挂断电话
     */
    public static void hangUp() {
        // Hangs up with an empty string as the only argument.
        UCSCall.hangUp("");
    }

    /**
     * 发送数字键值给服务器（IVR流程可能会使用）
     */
    public static void sendDTMF(String digits) {
        // Only the first character is sent, so "12" sends just '1'; an empty string throws
        // StringIndexOutOfBoundsException and null throws NullPointerException.
        UGoManager.getInstance().pub_UGoSendDTMF(digits.charAt(0));
    }

    /**
     * 开启设备720p
     *
     */
    public static void set720p(boolean enable){
        UCSCall.set720pEnable(enable);
    }

    /**
     * 在通话预览界面
     */
    public static void setInCallPreview(Context context, boolean isCallPreViewStatu) {
        // Stores the preview flag through UCSCall with the given context; isInCallPreview reads it
        // back the same way.
        UCSCall.setCameraPreViewStatu(context, isCallPreViewStatu);
    }

    /**
     * 正在通话预览界面
     */
    public static boolean isInCallPreview(Context context) {
        return UCSCall.isCameraPreviewStatu(context);
    }

    /**
     * 设置透传消息的确认数据
     *
     * @param content 透传内容
     */
    public static void setTransResData(String content) {
        // The content is passed as is to UCSManager as the acknowledgement data for pass-through
        // messages.
        UCSManager.setTransAckData(content);
    }



}
