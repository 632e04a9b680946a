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

import host.Host;
import host.Session;
import host.Wait;

import static org.junit.Assert.assertEquals;

/** The car bill: the H5 car page hands over one of the user's cars; its lease months are priced and ordered. */
@RunWith(RobolectricTestRunner.class)
public class CarNumBillTest {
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
    public void ordersTheLeaseMonthsOfTheCar() {
        // The row the page passes through billPayFromH5 is the car as the backend lists it.
        String row = Host.backend.list("cars").get(0).toString();
        CarNumBillActivity bill = Robolectric.buildActivity(CarNumBillActivity.class,
                new Intent().putExtra("row", row)).setup().get();
        assertEquals("金额：900.00元", ((TextView) bill.findViewById(R.id.tv_total_price)).getText().toString());

        int before = Host.backend.list("payments").size();
        bill.findViewById(R.id.tv_submit).performClick();
        Wait.until(() -> Host.backend.list("payments").size() == before + 1);
        JsonObject order = Host.backend.list("payments").get(before);
        assertEquals("900.00", order.get("amount").getAsString());
        assertEquals("H10001", order.get("houseId").getAsString());
        BillPayTest.shown(PayDialog.class);
    }
}
