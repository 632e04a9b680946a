/*
 * Process-wide singleton around the intelligoo LibDevModel SDK for Bluetooth door scanning and
 * opening. An Activity must be supplied through init or setActivity before refreshScanList or
 * open, since SDK calls and UI-thread hops use it. refreshScanList allows one scan at a time,
 * guarded by searchIng, and collects permitted serials into permitedDevSnList. open allows one
 * request at a time, guarded by pressed, and builds its device model with getLibDev; results come
 * back on the activity's UI thread.
 */
package com.ck.jr_lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.ck.jr_lib.thinmoo.DeviceBean;
import com.ck.jr_lib.thinmoo.OnThinmooScanCallBack;
import com.intelligoo.sdk.LibDevModel;
import com.intelligoo.sdk.LibInterface;
import com.intelligoo.sdk.ScanCallback;

import java.util.ArrayList;

public class ThinmooApp {
    /**
     * volatile lets double-checked locking in getInstance publish a fully constructed instance to
     * other threads.
     */
    private volatile static ThinmooApp instance;
    private Activity activity;
    /**
     * True from scan start until the result is handled on the UI thread; while set,
     * refreshScanList starts no new scan.
     */
    public boolean searchIng = false;
    /**
     * Set before openDoor and cleared in the result callback, or at once when openDoor returns
     * nonzero.
     */
    private boolean pressed = false;

    public ArrayList<DeviceBean> devList = new ArrayList<DeviceBean>(); //发现的设备

    private static String client_id;
    public ArrayList<String> permitedDevSnList = new ArrayList<String>(); //允许使用的设备

    public static ThinmooApp getInstance() {
        if (instance == null) {
            synchronized (ThinmooApp.class) {
                if (instance == null) {
                    instance = new ThinmooApp();
                }
            }
        }

        return instance;
    }

    public void init(Activity ctx) {
        this.activity = ctx;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }


    //刷新扫描到的设备
    public void refreshScanList(final OnThinmooScanCallBack callBack, boolean frNetScan) {

        // Cleared before the searchIng check, so a call during a running scan empties the list
        // that scan will then refill.
        permitedDevSnList.clear();

        ScanCallback scanCallback = new ScanCallback() {

            @Override
            public void onScanResult(final ArrayList<String> permitedDevSnList, ArrayList<Integer> disableDevSnList) {
                // Appended on the SDK callback thread; the UI-thread runnable then hands the same
                // accumulated list to the callback.
                ThinmooApp.this.permitedDevSnList.addAll(permitedDevSnList);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        searchIng = false;
                        if (callBack != null) {
                            callBack.onScanSuccess(ThinmooApp.this.permitedDevSnList);
                            LibDevModel.stopScan();
                            LibDevModel.stopScanDevice();
                        }
                    }
                });
            }

            @Override
            public void onScanResultAtOnce(String devSn, int type) {
            }
        };

        if (!searchIng) {
            LibDevModel.scanDevice(activity, false, 2000, scanCallback);
            // Set after starting, so later calls return without scanning until the result handler
            // clears it.
            searchIng = true;
        }
    }


    //蓝牙开门
    public void open(final String devSn, final String devMac, final String eKey) {
        if (pressed) {
            Toast.makeText(activity, "正在操作中...", Toast.LENGTH_SHORT).show();
            return;
        }

        Toast.makeText(activity, "开门中...", Toast.LENGTH_SHORT).show();
        //传递智能锁对象
        LibDevModel libDev = getLibDev(devSn, devMac, eKey);


        //开门
        pressed = true;
        // A nonzero return is treated as an immediate failure: pressed is reset so another attempt
        // is allowed, and the code is shown.
        int ret = LibDevModel.openDoor(activity, libDev, new LibInterface.ManagerCallback() {

            public void setResult(final int result, final Bundle bundle) {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        pressed = false;
                        // 0 shows success and 48 shows the timeout message; any other result is
                        // shown with its code.
                        if (result == 0) {
                            Toast.makeText(activity, "开门成功", Toast.LENGTH_SHORT).show();
                        }else
                            if (result == 48) {
                                Toast.makeText(activity, "请求超时，请稍后再试", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(activity, "开门失败:" + result, Toast.LENGTH_SHORT).show();
                            }
                    }
                });
            }
        });
        if (ret != 0) {
            pressed = false;
            Toast.makeText(activity, "RET：" + ret, Toast.LENGTH_SHORT).show();
        }
    }


    //构造开门用的设备对象
    public static LibDevModel getLibDev(String devSn, String devMac, String eKey) {
        // Copies the given serial, MAC and key; devType and cardno are the same fixed values on
        // every call.
        LibDevModel libDev = new LibDevModel();
        libDev.devSn = devSn;
        libDev.devMac = devMac;
        libDev.eKey = eKey;
        libDev.devType = 10;
        libDev.cardno = "0000000000";

        return libDev;
    }

}
