/*
 * Follows a new user onto the mall tab, which must create the user's shop account, store its open
 * id and load the shop page from the backend, then start the authorisation dialog. The dialog's
 * page is fetched with HtmlUnit to check that it renders and answers with status 200. Agreeing
 * must mark the account authorised both in the backend and in SPUtil.
 */
package com.quanedex.SMProject.Customer.Activities.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.quanedex.SMProject.Customer.Activities.TabActivity;
import com.quanedex.SMProject.Customer.Activities.Web.YouzanDialogWebActivity;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.utils.SPUtil;

import org.htmlunit.BrowserVersion;
import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlPage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import host.Host;
import host.Session;
import host.Wait;

import static com.quanedex.SMProject.Customer.Activities.login.AccountSteps.newUser;
import static com.quanedex.SMProject.Customer.Activities.login.AccountSteps.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mall tab loads the shop from the servers setting, creates the user's shop account and asks for its authorisation. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Finds the shop account whose memberId equals the given member id, or null when there is
     * none.
     */
    private static JsonObject account(String member) {
        return Host.backend.list("yzAccounts").stream()
                .filter(a -> member.equals(a.get("memberId").getAsString())).findFirst().orElse(null);
    }

    @Test
    public void mallTabCreatesTheShopAccountAndAsksForTheAuthorisation() throws Exception {
        // A fresh user guarantees that no shop account exists yet, which the assertNull below
        // checks.
        String phone = newUser("pw1234");
        Session.logIn(phone, "pw1234");
        String member = user(phone).get("id").getAsString();
        assertNull(account(member));
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        tabs.findViewById(R.id.ll_mall).performClick();

        // the new shop account is asked for the shop authorisation
        Intent[] ask = new Intent[1];
        // Each pass takes one started activity off the queue and keeps it only if it is the
        // authorisation dialog; other started screens are dropped.
        Wait.until(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && YouzanDialogWebActivity.class.getName().equals(next.getComponent().getClassName())) {
                ask[0] = next;
            }
            return ask[0] != null;
        });
        // its open id is stored for the address and order screens
        String openId = account(member).get("yzOpenId").getAsString();
        assertFalse(openId.isEmpty());
        assertEquals(openId, SPUtil.getInstance().getValue("YOUZANID"));
        // The mall fragment is picked by type from the tab screen's fragments; get throws if it is
        // missing.
        MallFragment mall = (MallFragment) tabs.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MallFragment).findFirst().get();
        String shop = shadowOf((WebView) mall.getView().findViewById(R.id.webContainer)).getLastLoadedUrl();
        assertTrue(shop, shop.startsWith(Host.backend.url() + "/h5/shop/"));

        // The dialog is built from the captured intent so it gets the same extras the app passed.
        Activity dialog = Robolectric.buildActivity(YouzanDialogWebActivity.class, ask[0]).setup().get();
        String page = shadowOf((WebView) dialog.findViewById(R.id.webContainer)).getLastLoadedUrl();
        assertTrue(page, page.startsWith(Host.backend.url() + "/") && page.contains("authorization"));
        // Robolectric's WebView runs no page, so HtmlUnit fetches the authorisation page; failing
        // statuses are not thrown, so the status code is asserted once the page text shows the
        // authorisation heading.
        try (WebClient browser = new WebClient(BrowserVersion.CHROME)) {
            browser.getOptions().setThrowExceptionOnFailingStatusCode(false);
            browser.getPage(page);
            Wait.until(() -> ((HtmlPage) browser.getCurrentWindow().getEnclosedPage()).asNormalizedText().contains("商城授权"));
            assertEquals(200, browser.getCurrentWindow().getEnclosedPage().getWebResponse().getStatusCode());
        }
        // Agreeing closes the dialog, and both the backend account and the local flag must turn to
        // 1.
        dialog.findViewById(R.id.tv_agree).performClick();
        Wait.until(dialog::isFinishing);
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", account(member).get("isAuth").getAsString());
        assertEquals("1", SPUtil.getInstance().getValue("YzopenidIsAuth"));
    }
}
