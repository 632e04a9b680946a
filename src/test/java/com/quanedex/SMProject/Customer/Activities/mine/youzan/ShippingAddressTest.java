/*
 * Reaches the shop's address list from the settings screen under Robolectric and checks it against
 * Host.backend. The list shows one seeded address. The new-address form is refused first for a
 * missing name, then for a missing region. The seeded address is then edited, and the saved
 * backend entry must hold the new detail with its region code kept. Each screen is built from the
 * intent the one before started on the application.
 */
package com.quanedex.SMProject.Customer.Activities.mine.youzan;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quanedex.SMProject.Customer.Activities.settings.SettingsActivity;
import com.quanedex.SMProject.Customer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import host.Host;
import host.Session;
import host.Wait;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The shop's shipping addresses, from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class ShippingAddressTest {
    /**
     * Started intents are read from the application's shadow, where settings and the list record
     * them.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() throws Exception {
        Session.logIn();
    }

    /**
     * Clicks and then calls Wait.until with an always-true condition.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        Wait.until(() -> true);
    }

    @Test
    public void editsAnAddressAndChecksANewOne() {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.addressPanel).performClick();
        Intent listIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(YZAddressListActivity.class.getName(), listIntent.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(YZAddressListActivity.class, listIntent).setup().get();
        RecyclerView rows = list.findViewById(R.id.complaintsRecycler);
        // One seeded address; the row's name must match it.
        Wait.until(() -> rows.getChildCount() == 1);
        assertEquals("张三", ((TextView) rows.getChildAt(0).findViewById(R.id.name)).getText().toString());

        // a new address: the form's checks
        click(list, R.id.add_address);
        Activity add = Robolectric.buildActivity(YZAddressActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The empty form is refused on the missing name first.
        click(add, R.id.add_address);
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.name)).setText("李四");
        ((EditText) add.findViewById(R.id.phone)).setText("13900000009");
        click(add, R.id.add_address);
        // With name and phone filled, the next check is the region, which this form never sets.
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());

        // the seeded address, edited
        rows.getChildAt(0).findViewById(R.id.edit).performClick();
        Intent editIntent = shadowOf(app).getNextStartedActivity();
        Activity edit = Robolectric.buildActivity(YZAddressActivity.class, editIntent).setup().get();
        // The edit form loads the seeded region as province, city and district.
        assertEquals("上海市 上海市 浦东新区", ((TextView) edit.findViewById(R.id.address_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.address_detail)).setText("阳光花园2栋3单元502室");
        click(edit, R.id.add_address);
        Wait.until(edit::isFinishing);
        // The toast confirms an edit, not an add.
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = Host.backend.list("yzAddresses").get(0);
        assertEquals("阳光花园2栋3单元502室", saved.get("address_detail").getAsString());
        // Only the detail was typed, so the region code saved is still the seeded one.
        assertEquals("310115", saved.get("area_code").getAsString());
    }
}
