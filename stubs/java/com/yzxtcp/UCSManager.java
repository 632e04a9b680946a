/*
 * Stand-in for the UCS VoIP SDK's TCP login layer (not served; no VoIP service here). It is local and has no server:
 * connect(token, listener) marks the client connected and reports UcsReason 300107 (login succeeded) on the main
 * thread to every login listener still registered (the one just passed, earlier ones not removed, and UCSService,
 * which passes it on to its ConnectionListeners). disconnect() marks it disconnected. No SDK status change ever
 * happens, so the ISdkStatusListener is only kept.
 */
package com.yzxtcp;

import android.os.Handler;
import android.os.Looper;

import com.yzxtcp.data.UcsReason;
import com.yzxtcp.listener.ILoginListener;
import com.yzxtcp.listener.ISdkStatusListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UCSManager {

    public static final int LOGIN_SUCCESS = 300107;

    private static final List<ILoginListener> sLoginListeners = new CopyOnWriteArrayList<>();
    private static volatile boolean sConnected;
    private static volatile String sToken;
    private static volatile ISdkStatusListener sSdkStatusListener;
    private static volatile String sTransAckData;
    private static Handler sMainHandler;

    public static void connect(String token, ILoginListener listener) {
        addLoginListener(listener);
        sToken = token;
        sConnected = true;
        final UcsReason reason = new UcsReason(LOGIN_SUCCESS, "登录成功");
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                for (ILoginListener l : sLoginListeners) {
                    l.onLogin(reason);
                }
            }
        });
    }

    public static void disconnect() {
        sConnected = false;
        sToken = null;
    }

    public static boolean isConnect() {
        return sConnected;
    }

    /** Registers a listener for login results without connecting (UCSService uses it). */
    public static void addLoginListener(ILoginListener listener) {
        if (listener != null && !sLoginListeners.contains(listener)) {
            sLoginListeners.add(listener);
        }
    }

    public static void removeLoginListener(ILoginListener listener) {
        sLoginListeners.remove(listener);
    }

    public static void setISdkStatusListener(ISdkStatusListener listener) {
        sSdkStatusListener = listener;
    }

    public static void setTransAckData(String data) {
        sTransAckData = data;
    }

    private static synchronized Handler mainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }
}
