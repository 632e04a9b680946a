/*
 * Stand-in for the Intelligoo Bluetooth door-lock SDK (not served; no Bluetooth here). A device model plus the scan
 * and open calls. With no Bluetooth no lock can be found or reached: scanDevice runs for its scan time and then
 * reports an empty result on the main thread (stopScan/stopScanDevice cancel a scan still running);
 * openDoor accepts the request (returns 0) and answers 48 (timeout) through the callback on the main thread.
 */
package com.intelligoo.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class LibDevModel {

    public static final int RESULT_TIMEOUT = 48;

    public String devSn;
    public String devMac;
    public String eKey;
    public String cardno;
    public int devType;

    private static Handler sMainHandler;
    private static Runnable sPendingScan;

    public static synchronized int scanDevice(Activity activity, boolean isScanAll, int scanTime, final ScanCallback callback) {
        cancelScan();
        sPendingScan = new Runnable() {
            @Override
            public void run() {
                synchronized (LibDevModel.class) {
                    sPendingScan = null;
                }
                callback.onScanResult(new ArrayList<String>(), new ArrayList<Integer>());
            }
        };
        mainHandler().postDelayed(sPendingScan, Math.max(0, scanTime));
        return 0;
    }

    public static void stopScan() {
        cancelScan();
    }

    public static void stopScanDevice() {
        cancelScan();
    }

    public static int openDoor(Activity activity, LibDevModel device, final LibInterface.ManagerCallback callback) {
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                callback.setResult(RESULT_TIMEOUT, new Bundle());
            }
        });
        return 0;
    }

    private static synchronized void cancelScan() {
        if (sPendingScan != null) {
            mainHandler().removeCallbacks(sPendingScan);
            sPendingScan = null;
        }
    }

    private static synchronized Handler mainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }
}
