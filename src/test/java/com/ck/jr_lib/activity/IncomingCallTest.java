package com.ck.jr_lib.activity;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belmevel.gscalllib.service.ConnectionService;
import com.ck.jr_lib.R;
import com.quanedex.SMProject.Customer.PropApplication;
import com.yzx.api.UCSCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import host.Session;
import host.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An intercom call raised through the VoIP stand-in: the call screen rings, is answered on the video screen and hung up. */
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

        UCSCall.simulateIncomingCall("call-1", "1", "door_e10002", "1栋1单元门口机", "");
        Wait.until(() -> true);
        Intent ring = shadowOf(app).getNextStartedActivity();
        assertEquals(AudioConverseActivity.class.getName(), ring.getComponent().getClassName());
        AudioConverseActivity audio = Robolectric.buildActivity(AudioConverseActivity.class, ring).setup().get();
        assertTrue(((TextView) audio.findViewById(R.id.converse_name)).getText().toString().contains("door_e10002"));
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

        // hanging up an answered call ends it (a call never answered would read 已拒绝), and the screen closes
        call.findViewById(R.id.video_call_hangup).performClick();
        Wait.until(() -> "通话已结束".contentEquals(((TextView) call.findViewById(R.id.converse_information)).getText()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(call.isFinishing());
    }
}
