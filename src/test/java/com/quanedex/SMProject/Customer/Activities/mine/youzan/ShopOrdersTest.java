/*
 * Drives the Mine tab of TabActivity under Robolectric against the backend in Host.backend. It
 * checks that the 待付款 badge shows the number of the user's orders with status code "1", then
 * follows 全部订单 into YZBillActivity and checks the first tab's list. Expected values come from the
 * orders helper, which counts backend records, so they follow the seeded data rather than fixed
 * numbers. Session.logIn runs before each test so the screens load as the logged-in user.
 */
package com.quanedex.SMProject.Customer.Activities.mine.youzan;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanedex.SMProject.Customer.Activities.TabActivity;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.Activities.home.TabDataManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Host;
import host.Session;
import host.Wait;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The order badges on the Mine tab, and 全部订单 listing the user's shop orders. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrdersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() throws Exception {
        Session.logIn();
    }

    /**
     * Counts the yzOrders records whose mobile is the logged-in user's number. A null statusCode
     * counts every status; otherwise only records whose statusCode equals it are counted.
     */
    private static long orders(String statusCode) {
        return Host.backend.list("yzOrders").stream()
                .filter(o -> "13800000001".equals(o.get("mobile").getAsString())
                        && (statusCode == null || statusCode.equals(o.get("statusCode").getAsString())))
                .count();
    }

    @Test
    public void mineShowsTheOrderBadgesAndListsTheOrders() {
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        tabs.findViewById(R.id.ll_mine).performClick();
        // The fragment's view exists only once the tab click has been handled, so the test waits
        // rather than reading it straight away.
        Wait.until(() -> tabs.mineFragment.getView() != null);
        View mine = tabs.mineFragment.getView();

        // 待付款 carries the number of the user's orders waiting for payment
        Wait.until(() -> {
            // The cell is looked up by its tab id under the first pager and may be missing until
            // the tab data arrive, hence the null check inside the wait.
            View cell = mine.findViewById(R.id.tab_pagers_1).findViewById(TabDataManager.TAB_ID_MINE_DFK);
            return cell != null && cell.findViewById(R.id.tv_msg_num).getVisibility() == View.VISIBLE;
        });
        TextView badge = mine.findViewById(R.id.tab_pagers_1).findViewById(TabDataManager.TAB_ID_MINE_DFK)
                .findViewById(R.id.tv_msg_num);
        assertEquals(String.valueOf(orders("1")), badge.getText().toString());

        // 全部订单 opens the order history on its first tab
        mine.findViewById(R.id.tv_more_order).performClick();
        // Under Robolectric the click only records the started intent, so the activity is then
        // built by hand from that intent.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(YZBillActivity.class.getName(), intent.getComponent().getClassName());
        YZBillActivity bills = Robolectric.buildActivity(YZBillActivity.class, intent).setup().get();
        // There may be one history fragment per tab; the one whose "tag" argument is 0 and whose
        // view exists is the first tab's.
        RecyclerView rows = bills.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof YZBillHistoryFragment && f.getView() != null
                        && f.getArguments().getInt("tag") == 0)
                .findFirst().get().getView().findViewById(R.id.listRecycler);
        // the seeded orders of the last month (the oldest is older), newest first
        Wait.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // One seeded order is older than the list's last-month window, so the list holds all of
        // the user's orders but one: five seeded orders give four rows.
        assertEquals(orders(null) - 1, rows.getAdapter().getItemCount());
        // Measuring and laying out in a tall frame makes the RecyclerView create its row views;
        // without it getChildAt(0) would find no row.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        assertEquals("订单号：E20261201001",
                ((TextView) rows.getChildAt(0).findViewById(R.id.bill_code)).getText().toString());
    }
}
