/*
 * Drives the health report from the service tab to the health platform's page. A new user logs in,
 * and the service tab is opened so that AppConfig receives the health link. Then open() goes
 * through TabDataManager twice: the first time the ID prompt is declined, the second time it is
 * accepted and SetIdCardActivity is filled in. The test checks the WebActivity intent, the ID
 * stored for the user, the URL the WebView loaded, and the content that Host.backend serves at
 * that URL.
 */
package com.quanedex.SMProject.Customer.Activities.HealthyBar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.quanedex.SMProject.Customer.Activities.TabActivity;
import com.quanedex.SMProject.Customer.Activities.Web.WebActivity;
import com.quanedex.SMProject.Customer.Activities.home.TabDataManager;
import com.quanedex.SMProject.Customer.Activities.settings.SetIdCardActivity;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import host.Host;
import host.Session;
import host.Wait;

import static com.quanedex.SMProject.Customer.Activities.login.AccountSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The health report opened as TabDataManager opens it (tile 308): the ID number asked for, the health platform's page. */
@RunWith(RobolectricTestRunner.class)
public class HealthyReportTest {

    /**
     * TabDataManager only queues the start, so the activity is built here from the intent that
     * started() returns. Each call gives a fresh HealthyReportActivity.
     */
    private static HealthyReportActivity open(Activity tabs) {
        TabDataManager.getInstance().goTo(tabs, TabDataManager.TAB_ID_SERVICE_JKGL);
        return Robolectric.buildActivity(HealthyReportActivity.class, started(HealthyReportActivity.class)).setup().get();
    }

    @Test
    public void asksForTheIdNumberAndOpensTheHealthPage() throws Exception {
        String phone = newUser("pw1234");
        Session.logIn(phone, "pw1234");
        // the service tab fetches the configured links, the health page's among them
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        tabs.findViewById(R.id.ll_service).performClick();
        // The link arrives after a request, so the report is opened only once it is non-empty;
        // otherwise the later URL check would race the fetch.
        Wait.until(() -> !AppConfig.getInstance().jiankang_link.isEmpty());

        // no ID number yet: declining closes the screen
        HealthyReportActivity report = open(tabs);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelButton).performClick();
        assertTrue(report.isFinishing());

        // A second, new activity is needed because the first one finished on cancel.
        report = open(tabs);
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.sureButton).performClick();
        ShadowActivity.IntentForResult toId = shadowOf(report).getNextStartedActivityForResult();
        Activity id = Robolectric.buildActivity(SetIdCardActivity.class, toId.intent).setup().get();
        type(id, R.id.idCardEd, "11010119900307123X");
        tap(id, R.id.s2headerfinish);
        // Robolectric does not deliver activity results by itself, so the code and intent that
        // SetIdCardActivity set are handed to the report, which then starts WebActivity.
        shadowOf(report).receiveResult(toId.intent, shadowOf(id).getResultCode(), shadowOf(id).getResultIntent());

        Intent page = started(WebActivity.class);
        String url = Host.backend.url() + "/ehealth2/wechat.htm?uid=HU0001";
        assertEquals(url, page.getStringExtra("url"));
        assertEquals("11010119900307123X", user(phone).get("idCard").getAsString());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webContainer)).getLastLoadedUrl());
        // Fetches the page from the backend, so the test shows that the URL serves the user's
        // readings and does not only match as text.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("血压 118/76 mmHg"));
        }
    }
}
