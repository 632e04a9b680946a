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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import host.Host;
import host.Session;
import host.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** G1: the mall tab loads the shop from the servers setting and asks a user who has not yet authorised the shop. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() throws Exception {
        Session.logIn();
    }

    private static JsonObject account() {
        return Host.backend.list("yzAccounts").stream()
                .filter(a -> "10001".equals(a.get("memberId").getAsString())).findFirst().get();
    }

    @Test
    public void mallTabLoadsTheShopAndStoresTheAuthorisation() {
        account().addProperty("isAuth", "0");
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        tabs.findViewById(R.id.ll_mall).performClick();

        // the unauthorised user is asked for the shop authorisation
        Intent[] ask = new Intent[1];
        Wait.until(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && YouzanDialogWebActivity.class.getName().equals(next.getComponent().getClassName())) {
                ask[0] = next;
            }
            return ask[0] != null;
        });
        MallFragment mall = (MallFragment) tabs.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MallFragment).findFirst().get();
        String shop = shadowOf((WebView) mall.getView().findViewById(R.id.webContainer)).getLastLoadedUrl();
        assertTrue(shop, shop.startsWith(Host.backend.url() + "/h5/shop/"));

        Activity dialog = Robolectric.buildActivity(YouzanDialogWebActivity.class, ask[0]).setup().get();
        String page = shadowOf((WebView) dialog.findViewById(R.id.webContainer)).getLastLoadedUrl();
        assertTrue(page, page.startsWith(Host.backend.url() + "/") && page.contains("authorization"));
        dialog.findViewById(R.id.tv_agree).performClick();
        Wait.until(dialog::isFinishing);
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", account().get("isAuth").getAsString());
        assertEquals("1", SPUtil.getInstance().getValue("YzopenidIsAuth"));
    }
}
