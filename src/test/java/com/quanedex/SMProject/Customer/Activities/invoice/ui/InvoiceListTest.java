/*
 * Checks the invoice-title list and its add form under Robolectric against Host.backend. Setup
 * loads the "bills" data set and logs in, and teardown hands over to BillPayTest.settle. The test
 * waits for the one seeded title, opens the add form from the list, checks that saving without a
 * title is refused, then saves a full company title and checks that the backend stores it as a
 * second title for member 10001 and that the list grows to two.
 */
package com.quanedex.SMProject.Customer.Activities.invoice.ui;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quanedex.SMProject.Customer.Activities.bill.BillPayTest;
import com.quanedex.SMProject.Customer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import host.Host;
import host.Session;
import host.Wait;

import static org.junit.Assert.assertEquals;

/** Invoice titles: the user's titles, a new company title, and the form's check of a missing title. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceListTest {
    @Before
    public void setUp() throws Exception {
        // The data set is loaded before logging in.
        Host.backend.load("bills");
        Session.logIn();
    }

    @After
    public void tearDown() {
        // The same helper the bill tests use settles the shared state after each test.
        BillPayTest.settle();
    }

    @Test
    public void addsATitleAfterRefusingOneWithoutItsName() {
        InvoiceListActivity list = Robolectric.buildActivity(InvoiceListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // One title is seeded for the logged-in user.
        Wait.until(() -> rv.getAdapter().getItemCount() == 1);

        list.findViewById(R.id.tv_add).performClick();
        AddInvoiceActivity add = BillPayTest.next(AddInvoiceActivity.class).get();
        add.findViewById(R.id.tv_save).performClick();
        // Waited for rather than asserted at once: the refusal toast may arrive after the click
        // returns.
        Wait.until(() -> "请填写发票抬头".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) add.findViewById(R.id.et_invoice_title)).setText("上海阳光科技有限公司");
        ((EditText) add.findViewById(R.id.et_tax_number)).setText("91310000MA1K000001");
        ((EditText) add.findViewById(R.id.et_bankName)).setText("中国工商银行上海分行");
        ((EditText) add.findViewById(R.id.et_account)).setText("1001200030004000");
        ((EditText) add.findViewById(R.id.et_address)).setText("上海市黄浦区阳光路88号");
        add.findViewById(R.id.tv_save).performClick();
        Wait.until(add::isFinishing);
        List<JsonObject> titles = Host.backend.list("invoiceTitles");
        // The new title is appended after the seeded one, hence index 1, and is tied to the
        // logged-in member.
        assertEquals(2, titles.size());
        assertEquals("上海阳光科技有限公司", titles.get(1).get("invoiceTitle").getAsString());
        assertEquals("10001", titles.get(1).get("memberId").getAsString());
        // The list reloads to show the new title once the add form has finished.
        Wait.until(() -> rv.getAdapter().getItemCount() == 2);
    }
}
