package com.quanedex.SMProject.Customer.Activities.ui;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quanedex.SMProject.Customer.Activities.TabActivity;
import com.quanedex.SMProject.Customer.Activities.Web.WebActivity;
import com.quanedex.SMProject.Customer.Activities.mine_house.BindHouseTest;
import com.quanedex.SMProject.Customer.R;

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

/** F3: the service tab shows the notices of the chosen community, and a notice opens its page. */
@RunWith(RobolectricTestRunner.class)
public class ServiceNoticeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() throws Exception {
        Session.logIn();
        BindHouseTest.chooseCommunity();
    }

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
        JsonObject notice = Host.backend.list("notices").stream()
                .filter(n -> String.valueOf(n.get("divideIds")).contains("D1001")).findFirst().get();
        String other = Host.backend.list("notices").stream()
                .filter(n -> n.has("divideIds") && !String.valueOf(n.get("divideIds")).contains("D1001"))
                .findFirst().get().get("title").getAsString();
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        tabs.findViewById(R.id.ll_service).performClick();
        Wait.until(() -> tabs.findViewById(R.id.marqueeView) != null
                && indexOf(tabs.findViewById(R.id.marqueeView), notice.get("title").getAsString()) >= 0);
        ViewGroup marquee = tabs.findViewById(R.id.marqueeView);
        assertEquals(-1, indexOf(marquee, other));

        marquee.getChildAt(indexOf(marquee, notice.get("title").getAsString())).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        String url = intent.getStringExtra("url");
        assertTrue(url, url.startsWith(Host.backend.url() + "/miniprogram/H5_page/dist/notice.html?id="
                + notice.get("id").getAsString()));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webContainer)).getLastLoadedUrl());
        try (InputStream in = new URL(url).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page, page.contains(notice.get("content").getAsString().split("\n")[0]));
        }
    }
}
