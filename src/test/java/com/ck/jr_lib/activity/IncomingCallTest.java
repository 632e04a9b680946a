package com.ck.jr_lib.activity;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belmevel.gscalllib.service.ConnectionService;
import com.ck.jr_lib.JRSDKApp;
import com.ck.jr_lib.R;
import com.ck.jr_lib.utils.OnCallBackListener;
import com.google.gson.JsonObject;
import com.quanedex.SMProject.Customer.PropApplication;
import com.yzx.api.UCSCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import host.Host;
import host.Session;
import host.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An intercom call raised through the VoIP stand-in: the call screen rings with the calling
 * door's name, is answered on the video screen, unlocks that door and is hung up. */
@RunWith(RobolectricTestRunner.class)
public class IncomingCallTest {

    @Test
    public void ringsAnswersAndHangsUp() throws Exception {
        Session.started();
        Application app = RuntimeEnvironment.getApplication();
        PropApplication.getPropApplication().initSdk();
        // the call service that JRSDKApp.init starts, as Android starts it
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(ConnectionService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(ConnectionService.class, service).create().startCommand(0, 1);
        // the intercom sign-in of TabActivity's refreshJRSDK, which also learns the zone's door devices
        String[] signedIn = new String[1];
        OnCallBackListener listener = new OnCallBackListener() {
            @Override
            public void onSuccess(String s) {
                signedIn[0] = "ok";
            }

            @Override
            public void onFailure(Throwable e) {
                signedIn[0] = "failed";
            }
        };
        JRSDKApp.getInstance().userLogin("13800000001", "Z1001", listener);
        Wait.until(() -> signedIn[0] != null);
        signedIn[0] = null;
        JRSDKApp.getInstance().getUserInfo("Z1001", listener);
        Wait.until(() -> "ok".equals(signedIn[0]) && JRSDKApp.deviceList.stream().anyMatch(d -> "70010002".equals(d.getSipAddr())));

        // the south gate calls
        UCSCall.simulateIncomingCall("call-1", "1", "70010002", "小区南门", "");
        Wait.until(() -> true);
        Intent ring = shadowOf(app).getNextStartedActivity();
        assertEquals(AudioConverseActivity.class.getName(), ring.getComponent().getClassName());
        AudioConverseActivity audio = Robolectric.buildActivity(AudioConverseActivity.class, ring).setup().get();
        assertTrue(((TextView) audio.findViewById(R.id.converse_name)).getText().toString().contains("小区南门"));
        assertEquals(View.VISIBLE, audio.findViewById(R.id.audio_call_answer_ll).getVisibility());

        // answering (with the permissions granted) moves the call to the video screen, which answers it
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        audio.findViewById(R.id.audio_call_answer).performClick();
        Wait.until(audio::isFinishing);
        Intent video = shadowOf(audio).getNextStartedActivity();
        assertNotNull(video);
        VideoConverseActivity call = Robolectric.buildActivity(VideoConverseActivity.class, video).setup().get();
        Wait.until(() -> true);

        // unlocking during the call sends the unlock for the calling door to the intercom cloud
        List<JsonObject> unlocks = Host.backend.list("intercomUnlocks");
        int before = unlocks.size();
        call.findViewById(R.id.video_call_unlock).performClick();
        Wait.until(() -> Host.backend.list("intercomUnlocks").size() > before);
        JsonObject unlock = Host.backend.list("intercomUnlocks").get(before);
        assertEquals("Z1001", unlock.get("zoneCode").getAsString());
        assertEquals("D1001-02", unlock.get("devCode").getAsString());

        // hanging up an answered call ends it (a call never answered would read 已拒绝), and the screen closes
        call.findViewById(R.id.video_call_hangup).performClick();
        Wait.until(() -> "通话已结束".contentEquals(((TextView) call.findViewById(R.id.converse_information)).getText()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(call.isFinishing());
    }
}
