/*
 * Exercises the account rows of the settings screen against the test backend. The version check is
 * run once with an older and once with a newer listed release, and the shared release list is
 * restored in finally blocks. WeChat unbinding uses a freshly made user, and logging out is
 * followed from the tab screen through the returned result to the guest state. Account
 * cancellation must end in a dial intent. The three flows that raise a confirmation dialog share
 * the confirm helper.
 */
package com.quanedex.SMProject.Customer.Activities.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quanedex.SMProject.Customer.Activities.Launch.LaunchActivity;
import com.quanedex.SMProject.Customer.Activities.TabActivity;
import com.quanedex.SMProject.Customer.Activities.login.PasswardLoginActivity;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import host.Host;
import host.Session;
import host.Wait;

import static com.quanedex.SMProject.Customer.Activities.login.AccountSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** The account rows of the settings: update check, WeChat unbinding, logging out, cancelling the account. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Each call builds a fresh settings screen, so a test can open it again after changing backend
     * data and see the new state.
     */
    private Activity open() {
        return Robolectric.buildActivity(SettingsActivity.class, intent(SettingsActivity.class)).setup().get();
    }

    /**
     * Waits until the latest dialog is showing and presses its confirm button; the last wait's
     * condition already holds, so it returns after a single pass through Wait.until.
     */
    private static void confirm() {
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.sureButton).performClick();
        Wait.until(() -> true);
    }

    @Test
    public void checksForAnUpdate() throws Exception {
        Session.logIn();
        // the server still names an older release than the app's 1.0
        JsonObject listed = Host.backend.list("appReleases").get(0);
        listed.addProperty("versionName", "0.9.9");
        try {
            Activity a = open();
            // The row answers once the version info has arrived.
            Wait.until(() -> {
                a.findViewById(R.id.version_check).performClick();
                return "当前已经是最新版".equals(ShadowToast.getTextOfLatestToast());
            });
        } finally {
            listed.addProperty("versionName", "1.0");
        }

        // A release with intVersion 2 and name 2.0, not forced (isForce 0), is appended so the
        // check should now find an update and show the update dialog.
        JsonObject newer = new JsonObject();
        newer.addProperty("platform", "android");
        newer.addProperty("intVersion", 2);
        newer.addProperty("versionName", "2.0");
        newer.addProperty("isForce", 0);
        Host.backend.add("appReleases", newer);
        try {
            Activity b = open();
            Wait.until(() -> {
                b.findViewById(R.id.version_check).performClick();
                Dialog d = ShadowDialog.getLatestDialog();
                // A dialog counts only when it is showing and its tv_message view holds the
                // expected version-check text.
                return d != null && d.isShowing() && d.findViewById(R.id.tv_message) != null
                        && "版本检查".contentEquals(((TextView) d.findViewById(R.id.tv_message)).getText());
            });
        } finally {
            // Removes the last entry of the release array, which is the one added above as long as
            // nothing else appended meanwhile.
            Host.backend.data.getAsJsonArray("appReleases").remove(Host.backend.data.getAsJsonArray("appReleases").size() - 1);
        }
    }

    @Test
    public void unbindsWeChat() throws Exception {
        // A new user has its own phone and password, so adding a unionid to its record leaves
        // other tests' accounts untouched.
        String phone = newUser("pw1234");
        // The test relies on this unionid, set before logging in, for the unbind row to be shown.
        user(phone).addProperty("unionid", "wx-union-" + phone);
        Session.logIn(phone, "pw1234");
        Activity a = open();
        Wait.until(() -> a.findViewById(R.id.unBindParent).isShown());
        tap(a, R.id.unBindParent);
        confirm();
        Wait.until(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        // After confirming, the backend record's unionid must be emptied and the row hidden again.
        assertEquals("", user(phone).get("unionid").getAsString());
        assertEquals(false, a.findViewById(R.id.unBindParent).isShown());
    }

    @Test
    public void logsOutBackToTheStart() throws Exception {
        Session.logIn();
        Activity tabs = Robolectric.buildActivity(TabActivity.class, intent(TabActivity.class)).setup().get();
        tap(tabs, R.id.settingsParent);
        // The tap starts the settings for a result; the request is kept so its intent builds the
        // settings screen and later carries the result back.
        ShadowActivity.IntentForResult request = shadowOf(tabs).getNextStartedActivityForResult();
        assertEquals(777, request.requestCode);
        Activity a = Robolectric.buildActivity(SettingsActivity.class, request.intent).setup().get();
        tap(a, R.id.logoutParent);
        confirm();
        // The stored token must already be cleared right after the confirmation, before the
        // off-screen page has loaded.
        assertEquals("", SPUtil.getInstance().getValue("TOKEN"));
        // The logout page of the shop, loaded off screen; when it has loaded the screen closes.
        Field f = SettingsActivity.class.getDeclaredField("webView");
        f.setAccessible(true);
        WebView web = (WebView) f.get(a);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        Wait.until(a::isFinishing);
        // The settings screen must finish with result code 777, the same value the tab screen used
        // as request code.
        assertEquals(777, shadowOf(a).getResultCode());

        // Hands the result to the tab screen by hand, which must then start the launch screen.
        shadowOf(tabs).receiveResult(request.intent, 777, null);
        started(LaunchActivity.class);

        // Back on Mine the guest is shown, and the name opens the login instead of the profile.
        TabActivity after = Robolectric.buildActivity(TabActivity.class, intent(TabActivity.class)).setup().get();
        tap(after, R.id.ll_mine);
        Wait.until(() -> after.mineFragment.getView() != null);
        TextView name = after.mineFragment.getView().findViewById(R.id.personName);
        Wait.until(() -> "游客".contentEquals(name.getText()));
        name.performClick();
        // With the token cleared, tapping the name must lead to the password login instead of the
        // profile.
        started(PasswardLoginActivity.class);
    }

    @Test
    public void cancellingTheAccountDialsTheServiceLine() throws Exception {
        Session.logIn();
        Activity a = open();
        tap(a, R.id.no_register);
        confirm();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Other started activities may come before the dial intent, so the queue is drained until
        // an ACTION_DIAL intent or its end; null then means none was started.
        while (dial != null && !Intent.ACTION_DIAL.equals(dial.getAction())) {
            dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotEquals(null, dial);
        // The data string must be exactly this tel: URI.
        assertEquals("tel:400-000-0000", dial.getDataString());
    }
}
