/*
 * Opens WebActivity the way the app's screens do, through RouterManager.parseWeb on a plain
 * Activity. Then it calls the CommonJsInterface registered under "AndroidWebView" directly, as a
 * page's script would. Each bridge call is checked by what it leaves behind: the header title, the
 * next started activity and its extras, the screen finishing, or the URL the WebView loads after a
 * pause and resume. Every test runs logged in, and next() polls the application's queue of started
 * activities.
 */
package com.quanedex.SMProject.Customer.Activities.Web;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.quanedex.SMProject.Customer.Activities.TabActivity;
import com.quanedex.SMProject.Customer.Activities.bill.BillChooseHouseActivity;
import com.quanedex.SMProject.Customer.Activities.home.TabDataManager;
import com.quanedex.SMProject.Customer.Activities.login.PasswardLoginActivity;
import com.quanedex.SMProject.Customer.Activities.newrepair.InsideRepairActivity;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.RouterManager;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import host.Host;
import host.Session;
import host.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The calls a web page makes through WebActivity's JS bridge (AndroidWebView), and the epidemic form. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() throws Exception {
        // The bridge pages and the epidemic URL use the stored token and account, so every test
        // starts from a login.
        Session.logIn();
    }

    @Test
    public void bridgeSetsTheTitleAndOpensTheAppsPages() {
        // a screen of the app opens a page (here the notice of the service tab)
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // parseWeb queues a WebActivity start on the caller; that intent is then used to build the
        // screen.
        RouterManager.parseWeb(caller, Consts.commonBaseUrl + "/miniprogram/H5_page/dist/notice.html?id=2", "通知", true, false, false);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // The shadow WebView keeps each object passed to addJavascriptInterface under its name,
        // which is how the bridge is reached here.
        CommonJsInterface bridge = (CommonJsInterface) shadowOf((WebView) web.findViewById(R.id.webContainer))
                .getJavascriptInterface("AndroidWebView");

        bridge.setTitle("停车缴费");
        // The header may update after the call returns, so the test waits for the text.
        Wait.until(() -> "停车缴费".equals(((TextView) web.findViewById(R.id.headerTitle)).getText().toString()));

        // goToPage takes a JSON string: "page" picks the screen, and other keys such as orderId
        // arrive as extras.
        bridge.goToPage("{\"page\":\"insideRepair\",\"orderId\":\"W2001\"}");
        Intent repair = next();
        assertEquals(InsideRepairActivity.class.getName(), repair.getComponent().getClassName());
        assertEquals("W2001", repair.getStringExtra("orderId"));

        bridge.goToBillPay();
        Intent bills = next();
        assertEquals(BillChooseHouseActivity.class.getName(), bills.getComponent().getClassName());
        // Bill payment goes through choosing a house first, and goToPath tells that screen where
        // to continue.
        assertEquals("go_to_bill_pay", bills.getStringExtra("goToPath"));

        bridge.doClose();
        // doClose may finish the screen later, so the test waits on isFinishing.
        Wait.until(web::isFinishing);
        assertTrue(web.isFinishing());
    }

    /** The login bridge: back from the login, the page gets the account (encoded) only on the screen's own host. */
    @Test
    public void sendsTheAccountBackOnlyToAPageOfItsOwnHost() {
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        String page = Consts.commonBaseUrl + "/miniprogram/H5_page/dist/notice.html?id=2";
        RouterManager.parseWeb(caller, page, "通知", true, false, false);
        // as a login that asks for the encrypted mobile stores it (Base64)
        Consts.setSecretAccount("q0If+8Ct/0xWdH7hQ8b9Ip==");
        // The account is stored before the screen is built, as it would be after the login that
        // produced it.
        ActivityController<WebActivity> screen = Robolectric.buildActivity(WebActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        WebView view = screen.get().findViewById(R.id.webContainer);
        CommonJsInterface bridge = (CommonJsInterface) shadowOf(view).getJavascriptInterface("AndroidWebView");

        // The return URL is on another host: the login screen still opens, but after the return
        // the WebView must not load that URL.
        bridge.fromOnlineShoppingMallLogin("{\"url\":\"https://elsewhere.example/back?from=shop\"}");
        assertEquals(PasswardLoginActivity.class.getName(), next().getComponent().getClassName());
        // Pausing and resuming is the return from the login; the page is reloaded on resume.
        screen.pause().resume();
        assertFalse(shadowOf(view).getLastLoadedUrl().contains("elsewhere.example"));

        bridge.fromOnlineShoppingMallLogin("{\"url\":\"" + page + "\"}");
        // Takes the login start off the queue.
        next();
        screen.pause().resume();
        // The page URL already has "?id=2", so mobile and secretAccount are appended with "&". The
        // Base64 value is URL-encoded: "+" becomes %2B, "/" becomes %2F and "=" becomes %3D.
        assertEquals(page + "&mobile=13800000001&secretAccount=q0Jx%2B7Vd%2F2mPzR1sK8w3Ag%3D%3D", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void opensTheEpidemicRegistrationOfARegisteredUser() throws Exception {
        // tile 294 is in no list: TabDataManager routes it as it would from a tab of the main screen
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        // Empties the queue, so next() below returns the start made by goTo.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the start's own screens
        }
        TabDataManager.getInstance().goTo(tabs, TabDataManager.TAB_ID_SERVICE_CRGL);
        Intent intent = next();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        // registered (seed): the pass ("#/code"), not the form ("#/")
        String url = Host.backend.url() + "/miniprogram/H5_page/dist/epidemic.html?token="
                + SPUtil.getInstance().getValue("TOKEN") + "&userId=10001&account=13800000001&username=张三#/code";
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webContainer)).getLastLoadedUrl());
        // toASCIIString percent-encodes the non-ASCII name so that URL can open it; the fragment
        // after "#" is not sent in the request.
        try (InputStream in = new URL(URI.create(url).toASCIIString()).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("已登记：张三"));
        }
    }

    /**
     * Waits for the next started intent and removes it from the queue, without checking its class.
     */
    private Intent next() {
        Intent[] got = new Intent[1];
        Wait.until(() -> (got[0] = shadowOf(app).getNextStartedActivity()) != null);
        return got[0];
    }
}
