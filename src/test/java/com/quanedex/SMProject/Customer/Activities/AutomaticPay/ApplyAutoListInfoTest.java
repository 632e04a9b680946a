/*
 * Robolectric tests of the bank auto-debit flow for the seeded user's one house. Each test loads
 * the bills data set into Host.backend and logs in, and tearDown calls BillPayTest.settle.
 * listInfo opens the auto-debit list the way the house picker does. From there the tests cancel a
 * seeded contract, list the bank debits, and sign a new contract through the bank's SMS code, a
 * start date, a fee item and a drawn signature. Results are checked against the contracts and SMS
 * codes Host.backend holds and against toasts and list rows.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quanedex.SMProject.Customer.Activities.bill.BillChooseHouseActivity;
import com.quanedex.SMProject.Customer.Activities.bill.BillPayTest;
import com.quanedex.SMProject.Customer.Activities.newrepair.Screens;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.dialog.CommonDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.Date;

import host.Host;
import host.Session;
import host.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bank auto-debit: the house's contract, reached from the house picker, its signing and cancelling, the debits. */
@RunWith(RobolectricTestRunner.class)
public class ApplyAutoListInfoTest {
    @Before
    public void setUp() throws Exception {
        // The data set is loaded before logIn, so the session sees the seeded user and house.
        Host.backend.load("bills");
        Session.logIn();
    }

    @After
    public void tearDown() {
        BillPayTest.settle();
    }

    @Test
    public void cancelsTheContractOfTheHouse() {
        // Seeds a signed contract for house H10001 so that the list has one row to cancel;
        // signDate is in epoch milliseconds.
        Host.backend.add("autoPayContracts", JsonParser.parseString("{\"id\":\"AC1\",\"applyUserId\":\"10001\",\"houseId\":\"H10001\","
                + "\"divideId\":\"D1001\",\"customerNm\":\"张三\",\"certifId\":\"310101198806180011\",\"phoneNo\":\"13800000001\","
                + "\"bankCode\":\"ICBC\",\"bankName\":\"中国工商银行\",\"accNo\":\"6222020000000001\",\"chargeStartDate\":\"2026-11-01\","
                + "\"chargeCycle\":1,\"feeItemIdList\":[\"FI1001\"],\"feeItemName\":\"物业服务费\",\"signDate\":1792454400000,\"signStatus\":1}")
                .getAsJsonObject());
        ApplyAutoListInfoActivity info = listInfo();
        RecyclerView rv = info.findViewById(R.id.recycler_view);
        Wait.until(() -> rv.getAdapter().getItemCount() == 1);
        // The row's view holder exists only after an explicit measure and layout.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);

        // The unbind icon asks for confirmation in a CommonDialog before anything is sent.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_unbind).performClick();
        Dialog confirm = BillPayTest.shown(CommonDialog.class);
        confirm.findViewById(R.id.sureButton).performClick();
        Wait.until(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        // No contract for house H10001 is left in the backend.
        for (JsonObject c : Host.backend.list("autoPayContracts")) {
            assertTrue(!c.get("houseId").getAsString().equals("H10001"));
        }
        // The list reloads empty and shows the empty panel.
        Wait.until(() -> info.findViewById(R.id.empty_panel).getVisibility() == View.VISIBLE);
    }

    @Test
    public void signsAContractWithTheBanksSmsCodeAndASignature() {
        ApplyAutoListInfoActivity info = listInfo();
        // isCanApply is private and read by reflection; clicking before it is true would not open
        // the apply screen.
        Wait.until(() -> info.findViewById(R.id.tv_to_apply).isShown() && (boolean) ReflectionHelpers.getField(info, "isCanApply"));
        info.findViewById(R.id.tv_to_apply).performClick();
        ApplyAutomaticPayActivity apply = BillPayTest.next(ApplyAutomaticPayActivity.class).get();
        Wait.until(() -> apply.findViewById(R.id.et_customernm) != null);
        // Parallel arrays: field i is filled with value i.
        int[] fields = {R.id.et_customernm, R.id.et_certifid, R.id.et_accno, R.id.et_phoneno};
        String[] values = {"李四", "310101199001010022", "6222020000000002", "13900000002"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) apply.findViewById(fields[i])).setText(values[i]);
        }
        apply.findViewById(R.id.ll_banknameparent).performClick();
        BankSelectActivity banks = BillPayTest.next(BankSelectActivity.class).get();
        RecyclerView rv = banks.findViewById(R.id.citiesRecycler);
        Wait.until(() -> rv.getAdapter().getItemCount() == 4);
        // Picks the second of the four banks.
        Screens.clickItem(rv, 1);
        // Both activities are built separately, so the bank picker's result is handed back by
        // calling onActivityResult directly with request code 150.
        apply.onActivityResult(150, Activity.RESULT_OK, shadowOf(banks).getResultIntent());
        apply.findViewById(R.id.next_button).performClick();

        // the bank's SMS code: a wrong one is refused, the one sent opens the second page
        Dialog dialog = BillPayTest.shown(CodeDialog.class);
        // The code for 13900000002 can be read only once the backend has stored it under smsCodes.
        Wait.until(() -> Host.backend.data.has("smsCodes") && Host.backend.data.getAsJsonObject("smsCodes").has("13900000002"));
        String code = Host.backend.data.getAsJsonObject("smsCodes").getAsJsonObject("13900000002").get("code").getAsString();
        // The wrong code is whichever of 000000 and 111111 differs from the real one, so a real
        // code of 000000 means 111111 is entered.
        BillPayTest.codeInput(dialog).setText(code.equals("000000") ? "111111" : "000000");
        Wait.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证失败", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // The correct code is entered with no button press, and the second page appears once
        // btn_next is shown.
        BillPayTest.codeInput(dialog).setText(code);
        Wait.until(() -> apply.findViewById(R.id.btn_next) != null && apply.findViewById(R.id.btn_next).isShown());

        // confirmPicker accepts the start-date picker as it stands.
        tap(apply.findViewById(R.id.rl_paystarttime_parent));
        Screens.confirmPicker();
        tap(apply.findViewById(R.id.rl_payproject_parent));
        Dialog items = BillPayTest.shown(ChoosePayProjectDialog.class);
        RecyclerView list = items.findViewById(R.id.rv_projectlist);
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        // measure(0, 0) gives unspecified specs, and the layout call then creates the rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Selecting the first of the two fee items makes feeItemIdList hold only FI1002.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_status).performClick();
        items.findViewById(R.id.btn_sure).performClick();
        // no signature yet: refused
        tap(apply.findViewById(R.id.btn_next));
        // The signature check runs during the tap, so the toast is asserted without waiting.
        assertEquals("请签字", ShadowToast.getTextOfLatestToast());

        tap(apply.findViewById(R.id.rl_paysign_parent));
        SignActivity sign = BillPayTest.next(SignActivity.class).get();
        View pad = sign.findViewById(R.id.signView);
        // One stroke of down, move and up, so that the pad holds a drawing.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 80, 50, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 120, 60, 0));
        tap(sign.findViewById(R.id.sureBtn));
        // The signature result is handed back the same way as the bank's, with request code 200.
        apply.onActivityResult(200, Activity.RESULT_OK, shadowOf(sign).getResultIntent());
        tap(apply.findViewById(R.id.btn_next));
        Wait.until(() -> apply.findViewById(R.id.tv_see_apply_details) != null && apply.findViewById(R.id.tv_see_apply_details).isShown());

        // get() throws if no contract for house H10001 was stored.
        JsonObject c = Host.backend.list("autoPayContracts").stream().filter(x -> x.get("houseId").getAsString().equals("H10001")).findFirst().get();
        assertEquals("6222020000000002", c.get("accNo").getAsString());
        assertEquals("ICBC", c.get("bankCode").getAsString());
        assertEquals("[\"FI1002\"]", c.get("feeItemIdList").toString());
        // The signature is stored as an uploaded media path.
        assertTrue(c.get("sign").getAsString().contains("/media/upload/"));

        // the house's list shows the new contract with its apply time
        RecyclerView rows = listInfo().findViewById(R.id.recycler_view);
        Wait.until(() -> rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // The expected apply time is signDate formatted with the default time zone.
        String applied = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(c.get("signDate").getAsLong()));
        assertEquals(applied, ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_apply_time)).getText().toString());
        // Removes the contract this test created, so that the house has none left behind.
        Host.backend.data.getAsJsonArray("autoPayContracts").remove(c);
    }

    @Test
    public void listsTheBanksDebitsOfTheHouse() {
        ApplyAutoListInfoActivity info = listInfo();
        // The debit records panel opens AutoPayRecordActivity.
        info.findViewById(R.id.pay_records_panel).performClick();
        AutoPayRecordActivity records = BillPayTest.next(AutoPayRecordActivity.class).get();
        RecyclerView rv = records.findViewById(R.id.listRecycler);
        Wait.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("支付单号: IN1001", ((TextView) row.findViewById(R.id.orderNo)).getText().toString());
        // The amount is shown with a yuan suffix, here 256.5.
        assertEquals("256.5元", ((TextView) row.findViewById(R.id.amount)).getText().toString());
    }

    /** The auto-debit list of the seeded user's only house, as the house picker opens it. */
    private static ApplyAutoListInfoActivity listInfo() {
        // GO_TO_AUTO_PAY makes the picker go on to the auto-debit list, and with one house it does
        // so without asking.
        Intent pick = new Intent().putExtra("goToPath", BillChooseHouseActivity.GO_TO_AUTO_PAY);
        Robolectric.buildActivity(BillChooseHouseActivity.class, pick).create().start().resume();
        return BillPayTest.next(ApplyAutoListInfoActivity.class).get();
    }

    /** A tap, then the main thread's pass that lets the next (debounced) tap through. */
    private static void tap(View v) {
        v.performClick();
        // Runs the main looper's pending tasks, including the one that lets the next debounced tap
        // through.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
