/*
 * Logs in, opens the Mine tab, waits for the user's name, then taps the avatar and builds
 * ChangeHeadActivity from the started intent. The screen's static userPhotoUrl is read by
 * reflection, and tapping back must finish the screen.
 */
package com.quanedex.SMProject.Customer.Activities.mine;

import android.app.Activity;
import android.widget.TextView;

import com.quanedex.SMProject.Customer.Activities.TabActivity;
import com.quanedex.SMProject.Customer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import host.Session;
import host.Wait;

import static com.quanedex.SMProject.Customer.Activities.login.AccountSteps.*;
import static org.junit.Assert.assertEquals;

/** The Mine tab shows the user's profile; tapping the avatar shows it large (the default picture by sex when none). */
@RunWith(RobolectricTestRunner.class)
public class ChangeHeadTest {
    @Test
    public void showsTheAvatarFromTheMineTab() throws Exception {
        Session.logIn();
        Activity tabs = Robolectric.buildActivity(TabActivity.class, intent(TabActivity.class)).setup().get();
        tap(tabs, R.id.ll_mine);
        TextView name = tabs.findViewById(R.id.personName);
        Wait.until(() -> "张三".contentEquals(name.getText()));
        tap(tabs, R.id.personIcon);
        Activity head = Robolectric.buildActivity(ChangeHeadActivity.class, started(ChangeHeadActivity.class)).setup().get();
        // The field is private and static, so it is read by reflection with get(null).
        Field url = ChangeHeadActivity.class.getDeclaredField("userPhotoUrl");
        url.setAccessible(true);
        // The seeded user has no photo, so the field holds the sex value rather than a URL.
        assertEquals("男", url.get(null));
        tap(head, R.id.iv_back);
        // The back button closes the avatar screen.
        assertEquals(true, head.isFinishing());
    }
}
