/*
 * Checks the service tab under a logged-in session with a community chosen in setup. One test
 * requires the marquee to list a notice of divide D1001 and not one of another divide. Tapping
 * that notice must open WebActivity on the notice page, whose fetched HTML must contain the
 * notice's first line. The other clears AppConfig's cache, waits for the partner links to arrive,
 * then taps two panel entries and compares the URL each loaded WebActivity shows. The loaded
 * helper consumes started activities from the shared queue, so anything started earlier is drained
 * first.
 */
package com.quanedex.SMProject.Customer.Activities.ui;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quanedex.SMProject.Customer.Activities.TabActivity;
import com.quanedex.SMProject.Customer.Activities.Web.WebActivity;
import com.quanedex.SMProject.Customer.Activities.home.TabDataManager;
import com.quanedex.SMProject.Customer.Activities.mine_house.BindHouseTest;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.AppConfig;
import com.quanedex.SMProject.Customer.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import host.Host;
import host.Session;
import host.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The service tab shows the notices of the chosen community and opens a notice and the partner pages. */
@RunWith(RobolectricTestRunner.class)
public class ServiceNoticeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() throws Exception {
        Session.logIn();
        // The notice test relies on the community chosen here being the one whose notices carry
        // D1001.
        BindHouseTest.chooseCommunity();
    }

    /**
     * Linear scan of the marquee's children by the text of their tv_content view, giving -1 when
     * no child shows that title; every child must hold a tv_content TextView or the cast fails.
     */
    private static int indexOf(ViewGroup marquee, String title) {
        for (int i = 0; i < marquee.getChildCount(); i++) {
            if (title.equals(((TextView) marquee.getChildAt(i).findViewById(R.id.tv_content)).getText().toString())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void showsTheCommunityNoticesAndOpensOne() throws Exception {
        // divideIds is turned into its JSON text by String.valueOf, so the match is a substring
        // test that works whether it holds a string or an array.
        JsonObject notice = Host.backend.list("notices").stream()
                .filter(n -> String.valueOf(n.get("divideIds")).contains("D1001")).findFirst().get();
        // A notice that has divideIds without D1001 stands for one that must not appear; notices
        // lacking divideIds are skipped.
        String other = Host.backend.list("notices").stream()
                .filter(n -> n.has("divideIds") && !String.valueOf(n.get("divideIds")).contains("D1001"))
                .findFirst().get().get("title").getAsString();
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        tabs.findViewById(R.id.ll_service).performClick();
        Wait.until(() -> tabs.findViewById(R.id.marqueeView) != null
                && indexOf(tabs.findViewById(R.id.marqueeView), notice.get("title").getAsString()) >= 0);
        ViewGroup marquee = tabs.findViewById(R.id.marqueeView);
        assertEquals(-1, indexOf(marquee, other));

        // Clicking the notice must start WebActivity with a URL beginning with the notice page and
        // that notice's id.
        marquee.getChildAt(indexOf(marquee, notice.get("title").getAsString())).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        String url = intent.getStringExtra("url");
        assertTrue(url, url.startsWith(Host.backend.url() + "/miniprogram/H5_page/dist/notice.html?id="
                + notice.get("id").getAsString()));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webContainer)).getLastLoadedUrl());
        // The page is fetched from the backend and must contain the first line of the notice's
        // content; only that line is looked for.
        try (InputStream in = new URL(url).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page, page.contains(notice.get("content").getAsString().split("\n")[0]));
        }
    }

    /** Taps an entry of the service panels, laid out as on a tall screen (see ChooseCommunityTest.textAt). */
    private static void tap(TabActivity tabs, int entry) {
        // The panel list is the recycler view of the service fragment, found by type; get throws
        // if the fragment is absent.
        RecyclerView panels = tabs.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ServiceFragment)
                .findFirst().get().getView().findViewById(R.id.recycler_view);
        Wait.until(() -> {
            // Measuring and laying out at 1080 by 20000 pixels on every check gives room for each
            // panel entry, so one further down can still be found by id.
            panels.measure(0, 0);
            panels.layout(0, 0, 1080, 20000);
            // performClick returns true only when a click listener ran, so the wait repeats until
            // the entry exists and handles the tap.
            return tabs.findViewById(entry) != null && tabs.findViewById(entry).performClick();
        });
    }

    private String loaded() {
        // Waits for the next started activity, requires it to be WebActivity, builds it and
        // returns the URL its WebView loaded.
        Intent[] got = new Intent[1];
        Wait.until(() -> (got[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(WebActivity.class.getName(), got[0].getComponent().getClassName());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, got[0]).setup().get();
        return shadowOf((WebView) web.findViewById(R.id.webContainer)).getLastLoadedUrl();
    }

    @Test
    public void opensThePartnerPagesOfTheYouxiangPanel() {
        // a new start knows no link yet: 世集's comes with the community's market, 不动产's with the configured links
        AppConfig.getInstance().clearCache();
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        Wait.until(() -> tabs.findViewById(R.id.sjmark_panel).isShown() && !AppConfig.getInstance().budongchan_link.isEmpty());
        tabs.findViewById(R.id.ll_service).performClick();
        Wait.until(() -> tabs.findViewById(R.id.marqueeView) != null);
        // Empties the queue of the screens the start itself opened, so loaded only sees what the
        // panel taps start.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the start's own screens
        }

        tap(tabs, TabDataManager.TAB_ID_SERVICE_SJXSH);
        // The market link carries from=shiji and the current token from SPUtil.
        assertEquals(Host.backend.url() + "/h5/msjs?from=shiji&token=" + SPUtil.getInstance().getValue("TOKEN"), loaded());
        tap(tabs, TabDataManager.TAB_ID_SERVICE_BDCFW);
        // The property-service link is the plain budongchan page, with no token.
        assertEquals(Host.backend.url() + "/h5/budongchan", loaded());
    }
}
