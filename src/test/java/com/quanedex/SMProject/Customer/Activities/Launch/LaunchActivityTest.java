/*
 * Runs LaunchActivity from the launcher intent and follows each screen it starts. It covers three
 * starts: a new user through the privacy dialog and the guide, a stored login renewed by token or
 * by password, and a forced or optional update offered by the backend. SPUtil's cached instance is
 * cleared before each test, so preferences written in one test are not read by the next. launch()
 * builds the activity, and nextStarted() polls the application's queue of started activities and
 * asserts which class came out. A release added to the backend in one test is removed again in a
 * finally block.
 */
package com.quanedex.SMProject.Customer.Activities.Launch;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.quanedex.SMProject.Customer.Activities.TabActivity;
import com.quanedex.SMProject.Customer.Activities.agreement.Agreement360Activity;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import host.Host;
import host.Session;
import host.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start from the launcher: privacy policy, version check, guide, stored logins, up to the tabs. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    /**
     * The shadow of this application records every activity started during a test; nextStarted
     * polls it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshPreferences() throws Exception {
        // SPUtil keeps the preferences of the first application of the JVM; each test starts from its own.
        Field f = SPUtil.class.getDeclaredField("sSPUtil");
        f.setAccessible(true);
        // The field is static, so the object argument is null; clearing it drops the cached SPUtil
        // instance.
        f.set(null, null);
    }

    private Activity launch() {
        // The MAIN intent the launcher would send for this package, resolved by the package
        // manager.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
    }

    /** Waits for the next activity the app starts and checks its class. */
    private Intent nextStarted(Class<?> cls) {
        // A one-element array lets the lambda store the intent it polled, since a local variable
        // could not be assigned inside it.
        Intent[] next = new Intent[1];
        // Each poll removes the intent from the queue. If another activity is started first, the
        // assert fails on it rather than skipping it.
        Wait.until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    @Test
    public void newUserAcceptsThePrivacyPolicyAndGoesThroughTheGuideToTheTabs() {
        launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        // the links of the text and under it: the user agreement from the assets, the privacy policy page
        Spanned text = (Spanned) ((TextView) privacy.findViewById(R.id.tv_content)).getText();
        Set<String> links = new HashSet<>();
        // Gathers the text under each clickable span, so the check covers what the user can tap,
        // in any order.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            links.add(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
        }
        assertEquals(new HashSet<>(Arrays.asList("《隐私政策》", "《用户协议》")), links);
        // The agreement screen is built from its queued intent, because Robolectric does not
        // launch it.
        privacy.findViewById(R.id.user).performClick();
        Activity agreement = Robolectric.buildActivity(Agreement360Activity.class,
                nextStarted(Agreement360Activity.class)).setup().get();
        assertTrue(((TextView) agreement.findViewById(R.id.content)).getText().toString().startsWith("用户协议"));
        privacy.findViewById(R.id.ys).performClick();
        // Searches all the extras for the backend's privacy URL, so the check does not depend on
        // the extra's key.
        Bundle web = shadowOf(app).getNextStartedActivity().getExtras();
        assertTrue(web.keySet().stream().anyMatch(k -> String.valueOf(web.get(k)).equals(Host.backend.url() + "/h5/privacy")));

        // The switch is toggled before confirming; the stored flag then holds its own key as its
        // value.
        privacy.findViewById(R.id.switch1).performClick();
        privacy.findViewById(R.id.tv_know).performClick();
        assertEquals("privacyProtocolOne", SPUtil.getInstance().getValue("privacyProtocolOne"));

        Intent guide = nextStarted(FistGuideActivity.class);
        Activity guideActivity = Robolectric.buildActivity(FistGuideActivity.class, guide).setup().get();
        View start = guideActivity.findViewById(R.id.bt_now);
        assertEquals(View.GONE, start.getVisibility());
        ((ViewPager) guideActivity.findViewById(R.id.vp_guide)).setCurrentItem(1);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        nextStarted(TabActivity.class);
        assertTrue(guideActivity.isFinishing());
    }

    @Test
    public void storedLoginIsRenewedByTokenRefreshOrByPasswordLogin() throws Exception {
        // Session.logIn() stores a token. The launch must replace it with a new one that the
        // backend lists under tokens.
        Session.logIn();
        String token = SPUtil.getInstance().getValue("TOKEN");
        launch();
        nextStarted(TabActivity.class);
        String refreshed = SPUtil.getInstance().getValue("TOKEN");
        assertNotEquals(token, refreshed);
        assertTrue(Host.backend.data.getAsJsonObject("tokens").has(refreshed));

        // with the password stored, a stale token is replaced by a new password login
        SPUtil.getInstance().setValue("LoginUserPwd", "123456");
        // With the token replaced, only the stored password lets the launch log in again.
        SPUtil.getInstance().setValue("TOKEN", "stale");
        launch();
        nextStarted(TabActivity.class);
        String fresh = SPUtil.getInstance().getValue("TOKEN");
        assertTrue(Host.backend.data.getAsJsonObject("tokens").has(fresh));
        // The password login also rewrites USERID from the backend's answer.
        assertEquals("10001", SPUtil.getInstance().getValue("USERID"));

        // a password that no longer holds logs the user out and goes on as a guest
        SPUtil.getInstance().setValue("LoginUserPwd", "wrong");
        launch();
        nextStarted(TabActivity.class);
        // An empty TOKEN is how the logout shows in the preferences; the tabs still open for the
        // guest.
        assertEquals("", SPUtil.getInstance().getValue("TOKEN"));
    }

    @Test
    public void refusingAForcedUpdateEndsTheAppAndAnOptionalOneGoesOn() {
        // The app is started without a login; the launch then finds the release added below and
        // shows an update dialog.
        Session.started();
        JsonObject release = new JsonObject();
        release.addProperty("platform", "android");
        release.addProperty("intVersion", 99);
        release.addProperty("versionName", "9.9");
        release.addProperty("isForce", 1);
        Host.backend.add("appReleases", release);
        try {
            Activity forced = launch();
            // The dialog appears only after the version request returns, hence the wait instead of
            // reading the latest dialog at once.
            Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().findViewById(R.id.cancelButton).performClick();
            assertTrue(forced.isFinishing());
            // A refused forced update starts nothing, not even the tabs.
            assertNull(shadowOf(app).getNextStartedActivity());

            // Changing isForce on the release added above makes the next launch offer an optional
            // update.
            release.addProperty("isForce", 0);
            // Kept so that the wait below can tell the new launch's dialog apart from the first
            // one, which stays the latest until then.
            Dialog first = ShadowDialog.getLatestDialog();
            Activity optional = launch();
            Wait.until(() -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().findViewById(R.id.cancelButton).performClick();
            nextStarted(TabActivity.class);
            assertTrue(optional.isFinishing());
        } finally {
            // Runs even when an assertion fails, so later tests see no pending update.
            Host.backend.data.getAsJsonArray("appReleases").remove(release);
        }
    }
}
