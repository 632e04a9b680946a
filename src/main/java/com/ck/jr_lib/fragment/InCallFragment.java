/*
 * Drives the in-call home screen: it shows the call-link and Bluetooth icons, settles which zone
 * is active, and chains the network loads that fill shared static state. On creation it registers
 * a broadcast receiver, wires each button to onClick, and picks the zone from the database and the
 * launching intent's "islogin" extra. Once a zone value reaches ZoneLiveData, the first observer
 * stores outdoor MACs in MainActivity.macs, logs into GSCallService with the stored token, then
 * loads rooms into JRSDKApp.roomList. After rooms arrive, a second observer sets the title and
 * refills JRSDKApp.deviceList from every stored zone. Logout clears the database and the zone
 * value, then returns to the login screen.
 */
package com.ck.jr_lib.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.ck.jr_lib.JRSDKApp;
import com.ck.jr_lib.MainActivity;
import com.ck.jr_lib.R;
import com.ck.jr_lib.activity.CallInActivity;
import com.ck.jr_lib.activity.LoginNewActivity;
import com.ck.jr_lib.activity.UnlockPackageActivity;
import com.ck.jr_lib.db.DBManager;
import com.ck.jr_lib.liveData.ZoneLiveData;
import com.ck.jr_lib.model.ZoneInfo;
import com.ck.jr_lib.utils.SeleteZoneRefresh;
import com.ck.jr_lib.utils.ToastUtils;
import com.belmevel.gscalllib.open.GSCallLoginListener;
import com.belmevel.gscalllib.open.GSCallService;
import com.belmevel.gscalllib.open.UIDfineAction;
import com.belmevel.phone.demo.main.fragment.ZoneDialogFragment;
import com.belmevel.sdk.GS;
import com.belmevel.sdk.PayloadCallBack;
import com.belmevel.sdk.model.Ad;
import com.belmevel.sdk.model.Device;
import com.belmevel.sdk.model.DeviceList;
import com.belmevel.sdk.model.MemberAct;
import com.belmevel.sdk.model.OutDoorMac;
import com.belmevel.sdk.model.PropertyList;
import com.belmevel.sdk.model.Room;
import com.belmevel.sdk.model.UserInfo;
import com.belmevel.sdk.service.GSException;
import com.belmevel.sdk.utils.PreferencesUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Screen fragment that also acts as the click listener for all of its buttons; every button id is
 * dispatched through one onClick.
 */
public class InCallFragment extends Fragment implements View.OnClickListener {
    /**
     * Cached instance handed out by getFragment; nothing here resets it, so each caller after the
     * first gets the same object.
     */
    private static InCallFragment fragment = null;
    private Activity mActivity;
    private ImageView mIvCall;
    /**
     * Request code sent with the coarse-location permission prompt that the Bluetooth button
     * opens.
     */
    private static final int REQUEST_CODE_ACCESS_COARSE_LOCATION = 3;
    /**
     * Becomes true once getRoomList has stored the room list.
     */
    private boolean getRoomYet;
    /**
     * Kept so a repeat call to initLiveDataInCall re-registers this same observer instead of
     * creating a second one.
     */
    private Observer<ZoneInfo> mZoneObserver;
    /**
     * Same role as mZoneObserver, for initLiveData; a second observer there would repeat the MAC
     * fetch, the call-service login and the room load for each zone value.
     */
    private Observer<ZoneInfo> mMacObserver;

    /**
     * Creates the instance lazily on the first call and returns the cached one after that.
     */
    public static InCallFragment getFragment() {
        if (fragment == null) {
            fragment = new InCallFragment();
        }
        return fragment;
    }

    private View view;
    RelativeLayout incall;  //来电键
    LinearLayout bluetoothLock; // 蓝牙开门
    TextView logout, lock_package, get_ad, property_notice, get_account, get_room_list, report_password,switch_house_item;
    TextView topTitle;
    ImageView ivBluetooth;
    /**
     * Static so its state outlives a single view and can be read from outside; set true when MACs
     * arrive, and until then the Bluetooth button ignores clicks.
     */
    public static boolean isGetBluetoothData; // 是否获取蓝牙数据

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The receiver is registered on the activity each time the view is built and unregistered
        // in onDestroyView, so each view lifetime holds exactly one registration.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(UIDfineAction.ACTION_CONNECTION);
        intentFilter.addAction(UIDfineAction.ACTION_DISCONNECTION);
        intentFilter.addAction(UIDfineAction.ACTION_INCALL);
        intentFilter.addAction(UIDfineAction.ACTION_GETBLEDATA);
        getActivity().registerReceiver(br, intentFilter);
        GSCallService.set720p(true);
        view = inflater.inflate(R.layout.fragment_incall, null);
        mActivity = getActivity();
        mIvCall = (ImageView) view.findViewById(R.id.iv_call);
        // Starts offline; only an ACTION_CONNECTION broadcast switches it to the online image.
        mIvCall.setImageResource(R.drawable.call_offline);
        incall = view.findViewById(R.id.incall);
        bluetoothLock = view.findViewById(R.id.bluetooth_lock);
        topTitle = view.findViewById(R.id.top_title);
        ivBluetooth = view.findViewById(R.id.iv_bluetooth);
        lock_package = view.findViewById(R.id.lock_package);
        get_ad = view.findViewById(R.id.get_ad);
        property_notice = view.findViewById(R.id.property_notice);
        get_account = view.findViewById(R.id.get_account);
        get_room_list = view.findViewById(R.id.get_room_list);
        report_password = view.findViewById(R.id.report_password);
        switch_house_item = view.findViewById(R.id.switch_house_item);
        logout = view.findViewById(R.id.logout);

        bluetoothLock.setOnClickListener(this);
        incall.setOnClickListener(this);
        lock_package.setOnClickListener(this);
        get_ad.setOnClickListener(this);
        property_notice.setOnClickListener(this);
        get_account.setOnClickListener(this);
        get_room_list.setOnClickListener(this);
        report_password.setOnClickListener(this);
        switch_house_item.setOnClickListener(this);
        logout.setOnClickListener(this);
        // When the refresh hook fires, initLiveData runs again; because mMacObserver is already
        // kept by then, this re-attaches the existing observer rather than adding one.
        SeleteZoneRefresh.setRefreshLiveDataListener(new SeleteZoneRefresh.RefreshLiveData() {
            @Override
            public void refreshData() {
                initLiveData();
            }
        });

        // 判断是否已经选择小区
        isZoneSelected();
        return view;
    }

    /**
     * 判断是否已经选择小区
     */
    private void isZoneSelected() {
        // Both branches below read element 0 of the stored zones, so at least one zone must be in
        // the database before this runs.
        List<ZoneInfo> all = DBManager.zoneDao().getAll();
        // Absent extra counts as false, which sends control to the non-login branch.
        boolean islogin = mActivity.getIntent().getBooleanExtra("islogin", false);
        if (islogin) {
            // 登录状态处理小区
            if (all.size() > 1) {
                //有小区，并且大于一个
                ZoneDialogFragment fragment = ZoneDialogFragment.Companion.getInstance();
                // Not cancelable, so back and outside taps cannot close the picker without a
                // choice.
                fragment.setCancelable(false);
                fragment.show(((AppCompatActivity) mActivity).getSupportFragmentManager(), "zone");
            } else {
                // With one stored zone it is marked checked in memory and in the database, then
                // its user info is requested by zone code.
                ZoneInfo zoneInfo = all.get(0);
                zoneInfo.isChecked = 1;
                DBManager.zoneDao().setZoinfoChecked(zoneInfo.zoneCode);
                // On success the SIP, token and cloud fields are saved under the gs_ keys;
                // "user_ucstoken" is the value initLiveData later reads for the call-service
                // login.
                GS.zoneMgr().getUserInfo(zoneInfo.zoneCode, new PayloadCallBack<UserInfo>() {
                    @Override
                    public void success(UserInfo userInfo) {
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
                        String zoneCode = zoneInfo.zoneCode;
                        // The zone code is saved before the second update, so observers reacting
                        // to it see the matching stored code.
                        PreferencesUtils.putString(GS.context, "gs_zonecode", zoneCode);
                        ZoneLiveData.zoneLiveData().update(zoneInfo);

                        // Starts the observer chain only after credentials are stored; the
                        // observer then fires with the current zone value.
                        initLiveData();
                    }

                    @Override
                    public void error(GSException e) {
                        ToastUtils.showLongToast(mActivity, "" + e.getDescription());
                    }
                });
                // Runs right after the request is sent, before its callback, so the zone is
                // published even if the user-info call fails; on success it is published a second
                // time.
                ZoneLiveData.zoneLiveData().update(zoneInfo);
            }
        } else {
            // 非登录进入，使用已选中的小区，没有则选中第一个
            if (DBManager.zoneDao().getCheckedZone() == null) {
                // Non-login entry: if nothing is checked, the first stored zone is marked checked.
                DBManager.zoneDao().setZoinfoChecked(DBManager.zoneDao().getAll().get(0).zoneCode);
            }
            // Reads the checked zone again after the possible update, so it returns the row just
            // marked; user info is not refetched on this path.
            ZoneLiveData.zoneLiveData().update(DBManager.zoneDao().getCheckedZone());
            initLiveData();
        }
    }

    // 切换小区后的数据获取
    private void initLiveData() {
        // LiveData ignores a second observe call with the same observer and owner, so returning
        // here keeps one observer per zone change.
        if (mMacObserver != null) {
            ZoneLiveData.zoneLiveData().observe(this, mMacObserver);
            return;
        }
        ZoneLiveData.zoneLiveData().observe(this, mMacObserver = new Observer<ZoneInfo>() {
            @Override
            public void onChanged(ZoneInfo zoneInfo) {
                // Null is published at logout, and this skip stops a MAC fetch with no zone.
                if (zoneInfo == null) {
                    return;
                }
                GS.zoneMgr().getOutDoorMac(new PayloadCallBack<List<OutDoorMac>>() {
                    @Override
                    public void success(List<OutDoorMac> outDoorMacs) {
                        // 本地保存
                        MainActivity.macs = outDoorMacs;
                        isGetBluetoothData = true;
                        // This broadcast reaches br, which swaps in the Bluetooth-ready icon.
                        mActivity.sendBroadcast(new Intent(UIDfineAction.ACTION_GETBLEDATA));
                        // Falls back to an empty token when nothing was stored under
                        // "user_ucstoken".
                        String ucstoken = PreferencesUtils.getString(mActivity, "user_ucstoken", "");
                        GSCallService.gsLogin(ucstoken, new GSCallLoginListener() {
                            @Override
                            public void successful() {
                                Log.e("TAG", "登录成功");
                            }

                            @Override
                            public void failed() {
                                Log.e("TAG", "登录失败");
                            }
                        });
                        // Rooms are loaded only after MACs succeed, so a MAC error stops the chain
                        // before the title and device list are set.
                        getRoomList();
                    }

                    @Override
                    public void error(GSException e) {
                        ToastUtils.showLongToast(mActivity, "" + e.getDescription());

                    }
                });
            }
        });
    }

    // 获取房间列表
    private void getRoomList() {
        // Stores the rooms in a static list that the report-password button reads, then starts the
        // second observer.
        GS.zoneMgr().getRoomNumberList(new PayloadCallBack<List<Room>>() {
            @Override
            public void success(List<Room> rooms) {
                JRSDKApp.roomList = rooms;
                getRoomYet = true;
                initLiveDataInCall();
            }

            @Override
            public void error(GSException e) {
                ToastUtils.showLongToast(mActivity, "" + e.getDescription());
            }
        });
    }

    // 点击操作
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bluetooth_lock) { // 蓝牙开门
            // Clicks do nothing until the MAC list has arrived.
            if (!isGetBluetoothData) {
                return;
            }
            // From Android 6.0 coarse location is a runtime permission; if missing, this click
            // only asks for it and the user must tap again to open Bluetooth.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.ACCESS_COARSE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                            REQUEST_CODE_ACCESS_COARSE_LOCATION);
                } else {
                    MainActivity.getInstance().openBluetooth();
                }
            } else {
                MainActivity.getInstance().openBluetooth();
            }
        } else if (id == R.id.incall) { // 来电
            startActivity(new Intent(getActivity(), CallInActivity.class));
        } else if (id == R.id.lock_package) { // 电子密码包
            startActivity(new Intent(getActivity(), UnlockPackageActivity.class));
        } else if (id == R.id.get_ad) { // 广告
            // Needs a checked zone in the database; the zone code comes from that row, not from
            // the LiveData value.
            GS.zoneMgr().getAd(DBManager.zoneDao().getCheckedZone().zoneCode, new PayloadCallBack<List<Ad>>() {
                @Override
                public void success(List<Ad> ads) {
                    ToastUtils.showLongToast(getContext(), "获取广告成功");
                    ads.size();
                }

                @Override
                public void error(GSException gsException) {
                    //错误处理，自行处理
                    ToastUtils.showLongToast(getContext(), "获取广告失败");

                }
            });
        } else if (id == R.id.property_notice) { // 物业通知
            GS.propertyMgr().getPropertyList(0, DBManager.zoneDao().getCheckedZone().zoneCode,
            new PayloadCallBack<List<PropertyList.Property>>() {
                @Override
                public void success(List<PropertyList.Property> propertiess) {
                    ToastUtils.showLongToast(getContext(), "获取物业通知成功");
                    propertiess.size();
                }

                @Override
                public void error(GSException gsException) {
                    //错误处理，自行处理
                    ToastUtils.showLongToast(getContext(), "获取物业通知失败");

                }
            });
        } else if (id == R.id.get_account) { // 获取授权账号
            GS.accountMgr().memberAccount(new PayloadCallBack<List<MemberAct>>() {
                @Override
                public void success(List<MemberAct> memberActs) {
                    //用户数据，自行处理
                    ToastUtils.showLongToast(getContext(), "获取授权账号成功");
                    // An empty list is only logged; the success toast appears either way.
                    if (memberActs.size() <= 0) {
                        Log.e("TAG", "success: no data!");
                    }
                }

                @Override
                public void error(GSException gsException) {
                    ToastUtils.showLongToast(getContext(), "获取授权账号失败");

                }
            });
        } else if (id == R.id.get_room_list) { // 获取房间列表
            // Unlike getRoomList, this result is not stored; it only drives a toast.
            GS.zoneMgr().getRoomNumberList(new PayloadCallBack<List<Room>>() {
                @Override
                public void success(List<Room> rooms) {
                    ToastUtils.showLongToast(getContext(), "获取房间列表成功");
                }

                @Override
                public void error(GSException gsException) {
                    ToastUtils.showLongToast(getContext(), "获取房间列表失败");
                }
            });
        } else if (id == R.id.report_password) { // 上报密码
            // A new random six-digit password each time, shown in the success toast.
            String code = String.valueOf(new SecureRandom().nextInt(900000) + 100000);
            // Formatted in the device's default time zone with the pattern shown.
            String dateNow = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
            // Needs the room list from getRoomList; an empty or unloaded list fails at once
            // without a network call.
            if (JRSDKApp.roomList == null || JRSDKApp.roomList.isEmpty()) {
                ToastUtils.showLongToast(getContext(), "上报密码失败");
                return;
            }
            // Always reports against the first room and its unit.
            String roomCode = JRSDKApp.roomList.get(0).roomno;
            String unitCode = JRSDKApp.roomList.get(0).unitno;
            GS.unlockMgr().produceRandomPwd(code, dateNow, roomCode, unitCode, 1,
            new PayloadCallBack<String>() {
                @Override
                public void success(String password) {
                    // Shows the code generated here, not the string the callback returns.
                    ToastUtils.showLongToast(getContext(), "上报密码成功：" + code);
                }

                @Override
                public void error(GSException e) {
                    ToastUtils.showLongToast(getContext(), "上报密码失败");
                }
            });
        } else if (id == R.id.switch_house_item) { // 切换小区
            ZoneDialogFragment fragment = ZoneDialogFragment.Companion.getInstance();
            fragment.setCancelable(false);
            // Uses the child fragment manager, while the login path shows the same dialog through
            // the activity's manager.
            fragment.show(getChildFragmentManager(), "zone");

        } else if (id == R.id.logout) { // 退出登录
            new QMUIDialog.MessageDialogBuilder(getActivity())
                    .setTitle(getString(R.string.Tips))
                    .setMessage(getString(R.string.Are_you_sure_to_sign_off))
                    .addAction(getString(R.string.cancel), new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction(0, getString(R.string.sure), QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            // Order matters: the flag and database are cleared and null is
                            // published before the call service disconnects and the screen closes,
                            // so both observers see null and skip their loads.
                            PreferencesUtils.putBoolean(getContext(), "isHasInCall", false);
                            DBManager.clear();
                            ZoneLiveData.zoneLiveData().update(null);
                            dialog.dismiss();
                            GSCallService.disconnect();
                            startActivity(new Intent(getActivity(), LoginNewActivity.class));
                            getActivity().finish();
                        }

                    })
                    .show();
        }

    }

    /**
     * Toggles the call icon on connection and disconnection, and sets the Bluetooth icon when MAC
     * data arrives; any other action leaves the views unchanged.
     */
    private BroadcastReceiver br = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(UIDfineAction.ACTION_CONNECTION)) {
                mIvCall.setImageResource(R.drawable.call_online);
            } else if (intent.getAction().equals(UIDfineAction.ACTION_DISCONNECTION)) {
                mIvCall.setImageResource(R.drawable.call_offline);
            } else if (intent.getAction().equals(UIDfineAction.ACTION_GETBLEDATA)) {
                ivBluetooth.setImageResource(R.drawable.bluetooth);
            }

        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView; without it the activity would keep a
        // receiver that touches views from a destroyed layout.
        getActivity().unregisterReceiver(br);
    }

    private void initLiveDataInCall() {
        // Runs only after the room list is loaded. Each zone value updates the title and reloads
        // devices for all zones. The room list loads again for each zone value: the observer is
        // the same each time, so LiveData adds it once (a second one would empty the list again).
        if (mZoneObserver != null) {
            ZoneLiveData.zoneLiveData().observe(this, mZoneObserver);
            return;
        }
        ZoneLiveData.zoneLiveData().observe(this, mZoneObserver = new Observer<ZoneInfo>() {
            @Override
            public void onChanged(ZoneInfo zoneInfo) {
                if (zoneInfo != null) {
                    Log.e("TAG", zoneInfo.zoneName + ">>" + zoneInfo.zoneCode);
                    topTitle.setText(zoneInfo.zoneName);
                    // Clears before refilling, because getAllOutDoorDevice only appends and a zone
                    // switch would otherwise mix in the previous results.
                    JRSDKApp.deviceList.clear();
                    getAllOutDoorDevice();
                }
            }
        });
    }

    /**
     * Sends one request per stored zone, whatever the selected zone; each success tags its devices
     * with that zone's code and appends them, so the list fills in the order responses arrive.
     */
    public void getAllOutDoorDevice() {
        List<ZoneInfo> all = DBManager.zoneDao().getAll();
        for (int i = 0; i < all.size(); i++) {
            ZoneInfo zoneInfo = all.get(i);
            GS.zoneMgr().getAllOutDoorDevice(zoneInfo.zoneCode, new PayloadCallBack<DeviceList>() {
                @Override
                public void success(DeviceList deviceList) {
                    // The tag lets devices from different zones in the shared list be told apart.
                    for (int i = 0; i < deviceList.getData().size(); i++) {
                        Device device = deviceList.getData().get(i);
                        device.setZoneCode(zoneInfo.zoneCode);
                    }
                    // A failed zone contributes no devices, since the error callback does nothing.
                    JRSDKApp.deviceList.addAll(deviceList.getData());
                }

                @Override
                public void error(GSException e) {

                }
            });
        }
    }


}
