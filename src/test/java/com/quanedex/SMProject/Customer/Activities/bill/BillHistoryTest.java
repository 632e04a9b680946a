/*
 * Checks payment history reached from the bill list. Both tests load the bills data set and log in
 * first, and settle through BillPayTest afterwards. Each walks from the house picker through the
 * bill list to the history screen via BillPayTest.next, polls the history's fragments until the
 * wanted fragment's list holds exactly one row, and opens that row's detail screen. The online
 * test also follows the invoice panel to the issued invoices; the offline test first moves the
 * seeded counter payment into the current month.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quanedex.SMProject.Customer.Activities.invoice.ui.InvoiceHistoryListActivity;
import com.quanedex.SMProject.Customer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import host.Host;
import host.Session;
import host.Wait;

/** Payment history from the bill list's history button: the user's paid orders and their details, then the invoices issued. */
@RunWith(RobolectricTestRunner.class)
public class BillHistoryTest {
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
    public void listsThePaidOrdersOfTheUser() {
        Robolectric.buildActivity(BillChooseHouseActivity.class).create().start().resume();
        BillListActivity list = BillPayTest.next(BillListActivity.class).get();
        list.findViewById(R.id.iv_history).performClick();
        BillHistoryActivity history = BillPayTest.next(BillHistoryActivity.class).get();
        // It opens on the online tab, and the strip marks that title as the chosen one.
        SlidingTabLayout tabs = history.findViewById(R.id.sliding_tabs);
        // The chosen colour is compared with the title views at index 1 and 0, so index 1 is the
        // tab the screen opens on.
        int chosen = history.getResources().getColor(R.color.ActiveTextColor);
        assertEquals(chosen, tabs.getTitleView(1).getCurrentTextColor());
        assertNotEquals(chosen, tabs.getTitleView(0).getCurrentTextColor());
        // A one-element array lets the polling lambda store the list it finds, since a lambda
        // cannot assign a local variable.
        RecyclerView[] rows = new RecyclerView[1];
        Wait.until(() -> {
            for (Fragment f : history.getSupportFragmentManager().getFragments()) {
                // A fragment is used only once it has a view to search, and when several fragments
                // match, the last one is kept.
                if (f instanceof BillHistoryFragment && f.getView() != null) {
                    rows[0] = f.getView().findViewById(R.id.listRecycler);
                }
            }
            return rows[0] != null && rows[0].getAdapter() != null && rows[0].getAdapter().getItemCount() == 1;
        });

        // A paid order in detail: its bills and their sum.
        rows[0].measure(0, 0);
        // Laying the list out at 1080 by 1920 creates its row views, so the first row can be
        // clicked.
        rows[0].layout(0, 0, 1080, 1920);
        rows[0].getChildAt(0).performClick();
        BillHistoryOfflineDetailsActivity details = BillPayTest.next(BillHistoryOfflineDetailsActivity.class).get();
        TextView billTotal = details.findViewById(R.id.tv_bill_total_amount);
        Wait.until(() -> "256.50元".equals(billTotal.getText().toString()));
        // For this order the prepayment block stays hidden.
        assertEquals(View.GONE, details.findViewById(R.id.ll_pre_container).getVisibility());

        // The invoices issued for the house, from the history's invoice panel.
        ((View) rows[0].getParent()).getRootView().findViewById(R.id.invoice_history_panel).performClick();
        // The invoice panel was clicked through the history list's root view, not through the
        // detail screen opened last.
        InvoiceHistoryListActivity invoices = BillPayTest.next(InvoiceHistoryListActivity.class).get();
        RecyclerView rv = invoices.findViewById(R.id.recycler_view);
        Wait.until(() -> rv.getAdapter().getItemCount() == 1);
    }

    /** The history's offline tab: the month's payments at the counter, and one of them in detail. */
    @Test
    public void showsAnOfflinePaymentInDetail() {
        // The tab asks for the current month: the seeded payment is moved into it.
        JsonObject paid = Host.backend.list("offlineBills").get(0);
        // The seeded record keeps its other fields, but its pay time becomes the 3rd of the
        // current month at 10:20:00, which the month's query then includes.
        paid.addProperty("payDateTime", new SimpleDateFormat("yyyy-MM").format(new Date()) + "-03 10:20:00");
        Robolectric.buildActivity(BillChooseHouseActivity.class).create().start().resume();
        BillListActivity list = BillPayTest.next(BillListActivity.class).get();
        list.findViewById(R.id.iv_history).performClick();
        BillHistoryActivity history = BillPayTest.next(BillHistoryActivity.class).get();
        RecyclerView[] rows = new RecyclerView[1];
        Wait.until(() -> {
            for (Fragment f : history.getSupportFragmentManager().getFragments()) {
                if (f instanceof BillHistoryOfflineFragment && f.getView() != null) {
                    rows[0] = f.getView().findViewById(R.id.listRecycler);
                }
            }
            return rows[0] != null && rows[0].getAdapter() != null && rows[0].getAdapter().getItemCount() == 1;
        });
        rows[0].measure(0, 0);
        rows[0].layout(0, 0, 1080, 1920);
        TextView amount = rows[0].getChildAt(0).findViewById(R.id.tv_pay_amount);
        // The row shows 513.00, which is the detail's bill total of 256.50 plus its prepayment
        // total of 256.50.
        assertEquals("513.00元", amount.getText().toString());

        rows[0].getChildAt(0).performClick();
        BillHistoryOfflineDetailsActivity details = BillPayTest.next(BillHistoryOfflineDetailsActivity.class).get();
        TextView billTotal = details.findViewById(R.id.tv_bill_total_amount);
        TextView preTotal = details.findViewById(R.id.tv_pre_total_amount);
        Wait.until(() -> "256.50元".equals(billTotal.getText().toString()));
        assertEquals("256.50元", preTotal.getText().toString());
        // The title shows the same 513.00 with a minus sign.
        assertEquals("-513.00", details.m_title.getText().toString());
    }
}
