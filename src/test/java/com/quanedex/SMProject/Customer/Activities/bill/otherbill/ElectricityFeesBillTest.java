/*
 * Tests the meter top-up page against the "bills" backend data, logged in as the seeded user. The
 * first meter row is serialized into the "row" extra the page reads, as the H5 page would pass it.
 * Submitting with no amount chosen only toasts; after the first amount is picked, submitting adds
 * exactly one payment order for that amount and house, and the pay dialog opens. tearDown settles
 * the main looper so debounced clicks and the shared loading dialog do not carry into the next
 * test.
 */
package com.quanedex.SMProject.Customer.Activities.bill.otherbill;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quanedex.SMProject.Customer.Activities.bill.BillPayTest;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.dialog.PayDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.Host;
import host.Session;
import host.Wait;

import static org.junit.Assert.assertEquals;

/** The meter bill: the H5 energy page hands over the house's meter; a top-up amount is ordered. */
@RunWith(RobolectricTestRunner.class)
public class ElectricityFeesBillTest {
    @Before
    public void setUp() throws Exception {
        Host.backend.load("bills");
        Session.logIn();
    }

    @After
    public void tearDown() {
        BillPayTest.settle();
    }

    @Test
    public void ordersTheChosenTopUp() {
        // The row the page passes through billPayFromH5 is the meter as the backend holds it.
        String row = Host.backend.list("meters").get(0).toString();
        ElectricityFeesBillActivity bill = Robolectric.buildActivity(ElectricityFeesBillActivity.class,
                new Intent().putExtra("row", row)).setup().get();

        // no amount chosen yet
        bill.findViewById(R.id.tv_submit).performClick();
        // Checked straight after the click with no wait, so this refusal is made on the spot by
        // the page and no order is requested.
        assertEquals("请选择缴费项", ShadowToast.getTextOfLatestToast());

        // settle closes the shared loading dialog and idles the main looper, which enables the
        // debounced clicks again; without it the next tap could be ignored.
        BillPayTest.settle();
        bill.findViewById(R.id.select_money_type1).performClick();
        assertEquals("金额：100.00元", ((TextView) bill.findViewById(R.id.tv_total_price)).getText().toString());
        // The count before submitting is also the index the new order lands at, read below as
        // get(before).
        int before = Host.backend.list("payments").size();
        BillPayTest.settle();
        bill.findViewById(R.id.tv_submit).performClick();
        Wait.until(() -> Host.backend.list("payments").size() == before + 1);
        JsonObject order = Host.backend.list("payments").get(before);
        assertEquals("100.00", order.get("amount").getAsString());
        // H10001 is the seeded user's house, so the order is booked to the house that owns the
        // meter.
        assertEquals("H10001", order.get("houseId").getAsString());
        BillPayTest.shown(PayDialog.class);
    }
}
