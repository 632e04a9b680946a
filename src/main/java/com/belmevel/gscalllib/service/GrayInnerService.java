package com.belmevel.gscalllib.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 通话服务的辅助前台服务 (Android 4.3 - 7.1)
 * Takes the same foreground id as ConnectionService and leaves at once, which keeps the call
 * service in the foreground without a visible notification.
 */
public class GrayInnerService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(1001, new Notification());
        stopForeground(true);
        stopSelf();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
