package com.quanedex.SMProject.Customer.Activities.AutomaticPay;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quanedex.SMProject.Customer.Activities.bill.BillChooseHouseActivity;
import com.quanedex.SMProject.Customer.Activities.bill.BillPayTest;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.dialog.CommonDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;

import host.Host;
import host.Session;
import host.Wait;

import static org.junit.Assert.assertTrue;

/** Bank auto-debit (C6): the house's contract, reached from the house picker, and its cancelling. */
@RunWith(RobolectricTestRunner.class)
public class ApplyAutoListInfoTest {
    @Before
    public void setUp() throws Exception {
        Host.backend.load("bills");
        Session.logIn();
    }

    @After
    public void tearDown() {
        BillPayTest.settle();
    }

    @Test
    public void cancelsTheContractOfTheHouse() {
        Host.backend.add("autoPayContracts", JsonParser.parseString("{\"id\":\"AC1\",\"applyUserId\":\"10001\",\"houseId\":\"H10001\","
                + "\"divideId\":\"D1001\",\"customerNm\":\"张三\",\"certifId\":\"310101198806180011\",\"phoneNo\":\"13800000001\","
                + "\"bankCode\":\"ICBC\",\"bankName\":\"中国工商银行\",\"accNo\":\"6222020000000001\",\"chargeStartDate\":\"2026-11-01\","
                + "\"chargeCycle\":1,\"feeItemIdList\":[\"FI1001\"],\"feeItemName\":\"物业服务费\",\"signDate\":\"2026-10-20\",\"signStatus\":1}")
                .getAsJsonObject());
        Intent pick = new Intent().putExtra("goToPath", BillChooseHouseActivity.GO_TO_AUTO_PAY);
        Robolectric.buildActivity(BillChooseHouseActivity.class, pick).create().start().resume();
        ApplyAutoListInfoActivity info = BillPayTest.next(ApplyAutoListInfoActivity.class).get();
        RecyclerView rv = info.findViewById(R.id.recycler_view);
        Wait.until(() -> rv.getAdapter().getItemCount() == 1);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);

        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_unbind).performClick();
        Dialog confirm = BillPayTest.shown(CommonDialog.class);
        confirm.findViewById(R.id.sureButton).performClick();
        Wait.until(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        for (JsonObject c : Host.backend.list("autoPayContracts")) {
            assertTrue(!c.get("houseId").getAsString().equals("H10001"));
        }
        Wait.until(() -> info.findViewById(R.id.empty_panel).getVisibility() == View.VISIBLE);
    }
}
