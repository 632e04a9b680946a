/*
 * Builds TabActivity against Host.backend and checks, tab by tab, that each page shows text taken
 * from that same data. It covers a guest, a recreated activity, and a user with a chosen
 * community. tapTabAndSee clicks a bottom-bar button, then polls pageView, which finds the
 * attached fragment for a page index, and shows, which walks that fragment's views for a TextView
 * holding the text. Expected strings come from first() and stream filters over the backend lists,
 * so the tests follow the seed data rather than fixed literals. SPUtil's cached instance is
 * cleared before each test.
 */
package com.quanedex.SMProject.Customer.Activities;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quanedex.SMProject.Customer.Activities.home.MineLiveData;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.view.HomeDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import host.Host;
import host.Session;
import host.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The five tabs of TabActivity as a guest and logged in, each showing what the backend replacement served. */
@RunWith(RobolectricTestRunner.class)
public class TabActivityTest {
    /**
     * Its shadow records started activities, which is how the login redirects are seen.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each test sets this before calling tapTabAndSee or pageView, which read it without a null
     * check.
     */
    private TabActivity tabs;

    @Before
    public void freshPreferences() throws Exception {
        // SPUtil keeps the preferences of the first application of the JVM; each test starts from its own.
        Field f = SPUtil.class.getDeclaredField("sSPUtil");
        f.setAccessible(true);
        f.set(null, null);
    }

    /**
     * Depth-first search that returns true at the first TextView whose text contains the string. A
     * view that is not VISIBLE cuts off its whole subtree.
     */
    private static boolean shows(View v, String text) {
        // the pages of a flipper (the notice marquee) count while hidden: they take turns
        if (v.getVisibility() != View.VISIBLE && !(v.getParent() instanceof android.widget.ViewAnimator)) {
            return false;
        }
        // Uses contains, not equals, so a label with extra text around the expected string still
        // matches.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps a tab of the bottom bar and waits until the page of that tab shows the text. */
    private void tapTabAndSee(int tab, int page, String text) {
        tabs.findViewById(tab).performClick();
        // pageView is null until the fragment is attached with a view; the null check comes first
        // so that shows never walks null.
        Wait.until(() -> pageView(page) != null && shows(pageView(page), text));
    }

    private View pageView(int page) {
        // Takes the first fragment that has a view and whose class is exactly the page's class.
        // Because of ==, a subclass would not match.
        return tabs.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && f.getClass() == pageClass(page))
                .map(f -> f.getView()).findFirst().orElse(null);
    }

    private static Class<?> pageClass(int page) {
        // Page indexes 0 to 4 are home, service, door list, mall and mine; any other index throws
        // ArrayIndexOutOfBoundsException.
        return new Class<?>[] {com.quanedex.SMProject.Customer.Activities.home.HomeFragment.class,
                com.quanedex.SMProject.Customer.Activities.ui.ServiceFragment.class,
                com.quanedex.SMProject.Customer.Activities.accesstoken.ui.OpenDoorListFragmentForAll.class,
                com.quanedex.SMProject.Customer.Activities.ui.MallFragment.class,
                com.quanedex.SMProject.Customer.Activities.mine.MineFragment.class}[page];
    }

    private String first(String list, String field) {
        // Reads a field of the first entry of a backend list; it throws if the list is empty or
        // the field is missing.
        return Host.backend.list(list).get(0).get(field).getAsString();
    }

    @Test
    public void guestSeesTheHomeFeedAndIsSentToLoginForTheDoorAndMallTabs() {
        Session.started();
        tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        Wait.until(() -> shows(pageView(0), first("flashSales", "title")));
        assertTrue(shows(pageView(0), first("goods", "goods_name")));
        // The community panel's expected text is the content of the first banner whose picType is
        // 3.
        String communityNews = Host.backend.list("banners").stream().filter(n -> n.get("picType").getAsInt() == 3)
                .findFirst().get().get("content").getAsString();
        Wait.until(() -> shows(pageView(0).findViewById(R.id.community_panel), communityNews));
        // A notice without divideIds is one for everyone, and the guest's service tab lists it.
        String forAll = Host.backend.list("notices").stream().filter(n -> !n.has("divideIds"))
                .findFirst().get().get("title").getAsString();
        tapTabAndSee(R.id.ll_service, 1, forAll);

        // the floating help button opens the help centre
        ViewGroup container = tabs.findViewById(R.id.container);
        // The help button is taken as the container's last child, so it must stay added after the
        // tab content.
        container.getChildAt(container.getChildCount() - 1).performClick();
        assertEquals(com.quanedex.SMProject.Customer.Activities.settings.HelpCenterActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        tapTabAndSee(R.id.ll_mine, 4, "游客");
        // The door and mall tabs need a login. Each tap starts an activity whose class name
        // contains "login" in any case, instead of switching the page.
        for (int tab : new int[] {R.id.ll_guard, R.id.ll_mall}) {
            tabs.findViewById(tab).performClick();
            Intent login = shadowOf(app).getNextStartedActivity();
            assertTrue(login.getComponent().getClassName().toLowerCase().contains("login"));
        }
        // The pager is still on the mine page, so neither refused tap moved it.
        assertEquals(4, ((androidx.viewpager.widget.ViewPager) tabs.findViewById(R.id.vp_tab)).getCurrentItem());
    }

    @Test
    public void aRecreatedActivityShowsThePagesItTalksTo() throws Exception {
        Session.logIn();
        // recreate() destroys and rebuilds the activity, so the pages checked next are those
        // attached to the new instance.
        tabs = Robolectric.buildActivity(TabActivity.class).setup().recreate().get();
        // the redraw that the company check of a chosen community asks of the mine page
        MineLiveData.getInstance().updateTabData();
        tapTabAndSee(R.id.ll_mine, 4, first("users", "name"));
        tapTabAndSee(R.id.ll_home, 0, first("flashSales", "title"));
    }

    @Test
    public void loggedInUserSeesTheirCommunityInEveryTab() throws Exception {
        Session.logIn();
        // the pop-up shows once per user: forget that another test's start already showed it
        Host.backend.data.remove("homeDialogSeen");
        SPUtil sp = SPUtil.getInstance();
        // The first backend community supplies every value stored below; ChoosedDKID takes its
        // orgId as well.
        JsonObject community = Host.backend.list("communities").get(0);
        // the community picked as VillagesForAllActivity stores it (one with doors: flag 3)
        for (String main : new String[] {"", "Main"}) {
            sp.setLoginUserValue("ChoosedDKID" + main, community.get("orgId").getAsString());
            sp.setLoginUserValue("ChoosedDKOrgID" + main, community.get("orgId").getAsString());
            sp.setLoginUserValue("ChoosedDKDivideName" + main, community.get("divideName").getAsString());
            sp.setLoginUserValue("ChoosedDKDivideCode" + main, community.get("divideCode").getAsString());
        }
        tabs = Robolectric.buildActivity(TabActivity.class).setup().get();

        // the home pop-up of the community, once for the user
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof HomeDialog);
        ShadowDialog.getLatestDialog().dismiss();
        Wait.until(() -> shows(pageView(0), first("flashSales", "title")));

        // The expected notice is the first whose divideIds, as text, contains the community's
        // orgId. A missing divideIds becomes "null" and does not match.
        String notice = Host.backend.list("notices").stream()
                .filter(n -> String.valueOf(n.get("divideIds")).contains(community.get("orgId").getAsString()))
                .findFirst().get().get("title").getAsString();
        tapTabAndSee(R.id.ll_service, 1, notice);
        tapTabAndSee(R.id.ll_guard, 2, first("doorDevices", "equipName"));
        tabs.findViewById(R.id.ll_mall).performClick();
        // The mall page is a WebView, so the check is on the URL it loaded rather than on shown
        // text.
        Wait.until(() -> pageView(3) != null
                && shadowOf((WebView) pageView(3).findViewById(R.id.webContainer)).getLastLoadedUrl() != null);
        assertTrue(shadowOf((WebView) pageView(3).findViewById(R.id.webContainer)).getLastLoadedUrl()
                .startsWith(Host.backend.url() + "/h5/shop/"));
        tapTabAndSee(R.id.ll_mine, 4, first("users", "name"));
        // Back on home, the chosen community's projectName must show.
        tapTabAndSee(R.id.ll_home, 0, community.get("projectName").getAsString());
    }
}
