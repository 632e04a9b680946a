package com.quanedex.SMProject.Customer.Activities.bill;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quanedex.SMProject.Customer.Activities.AutomaticPay.CodeDialog;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.dialog.PayDialog;
import com.quanedex.SMProject.Customer.bases.CustomProgressDialog;
import com.telriza.maojia.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import host.Host;
import host.Session;
import host.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Property bills: from the house picker to the unpaid bills, the sum, the pay page and the payment. */
@RunWith(RobolectricTestRunner.class)
public class BillPayTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Host.backend.load("bills");
        Host.backend.data.remove("smsCodes");
        Session.logIn();
    }

    @After
    public void tearDown() throws Exception {
        setPayClient(null);
        settle();
    }

    /**
     * Lets the main thread finish what the app left for it (the debounced clicks are enabled again there, and the
     * shared loading dialog is closed), as those outlive a test.
     */
    public static void settle() {
        CustomProgressDialog.stopLoading();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The next screen the app started, built and shown. */
    public static <T extends Activity> ActivityController<T> next(Class<T> cls) {
        Intent[] started = new Intent[1];
        Wait.until(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && cls.getName().equals(started[0].getComponent().getClassName()));
        return Robolectric.buildActivity(cls, started[0]).setup();
    }

    /** The bill list of the seeded user's only house, as the picker opens it, once its bills are shown. */
    private BillListActivity billList() {
        // Not made visible: the picker finishes as soon as it has opened the only house's bills.
        Robolectric.buildActivity(BillChooseHouseActivity.class).create().start().resume();
        BillListActivity list = next(BillListActivity.class).get();
        RecyclerView rv = list.findViewById(R.id.rv_bill);
        Wait.until(() -> rv.getAdapter().getItemCount() == 4);
        // and the pay ways, which the list asks for at the same time: before them it cannot pay
        Wait.until(() -> org.robolectric.util.ReflectionHelpers.getField(list, "payWayes") != null);
        return list;
    }

    /** Submits the ticked bills and picks the ChinaUMS (Alipay) way in the pay dialog: the pay page opens. */
    private ActivityController<BillZFBActivity> payPage(BillListActivity list) {
        list.findViewById(R.id.tv_submit).performClick();
        Dialog pay = shown(PayDialog.class);
        pay.findViewById(R.id.ll_zfb_pay).performClick();
        // The dialog's clicks are debounced until the main thread's next pass.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pay.findViewById(R.id.tv_ok).performClick();
        ActivityController<BillZFBActivity> zfb = next(BillZFBActivity.class);
        TextView amount = zfb.get().findViewById(R.id.need_pay_num);
        TextView title = zfb.get().findViewById(R.id.bill_fp);
        // and the house's client, the invoice title the page needs before it pays (else the pay data is refused)
        Wait.until(() -> "563.2".equals(amount.getText().toString()) && title.getText().length() > 0);
        return zfb;
    }

    private static JsonObject order(String id) {
        for (JsonObject o : Host.backend.list("payments")) {
            if (o.get("id").getAsString().equals(id)) {
                return o;
            }
        }
        return null;
    }

    @Test
    public void paysTheChosenBillsAndTheStandInAnswersUnpaid() {
        BillListActivity list = billList();
        assertEquals("金额：563.20元", ((TextView) list.findViewById(R.id.tv_total_price)).getText().toString());
        ActivityController<BillZFBActivity> zfb = payPage(list);
        String payId = zfb.get().getIntent().getStringExtra("payid");
        assertEquals("563.20", order(payId).get("amount").getAsString());
        assertEquals(4, order(payId).getAsJsonArray("receivableIds").size());

        zfb.get().findViewById(R.id.btn_pay).performClick();
        Wait.until(() -> "1003".equals(ShadowToast.getTextOfLatestToast()));
        zfb.pause().resume();
        Wait.until(() -> order(payId).has("tn"));
        assertEquals(0, order(payId).get("status").getAsInt());
        assertFalse(zfb.get().isFinishing());
    }

    @Test
    public void aPaidPaymentMarksTheBillsPaidAndShowsTheSuccessPage() throws Exception {
        setPayClient(new PaidPayClient(app));
        ActivityController<BillZFBActivity> zfb = payPage(billList());
        String payId = zfb.get().getIntent().getStringExtra("payid");
        zfb.get().findViewById(R.id.btn_pay).performClick();

        next(BillSucceedActivity.class);
        assertEquals(1, order(payId).get("status").getAsInt());
        for (JsonObject r : Host.backend.list("receivables")) {
            if (r.get("houseId").getAsString().equals("H10001")) {
                assertEquals(payId, r.get("paymentId").getAsString());
            }
        }
        zfb.pause().resume();
        Wait.until(() -> zfb.get().isFinishing());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pointsNeedTheSmsCodeAndCoverPartOfTheAmount() {
        ActivityController<BillZFBActivity> zfb = payPage(billList());
        String payId = zfb.get().getIntent().getStringExtra("payid");
        zfb.get().findViewById(R.id.bill_switch).performClick();
        zfb.get().findViewById(R.id.btn_pay).performClick();
        Wait.until(() -> Host.backend.data.has("smsCodes") && Host.backend.data.getAsJsonObject("smsCodes").has("13800000001"));
        String code = Host.backend.data.getAsJsonObject("smsCodes").getAsJsonObject("13800000001").get("code").getAsString();

        EditText input = codeInput(shown(CodeDialog.class));
        input.setText(code.equals("000000") ? "111111" : "000000");
        Wait.until(() -> "验证失败，还有3机会".equals(ShadowToast.getTextOfLatestToast()));

        zfb.get().findViewById(R.id.btn_pay).performClick();
        Wait.until(() -> !code.equals(Host.backend.data.getAsJsonObject("smsCodes").getAsJsonObject("13800000001").get("code").getAsString()));
        String code2 = Host.backend.data.getAsJsonObject("smsCodes").getAsJsonObject("13800000001").get("code").getAsString();
        codeInput(shown(CodeDialog.class)).setText(code2);
        Wait.until(() -> order(payId).has("tn"));
        assertEquals(1500, order(payId).get("point").getAsInt());
        // and the pay stand-in's answer, which must not reach the next test's main looper
        Wait.until(() -> "1003".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theScreensRefuseNoBillsAndAnOrderPointsCannotPay() {
        BillListActivity list = billList();
        RecyclerView rv = list.findViewById(R.id.rv_bill);
        for (int i = 0; i < 3; i++) {
            tick(rv, i);
        }
        assertEquals("金额：0.00元", ((TextView) list.findViewById(R.id.tv_total_price)).getText().toString());
        int orders = Host.backend.list("payments").size();
        list.findViewById(R.id.tv_submit).performClick();
        Wait.until(() -> "请选择缴费项".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(orders, Host.backend.list("payments").size());

        Host.backend.list("points").get(0).addProperty("balance", 0);
        for (int i = 0; i < 3; i++) {
            tick(rv, i);
        }
        ActivityController<BillZFBActivity> zfb = payPage(list);
        View sw = zfb.get().findViewById(R.id.bill_switch);
        sw.setPressed(true);
        sw.performClick();
        Wait.until(() -> "共0世茂币，当前订单无法抵扣".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(((android.widget.Switch) sw).isChecked());
    }

    /** The dialog of this class that is showing, once it shows. */
    public static Dialog shown(Class<? extends Dialog> cls) {
        Dialog[] d = new Dialog[1];
        Wait.until(() -> (d[0] = ShadowDialog.getShownDialogs().stream()
                .filter(x -> cls.isInstance(x) && x.isShowing()).reduce((a, b) -> b).orElse(null)) != null);
        return d[0];
    }

    /** Ticks or unticks a bill row. */
    private static void tick(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_select).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The input of the SMS code box in a dialog. */
    public static EditText codeInput(Dialog dialog) {
        ViewGroup box = dialog.findViewById(R.id.cv_code);
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof EditText) {
                return (EditText) box.getChildAt(i);
            }
        }
        throw new AssertionError("no code input");
    }

    private static void setPayClient(UnifyPayPlugin client) throws Exception {
        Field f = UnifyPayPlugin.class.getDeclaredField("sInstance");
        f.setAccessible(true);
        f.set(null, client);
    }

    /**
     * Test-side pay client that pays: the payment platform tells the backend the order is paid, the listener hears
     * "0000", and the client comes back to the app's WXPayEntryActivity with ERR_OK, as a paying wallet does.
     */
    static class PaidPayClient extends UnifyPayPlugin {
        private UnifyPayListener mPaidListener;

        PaidPayClient(Context context) {
            super(context);
        }

        @Override
        public void setListener(UnifyPayListener listener) {
            mPaidListener = listener;
        }

        @Override
        public void sendPayRequest(UnifyPayRequest request) {
            JsonObject pay = JsonParser.parseString(request.payData).getAsJsonObject();
            pay.addProperty("status", "SUCCESS");
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(Host.backend.url() + pay.get("notifyUrl").getAsString()).openConnection();
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(pay.toString().getBytes(StandardCharsets.UTF_8));
                }
                assertEquals(200, c.getResponseCode());
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            mPaidListener.onResult("0000", "支付成功");
            WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
            BaseResp resp = new PayResp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            wx.onResp(resp);
            assertTrue(wx.isFinishing());
        }
    }
}
