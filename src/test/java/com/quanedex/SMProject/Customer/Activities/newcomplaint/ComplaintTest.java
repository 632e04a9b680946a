/*
 * Files complaints through ComplatinActivity against Host.backend, with the Screens helpers (pick,
 * pickPhoto, last, nextStarted, clickItem) handling the pickers, the photo and the started
 * intents. ShadowNoImageDecoder is installed as a shadow for every test here. The first test
 * follows the new work order from the success page through the complaint list into its details.
 * The second checks the messages the form refuses with. setUp logs in and grants storage and
 * camera permissions before any screen is built.
 */
package com.quanedex.SMProject.Customer.Activities.newcomplaint;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quanedex.SMProject.Customer.Activities.complaint.ComplaintDetailsActivity;
import com.quanedex.SMProject.Customer.Activities.complaint.ComplaintListActivity;
import com.quanedex.SMProject.Customer.Activities.newrepair.Screens;
import com.quanedex.SMProject.Customer.Activities.newrepair.UploadSucceedActivity;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.CustomProgressDialog;
import com.quanedex.SMProject.Customer.utils.SPUtil;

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
public class ComplaintTest {
    @Before
    public void setUp() throws Exception {
        Session.logIn();
        // The photo step needs these permissions; granting them up front keeps it from stopping at
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
    }

    /** The loading dialog is kept across screens: none may stay up for the next test. */
    @After
    public void tearDown() {
        CustomProgressDialog.stopLoading();
    }

    /** A complaint about the bound house with a photo, found in the complaint list with its details. */
    @Test
    public void filesAComplaintAndFindsItInTheList() throws Exception {
        // The count is taken before submitting so the wait below can detect the new work order.
        int before = Host.backend.list("workOrders").size();
        ComplatinActivity a = Robolectric.buildActivity(ComplatinActivity.class).setup().get();
        TextView house = a.findViewById(R.id.house);
        // The house field fills asynchronously with the user's bound house, whose room is 101.
        Wait.until(() -> house.getText().toString().contains("101"));
        // Picks a complaint type from m_typeValues into the typeValue field; it is stored as 环境卫生,
        // as checked below.
        pick(a, "m_typeValues", a.findViewById(R.id.typeValue));
        a.m_inputDesc.setText("垃圾桶三天没有清运");
        pickPhoto(a);
        a.m_buttonSubmit.performClick();

        Wait.until(() -> Host.backend.list("workOrders").size() > before);
        JsonObject o = last();
        assertEquals("环境卫生", o.get("F_ts_cate").getAsString());
        assertEquals("H10001", o.get("F_ts_house_id").getAsString());
        // After the photo upload, the attachment field holds an "upload/" path.
        assertTrue(o.get("F_ts_attachment").getAsString().contains("upload/"));
        Intent[] done = new Intent[1];
        // The assignment inside the lambda keeps the intent once the success page has been
        // started.
        Wait.until(() -> (done[0] = nextStarted(UploadSucceedActivity.class)) != null);
        UploadSucceedActivity ok = Robolectric.buildActivity(UploadSucceedActivity.class, done[0]).setup().get();
        TextView action = ok.findViewById(R.id.action);
        assertEquals("查看我的投诉", action.getText().toString());
        action.performClick();
        // The success page's action starts the complaint list.
        ComplaintListActivity list = Robolectric.buildActivity(ComplaintListActivity.class, nextStarted(ComplaintListActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.complaintsRecycler);
        Wait.until(() -> rows.getAdapter().getItemCount() > 0);
        clickItem(rows, 0);
        Intent details = nextStarted(ComplaintDetailsActivity.class);
        ComplaintDetailsActivity d = Robolectric.buildActivity(ComplaintDetailsActivity.class, details).setup().get();
        TextView content = d.findViewById(R.id.tsContent);
        Wait.until(() -> "垃圾桶三天没有清运".equals(content.getText().toString()));
        TextView processer = d.findViewById(R.id.processer);
        Wait.until(() -> processer.getText().toString().contains("王芳"));
        // The details screen shows the code the backend gave the work order.
        assertEquals(o.get("F_ts_code").getAsString(), ((TextView) d.findViewById(R.id.tsID)).getText().toString());
    }

    /** The form's checks: no house in the chosen community, then an empty description. */
    @Test
    public void checksHouseAndDescription() throws Exception {
        // D1002 is a community where the user has no house, so the house field stays empty.
        SPUtil.getInstance().setLoginUserValue("ChoosedDKOrgID", "D1002");
        SPUtil.getInstance().setLoginUserValue("ChoosedDKDivideName", "锦绣江南");
        ComplatinActivity a = Robolectric.buildActivity(ComplatinActivity.class).setup().get();
        TextView house = a.findViewById(R.id.house);
        Wait.until(() -> house.getText().length() == 0);
        a.m_inputDesc.setText("楼道堆放杂物");
        a.m_buttonSubmit.performClick();
        // The description was filled, so this toast shows that the house check fires on its own.
        assertEquals("请选择房产", ShadowToast.getTextOfLatestToast());

        SPUtil.getInstance().setLoginUserValue("ChoosedDKOrgID", "D1001");
        SPUtil.getInstance().setLoginUserValue("ChoosedDKDivideName", "阳光花园");
        ComplatinActivity b = Robolectric.buildActivity(ComplatinActivity.class).setup().get();
        TextView house2 = b.findViewById(R.id.house);
        Wait.until(() -> house2.getText().toString().contains("101"));
        pick(b, "m_typeValues", b.findViewById(R.id.typeValue));
        b.m_buttonSubmit.performClick();
        // With the house and type set, an empty description is refused.
        assertEquals("请输入投诉详情", ShadowToast.getTextOfLatestToast());
    }
}
