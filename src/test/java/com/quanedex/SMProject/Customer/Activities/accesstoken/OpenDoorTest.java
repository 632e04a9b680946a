/*
 * Exercises the door tab against the backend. Before each test, openDoorTab logs in, picks the
 * community, opens the tab and waits until the east gate's row is listed, so later row lookups
 * find loaded data. open() clears earlier toasts, taps a row's network open button and waits for a
 * toast; the tests compare that toast and the backend's recorded openings. Other tests cover the
 * temporary password dialog and binding a face to a house through pickers chained by pick().
 */
package com.quanedex.SMProject.Customer.Activities.accesstoken;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmevel.sdk.utils.PreferencesUtils;
import com.google.gson.JsonObject;
import com.quanedex.SMProject.Customer.Activities.TabActivity;
import com.quanedex.SMProject.Customer.Activities.accesstoken.ui.BindFaceToHouseActivity;
import com.quanedex.SMProject.Customer.Activities.mine_house.BindChooseParamActivity;
import com.quanedex.SMProject.Customer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import host.Host;
import host.Session;
import host.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The door tab: the user's doors of the chosen community, opened over the network by each supplier's way. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class OpenDoorTest {
    /**
     * The tab activity set up before each test; rows are looked up in its window and the bind
     * screen is started from it.
     */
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
        // Resetting first makes the wait below end on this tap's toast rather than on one left by
        // an earlier open.
        ShadowToast.reset();
        // The row is the matched text view's direct parent, which holds the open button; when a
        // name repeats, the first match is used.
        View row = (View) Door.withText(mTab.getWindow().getDecorView(), door).get(0).getParent();
        row.findViewById(R.id.tv_open_door).performClick();
        Wait.until(() -> Door.toast() != null);
    }

    private List<JsonObject> openings() {
        return Host.backend.list("doorOpenings");
    }

    @Test
    public void opensEachSuppliersDoor() {
        // Openings are counted from the size at the start, so earlier records do not matter; three
        // successful opens must add exactly three.
        int before = openings().size();
        open("阳光花园南门");   // supplier 1: openDoor
        assertEquals("开门成功", Door.toast());
        open("阳光花园东门");   // supplier 4: sfirmOpenDoor
        assertEquals("开门成功", Door.toast());
        open("地下车库人行门"); // supplier 5: thinmooOpenDoor
        assertEquals("开门成功", Door.toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // its loading dialog is closed
        assertEquals(before + 3, openings().size());
        // Index before + 1 is this test's second opening, the east gate's, so its device id shows
        // which device that supplier's path addressed.
        assertEquals("E10003", openings().get(before + 1).get("deviceId").getAsString());
        // the intercom SDK opens once it has signed in to its cloud (the app starts that when the community is chosen)
        Wait.until(() -> !PreferencesUtils.getTokenauth().isEmpty());
        open("1栋1单元门口机"); // supplier 3: the intercom SDK
        assertEquals("开锁成功", Door.toast());
    }

    @Test
    public void anOfflineDeviceRefuses() {
        int before = openings().size();
        open("阳光花园西门");
        assertEquals("设备离线，开门失败", Door.toast());
        // A refused open records nothing, so the count is unchanged.
        assertEquals(before, openings().size());
    }

    @Test
    public void makesATemporaryPassword() {
        mTab.findViewById(R.id.tv_create_pwd).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView periods = d.findViewById(R.id.recycler_view);
        Wait.until(() -> periods.getAdapter().getItemCount() > 0);
        // 复制 shows only with the password it copies
        assertFalse(d.findViewById(R.id.ll_copy).isShown());
        d.findViewById(R.id.tv_submit).performClick();
        Wait.until(() -> ((TextView) d.findViewById(R.id.tv_temp_pwd)).getText().length() > 0);
        assertEquals(View.GONE, d.findViewById(R.id.sel_date_panel).getVisibility());
        assertTrue(d.findViewById(R.id.ll_copy).isShown());
        List<JsonObject> pwds = Host.backend.list("doorTmpPwds");
        // The newest stored password is the last element of the backend list; it must match both
        // the shown text and, after the copy tap, the clipboard's first item.
        String pwd = pwds.get(pwds.size() - 1).get("pwd").getAsString();
        assertEquals(pwd, ((TextView) d.findViewById(R.id.tv_temp_pwd)).getText().toString());
        d.findViewById(R.id.ll_copy).performClick();
        ClipboardManager cm = (ClipboardManager) mTab.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(pwd, cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Picks a building, unit or house on the picker the bind screen opens, and hands its result back. */
    private void pick(Activity bind, int panel, String item) {
        bind.findViewById(panel).performClick();
        ShadowActivity.IntentForResult req = shadowOf(bind).getNextStartedActivityForResult();
        // The picker is built from the exact intent the bind screen started, so it receives the
        // extras the bind screen passed.
        BindChooseParamActivity picker = Robolectric.buildActivity(BindChooseParamActivity.class, req.intent).setup().get();
        Wait.until(() -> !Door.withText(picker.getWindow().getDecorView(), item).isEmpty());
        View row = Door.withText(picker.getWindow().getDecorView(), item).get(0);
        // Climbs from the matched text view to the item view that is a direct RecyclerView child,
        // and that item view takes the click.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The picker's result code and intent are handed back to the bind screen against the
        // original request, as the system would when the picker finishes.
        shadowOf(bind).receiveResult(req.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void bindsTheFaceToAHouse() {
        mTab.findViewById(R.id.iv_add).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(mTab).getNextStartedActivityForResult();
        BindFaceToHouseActivity bind = Robolectric.buildActivity(BindFaceToHouseActivity.class, opened.intent).setup().get();
        // The bind screen shows the community chosen in openDoorTab.
        assertEquals("阳光花园", ((TextView) bind.findViewById(R.id.choosedVillage)).getText().toString());
        // no house yet
        bind.findViewById(R.id.buttonConfirm).performClick();
        assertEquals("请选择您的房产", ShadowToast.getTextOfLatestToast());

        pick(bind, R.id.chooseBuildingParent, "1");
        pick(bind, R.id.chooseUnitParent, "1单元");
        pick(bind, R.id.chooseHouseParent, "1栋1单元101室");
        // the house's reserved phone, masked
        Wait.until(() -> "138****0001".contentEquals(((TextView) bind.findViewById(R.id.phone)).getText()));
        bind.findViewById(R.id.tv_sms).performClick();
        Wait.until(() -> bind.findViewById(R.id.timeoutParent).getVisibility() == View.VISIBLE);
        // The code is read from the backend's stored SMS codes for the user's phone, the same
        // number shown masked above.
        String code = Host.backend.data.getAsJsonObject("smsCodes").getAsJsonObject("13800000001").get("code").getAsString();
        ((TextView) bind.findViewById(R.id.code)).setText(code);
        bind.findViewById(R.id.buttonConfirm).performClick();
        // The confirm button opens a dialog that needs its own tap; the test then waits for the
        // screen to finish and checks that it returned RESULT_OK.
        ShadowDialog.getLatestDialog().findViewById(R.id.sureButton).performClick();
        Wait.until(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
    }
}
