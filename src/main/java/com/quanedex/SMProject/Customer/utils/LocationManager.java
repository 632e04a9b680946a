/*
 * Runs one-shot Baidu location requests and keeps the current client in one shared field. start
 * replaces any request still held. Each listener stops its own client after the first result, then
 * clears the field only if the field still refers to that client.
 */
package com.quanedex.SMProject.Customer.utils;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位：定位一次，把结果交给监听者后停止
 */
public class LocationManager {
    private static final LocationManager sInstance = new LocationManager();

    private LocationClient mClient;

    public interface OnAddressListener {
        void onLocation(BDLocation location);
    }

    public static LocationManager getInstance() {
        return sInstance;
    }

    private LocationManager() {
    }

    /**
     * Starts one location request; a request still running is replaced.
     */
    public synchronized void start(Context context, OnAddressListener listener) {
        // Stopping first means mClient holds at most one request at a time.
        stop();
        // The application context keeps the client from holding on to an activity.
        final LocationClient client = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        client.setLocOption(option);
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                client.stop();
                // The callback runs outside start's lock, so it takes the lock again. The identity
                // check keeps a late callback from clearing a newer request started in the
                // meantime.
                synchronized (LocationManager.this) {
                    if (mClient == client) {
                        mClient = null;
                    }
                }
                // A null location is dropped instead of being passed on.
                if (listener != null && location != null) {
                    listener.onLocation(location);
                }
            }
        });
        mClient = client;
        client.start();
    }

    public synchronized void stop() {
        if (mClient != null) {
            mClient.stop();
            mClient = null;
        }
    }
}
