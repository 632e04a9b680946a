/*
 * One Robolectric test grants location permissions, waits for the city list to report the failed
 * fix, and picks the seeded city. It then follows to the community list, picks a community and
 * checks the values stored for the logged-in user. The static helpers textAt and clickRow lay a
 * list out before reading or clicking a row, and other tests reuse them.
 */
package com.quanedex.SMProject.Customer.Activities.cities;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanedex.SMProject.Customer.Activities.Village.VillagesForAllActivity;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Session;
import host.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing a city, then a community of it; the choice is stored for the user. */
@RunWith(RobolectricTestRunner.class)
public class ChooseCommunityTest {
    @Before
    public void logIn() throws Exception {
        Session.logIn();
    }

    @Test
    public void choosesACityAndACommunity() {
        // Granted up front so the city screen tries to locate; with no fix, row 1 then shows the
        // failure text.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        CitiesActivity cities = Robolectric.buildActivity(CitiesActivity.class).setup().get();
        RecyclerView cityList = cities.findViewById(R.id.citiesRecycler);
        // the location service has no fix here
        Wait.until(() -> "定位失败".equals(textAt(cityList, 1)));
        // four fixed rows (当前城市, the located city, 全国, 全国), then a letter header and the seeded city
        Wait.until(() -> cityList.getAdapter().getItemCount() > 5);
        // Position 5 comes after the four fixed rows and the letter header.
        clickRow(cityList, 5, "上海市");

        Intent next = shadowOf(cities).getNextStartedActivity();
        assertEquals(VillagesForAllActivity.class.getName(), next.getComponent().getClassName());
        // The chosen city's id is passed on to the community list.
        assertEquals("310100", next.getStringExtra("cityId"));
        assertTrue(cities.isFinishing());

        VillagesForAllActivity villages = Robolectric.buildActivity(VillagesForAllActivity.class, next).setup().get();
        RecyclerView villageList = villages.findViewById(R.id.citiesRecycler);
        // the property-side list (flag 1 or 3): a header and both communities of the city
        Wait.until(() -> villageList.getAdapter().getItemCount() >= 3);
        // Scans every row and keeps the last match. If nothing matches, row stays -1, and
        // clickRow's text check fails on it.
        int row = -1;
        for (int i = 0; i < villageList.getAdapter().getItemCount(); i++) {
            if ("锦绣江南".equals(textAt(villageList, i))) {
                row = i;
            }
        }
        clickRow(villageList, row, "锦绣江南");
        Wait.until(villages::isFinishing);

        SPUtil sp = SPUtil.getInstance();
        // SPUtil stores the choice under the login user, so another user does not see it.
        assertEquals("D1002", sp.getLoginUserValue("ChoosedDKID"));
        assertEquals("锦绣江南", sp.getLoginUserValue("ChoosedDKDivideName"));
        assertEquals("JXJN", sp.getLoginUserValue("ChoosedDKDivideCode"));
        assertEquals("1", sp.getLoginUserValue("ChoosedDKFlag"));
        assertEquals(100, shadowOf(villages).getResultCode());
    }

    public static String textAt(RecyclerView list, int position) {
        list.measure(0, 0);
        // Lays the list out 20000 pixels tall so view holders exist for every row these tests
        // read; a row past that height would read as null.
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        // Null is returned when the row or its title view does not exist yet, so Wait.until
        // conditions can poll this before the list has loaded.
        TextView t = h == null ? null : h.itemView.findViewById(R.id.title);
        return t == null ? null : t.getText().toString();
    }

    public static void clickRow(RecyclerView list, int position, String text) {
        assertEquals(text, textAt(list, position));
        // The text is checked first so a shifted list fails the test and does not click the wrong
        // row.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
