package com.quanedex.SMProject.Customer.Activities.home;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanedex.SMProject.Customer.Activities.TabActivity;
import com.quanedex.SMProject.Customer.Activities.Web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Host;
import host.Session;
import host.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** F1: the home feed from the server, and a flash-sale item opening its page. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    private final Application app = RuntimeEnvironment.getApplication();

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

        while (shadowOf(app).getNextStartedActivity() != null) {
            // the start's own screens
        }
        View row = find(root, "东北五常大米5kg");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(Host.backend.url() + "/h5/qianggou?id=q1", web.getStringExtra("url"));
    }
}
