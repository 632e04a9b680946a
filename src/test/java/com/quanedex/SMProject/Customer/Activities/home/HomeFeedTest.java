/*
 * Three Robolectric tests cover the home tab against the backend: the guest's feed, the community
 * pop-up shown once per user, and the questionnaire link. The helper find searches the view tree
 * for visible text. started drains started activities until one of the wanted class, loaded opens
 * a WebActivity and returns the URL its WebView loaded, and popUps filters the shown dialogs.
 * Shown dialogs accumulate across the JVM, so the pop-up test counts them first and inspects only
 * new ones.
 */
package com.quanedex.SMProject.Customer.Activities.home;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanedex.SMProject.Customer.Activities.TabActivity;
import com.quanedex.SMProject.Customer.Activities.Village.VillagesForAllActivity;
import com.quanedex.SMProject.Customer.Activities.Web.WebActivity;
import com.quanedex.SMProject.Customer.Activities.cities.ChooseCommunityTest;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.view.HomeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import host.Host;
import host.Session;
import host.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home feed from the server, the community's pop-up, and the questionnaire. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Searches depth-first and returns the first TextView whose text matches exactly and which
     * isShown, meaning it and its ancestors are visible and attached. Returns null when nothing
     * matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void showsTheFlashSaleAndOpensAnItem() {
        // a guest past the privacy policy and the guide, as the start leaves the app
        Session.started();
        Activity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        View root = tabs.getWindow().getDecorView();
        Wait.until(() -> find(root, "东北五常大米5kg") != null);
        assertNotNull(find(root, "压榨花生油5L"));
        // the disabled item is not offered
        assertEquals(null, find(root, "精品绿茶礼盒"));

        // Drains the starts made during app launch, so the next started activity is the one from
        // the click.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the start's own screens
        }
        View row = find(root, "东北五常大米5kg");
        // Climbs from the text to the direct child of the RecyclerView, the row that handles the
        // click.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(Host.backend.url() + "/h5/qianggou?id=q1", web.getStringExtra("url"));
    }

    /** The next screen of that class the app started (the start's own screens are passed by). */
    private Intent started(Class<?> screen) {
        Intent[] got = new Intent[1];
        // Starts of other classes, and intents without a component, are consumed and skipped.
        Wait.until(() -> (got[0] = shadowOf(app).getNextStartedActivity()) != null && got[0].getComponent() != null
                && screen.getName().equals(got[0].getComponent().getClassName()));
        return got[0];
    }

    private static String loaded(Intent web) {
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        // The shadow WebView records the last URL passed to loadUrl.
        return shadowOf((WebView) page.findViewById(R.id.webContainer)).getLastLoadedUrl();
    }

    /** The pop-ups shown so far in this JVM (an earlier test's may still be showing). */
    private static List<HomeDialog> popUps() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof HomeDialog).map(d -> (HomeDialog) d)
                .collect(Collectors.toList());
    }

    @Test
    public void showsTheCommunityPopUpOnceForTheUserAndOpensItsLink() throws Exception {
        Session.logIn();
        // Clears the record of pop-ups seen, so this user is shown the pop-up again.
        Host.backend.data.remove("homeDialogSeen");
        int before = popUps().size();
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        // no community yet, so no pop-up: the user picks one from the home page
        tabs.findViewById(R.id.switchVillage).performClick();
        VillagesForAllActivity villages = Robolectric.buildActivity(VillagesForAllActivity.class,
                started(VillagesForAllActivity.class)).setup().get();
        RecyclerView list = villages.findViewById(R.id.citiesRecycler);
        // Row index held in an array for the lambda. The whole list is rescanned on each poll
        // until the community appears.
        int[] row = {-1};
        Wait.until(() -> {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                row[0] = "锦绣江南".equals(ChooseCommunityTest.textAt(list, i)) ? i : row[0];
            }
            return row[0] >= 0;
        });
        ChooseCommunityTest.clickRow(list, row[0], "锦绣江南");

        Wait.until(() -> popUps().size() > before);
        // The first pop-up shown after the count is the one from this test.
        HomeDialog popUp = popUps().get(before);
        assertTrue(popUp.isShowing());
        // The backend records the pop-up as seen under "10001".
        assertTrue(Host.backend.data.getAsJsonObject("homeDialogSeen").has("10001"));
        popUp.findViewById(R.id.ic_pic).performClick();
        assertEquals(Host.backend.url() + "/h5/activity", loaded(started(WebActivity.class)));
        // Opening the link also dismisses the pop-up.
        assertFalse(popUp.isShowing());

        // the pop-up of this community shows once: not at the next start
        TabActivity again = Robolectric.buildActivity(TabActivity.class).setup().get();
        // Waiting for the feed gives a new start time to show a pop-up; the count staying at one
        // more than before shows none was shown again.
        Wait.until(() -> find(again.getWindow().getDecorView(), "东北五常大米5kg") != null);
        assertEquals(before + 1, popUps().size());
    }

    @Test
    public void opensTheQuestionnaireWithTheUsersMobile() throws Exception {
        Session.logIn();
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        View card = tabs.findViewById(R.id.ll_questionnaire);
        Wait.until(card::isShown);
        card.performClick();
        Intent web = started(WebActivity.class);
        assertEquals("调研问卷", web.getStringExtra("title"));
        // Carries the logged-in user's mobile, empty divideId and gridId, and channel=mjapp.
        String url = Host.backend.url() + "/wx-work/#/questionnaireLogin?mobile=13800000001&divideId=&gridId=&channel=mjapp";
        assertEquals(url, loaded(web));
        // Fetches the page from the backend and checks that it shows the first seeded
        // questionnaire's title.
        try (InputStream in = new URL(url).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page, page.contains(Host.backend.list("questionnaires").get(0).get("title").getAsString()));
        }
    }
}
