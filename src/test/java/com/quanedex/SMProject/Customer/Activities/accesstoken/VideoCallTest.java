package com.quanedex.SMProject.Customer.Activities.accesstoken;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.netease.nim.demo.avchatkit.AVChatProfile;
import com.quanedex.SMProject.Customer.Activities.TabActivity;
import com.quanedex.SMProject.Customer.Activities.accesstoken.ui.VideoCallActivity;
import com.quanedex.SMProject.Customer.Activities.accesstoken.ui.VideoCallDialogActivity;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import host.Host;
import host.Session;
import host.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A door's video call (NetEase) brought up by TabActivity: answered, it shows the door's house and opens the door. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {

    @Test
    public void answersAndOpensTheCallingDoor() throws Exception {
        Session.logIn();
        Door.chooseCommunity();
        // as the video call kit leaves it when a door calls: a call going on, and the intent that brings the app up
        AVChatProfile.getInstance().setAVChatting(true);
        Intent call = new Intent(RuntimeEnvironment.getApplication(), TabActivity.class)
                .putExtra("INTENT_ACTION_AVCHAT", true).putExtra("eid", "door_e10002");
        TabActivity tab = Robolectric.buildActivity(TabActivity.class, call).setup().get();
        // the tabs signed in to NetEase with the app key and the account the backend keeps (the sign-in itself is not available here)
        Wait.until(() -> "nim_app_key_local".equals(SPUtil.getInstance().getValue("NeteaseKey")));
        Intent ring = shadowOf(tab).getNextStartedActivity();
        // (the tabs' own start asks for a permission first)
        while (ring != null && ring.getComponent() == null) {
            ring = shadowOf(tab).getNextStartedActivity();
        }
        assertEquals(VideoCallDialogActivity.class.getName(), ring.getComponent().getClassName());
        VideoCallDialogActivity dialog = Robolectric.buildActivity(VideoCallDialogActivity.class, ring).setup().get();

        dialog.findViewById(R.id.tv_answer).performClick();
        VideoCallActivity screen = Robolectric.buildActivity(VideoCallActivity.class,
                shadowOf(dialog).getNextStartedActivity()).setup().get();
        TextView house = screen.findViewById(R.id.tv_house_name);
        Wait.until(() -> house.getText().length() > 0);
        assertEquals("阳光花园1栋", house.getText().toString());
        assertEquals("1单元", ((TextView) screen.findViewById(R.id.tv_nuit_name)).getText().toString());

        List<JsonObject> openings = Host.backend.list("doorOpenings");
        int before = openings.size();
        screen.findViewById(R.id.tv_open_door).performClick();
        Wait.until(() -> "开门成功".equals(Door.toast()));
        assertEquals("E10002", Host.backend.list("doorOpenings").get(before).get("deviceId").getAsString());
    }

    /** A door's call that reaches the tabs already shown brings up the call screen as well. */
    @Test
    public void bringsUpACallThatReachesTheShownTabs() throws Exception {
        Session.logIn();
        ActivityController<TabActivity> tabs = Robolectric.buildActivity(TabActivity.class).setup();
        AVChatProfile.getInstance().setAVChatting(true);
        tabs.newIntent(new Intent(RuntimeEnvironment.getApplication(), TabActivity.class)
                .putExtra("INTENT_ACTION_AVCHAT", true).putExtra("eid", "door_e10002"));
        Intent ring = shadowOf(tabs.get()).getNextStartedActivity();
        while (ring != null && (ring.getComponent() == null
                || !VideoCallDialogActivity.class.getName().equals(ring.getComponent().getClassName()))) {
            ring = shadowOf(tabs.get()).getNextStartedActivity();
        }
        assertNotNull(ring);
        assertEquals("door_e10002", ring.getStringExtra("eid"));
    }
}
