/*
 * Adds a house binding straight into Host.backend and opens MineHouseActivity, in its default mode
 * or with type "visitor". It taps the row's unbind button and confirms the dialog, then checks
 * that the tapped house's binding is gone while H10001's remains. unbind and row share the list:
 * row lays the list out on every call and matches the houseDetails text, so it serves both to find
 * a row and to wait for one to disappear.
 */
package com.quanedex.SMProject.Customer.Activities.mine_house;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quanedex.SMProject.Customer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import host.Host;
import host.Session;
import host.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** My houses lists the user's houses and unbinds one, on the property side and on the door platform. */
@RunWith(RobolectricTestRunner.class)
public class MineHouseTest {
    @Before
    public void logIn() throws Exception {
        Session.logIn();
        BindHouseTest.chooseCommunity();
    }

    @Test
    public void listsAndUnbindsAHouse() {
        // The binding is made here rather than taken from BindHouseTest, so this test does not
        // depend on another having run.
        bindDirectly("H10005");
        MineHouseActivity houses = Robolectric.buildActivity(MineHouseActivity.class).setup().get();
        unbind(houses, "2栋 1单元 101室");
        assertNull(BindHouseTest.binding("H10005", "13800000001"));
        // H10001 is the user's other house; it must survive, showing that only the tapped row is
        // unbound.
        assertNotNull(BindHouseTest.binding("H10001", "13800000001"));
    }

    /** From the visitor form: the houses come from the door platform (MenJinService) and are unbound there. */
    @Test
    public void listsAndUnbindsAHouseOfTheDoorPlatform() {
        bindDirectly("H10003");
        MineHouseActivity houses = Robolectric.buildActivity(MineHouseActivity.class,
                new Intent().putExtra("type", "visitor")).setup().get();
        unbind(houses, "1栋 2单元 201室");
        assertNull(BindHouseTest.binding("H10003", "13800000001"));
        assertNotNull(BindHouseTest.binding("H10001", "13800000001"));
    }

    /** A binding as the bind screen leaves it (see BindHouseTest), made here to keep the tests apart. */
    private static void bindDirectly(String houseId) {
        JsonObject b = new JsonObject();
        // The id is built from the house id, for example "HB-H10005".
        b.addProperty("id", "HB-" + houseId);
        b.addProperty("houseId", houseId);
        b.addProperty("userId", "10001");
        b.addProperty("mobile", "13800000001");
        b.addProperty("fullName", "张三");
        b.addProperty("relation", "owner");
        Host.backend.add("houseBindings", b);
    }

    private static void unbind(MineHouseActivity houses, String details) {
        RecyclerView list = houses.findViewById(R.id.recycleMineHouseList);
        Wait.until(() -> row(list, details) != null);
        // Once rows are shown, the empty view is hidden.
        assertEquals(View.GONE, houses.findViewById(R.id.emptyParent).getVisibility());
        assertNotNull(row(list, "1栋 1单元 101室"));
        row(list, details).findViewById(R.id.unBind).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sureButton).performClick();
        // Waits for both the removal of the unbound row and the reloaded list still showing the
        // remaining house.
        Wait.until(() -> row(list, details) == null && row(list, "1栋 1单元 101室") != null);
    }

    private static View row(RecyclerView list, String details) {
        list.measure(0, 0);
        // A tall layout gives each row a holder; holders that are still null are skipped, and null
        // is returned when no row matches.
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && details.equals(((TextView) h.itemView.findViewById(R.id.houseDetails)).getText().toString())) {
                return h.itemView;
            }
        }
        return null;
    }
}
