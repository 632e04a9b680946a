/*
 * Checks the repair flows against the work orders held in Host.backend. A finished repair is
 * opened from the list, shown with its engineer, rated and then read back. A rating sent with no
 * scores is refused with a reason. The Mine tab's badges must match open counts computed from the
 * same store. Screens built in Robolectric are not laid out on their own, so laidOut measures the
 * window root at 1080x1920 before any view is searched. The static helpers search view trees by
 * text, by id and up through parents.
 */
package com.quanedex.SMProject.Customer.Activities.repair;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quanedex.SMProject.Customer.Activities.TabActivity;
import com.quanedex.SMProject.Customer.Activities.appraise.AppraiseDoneActivity;
import com.quanedex.SMProject.Customer.Activities.appraise.AppraiseNewActivity;
import com.quanedex.SMProject.Customer.Activities.appraise.AppraiseReviewActivity;
import com.quanedex.SMProject.Customer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.Host;
import host.Session;
import host.Wait;

import static com.quanedex.SMProject.Customer.Activities.newrepair.Screens.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RepairListTest {
    @Before
    public void setUp() throws Exception {
        // Every test runs as the logged-in session user; the orders and counts below are read for
        // that session.
        Session.logIn();
    }

    /** The finished repair in the list, its details with the engineer, then checked as solved, rated and read back. */
    @Test
    public void checksAndRatesAFinishedRepair() {
        RepairListActivity list = Robolectric.buildActivity(RepairListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.repairsRecycler);
        // RecyclerView binds rows only after layout, so each poll lays the window out before it
        // looks for the row's button.
        Wait.until(() -> find(laidOut(rows), "去评价") != null);
        // Clicking the row rather than its button opens the details: rowOf climbs to the
        // RecyclerView's child, and clickUp clicks the nearest view with a listener.
        clickUp(rowOf(find(rows, "去评价")));
        // nextStarted skips other started intents until it reaches one for the details screen.
        RepairDetailsActivity d = Robolectric.buildActivity(RepairDetailsActivity.class, nextStarted(RepairDetailsActivity.class)).setup().get();
        TextView processer = d.findViewById(R.id.processer);
        // The engineer's name is filled in after the details load, so the test waits for it.
        Wait.until(() -> processer.getText().toString().contains("刘洋"));
        assertEquals("厨房水龙头一直滴水", ((TextView) d.findViewById(R.id.bxContent)).getText().toString());

        // The button itself, rather than its row, opens the rating screen.
        find(rows, "去评价").performClick();
        AppraiseNewActivity a = Robolectric.buildActivity(AppraiseNewActivity.class, nextStarted(AppraiseNewActivity.class)).setup().get();
        // doneParent marks the repair as solved, which is read back below as 问题已解决.
        a.findViewById(R.id.doneParent).performClick();
        ((RatingBar) a.findViewById(R.id.ratingService)).setRating(5);
        ((RatingBar) a.findViewById(R.id.ratingProfession)).setRating(3);
        ((TextView) a.findViewById(R.id.quantityInput)).setText("等了两天才上门");
        a.findViewById(R.id.buttonSubmit).performClick();
        Wait.until(() -> nextStarted(AppraiseDoneActivity.class) != null);
        // The order is found in the store by its ID_, and submitting must have set its app_state
        // to closed.
        JsonObject o = order("WO1001");
        assertEquals("closed", o.get("app_state").getAsString());

        // A new list activity loads the rows again, and they now show the review button.
        RepairListActivity again = Robolectric.buildActivity(RepairListActivity.class).setup().get();
        RecyclerView rows2 = again.findViewById(R.id.repairsRecycler);
        Wait.until(() -> find(laidOut(rows2), "查看评价") != null);
        find(rows2, "查看评价").performClick();
        AppraiseReviewActivity r = Robolectric.buildActivity(AppraiseReviewActivity.class, nextStarted(AppraiseReviewActivity.class)).setup().get();
        TextView quantity = r.findViewById(R.id.quantityInput);
        // The review screen loads the saved rating, so the test waits for the comment before
        // checking the rest.
        Wait.until(() -> "等了两天才上门".equals(quantity.getText().toString()));
        assertEquals("问题已解决", ((TextView) r.findViewById(R.id.tv_result)).getText().toString());
        // The tolerance is zero, so the five stars must come back exactly.
        assertEquals(5f, ((RatingBar) r.findViewById(R.id.ratingService)).getRating(), 0f);
    }

    /** A rating left at no stars needs its reason before the check is sent. */
    @Test
    public void aRatingWithNoScoreNeedsAReason() {
        // Built straight from an intent carrying the order id and title, without going through the
        // list.
        Intent i = new Intent().putExtra("bizId", "WO1001").putExtra("title", "报修评价");
        AppraiseNewActivity a = Robolectric.buildActivity(AppraiseNewActivity.class,
                i.setClass(org.robolectric.RuntimeEnvironment.getApplication(), AppraiseNewActivity.class)).setup().get();
        a.findViewById(R.id.doneParent).performClick();
        // With no stars set, the refusal names the service-attitude rating first.
        a.findViewById(R.id.buttonSubmit).performClick();
        assertEquals("请填写您对服务态度的评价", ShadowToast.getTextOfLatestToast());
        // Switching to not solved changes the required item, so with the scores still empty the
        // refusal names the local-service rating.
        a.findViewById(R.id.notDoneParent).performClick();
        a.findViewById(R.id.buttonSubmit).performClick();
        assertEquals("请填写您对本地服务的评价", ShadowToast.getTextOfLatestToast());
    }

    /** The Mine tab shows the open repairs and complaints the server holds for the user. */
    @Test
    public void mineShowsTheOpenOrderCounts() {
        int repairs = 0;
        int complaints = 0;
        // Counts repairs that carry bx_user_id, are not closed and are not in the legwork
        // category. For example, an order with bx_user_id and no bx_cate_lv1_id that is still open
        // adds one repair.
        for (JsonObject o : Host.backend.list("workOrders")) {
            if (o.has("bx_user_id") && !"closed".equals(o.get("app_state").getAsString())
                    && !"legwork".equals(o.has("bx_cate_lv1_id") ? o.get("bx_cate_lv1_id").getAsString() : "")) {
                repairs++;
            } else if (o.has("F_ts_user_id") && !"closed".equals(o.get("F_app_state").getAsString())) {
                complaints++;
            }
        }
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        // ll_mine switches to the Mine tab.
        tabs.findViewById(R.id.ll_mine).performClick();
        String r = String.valueOf(repairs);
        String c = String.valueOf(complaints);
        View root = tabs.getWindow().getDecorView();
        // Only the first check lays the window out; that layout covers the whole decor view the
        // second check searches.
        Wait.until(() -> badge(laidOut(root), "我的报修", r) && badge(root, "我的投诉", c));
    }

    static JsonObject order(String id) {
        for (JsonObject o : Host.backend.list("workOrders")) {
            // Reads ID_ from every stored order in turn, so each one needs that field; returns
            // null when none matches.
            if (id.equals(o.get("ID_").getAsString())) {
                return o;
            }
        }
        return null;
    }

    /** Whether a grid item titled title shows the number n on its badge (none for 0). */
    static boolean badge(View v, String title, String n) {
        // findViewById returns the first match under v, which may belong to another grid item, so
        // the recursion below still tries every child.
        TextView name = v.findViewById(R.id.tv_name);
        if (name != null && name.isShown() && title.equals(name.getText().toString())) {
            // The badge is looked up under the title's parent, so it must sit beside the title.
            TextView num = ((View) name.getParent()).findViewById(R.id.tv_msg_num);
            // A hidden badge counts as 0: n "0" matches when tv_msg_num is not shown, and n "3"
            // matches only when it shows 3.
            if (num != null && (num.isShown() ? n.equals(num.getText().toString()) : "0".equals(n))) {
                return true;
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (badge(((ViewGroup) v).getChildAt(i), title, n)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The list row that holds a view. */
    static View rowOf(View v) {
        // Climbs until the parent is the RecyclerView; v must sit inside one.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * Lays out the whole window of v, so that rows get bound and isShown sees the views, and
     * returns v so the call can sit inside a search.
     */
    static <T extends View> T laidOut(T v) {
        View root = v.getRootView();
        // Both sides are EXACTLY, unlike dialogList's AT_MOST height, so the window always fills
        // the full 1080x1920 frame.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return v;
    }
}
