package com.quanedex.SMProject.Customer.Activities.home;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanedex.SMProject.Customer.Activities.Web.CommonJsInterface;
import com.quanedex.SMProject.Customer.Activities.Web.WebActivity;
import com.quanedex.SMProject.Customer.Activities.charging.ChargingCommonListActivity;
import com.quanedex.SMProject.Customer.Activities.charging.ChargingPileTest;
import com.quanedex.SMProject.Customer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import host.Session;
import host.Wait;

import static com.quanedex.SMProject.Customer.Activities.login.AccountSteps.clearStarted;
import static com.quanedex.SMProject.Customer.Activities.login.AccountSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The scanner started by the charging hub (a code that names no pile is refused; a pile: ChargingPileTest) and
 * by a web page through the JS bridge (the scanned text is handed back to the page).
 */
@RunWith(RobolectricTestRunner.class)
public class ScannerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() throws Exception {
        Session.logIn();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The scanner the screen started, a code decoded there, and its result handed back to the screen. */
    private static void scanFor(Activity screen, String text) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SimpleScannerActivity.class.getName(), request.intent.getComponent().getClassName());
        clearStarted();
        SimpleScannerActivity scanner = Robolectric.buildActivity(SimpleScannerActivity.class, request.intent).setup().get();
        ChargingPileTest.scan(scanner, text);
        shadowOf(screen).receiveResult(request.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        Wait.until(() -> true);
    }

    @Test
    public void scansForTheChargingHubAndForAWebPage() throws Exception {
        Activity hub = Robolectric.buildActivity(ChargingCommonListActivity.class,
                new Intent(app, ChargingCommonListActivity.class).putExtra("intent_page_title", "智能充电桩")).setup().get();
        hub.findViewById(R.id.img_scan).performClick();
        Wait.until(() -> true);
        scanFor(hub, "https://www.example.com/about");
        assertEquals("扫码失败!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        // the hub's first entry is a web page; the page asks for a scan through the bridge
        RecyclerView menu = hub.findViewById(R.id.recyc_list);
        menu.getChildAt(0).performClick();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, started(WebActivity.class)).setup().get();
        WebView view = web.findViewById(R.id.webContainer);
        ((CommonJsInterface) shadowOf(view).getJavascriptInterface("AndroidWebView")).startScanner();
        Wait.until(() -> true);
        scanFor(web, "https://h5.example/pay?id=7");
        assertEquals("javascript:handleScanResult('https\\u003a\\u002f\\u002fh5\\u002eexample\\u002fpay\\u003fid\\u003d7')",
                shadowOf(view).getLastLoadedUrl());
    }
}
