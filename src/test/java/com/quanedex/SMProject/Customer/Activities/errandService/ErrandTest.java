/*
 * One test logs in, fills and submits the errand form, and checks the work order the backend
 * stored. It then follows the success screen to the errand history and the order's details,
 * waiting for the remark and the order code to appear. The helpers last, nextStarted, clickItem
 * and find come from the repair tests' Screens class. After each test the loading dialog is
 * stopped.
 */
package com.quanedex.SMProject.Customer.Activities.errandService;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quanedex.SMProject.Customer.Activities.newrepair.UploadSucceedActivity;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.CustomProgressDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.Host;
import host.Session;
import host.Wait;

import static com.quanedex.SMProject.Customer.Activities.newrepair.Screens.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ErrandTest {
    /** The loading dialog is kept across screens: none may stay up for the next test. */
    @After
    public void tearDown() {
        CustomProgressDialog.stopLoading();
    }

    /** An errand to the bound house, then found in the errand history with its details. */
    @Test
    public void ordersAnErrandAndFindsItInTheHistory() throws Exception {
        Session.logIn();
        // The count before the submit lets the wait detect the new order.
        int before = Host.backend.list("workOrders").size();
        AddErrandServiceActivity a = Robolectric.buildActivity(AddErrandServiceActivity.class).setup().get();
        TextView address = a.findViewById(R.id.et_receive_address);
        // The address is filled in from the bound house, house 101; the test types and submits
        // only once it has appeared and the submit button is enabled.
        Wait.until(() -> address.getText().toString().contains("101") && a.m_buttonSubmit.isEnabled());
        ((TextView) a.findViewById(R.id.et_receive_phone)).setText("13900000009");
        ((TextView) a.findViewById(R.id.et_service_no)).setText("SF1234567");
        ((TextView) a.findViewById(R.id.et_remark)).setText("放门口即可");
        a.m_buttonSubmit.performClick();

        Wait.until(() -> Host.backend.list("workOrders").size() > before);
        JsonObject o = last();
        assertEquals("legwork", o.get("bx_cate_lv1_id").getAsString());
        assertEquals("H10001", o.get("bx_house_id").getAsString());
        // The receiver phone typed above is stored in bx_appoint_time_period.
        assertEquals("13900000009", o.get("bx_appoint_time_period").getAsString());
        // A one-element array lets the polling lambda keep the intent it found.
        Intent[] done = new Intent[1];
        Wait.until(() -> (done[0] = nextStarted(UploadSucceedActivity.class)) != null);
        UploadSucceedActivity ok = Robolectric.buildActivity(UploadSucceedActivity.class, done[0]).setup().get();
        TextView action = ok.findViewById(R.id.action);
        assertEquals("查看我的跑腿服务", action.getText().toString());
        action.performClick();
        ErrandHistoryActivity list = Robolectric.buildActivity(ErrandHistoryActivity.class, nextStarted(ErrandHistoryActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.repairsRecycler);
        Wait.until(() -> rows.getAdapter().getItemCount() > 0);
        clickItem(rows, 0);
        ErrandDetailsActivity d = Robolectric.buildActivity(ErrandDetailsActivity.class, nextStarted(ErrandDetailsActivity.class)).setup().get();
        // The details load from the backend, so both the remark and the stored order code are
        // polled for.
        Wait.until(() -> find(d.getWindow().getDecorView(), "放门口即可") != null);
        Wait.until(() -> find(d.getWindow().getDecorView(), o.get("bx_code").getAsString()) != null);
    }
}
