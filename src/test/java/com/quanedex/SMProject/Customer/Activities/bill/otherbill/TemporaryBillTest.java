/*
 * Tests the temporary parking page, fed a row built from the first parking lease: its parkingId
 * plus a one-element plateNumbers array. The page fills in its total and lot name after setup, one
 * tap on the add button raises the total, and submitting adds one payment order. That order then
 * passes through PayDialog into BillZFBActivity, which gets its id as "payid". The second test
 * starts with an empty row and types a plate that has no lease, which the query answers with a
 * toast. Each test reloads the "bills" data, logs in, and settles the main looper afterwards.
 */
package com.quanedex.SMProject.Customer.Activities.bill.otherbill;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quanedex.SMProject.Customer.Activities.bill.BillPayTest;
import com.quanedex.SMProject.Customer.Activities.bill.BillZFBActivity;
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
import static org.robolectric.Shadows.shadowOf;

/** The temporary parking bill: the H5 parking page hands over a space with its plate; lease months are ordered. */
@RunWith(RobolectricTestRunner.class)
public class TemporaryBillTest {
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
    public void ordersTheLeaseMonthsOfThePlate() {
        // The row the page passes through billPayFromH5 is the parking space with its plates.
        JsonObject lease = Host.backend.list("parkingLeases").get(0);
        // The row is assembled by hand because the page reads a parkingId and an array of plate
        // objects, not the lease record as the backend stores it.
        JsonObject row = new JsonObject();
        row.addProperty("parkingId", lease.get("parkingId").getAsString());
        JsonObject plate = new JsonObject();
        plate.addProperty("plateNumber", lease.get("plateNumber").getAsString());
        row.add("plateNumbers", new JsonArray());
        row.getAsJsonArray("plateNumbers").add(plate);
        TemporaryBillActivity bill = Robolectric.buildActivity(TemporaryBillActivity.class,
                new Intent().putExtra("row", row.toString())).setup().get();
        TextView total = bill.findViewById(R.id.tv_total_price);
        // The total is filled in only after setup returns, so it is polled rather than asserted at
        // once.
        Wait.until(() -> "金额：200.00元".equals(total.getText().toString()));
        assertEquals("车场名称：阳光花园地下车库", ((TextView) bill.findViewById(R.id.car_position_name)).getText().toString());

        // One tap takes the total from 200.00 to 400.00, and it is asserted without waiting, so
        // the page recomputes the sum on the spot.
        bill.findViewById(R.id.need_play_add_img).performClick();
        assertEquals("金额：400.00元", total.getText().toString());
        int before = Host.backend.list("payments").size();
        // Re-enables the debounced submit button before it is tapped.
        BillPayTest.settle();
        bill.findViewById(R.id.tv_submit).performClick();
        Wait.until(() -> Host.backend.list("payments").size() == before + 1);
        JsonObject order = Host.backend.list("payments").get(before);
        assertEquals("400.00", order.get("amount").getAsString());
        assertEquals("H10001", order.get("houseId").getAsString());

        Dialog pay = BillPayTest.shown(PayDialog.class);
        pay.findViewById(R.id.ll_zfb_pay).performClick();
        // The pay dialog's clicks are debounced until the main thread's next pass; without this
        // idle the OK tap would be dropped.
        shadowOf(Looper.getMainLooper()).idle();
        pay.findViewById(R.id.tv_ok).performClick();
        BillZFBActivity zfb = BillPayTest.next(BillZFBActivity.class).get();
        // The pay page is tied to the order just created through the "payid" extra.
        assertEquals(order.get("id").getAsString(), zfb.getIntent().getStringExtra("payid"));
        // The pay page shows the parking space's label for this lease.
        assertEquals("临停-05", ((TextView) zfb.findViewById(R.id.electricity_code)).getText().toString());
    }

    @Test
    public void aPlateWithoutLeaseIsSaidSo() {
        // An empty row gives the page no space to start from, so the plate is typed and queried by
        // hand.
        TemporaryBillActivity bill = Robolectric.buildActivity(TemporaryBillActivity.class,
                new Intent().putExtra("row", "")).setup().get();
        ((EditText) bill.findViewById(R.id.et_plate_number)).setText("沪C00000");
        bill.findViewById(R.id.tv_query).performClick();
        // The query goes to the backend, so the answer is waited for.
        Wait.until(() -> "未查询到该车牌的租赁信息".equals(ShadowToast.getTextOfLatestToast()));
    }
}
