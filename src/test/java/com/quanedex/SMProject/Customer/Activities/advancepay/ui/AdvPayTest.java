/*
 * Covers prepayment from the house picker through the advance list to a recorded payment. setUp
 * loads the bills data set and logs in, and tearDown calls BillPayTest.settle, which is also
 * called just before paying. The test opens the house picker on the advance path and follows it to
 * the list of three items. It checks that paying with nothing ticked is refused, ticks the first
 * item, and checks the sum and the order the backend stores.
 */
package com.quanedex.SMProject.Customer.Activities.advancepay.ui;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quanedex.SMProject.Customer.Activities.bill.BillChooseHouseActivity;
import com.quanedex.SMProject.Customer.Activities.bill.BillPayTest;
import com.quanedex.SMProject.Customer.R;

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

/** Paying in advance: from the house picker's advance path to the prepayable items, their sum and the order. */
@RunWith(RobolectricTestRunner.class)
public class AdvPayTest {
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
    public void paysTheChosenItemInAdvance() {
        Intent pick = new Intent().putExtra("goToPath", BillChooseHouseActivity.GO_TO_ADV_PAY);
        Robolectric.buildActivity(BillChooseHouseActivity.class, pick).create().start().resume();
        AdvPayListActivity adv = BillPayTest.next(AdvPayListActivity.class).get();
        RecyclerView rv = adv.findViewById(R.id.recycler_view);
        Wait.until(() -> rv.getAdapter().getItemCount() == 3);

        // nothing ticked yet
        adv.findViewById(R.id.tv_go_pay).performClick();
        assertEquals("请选择缴费项", ShadowToast.getTextOfLatestToast());

        // The list is measured and laid out at 1080 by 1920 so that it has child views to tap.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.getChildAt(0).findViewById(R.id.iv_select).performClick();
        assertEquals("256.50", ((TextView) adv.findViewById(R.id.tv_all_money)).getText().toString());

        // The new order is then found at index before, the first record added after this count.
        int before = Host.backend.list("payments").size();
        BillPayTest.settle();
        adv.findViewById(R.id.tv_go_pay).performClick();
        Wait.until(() -> Host.backend.list("payments").size() == before + 1);
        JsonObject order = Host.backend.list("payments").get(before);
        assertEquals("256.50", order.get("amount").getAsString());
        assertEquals("H10001", order.get("houseId").getAsString());
        // the order goes on to the WeChat mini program, which the stand-in does not have
        Wait.until(() -> "抱歉，您尚未安装微信！".equals(ShadowToast.getTextOfLatestToast()));
    }
}
