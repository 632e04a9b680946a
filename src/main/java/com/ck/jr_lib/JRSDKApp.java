/*
 * Process-wide singleton that wraps the GS SDK and its call service. init must run first: it
 * stores the Application and base domain that the other methods use. It sets up the SDK, the
 * database and the call service, and installs the call listener, which turns call events into
 * app-only broadcasts and opens AudioConverseActivity for incoming calls. userLogin and
 * getUserInfo save account and zone data to preferences, and getUserInfo also refills the static
 * deviceList that incoming calls are matched against. gsLogin signs in to the call service and
 * sets isJRSDKLogined; the other methods unlock doors, create temporary passwords and log out.
 */
package com.ck.jr_lib;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.ck.jr_lib.activity.AudioConverseActivity;
import com.ck.jr_lib.db.DBManager;
import com.ck.jr_lib.utils.AppManager;
import com.ck.jr_lib.utils.OnCallBackListener;
import com.ck.jr_lib.utils.ThreadUtils;
import com.belmevel.gscalllib.open.GSCallLoginListener;
import com.belmevel.gscalllib.open.GSCallService;
import com.belmevel.gscalllib.open.GSCallServiceListener;
import com.belmevel.gscalllib.open.UIDfineAction;
import com.belmevel.gscalllib.open.model.GSCallBack;
import com.belmevel.sdk.GS;
import com.belmevel.sdk.PayloadCallBack;
import com.belmevel.sdk.model.Device;
import com.belmevel.sdk.model.DeviceList;
import com.belmevel.sdk.model.Room;
import com.belmevel.sdk.model.UserInfo;
import com.belmevel.sdk.model.UserLoginResult;
import com.belmevel.sdk.service.GSException;
import com.belmevel.sdk.utils.PreferencesUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JRSDKApp{
    private Application context;
    /**
     * Set true only by a successful gsLogin; userLogin and loginOut reset it to false.
     */
    public boolean isJRSDKLogined;
    /**
     * Default display size in pixels, filled by initWidth during init; both stay 0 if there is no
     * default display.
     */
    public int width;
    public int height;
    /**
     * The door devices of the zone the app signed in to (getUserInfo), to match incoming callers. roomList starts null.
     */
    public static List<Device> deviceList = new ArrayList<>();
    public static List<Room> roomList;

    private volatile static JRSDKApp instance = null;

    /**
     * The volatile field plus the second null check inside the lock make concurrent first calls
     * create one instance and see it fully constructed.
     */
    public static JRSDKApp getInstance() {
        if (instance == null) {
            synchronized (JRSDKApp.class) {
                if (instance == null) {
                    instance = new JRSDKApp();
                }
            }
        }
        return instance;
    }

    /**
     * Kept after init so userLogin and getUserInfo can write it back under gs_server once
     * preferences have been cleared, as loginOut does.
     */
    private String baseDomain;

    public void init(Application context, String baseDomain, boolean isTest) {
        this.context = context;
        this.baseDomain = baseDomain;
        GSCallService.setInCallPreview(context,true);
        initWidth();
        // isTest picks the test or the production app credentials for the SDK.
        if (isTest) {
            GS.init(context, "YOUR_TEST_APP_ID", "YOUR_TEST_APP_KEY","");//测试
        } else {
            GS.init(context, "YOUR_APP_ID", "YOUR_APP_KEY","");//正式
        }
        DBManager.init(context);

        // A null or empty baseDomain leaves any stored server value unchanged.
        if (!TextUtils.isEmpty(baseDomain)) {
            PreferencesUtils.putString(context, "gs_server", baseDomain);
        }
        // The call listener is installed last, after the SDK and database are initialised.
        GSCallService.initGSCall(context, gsCallServiceListener);
    }

    public Application getContext() {
        return context;
    }

    /**
     * 获取屏幕宽高
     */
    private void initWidth() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm.getDefaultDisplay() != null) {
            width = wm.getDefaultDisplay().getWidth();
            height = wm.getDefaultDisplay().getHeight();
        }
    }

    //处理纯音频和可视音频在通话过程中的回调信息
    private void voipSwitch(GSCallBack gsCallBack) {
        // Maps a call-end reason to a broadcast. Listed reasons and 300233 through 300243 are sent
        // as ACTION_DIAL_STATE with the reason as "state". Reasons from 10000 to 20000 send
        // ACTION_DIAL_HANGUP, and all others are dropped. For example, 300240 gives a dial state,
        // 15000 a hangup, and 300246 nothing.
        switch (gsCallBack.getReason()) {
            case 300006:
            case 300210:
            case 300211:
            case 300212:
            case 300213:
            case 300215:
            case 300216:
            case 300217:
            case 300218:
            case 300219:
            case 300220:
            case 300222:
            case 300223:
            case 300224:
            case 300225:
            case 300226:
            case 300227:
            case 300228:
            case 300244:
            case 300245:
            case 300248:
            case 300249:
            case 300250:
            case 300252:
            case 300253:
            case 300254:
            case 300255:
            case 300256:
            case 300257:
            case 300258:
            case 300260:
            case 300261:
            case 300267:
            case 300318:
                productDialState(gsCallBack);

                break;
            // Handled the same way as the group above.
            case 300214:
            case 300221:
            case 300251:
            case 300259:
                productDialState(gsCallBack);
                break;
            default:

                // Both range checks include their bounds, so 10000 and 20000 both send the hangup
                // broadcast.
                if (gsCallBack.getReason() >= 10000 && gsCallBack.getReason() <= 20000) {
                    context.sendBroadcast(new Intent(UIDfineAction.ACTION_DIAL_HANGUP).setPackage(context.getPackageName()));
                    return;
                }

                if ((gsCallBack.getReason() >= 300233 ) &&( gsCallBack.getReason() <=300243)){
                    productDialState(gsCallBack);
                }
                return;
        }
    }

    private void  productDialState(GSCallBack gsCallBack){
        // The raw SDK reason is passed through unchanged; receivers decide what each value means.
        Intent dialIntent =   new Intent(UIDfineAction.ACTION_DIAL_STATE).putExtra("state",gsCallBack.getReason());
        // Setting the package limits delivery to this app's receivers, which matches
        // BaseActivity's not-exported receiver.
        dialIntent.setPackage(context.getPackageName());
        context.sendBroadcast(dialIntent);
    }

    private GSCallServiceListener gsCallServiceListener = new GSCallServiceListener() {
        @Override
        public void onConnecting() {

        }

        @Override
        public void onConnectionSuccessful() {

        }

        @Override
        public void onAnswer() {
            context.sendBroadcast(new Intent(UIDfineAction.ACTION_ANSWER).setPackage(context.getPackageName()));
        }

        @Override
        public void onAlerting() {
            // Alerting reuses the dial-state action with a fixed state of 300247, not a reason
            // from the SDK.
            Intent intent = new Intent(UIDfineAction.ACTION_DIAL_STATE).putExtra("state", 300247);
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }

        @Override
        public void onNetWorkState(int netWorkState, String strNetwork) {

            //通知网络发生了改变
            Intent intent = new Intent(UIDfineAction.ACTION_NETWORK_STATE)
                    .putExtra("state", netWorkState)
                    .putExtra("videomsg", strNetwork);
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }

        @Override
        public void onHangUp(GSCallBack callBack) {
            // Hang-ups and dial failures share the same reason mapping in voipSwitch.
            voipSwitch(callBack);
        }

        @Override
        public void onConnectionFailed(GSCallBack callBack) {
            callBack.getMessage().length();
            // Only reason 300207 produces the kickout broadcast, which every live BaseActivity
            // turns into the re-login dialog; other connection failures are ignored.
            if (callBack.getReason() == 300207) {
                context.sendBroadcast(new Intent(UIDfineAction.ACTION_NET_ERROR_KICKOUT).setPackage(context.getPackageName()));
            }
        }

        @Override
        public void onDialFailed(GSCallBack callBack) {
            voipSwitch(callBack);
        }

        @Override
        public void onIncomingCall(final String address) {
            // Logs an analytics event whose value joins the caller address and the local time.
            MobclickAgent.onEvent(context, "menjin_jhkshdjhj", address + "_" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));

            Intent intent = new Intent(context, AudioConverseActivity.class);
            // Every device is checked, so if several share the address, the last match's extras
            // win. With no match, only phoneNumber and inCall are sent.
            for (Device device:deviceList) {
                if (device.getSipAddr().equals(address)) {
                    intent.putExtra("note",device.getNote());
                    intent.putExtra("devCode",device.getDevCode());
                    intent.putExtra("zoneCode",device.getZoneCode());
                    intent.putExtra("devType",device.getDevType());
                }
            }
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
            // Application context, not from an activity.
            intent.putExtra("phoneNumber", address).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("inCall",true);
            context.startActivity(intent);
        }

        @Override
        public void onTransPreviewImg(byte[] data, int state) {
            // The image is acknowledged to the call service before the app is told about it.
            GSCallService.setTransResData("OK");
            // Sticky, so a receiver registered after the image arrives still gets the latest one.
            context.sendStickyBroadcast(new Intent(UIDfineAction.ACTION_PREVIEW_IMG_STATE).putExtra("previewImgData", data).setPackage(context.getPackageName()));
        }

        @Override
        public void onConnectStatusSuccessful() {
            context.sendBroadcast(new Intent(UIDfineAction.ACTION_CONNECTION).setPackage(context.getPackageName()));
        }

        @Override
        public void onConnectStatusFailed() {
            //通知连接断开
            context.sendBroadcast(new Intent(UIDfineAction.ACTION_DISCONNECTION).setPackage(context.getPackageName()));
        }

        @Override
        public void singlePass(int state) {


        }
    };


    public void userLogin(
            final String mobile, final String password, final OnCallBackListener onCallBackListener) {

        Log.i("userLogin====", "userLogin: "+mobile );
        // Puts baseDomain back if the stored server is empty, so a login after preferences were
        // cleared still has a server.
        if (TextUtils.isEmpty(PreferencesUtils.getServer())) {
            PreferencesUtils.putString(context, "gs_server", baseDomain);
        }
        // Stays false until gsLogin succeeds again, even if this request fails.
        isJRSDKLogined = false;
        GS.accountMgr().userLoginApp(mobile, password, new PayloadCallBack<UserLoginResult.UserInfo>() {
            @Override
            public void success(UserLoginResult.UserInfo user) {
                // Zone code and tokens from account login are saved now; getUserInfo later
                // overwrites the zone code and tokens for the chosen zone.
                PreferencesUtils.putString(context, "gs_zonecode", user.getZoneCode());
                PreferencesUtils.putString(context, "gs_tokenauth", user.getTokenauth());
                PreferencesUtils.putString(context, "gs_tokencode", user.getTokencode());

                PreferencesUtils.putString(context, "user_phone_num", mobile);

                PreferencesUtils.putString(context, "gs_account", mobile);

                if (onCallBackListener != null) {
                    onCallBackListener.onSuccess(null);
                }

            }

            @Override
            public void error(GSException error) {
                error.printStackTrace();
                // The tried account is saved even when login fails.
                PreferencesUtils.putString(context, "gs_account", mobile);
                if (onCallBackListener != null) {
                    onCallBackListener.onFailure(error);
                }
            }

        });

    }


    public void getUserInfo(final String zoneCode, final OnCallBackListener onCallBackListener) {
        Log.i("userLogin====", "userLogin: zoneCode"+zoneCode );
        if (TextUtils.isEmpty(PreferencesUtils.getServer())) {
            PreferencesUtils.putString(context, "gs_server", baseDomain);
        }
        GS.zoneMgr().getUserInfo(zoneCode, new PayloadCallBack<UserInfo>() {
            @Override
            public void success(UserInfo userInfo) {
                // With a null userInfo, the credential writes are skipped, but the zone code is
                // still saved, devices are still loaded and the listener still gets success with a
                // null token.
                if (userInfo != null) {
                    PreferencesUtils.putString(GS.context, "gs_sip_account", userInfo.sipId);
                    PreferencesUtils.putString(GS.context, "gs_sip_pwd", userInfo.sipPassword);
                    PreferencesUtils.putString(GS.context, "gs_sip_server", userInfo.sipServer);
                    PreferencesUtils.putInt(GS.context, "gs_is_primary", userInfo.isPrimary);
                    PreferencesUtils.putInt(GS.context, "gs_user_id", userInfo.userId);
                    PreferencesUtils.putString(GS.context, "gs_tokenauth", userInfo.tokenauth);
                    PreferencesUtils.putString(GS.context, "gs_tokencode", userInfo.tokencode);
                    PreferencesUtils.putString(GS.context, "gs_server_id", userInfo.serverId);
                    PreferencesUtils.putString(GS.context, "gs_ablecloudToken", userInfo.ablecloudToken);
                    PreferencesUtils.putInt(GS.context, "gs_ableclouduid", userInfo.ablecloudUid);
                    PreferencesUtils.putString(GS.context, "user_ucstoken", userInfo.ucsToken);
                }

                PreferencesUtils.putString(GS.context, "gs_zonecode", zoneCode);
                // The device load runs on its own, and the listener is called without waiting for
                // it, so deviceList may still be old or empty when onSuccess runs.
                loadOutDoorDevices(zoneCode);

                if (onCallBackListener != null) {
                    onCallBackListener.onSuccess(userInfo != null ? userInfo.ucsToken : null);
                }
            }

            @Override
            public void error(GSException error) {
                error.printStackTrace();
                if (onCallBackListener != null) {
                    onCallBackListener.onFailure(error);
                }
            }

        });

    }

    /** The zone's door devices, so that onIncomingCall can tell which door calls (and unlock it). */
    private void loadOutDoorDevices(final String zoneCode) {
        GS.zoneMgr().getAllOutDoorDevice(zoneCode, new PayloadCallBack<DeviceList>() {
            @Override
            public void success(DeviceList devices) {
                // Clearing before adding replaces the previous zone's list. Each device is tagged
                // with the zone code because onIncomingCall copies it into the call screen's
                // extras.
                deviceList.clear();
                for (Device device : devices.getData()) {
                    device.setZoneCode(zoneCode);
                }
                deviceList.addAll(devices.getData());
            }

            @Override
            public void error(GSException error) {
                error.printStackTrace();
                // A failed load empties the list, so devices from an earlier zone cannot match
                // incoming calls.
                deviceList.clear();
            }
        });
    }

    public void gsLogin(String userInfo, final OnCallBackListener onCallBackListener){

        // isJRSDKLogined changes only on success; on failure the listener gets onFailure with a
        // null argument.
        GSCallService.gsLogin(userInfo, new GSCallLoginListener() {
            @Override
            public void successful() {
                //登录成功
                isJRSDKLogined = true;

                if (onCallBackListener != null) {
                    onCallBackListener.onSuccess(null);
                }
            }

            @Override
            public void failed() {
                //登录失败
                if (onCallBackListener != null) {
                    onCallBackListener.onFailure(null);
                }
            }
        });

    }

    public void sendUnlockRequest(String devCode, String zoneCode) {
        // Both codes are required; if either is missing, a toast is shown and no request is made.
        if (TextUtils.isEmpty(devCode) || TextUtils.isEmpty(zoneCode)) {
            Toast.makeText(context, "devCode或zoneCode为空！", Toast.LENGTH_SHORT).show();
            return;
        }

        GS.unlockMgr().unlockIntoCall(
                zoneCode,
                devCode,
                new PayloadCallBack<String>(){
                    @Override
                    public void success(String info) {
                        // The success toast appears only for a JSON response with code 200. Other
                        // codes, an empty response or unparsable text show nothing, and a parse
                        // error is only logged.
                        if (info != null && !info.equals("")) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(info);
                                if (jsonObject.has("code") && jsonObject.optInt("code") == 200) {
                                    Toast.makeText(context, "开锁成功", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void error(GSException error) {
                        // Any SDK error shows the failure toast; the error details are not shown.
                        Toast.makeText(context, "开锁失败", Toast.LENGTH_SHORT).show();
                    }

                }
        );

    }

    public void loginOut() {
        // The database is cleared in the background while preferences and activities are cleared
        // at once. Unlike the dialog's Confirm, no login screen is started.
        ThreadUtils.getSmartExecutor().execute(new Runnable() {
            @Override
            public void run() {
                //删除数据库
                DBManager.clear();
            }
        });

        PreferencesUtils.clear(GS.context);

        isJRSDKLogined = false;
        AppManager.getAppManager().finishAllActivity();
    }

    /**
     * Gives callers the kickout action name, for example to register their own receivers for it.
     */
    public String getKickoutAction() {
        return UIDfineAction.ACTION_NET_ERROR_KICKOUT;
    }

    public void produceRandomPwd(int type, String startTime, int duration, String roomInfo, OnCallBackListener onCallBackListener) {
        // A null start time or room info, or empty room info, returns without calling the
        // listener.
        if (startTime == null || roomInfo == null) {
            return ;
        }

        if (roomInfo.equals("")) {
            return ;
        }

        // The room text is split on "单元" and then "栋". For example, "3栋2单元301室" splits into "3栋2"
        // and "301室", then "3" and "2", so buildNo is "3", buildUnitNo is "2" and roomNo is
        // "301室".
        String rooms[] = roomInfo.split("单元");
        String buildNo = "";
        String buildUnitNo = "";
        String roomNo = "";
        if (rooms != null && rooms.length > 0 && rooms[0] != null) {
            String[] split = rooms[0].split("栋");
            // Without "栋" in the first part, the building fields stay empty.
            if (split != null && split.length > 1 && split[1] != null) {
                buildNo = split[0];
                buildUnitNo = split[1];
            }
        }

        // Without "单元" there is no second part, so roomNo stays empty.
        if (rooms != null && rooms.length > 1 && rooms[1] != null) {
            roomNo = rooms[1];
        }

        // Duration is clamped to between 1 and 24: 0 or a negative value becomes 1, and 30 becomes
        // 24.
        int times = duration;
        if (times <= 0) {
            times = 1;
        }
        if (times >= 24) {
            times = 24;
        }

        // A trailing "室" is removed, so "301室" becomes "301".
        if (roomNo.endsWith("室")) {
            roomNo = roomNo.substring(0, roomNo.length()-1);
        }
        // A seconds field is appended, so "10:30" becomes "10:30:00".
        startTime += ":00";
        // The type is sent as text, and the building is buildNo and buildUnitNo joined after
        // trimming; in the example above that is "32". The listener gets the SDK's data string or
        // its error.
        GS.unlockMgr().produceRandomPwd(String.valueOf(type), startTime, roomNo.trim(), buildNo.trim()+buildUnitNo.trim(), times, new PayloadCallBack<String>() {
            @Override
            public void success(String data) {
                onCallBackListener.onSuccess(data);
            }

            @Override
            public void error(GSException error) {
                onCallBackListener.onFailure(error);
            }
        });
    }
}
