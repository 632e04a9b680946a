/*
 * Checks that the points screen shows the logged-in user's balance and expiring points from the
 * test backend; the bills data set is loaded before logging in, and BillPayTest.settle runs after
 * each test.
 */
package com.quanedex.SMProject.Customer.Activities.shimaobi;

import android.widget.TextView;

import com.quanedex.SMProject.Customer.Activities.bill.BillPayTest;
import com.quanedex.SMProject.Customer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.Host;
import host.Session;
import host.Wait;

import static org.junit.Assert.assertTrue;

/** Points: the balance, the points about to expire and the history of the logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class QuaneDexHomeTest {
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
    public void showsTheBalanceAndTheExpiringPoints() {
        // The first points record gets a balance of 1234, which the screen must show with two
        // decimals as 1234.00.
        Host.backend.list("points").get(0).addProperty("balance", 1234);
        QuaneDexHome home = Robolectric.buildActivity(QuaneDexHome.class).setup().get();
        TextView balance = home.findViewById(R.id.smb_num);
        Wait.until(() -> "1234.00".equals(balance.getText().toString()));
        String expiring = ((TextView) home.findViewById(R.id.smb_num_detail)).getText().toString();
        // Only the prefix holding the expiring amount 300.00 is compared; the rest of the sentence
        // is not checked.
        assertTrue(expiring, expiring.startsWith("您有300.00世茂币将在"));
    }
}
