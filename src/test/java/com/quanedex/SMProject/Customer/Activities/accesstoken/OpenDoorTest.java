package com.quanedex.SMProject.Customer.Activities.accesstoken;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quanedex.SMProject.Customer.Activities.TabActivity;
import com.quanedex.SMProject.Customer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import host.Host;
import host.Session;
import host.Wait;

import static org.junit.Assert.assertEquals;

/** The door tab: the user's doors of the chosen community, opened over the network by each supplier's way. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class OpenDoorTest {
    private TabActivity mTab;

    @Before
    public void openDoorTab() throws Exception {
        Session.logIn();
        Door.chooseCommunity();
        mTab = Robolectric.buildActivity(TabActivity.class).setup().get();
        mTab.findViewById(R.id.ll_guard).performClick();
        Wait.until(() -> !Door.withText(mTab.getWindow().getDecorView(), "阳光花园东门").isEmpty());
    }

    private void open(String door) {
        ShadowToast.reset();
        View row = (View) Door.withText(mTab.getWindow().getDecorView(), door).get(0).getParent();
        row.findViewById(R.id.tv_open_door).performClick();
        Wait.until(() -> Door.toast() != null);
    }

    private List<JsonObject> openings() {
        return Host.backend.list("doorOpenings");
    }

    @Test
    public void opensEachSuppliersDoor() {
        int before = openings().size();
        open("阳光花园南门");   // supplier 1: openDoor
        assertEquals("开门成功", Door.toast());
        open("阳光花园东门");   // supplier 4: sfirmOpenDoor
        assertEquals("开门成功", Door.toast());
        open("地下车库人行门"); // supplier 5: thinmooOpenDoor
        assertEquals("开门成功", Door.toast());
        assertEquals(before + 3, openings().size());
        assertEquals("E10003", openings().get(before + 1).get("deviceId").getAsString());
        open("1栋1单元门口机"); // supplier 3: the intercom SDK
        assertEquals("开锁成功", Door.toast());
    }

    @Test
    public void anOfflineDeviceRefuses() {
        int before = openings().size();
        open("阳光花园西门");
        assertEquals("设备离线，开门失败", Door.toast());
        assertEquals(before, openings().size());
    }

    @Test
    public void makesATemporaryPassword() {
        mTab.findViewById(R.id.tv_create_pwd).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView periods = d.findViewById(R.id.recycler_view);
        Wait.until(() -> periods.getAdapter().getItemCount() > 0);
        d.findViewById(R.id.tv_submit).performClick();
        Wait.until(() -> ((TextView) d.findViewById(R.id.tv_temp_pwd)).getText().length() > 0);
        assertEquals(View.GONE, d.findViewById(R.id.sel_date_panel).getVisibility());
        List<JsonObject> pwds = Host.backend.list("doorTmpPwds");
        String pwd = pwds.get(pwds.size() - 1).get("pwd").getAsString();
        assertEquals(pwd, ((TextView) d.findViewById(R.id.tv_temp_pwd)).getText().toString());
        d.findViewById(R.id.ll_copy).performClick();
        ClipboardManager cm = (ClipboardManager) mTab.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(pwd, cm.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
