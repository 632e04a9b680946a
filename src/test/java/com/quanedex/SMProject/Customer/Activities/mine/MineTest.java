/*
 * Covers the Mine tab of a logged-in user with a chosen community; each test opens the tab first
 * and keeps the TabActivity in mTabs. The tests check the house and household entries and what
 * they start, the grid entries for contact, lending and butler, the keeper's number dialled from
 * the grid and through TabDataManager, the service line when no community is chosen, and the
 * property-staff panel with its rating page. The rating page is loaded in an HtmlUnit browser, and
 * the stored rating is read back from Host.backend. assertDials and nextStarted read started
 * intents from the activity's shadow, and nextStarted also from the application's.
 */
package com.quanedex.SMProject.Customer.Activities.mine;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quanedex.SMProject.Customer.Activities.TabActivity;
import com.quanedex.SMProject.Customer.Activities.home.TabDataManager;
import com.quanedex.SMProject.Customer.Activities.householdmanage.HouseholdManageActivity;
import com.quanedex.SMProject.Customer.Activities.mine_house.BindHouseTest;
import com.quanedex.SMProject.Customer.Activities.mine_house.MineHouseActivity;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.utils.SPUtil;

import org.htmlunit.BrowserVersion;
import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlPage;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the Mine tab: the house and household sub-tabs, the butler call, the grid's partner pages and the property staff. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Set in openMine before each test; every test reaches the fragment and started intents
     * through it.
     */
    private TabActivity mTabs;

    @Before
    public void openMine() throws Exception {
        Session.logIn();
        // Puts a chosen community in place; callsTheServiceLineWithoutACommunity blanks it again.
        BindHouseTest.chooseCommunity();
        mTabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        mTabs.findViewById(R.id.ll_mine).performClick();
        // The fragment's view exists only once the tab has been shown.
        Wait.until(() -> mTabs.mineFragment.getView() != null);
    }

    @Test
    public void showsTheHouseAndHouseholdTabs() {
        View mine = mTabs.mineFragment.getView();
        // Both labels read as "view" entries, showing that the seeded user already has a house and
        // residents.
        Wait.until(() -> "查看房产".equals(text(mine, R.id.add_house)) && "查看住户".equals(text(mine, R.id.add_person)));
        assertEquals("房产信息已维护～", text(mine, R.id.title));
        // the order tiles draw their titles in the grey the page gives them
        Wait.until(() -> mTabs.mineFragment.tabPagers_1.findViewById(R.id.tv_name) != null);
        // An opaque grey in ARGB form: 0xFF alpha, then 66 for each of red, green and blue.
        assertEquals(0xFF666666, ((TextView) mTabs.mineFragment.tabPagers_1.findViewById(R.id.tv_name)).getCurrentTextColor());

        mine.findViewById(R.id.add_house).performClick();
        assertEquals(MineHouseActivity.class.getName(), nextStarted().getComponent().getClassName());
        mine.findViewById(R.id.add_person).performClick();
        assertEquals(HouseholdManageActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** 联系客服 on the Mine grid dials the keeper of the user's house. */
    @Test
    public void callsTheButlerFromMine() {
        RecyclerView grid = mTabs.mineFragment.getView().findViewById(R.id.rv_me_grid);
        // At least two items, so that position 1 exists below.
        Wait.until(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 1);
        // Forces a layout so that findViewHolderForAdapterPosition returns bound holders and not
        // null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 2000);
        View contact = grid.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("联系客服", text(contact, R.id.tv_name));
        contact.performClick();
        assertDials("13700000001");
    }

    /** 我的借阅 and 悦管家, shown for the community after 联系客服, open their pages. */
    @Test
    public void opensTheLendingAndButlerPagesFromMine() {
        RecyclerView grid = mTabs.mineFragment.getView().findViewById(R.id.rv_me_grid);
        // Four items: positions 2 and 3 exist only once the community's extra entries have been
        // added after the contact entry.
        Wait.until(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 4);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 2000);
        View lending = grid.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("我的借阅", text(lending, R.id.tv_name));
        lending.performClick();
        String page = nextStarted().getStringExtra("url");
        // The URL is the assertion message, so a failure shows the page that was opened.
        assertTrue(page, page.endsWith("/h5/guanghe?from=wdjy"));
        View butler = grid.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("悦管家", text(butler, R.id.tv_name));
        butler.performClick();
        page = nextStarted().getStringExtra("url");
        assertTrue(page, page.endsWith("/h5/hotel?from=ygj"));
    }

    /** 联系管家 (Home and Service tiles) goes through TabDataManager.queryHouse. */
    @Test
    public void callsTheButlerFromTheTiles() {
        // The tile path asks through TabDataManager for the house keeper, and must reach the same
        // number as the grid.
        TabDataManager.getInstance().goTo(mTabs, TabDataManager.TAB_ID_SERVICE_LXGJ);
        assertDials("13700000001");
    }

    /** Without a chosen community there is no keeper to ask: the service line is dialled. */
    @Test
    public void callsTheServiceLineWithoutACommunity() {
        // With the chosen community blanked there is no keeper to look up.
        SPUtil.getInstance().setLoginUserValue("ChoosedDKID", "");
        TabDataManager.getInstance().goTo(mTabs, TabDataManager.TAB_ID_SERVICE_LXGJ);
        assertDials("400-000-0000");
    }

    @Test
    public void showsThePropertyStaffAndTheirRatingPage() throws Exception {
        View mine = mTabs.mineFragment.getView();
        // The staff panel becomes visible once the staff have loaded.
        Wait.until(() -> mine.findViewById(R.id.hava_pm).getVisibility() == View.VISIBLE);
        // has() searches the whole tab subtree for a TextView with exactly this text.
        assertTrue(mine.findViewById(R.id.tab_pagers_3).toString(), has(mine.findViewById(R.id.tab_pagers_3), "刘洋"));
        mine.findViewById(R.id.staffref).performClick();
        String url = nextStarted().getStringExtra("url");
        assertTrue(url, url.contains("staffEvalution.html"));

        // The page, run as the phone's WebView runs it, rates 刘洋 with 4 points; the server keeps the rating.
        try (WebClient browser = new WebClient(BrowserVersion.CHROME)) {
            HtmlPage page = browser.getPage(url);
            // The button is built by the page's script, so it is waited for and not read at once.
            Wait.until(() -> page.getFirstByXPath("//div[b='刘洋']/button[.='4分']") != null);
            ((HtmlElement) page.getFirstByXPath("//div[b='刘洋']/button[.='4分']")).click();
            // The page's own text shows the saved score; try-with-resources then closes the
            // browser.
            Wait.until(() -> page.asNormalizedText().contains("我的评分 4"));
        }
        // S1002 is the staff id that the rating for the rated staff member is stored under.
        JsonObject rating = Host.backend.find("staffRatings", "staffId", "S1002");
        assertEquals("10001", rating.get("memberId").getAsString());
        assertEquals(4, rating.get("score").getAsInt());
    }

    /**
     * peek leaves the intent queued, so non-dial intents ahead of it keep the wait going; once a
     * dial intent is at the front it is taken and its data compared, for example
     * "tel:13700000001".
     */
    private void assertDials(String number) {
        Wait.until(() -> shadowOf(mTabs).peekNextStartedActivity() != null
                && Intent.ACTION_DIAL.equals(shadowOf(mTabs).peekNextStartedActivity().getAction()));
        assertEquals("tel:" + number, shadowOf(mTabs).getNextStartedActivity().getData().toString());
    }

    /**
     * Some screens are started through the activity and some through the application context, so
     * both queues are tried; null when neither holds one.
     */
    private Intent nextStarted() {
        Intent i = shadowOf(mTabs).getNextStartedActivity();
        if (i == null) {
            i = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return i;
    }

    /**
     * Depth-first: returns true at the first TextView whose whole text equals this text, and false
     * once the subtree is exhausted.
     */
    private static boolean has(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (has(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Null when no view with this id is under root.
     */
    private static String text(View root, int id) {
        TextView t = root.findViewById(id);
        return t == null ? null : t.getText().toString();
    }
}
