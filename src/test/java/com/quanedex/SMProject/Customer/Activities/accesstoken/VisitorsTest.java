package com.quanedex.SMProject.Customer.Activities.accesstoken;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmevel.sdk.utils.PreferencesUtils;
import com.google.gson.JsonObject;
import com.quanedex.SMProject.Customer.Activities.accesstoken.ui.InviteVisitorActivity;
import com.quanedex.SMProject.Customer.Activities.accesstoken.ui.VisitorsListActivity;
import com.quanedex.SMProject.Customer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import host.Host;
import host.Session;
import host.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Visitors: the list, an invitation with its pass, extending and removing a visit, and the invite form's checks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class VisitorsTest {
    private VisitorsListActivity mList;

    @Before
    public void openVisitors() throws Exception {
        Session.logIn();
        Door.chooseCommunity();
        mList = Robolectric.buildActivity(VisitorsListActivity.class).setup().get();
    }

    private View rowOf(String name) {
        Wait.until(() -> !Door.withText(mList.getWindow().getDecorView(), name).isEmpty());
        View v = Door.withText(mList.getWindow().getDecorView(), name).get(0);
        while (v.findViewById(R.id.tv_remove_visitor) == null) {
            v = (View) v.getParent();
        }
        return v;
    }

    private InviteVisitorActivity invite() {
        mList.findViewById(R.id.tv_invite).performClick();
        Intent next = shadowOf(mList).getNextStartedActivity();
        InviteVisitorActivity a = Robolectric.buildActivity(InviteVisitorActivity.class, next).setup().get();
        // ready: the house, the visit period, the community's pass-code support and the intercom session
        Wait.until(() -> ((TextView) a.findViewById(R.id.tv_address)).getText().length() > 0
                && ((TextView) a.findViewById(R.id.tv_end_time)).getText().length() > 0
                && a.findViewById(R.id.code_open_ll).getVisibility() == View.VISIBLE
                && !PreferencesUtils.getTokenauth().isEmpty());
        return a;
    }

    private List<JsonObject> visitors() {
        return Host.backend.list("visitors");
    }

    @Test
    public void invitesShowsThePassExtendsAndRemoves() {
        rowOf("王强");
        // a name of its own, so that a repeated run does not find the visitor an earlier run left
        String guest = "赵六" + System.nanoTime() % 1000;
        InviteVisitorActivity a = invite();
        ((TextView) a.findViewById(R.id.et_visitor_name)).setText(guest);
        ((TextView) a.findViewById(R.id.et_visitor_phone)).setText("13912345678");
        int before = visitors().size();
        a.findViewById(R.id.tv_submit).performClick();
        Wait.until(() -> true);
        Wait.until(a::isFinishing);
        assertEquals("邀请访客成功", ShadowToast.getTextOfLatestToast());
        JsonObject v = visitors().get(before);
        assertEquals("H10001", v.get("houseId").getAsString());
        assertNotNull(v.get("qrCodeValue").getAsString());

        // the list reloads with the new visitor; its pass shows as a QR code with the number
        View row = rowOf(guest);
        row.findViewById(R.id.tv_look_code).performClick();
        Dialog pass = ShadowDialog.getLatestDialog();
        assertEquals(1, Door.withText(pass.getWindow().getDecorView(), v.get("qrCodeValue").getAsString()).size());

        // extend: the invite screen in delay mode
        row.findViewById(R.id.tv_apply_delay).performClick();
        InviteVisitorActivity delay = Robolectric.buildActivity(InviteVisitorActivity.class,
                shadowOf(mList).getNextStartedActivity()).setup().get();
        // an end more than a day after the start is refused before it is sent
        ((TextView) delay.findViewById(R.id.tv_end_time)).setText(new SimpleDateFormat("yyyy-MM-dd HH:00")
                .format(new Date(System.currentTimeMillis() + 30 * 3600_000L)));
        delay.findViewById(R.id.tv_submit).performClick();
        Wait.until(() -> true);
        assertEquals("访问开始时间结束时间的时间间隔不能超过24个小时！", ShadowToast.getTextOfLatestToast());
        // a new end, as the time picker writes it
        String newEnd = new SimpleDateFormat("yyyy-MM-dd HH:00").format(new Date(System.currentTimeMillis() + 20 * 3600_000L));
        ((TextView) delay.findViewById(R.id.tv_end_time)).setText(newEnd);
        delay.findViewById(R.id.tv_submit).performClick();
        Wait.until(delay::isFinishing);
        assertEquals("延期成功", ShadowToast.getTextOfLatestToast());
        assertEquals(newEnd + ":00", v.get("endDate").getAsString());
        // the list reloads with the new end, and its rows may move
        Wait.until(() -> !Door.withText(mList.getWindow().getDecorView(), "结束时间：" + newEnd + ":00").isEmpty());

        // remove, after the confirmation
        rowOf(guest).findViewById(R.id.tv_remove_visitor).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // the finger's next tap comes after the main thread has run (ButterKnife's clicks are debounced until then)
        shadowOf(android.os.Looper.getMainLooper()).idle();
        confirm.findViewById(R.id.sureButton).performClick();
        Wait.until(() -> Door.withText(mList.getWindow().getDecorView(), guest).isEmpty());
        assertEquals(before, visitors().size());
    }

    @Test
    public void theInviteFormChecksItsFields() {
        InviteVisitorActivity a = invite();
        TextView name = a.findViewById(R.id.et_visitor_name);
        TextView phone = a.findViewById(R.id.et_visitor_phone);
        int before = visitors().size();
        a.findViewById(R.id.tv_submit).performClick();
        Wait.until(() -> true);
        assertEquals("请输入访客姓名！", ShadowToast.getTextOfLatestToast());
        name.setText("赵六");
        a.findViewById(R.id.tv_submit).performClick();
        Wait.until(() -> true);
        assertEquals("请输入访客手机号！", ShadowToast.getTextOfLatestToast());
        phone.setText("1391234");
        a.findViewById(R.id.tv_submit).performClick();
        Wait.until(() -> true);
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        // an end more than a day after the start is refused before it is sent
        phone.setText("13912345678");
        TextView start = a.findViewById(R.id.tv_start_time);
        TextView end = a.findViewById(R.id.tv_end_time);
        CharSequence e = end.getText();
        end.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + 30 * 3600_000L)));
        a.findViewById(R.id.tv_submit).performClick();
        Wait.until(() -> true);
        assertEquals("访问开始时间结束时间的时间间隔不能超过24个小时！", ShadowToast.getTextOfLatestToast());
        // an end before the start: the server refuses it
        end.setText(e);
        CharSequence s = start.getText();
        start.setText(end.getText());
        end.setText(s);
        a.findViewById(R.id.tv_submit).performClick();
        Wait.until(() -> true);
        Wait.until(() -> "结束时间须晚于开始时间".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, visitors().size());
    }
}
