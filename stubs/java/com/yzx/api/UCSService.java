/*
 * Stand-in for the UCS VoIP SDK's service entry (not served; no VoIP service here). init() listens to the local
 * UCSManager's login results and passes them on to the ConnectionListeners added with addConnectionListener:
 * reason 300107 as onConnectionSuccessful(), any other as onConnectionFailed(reason), on the main thread.
 * uninit() stops that, drops the listeners, disconnects and ends any call.
 */
package com.yzx.api;

import android.content.Context;

import com.yzx.listenerInterface.ConnectionListener;
import com.yzxtcp.UCSManager;
import com.yzxtcp.data.UcsReason;
import com.yzxtcp.listener.ILoginListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UCSService {

    private static final List<ConnectionListener> sConnectionListeners = new CopyOnWriteArrayList<>();
    private static volatile Context sContext;
    private static volatile boolean sInitialized;

    private static final ILoginListener sLoginForwarder = new ILoginListener() {
        @Override
        public void onLogin(UcsReason reason) {
            for (ConnectionListener l : sConnectionListeners) {
                if (reason.getReason() == UCSManager.LOGIN_SUCCESS) {
                    l.onConnectionSuccessful();
                } else {
                    l.onConnectionFailed(reason);
                }
            }
        }
    };

    public static synchronized void init(Context context, boolean isDebug) {
        sContext = context.getApplicationContext();
        if (!sInitialized) {
            UCSManager.addLoginListener(sLoginForwarder);
            sInitialized = true;
        }
    }

    public static synchronized void uninit() {
        UCSManager.removeLoginListener(sLoginForwarder);
        UCSManager.disconnect();
        sConnectionListeners.clear();
        UCSCall.release();
        sInitialized = false;
        sContext = null;
    }

    public static void addConnectionListener(ConnectionListener listener) {
        if (listener != null && !sConnectionListeners.contains(listener)) {
            sConnectionListeners.add(listener);
        }
    }
}
