/*
 * Reports repairs against Host.backend using the shared Screens helpers, with ShadowNoImageDecoder
 * installed as a shadow. The in-home test goes from the fault catalogue to the description form,
 * submits, then follows the success page to the repair list, the details and the photo viewer. The
 * public test picks a three-level category in a bottom dialog, making the server fail once, and
 * supplies the community by hand. The last test checks the five-photo limit. Every test logs in
 * and has its permissions granted first.
 */
package com.quanedex.SMProject.Customer.Activities.newrepair;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quanedex.SMProject.Customer.Activities.repair.ImagActivity;
import com.quanedex.SMProject.Customer.Activities.repair.RepairDetailsActivity;
import com.quanedex.SMProject.Customer.Activities.repair.RepairListActivity;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.CustomProgressDialog;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


import host.Host;
import host.Session;
import host.Wait;

import static com.quanedex.SMProject.Customer.Activities.newrepair.Screens.*;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Screens.ShadowNoImageDecoder.class)
public class RepairTest {
    /**
     * Set in setUp and used to read the activities the application started.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Session.logIn();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
    }

    /** The loading dialog is kept across screens: none may stay up for the next test. */
    @After
    public void tearDown() {
        CustomProgressDialog.stopLoading();
    }

    /** A fault chosen from the in-home catalogue, described with a photo, a time and the bound house. */
    @Test
    public void reportsAnInHomeRepairWithAPhoto() throws Exception {
        int before = Host.backend.list("workOrders").size();
        InsideRepairActivity list = Robolectric.buildActivity(InsideRepairActivity.class).setup().get();
        RecyclerView right = list.findViewById(R.id.rightContent);
        // Waits for at least two items, since the item at position 1 is tapped.
        Wait.until(() -> right.getAdapter().getItemCount() > 1);
        clickItem(right, 1);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(InsideRepairDescActivity.class.getName(), next.getComponent().getClassName());

        InsideRepairDescActivity desc = Robolectric.buildActivity(InsideRepairDescActivity.class, next).setup().get();
        TextView house = desc.findViewById(R.id.house);
        Wait.until(() -> house.getText().toString().contains("101"));
        // Selects the area whose view carries tag 10; the fault_area check below expects 厨房.
        clickUp(desc.findViewById(R.id.areasParent).findViewWithTag(10));
        desc.findViewById(R.id.buttonNext).performClick();
        desc.m_inputDesc.setText("厨房水龙头漏水");
        // a finger's next tap comes after the main thread has run (ButterKnife's clicks are debounced until then)
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pick(desc, "m_dates", desc.findViewById(R.id.dueDate));
        pickPhoto(desc);
        desc.m_buttonSubmit.performClick();

        Wait.until(() -> Host.backend.list("workOrders").size() > before);
        JsonObject o = last();
        // An in-home repair is stored with area id "indoor" and the bound house H10001.
        assertEquals("indoor", o.get("bx_area_id").getAsString());
        assertEquals("H10001", o.get("bx_house_id").getAsString());
        assertEquals("厨房水龙头漏水", o.get("bx_content").getAsString());
        assertTrue(o.get("bx_attachment").getAsString().contains("upload/"));
        assertTrue(o.get("fault_area").getAsString().contains("厨房"));

        // from the success page to the repair list, the new repair's details and its photo
        Intent[] done = new Intent[1];
        Wait.until(() -> (done[0] = nextStarted(UploadSucceedActivity.class)) != null);
        UploadSucceedActivity ok = Robolectric.buildActivity(UploadSucceedActivity.class, done[0]).setup().get();
        ok.findViewById(R.id.action).performClick();
        RepairListActivity repairs = Robolectric.buildActivity(RepairListActivity.class, nextStarted(RepairListActivity.class)).setup().get();
        RecyclerView rows = repairs.findViewById(R.id.repairsRecycler);
        Wait.until(() -> rows.getAdapter().getItemCount() > 0);
        clickItem(rows, 0);
        RepairDetailsActivity d = Robolectric.buildActivity(RepairDetailsActivity.class, nextStarted(RepairDetailsActivity.class)).setup().get();
        ViewGroup photos = d.findViewById(R.id.imagesContainer);
        // One photo was attached, so the details show one image.
        Wait.until(() -> photos.getChildCount() == 1);
        assertEquals("厨房水龙头漏水", ((TextView) d.findViewById(R.id.bxContent)).getText().toString());
        photos.getChildAt(0).findViewById(R.id.imageContent).performClick();
        Intent image = nextStarted(ImagActivity.class);
        // The viewer receives the photo's media path under the "name" extra.
        assertTrue(image.getStringExtra("name").contains("/media/upload/"));
        // Building the viewer shows that it opens with that intent.
        Robolectric.buildActivity(ImagActivity.class, image).setup();
    }

    /** A public-area repair with its category picked in the bottom dialog and a photo. */
    @Test
    public void reportsAPublicRepairWithAPhoto() throws Exception {
        int before = Host.backend.list("workOrders").size();
        PublicRepairActivity a = Robolectric.buildActivity(PublicRepairActivity.class).setup().get();
        a.m_inputDesc.setText("楼道灯不亮");
        a.findViewById(R.id.sel_repair_type_panel).performClick();
        // the server fails the second level's first request: the first level is shown again and tapped again
        Wait.until(() -> find(dialogList(), "公区工程类") != null);
        // Replacing the type data with a plain string makes the server's next category request
        // fail; the original data is kept to restore it.
        JsonElement types = Host.backend.data.remove("publicRepairTypes");
        Host.backend.data.addProperty("publicRepairTypes", "unavailable");
        // This tap sends the request that fails.
        clickUp(find(dialogList(), "公区工程类"));
        // After the failure the first level is shown again; the data are then put back.
        Wait.until(() -> find(dialogList(), "公区工程类") != null);
        Host.backend.data.add("publicRepairTypes", types);
        // Taps the three levels in order, waiting for each row to appear before tapping it.
        for (String name : new String[] {"公区工程类", "照明", "楼道灯"}) {
            Wait.until(() -> find(dialogList(), name) != null);
            clickUp(find(dialogList(), name));
        }
        Wait.until(() -> a.tvRepairType.getText().toString().contains("楼道灯"));
        // The chosen levels are joined with three spaces.
        assertEquals("公区工程类   照明   楼道灯", a.tvRepairType.getText().toString());
        // no community chosen yet
        a.m_buttonSubmit.performClick();
        assertEquals("请输入地块信息", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.house).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // Result code 100 with dkName and dkId is what the form takes as a chosen community.
        shadowOf(a).receiveResult(pick, 100, new Intent().putExtra("dkName", "阳光花园").putExtra("dkId", "D1001"));
        pickPhoto(a);
        a.m_buttonSubmit.performClick();

        Wait.until(() -> Host.backend.list("workOrders").size() > before);
        JsonObject o = last();
        assertEquals("outdoor", o.get("bx_area_id").getAsString());
        // The backend stores the third level's id.
        assertEquals("public_lighting_corridor", o.get("bx_cate_lv3_id").getAsString());
        assertTrue(o.get("bx_attachment").getAsString().contains("upload/"));
    }

    /** The form takes no more than five photos: the add tile goes away. */
    @Test
    public void takesAtMostFivePhotos() throws Exception {
        PublicRepairActivity a = Robolectric.buildActivity(PublicRepairActivity.class).setup().get();
        ViewGroup images = a.findViewById(R.id.imageContainer);
        for (int i = 0; i < 5; i++) {
            // Child 5 is the add tile after the five photo slots, and it stays visible before each
            // of the five picks.
            assertEquals(View.VISIBLE, images.getChildAt(5).getVisibility());
            pickPhoto(a);
        }
        assertEquals(5, a.m_choosedImages.size());
        // After the fifth photo the add tile is gone.
        assertEquals(View.GONE, images.getChildAt(5).getVisibility());
    }
}
