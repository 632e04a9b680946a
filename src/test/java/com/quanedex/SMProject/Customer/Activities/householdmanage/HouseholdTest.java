/*
 * Runs the household screens under Robolectric against the Host.backend fixture for house H10001.
 * The first test reads the two seeded residents from the list, opens the add form from it, fills
 * it, returns a picked ID-card photo and waits for its upload, submits, and checks the stored
 * binding before deleting the new row again. The second test submits an incomplete form three
 * times and checks that the checks fire in the order customer type, relation, ID number. The
 * helpers fill the form, write a small JPEG, find a backend binding by mobile and find a list row
 * by name.
 */
package com.quanedex.SMProject.Customer.Activities.householdmanage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import host.Host;
import host.Session;
import host.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** An owner adds a household member (with an ID-card photo) to the house and removes them again. */
@RunWith(RobolectricTestRunner.class)
public class HouseholdTest {
    /**
     * Each test starts from a logged-in Session, so both screens load the seeded user's house.
     */
    @Before
    public void logIn() throws Exception {
        Session.logIn();
    }

    @Test
    public void addsAndRemovesAMember() throws IOException {
        HouseholdManageActivity manage = Robolectric.buildActivity(HouseholdManageActivity.class).setup().get();
        RecyclerView list = manage.findViewById(R.id.resident_rv);
        // row() lays the list out again on every poll, so this holds only once both seeded
        // residents are bound to visible rows.
        Wait.until(() -> row(list, "张三") != null && row(list, "李娜") != null);
        assertEquals("阳光花园1栋1单元101室", ((TextView) manage.findViewById(R.id.house_tv)).getText().toString());
        assertEquals(View.VISIBLE, manage.findViewById(R.id.add_household).getVisibility());

        manage.findViewById(R.id.add_household).performClick();
        Intent intent = shadowOf(manage).getNextStartedActivity();
        AddHouseholdActivity add = Robolectric.buildActivity(AddHouseholdActivity.class, intent).setup().get();
        // The house address reaches the add form only through the intent the list started.
        assertEquals("阳光花园1栋1单元101室", ((TextView) add.findViewById(R.id.address)).getText().toString());
        fill(add, "王五", "13900009999", "110101199001011234");
        add.findViewById(R.id.relation_7).performClick();
        add.findViewById(R.id.relationship_1).performClick();

        // the ID card's front: the picker's result is uploaded
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        // The count taken before the pick makes get(uploads) below the first new upload: with 3
        // stored before, the new one is at index 3.
        int uploads = Host.backend.list("uploads").size();
        add.findViewById(R.id.id_card_front).performClick();
        Intent picker = shadowOf(add).getNextStartedActivity();
        // Stands in for the picker's answer: a file Uri to the JPEG that photo() writes.
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        // stored by the backend, then handed to the screen (which closes its 上传中 dialog)
        Wait.until(() -> Host.backend.list("uploads").size() > uploads && !ShadowDialog.getLatestDialog().isShowing());
        // The path the backend gave the upload; the saved binding must carry this same value.
        String path = Host.backend.list("uploads").get(uploads).get("filePath").getAsString();

        add.findViewById(R.id.submit).performClick();
        // The add screen finishes only after a successful save.
        Wait.until(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject added = member("13900009999");
        assertEquals("family", added.get("relation").getAsString());
        assertEquals(path, added.get("idCardFront").getAsString());

        // The list is expected to reload after this result even though it is RESULT_CANCELED with
        // no data.
        shadowOf(manage).receiveResult(intent, Activity.RESULT_CANCELED, null);
        Wait.until(() -> row(list, "王五") != null);
        row(list, "王五").findViewById(R.id.item_delete_resident).performClick();
        // Deleting asks first; the confirm dialog is the latest one shown.
        ShadowDialog.getLatestDialog().findViewById(R.id.sureButton).performClick();
        Wait.until(() -> row(list, "王五") == null);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Both the backend record and the row are gone, while the other seeded resident stays:
        // only the chosen member was removed.
        assertNull(member("13900009999"));
        assertNotNull(row(list, "李娜"));
    }

    @Test
    public void refusesAMemberWithoutRelationOrWithAWrongIdNumber() {
        AddHouseholdActivity add = Robolectric.buildActivity(AddHouseholdActivity.class,
                new Intent().putExtra("houseId", "H10001").putExtra("divideName", "阳光花园")).setup().get();
        // The ID number is left empty: the customer-type check fires before the ID is looked at.
        fill(add, "王五", "13900009999", "");
        add.findViewById(R.id.submit).performClick();
        assertEquals("请选择客户类型", ShadowToast.getTextOfLatestToast());

        add.findViewById(R.id.relation_7).performClick();
        add.findViewById(R.id.submit).performClick();
        assertEquals("请选择与业主关系", ShadowToast.getTextOfLatestToast());

        add.findViewById(R.id.relationship_2).performClick();
        // A 14-digit ID number, unlike the 18-digit one in the first test, is refused.
        fill(add, "王五", "13900009999", "11010119900101");
        add.findViewById(R.id.submit).performClick();
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());

        // All three refusals keep the form open and write no binding.
        assertFalse(add.isFinishing());
        assertNull(member("13900009999"));
    }

    /**
     * Overwrites all three fields each call, so a later call replaces earlier input.
     */
    private static void fill(AddHouseholdActivity add, String name, String mobile, String idCard) {
        ((TextView) add.findViewById(R.id.name)).setText(name);
        ((TextView) add.findViewById(R.id.mobile)).setText(mobile);
        ((TextView) add.findViewById(R.id.idCard)).setText(idCard);
    }

    /**
     * Writes a 40 by 30 ARGB bitmap as a JPEG at quality 90 under the fixed name idcard.jpg,
     * replacing any earlier file.
     */
    private static File photo() throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "idcard.jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /**
     * Linear scan of the backend's houseBindings; returns the first one for house H10001 with this
     * mobile, or null when none matches.
     */
    private static JsonObject member(String mobile) {
        for (JsonObject b : Host.backend.list("houseBindings")) {
            if ("H10001".equals(b.get("houseId").getAsString()) && mobile.equals(b.get("mobile").getAsString())) {
                return b;
            }
        }
        return null;
    }

    /**
     * Forces a measure and a 1080 by 20000 layout so the list binds view holders; positions still
     * without one are skipped, and null means no bound row shows this name.
     */
    private static View row(RecyclerView list, String name) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && name.equals(((TextView) h.itemView.findViewById(R.id.item_fullName)).getText().toString())) {
                return h.itemView;
            }
        }
        return null;
    }
}
