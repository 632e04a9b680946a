/*
 * Robolectric tests of the intercom cloud calls that JRSDKApp makes. Before each test the SDK is
 * initialised and userLogin signs one account into zone Z1001, and the test asserts success and a
 * stored token. The tests then call sendUnlockRequest or produceRandomPwd and check the toast or
 * the listener's result. They also check the record Host.backend keeps.
 */
package com.ck.jr_lib;

import com.belmevel.sdk.utils.PreferencesUtils;
import com.ck.jr_lib.utils.OnCallBackListener;
import com.google.gson.JsonObject;
import com.quanedex.SMProject.Customer.PropApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import host.Host;
import host.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The intercom calls that the app makes through JRSDKApp, against the intercom cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class JRSDKAppTest {
    /**
     * Written by the listener and read by the waits: null means no callback yet.
     */
    private final String[] mResult = new String[1];

    private final OnCallBackListener mListener = new OnCallBackListener() {
        @Override
        public void onSuccess(String s) {
            // The "ok:" prefix tells success from failure, so "ok:null" means onSuccess got a null
            // payload.
            mResult[0] = "ok:" + s;
        }

        @Override
        public void onFailure(Throwable throwable) {
            mResult[0] = "failed";
        }
    };

    @Before
    public void logIn() {
        // As LaunchActivity does once the privacy policy is accepted.
        PropApplication.getPropApplication().initSdk();
        JRSDKApp.getInstance().userLogin("13800000001", "Z1001", mListener);
        Wait.until(() -> mResult[0] != null);
        // Login reports success with no payload.
        assertEquals("ok:null", mResult[0]);
        assertFalse(PreferencesUtils.getTokenauth().isEmpty());
        // Reset so that a test's own wait sees only its own callback.
        mResult[0] = null;
    }

    private List<JsonObject> unlocks() {
        return Host.backend.list("intercomUnlocks");
    }

    @Test
    public void unlocksADoorOfTheZone() {
        int before = unlocks().size();
        JRSDKApp.getInstance().sendUnlockRequest("D1001-01", "Z1001");
        Wait.until(() -> "开锁成功".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one new record is added, and it sits at index before.
        assertEquals(before + 1, unlocks().size());
        assertEquals("D1001-01", unlocks().get(before).get("devCode").getAsString());
    }

    @Test
    public void anUnknownDeviceFails() {
        // A device code the cloud does not know ends in the failure toast.
        JRSDKApp.getInstance().sendUnlockRequest("NO-SUCH", "Z1001");
        Wait.until(() -> "开锁失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anExpiredSessionIsRenewedAndTheUnlockReplayed() {
        int before = unlocks().size();
        // With every session expired, the unlock still succeeds and is recorded, so JRSDKApp
        // renews the session and resends the request.
        Host.backend.intercom.expireSessions();
        JRSDKApp.getInstance().sendUnlockRequest("D1001-02", "Z1001");
        Wait.until(() -> "开锁成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("D1001-02", unlocks().get(before).get("devCode").getAsString());
    }

    @Test
    public void reportsTheVisitorPasswordForTheRoom() {
        List<JsonObject> passwords = Host.backend.list("intercomPasswords");
        int before = passwords.size();
        // The sent record shows the mapping: the start time gains ":00" seconds, the room address
        // gives roomNo 101 and unitNo 32, and the validity argument 30 is sent as validTime 24.
        JRSDKApp.getInstance().produceRandomPwd(654321, "2026-12-16 10:00", 30, "3栋2单元101室", mListener);
        Wait.until(() -> mResult[0] != null);
        JsonObject sent = Host.backend.list("intercomPasswords").get(before);
        assertEquals("654321", sent.get("code").getAsString());
        assertEquals("2026-12-16 10:00:00", sent.get("fromTime").getAsString());
        assertEquals("101", sent.get("roomNo").getAsString());
        assertEquals("32", sent.get("unitNo").getAsString());
        assertEquals(24, sent.get("validTime").getAsInt());
    }
}
