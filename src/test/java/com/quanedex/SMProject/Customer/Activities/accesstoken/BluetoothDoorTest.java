package com.quanedex.SMProject.Customer.Activities.accesstoken;

import android.Manifest;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.quanedex.SMProject.Customer.Activities.TabActivity;
import com.quanedex.SMProject.Customer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import host.Session;
import host.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The door tab with location on: the Bluetooth doors are scanned for, and with no lock in reach only network doors stay. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class BluetoothDoorTest {

    @Test
    public void withNoLockInReachOnlyNetworkDoorsStay() throws Exception {
        Session.logIn();
        Door.chooseCommunity();
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        TabActivity tab = Robolectric.buildActivity(TabActivity.class).setup().get();
        tab.findViewById(R.id.ll_guard).performClick();
        View root = tab.getWindow().getDecorView();
        // the list shows once the scan (2 s on the main looper's clock) finds no lock
        for (int i = 0; i < 500 && Door.withText(root, "地下车库B区门禁").isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }

        // the M362 door opens over the network only; the BC100 door, reachable only over Bluetooth, is not listed
        View row = (View) Door.withText(root, "地下车库B区门禁").get(0).getParent();
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_open_door).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_bl_open_door).getVisibility());
        assertTrue(Door.withText(root, "地下车库电梯厅").isEmpty());
        row.findViewById(R.id.tv_open_door).performClick();
        Wait.until(() -> "开门成功".equals(Door.toast()));
    }
}
