/*
 * Tests the charging hub's card pages against the backend's charge data, logged in as the seeded
 * user. The first test unbinds card 88000001, so the card page starts empty. It then binds that
 * card through the bind page, where a blank number and a card held by another user are refused.
 * After that it opens a top-up, which creates one unpaid order and a WebActivity for its payment.
 * The second test checks that the card's detail lists only its paid top-ups and that the payment
 * records list this user's rows. The records must also narrow under the card filter and empty
 * under the WeChat one. Tests change backend rows in place through card(), which the screens then
 * read.
 */
package com.quanedex.SMProject.Customer.Activities.charging;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quanedex.SMProject.Customer.Activities.Web.WebActivity;
import com.quanedex.SMProject.Customer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.Host;
import host.Session;
import host.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The charging hub's card pages and payment records, against the charging backend. */
@RunWith(RobolectricTestRunner.class)
public class ChargingCardTest {
    /**
     * Used both to build the screens' intents and to read which activity the app started next.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() throws Exception {
        Session.logIn();
    }

    /**
     * Linear search of the charge cards by print number; null if none matches. The row returned is
     * the one the backend serves, so setting a property on it changes what the screens see.
     */
    private JsonObject card(String printid) {
        for (JsonObject c : Host.backend.list("chargeCards")) {
            if (printid.equals(c.get("printid").getAsString())) {
                return c;
            }
        }
        return null;
    }

    /** The page the hub menu opens for an entry, as its ARouter call builds it. */
    private Intent menu(Class<?> screen, int position, String title) {
        // Carries the two extras the hub menu sets, the entry's position and its title.
        return new Intent(app, screen).putExtra("intent_page_position", position).putExtra("intent_page_title", title);
    }

    /** A tap, then the main looper runs (ButterKnife's listeners take one tap per looper turn). */
    private static void click(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        // The condition is true at once, so the call only gives the main looper the turn that lets
        // ButterKnife take the next tap.
        Wait.until(() -> true);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void bindsACardAndTopsItUpUnpaid() {
        // A blank owner unbinds the card, so the logged-in user starts with no cards and the empty
        // message shows.
        card("88000001").addProperty("uUser", "");
        ChargingMyCardActivity cards = Robolectric.buildActivity(ChargingMyCardActivity.class,
                menu(ChargingMyCardActivity.class, 3, "我的充电卡")).setup().get();
        Wait.until(() -> "当前还没有绑定的账号哦！".equals(text(cards, R.id.txt_null)));

        click(cards, R.id.img_add);
        Intent bindIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(ChargingBindCardActivity.class.getName(), bindIntent.getComponent().getClassName());
        ChargingBindCardActivity bind = Robolectric.buildActivity(ChargingBindCardActivity.class, bindIntent).setup().get();

        // the checks: no number, a number bound to someone else
        click(bind, R.id.txt_confirm);
        // Asserted without waiting: a blank number is refused by the page before any request.
        assertEquals("请输入正确的卡号!", ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.edt_num)).setText("88000002");
        click(bind, R.id.txt_confirm);
        // A card bound to another user is refused by the backend, so the toast is waited for, and
        // its owner stays unchanged below.
        Wait.until(() -> "绑定失败!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13900000002", card("88000002").get("uUser").getAsString());

        ((EditText) bind.findViewById(R.id.edt_num)).setText("88000001");
        click(bind, R.id.txt_confirm);
        Wait.until(bind::isFinishing);
        assertEquals("绑定成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("13800000001", card("88000001").get("uUser").getAsString());

        // back on the card page the bound card shows with its balance
        shadowOf(cards).receiveResult(bindIntent, 10, null);
        RecyclerView list = cards.findViewById(R.id.recyc_list);
        Wait.until(() -> list.getChildCount() == 1
                && "余额:86.50元".equals(text(cards, R.id.txt_balance)));
        assertEquals("卡号:88000001", text(cards, R.id.txt_card_number));

        // top up: without an amount it is refused; with one the payment stand-in's page opens unpaid
        click(cards, R.id.txt_top_up);
        Intent topUpIntent = shadowOf(app).getNextStartedActivity();
        ChargingBalancePrepaidActivity topUp = Robolectric.buildActivity(ChargingBalancePrepaidActivity.class,
                topUpIntent).setup().get();
        Wait.until(() -> "86.50".equals(text(topUp, R.id.txt_balance)));
        // Top-up orders before paying, to prove the refused tap adds none and the accepted one
        // adds exactly one.
        int orders = Host.backend.list("chargeTopUps").size();
        click(topUp, R.id.txt_pay);
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, Host.backend.list("chargeTopUps").size());

        click(topUp, R.id.txt_amount1);
        click(topUp, R.id.txt_pay);
        Wait.until(() -> Host.backend.list("chargeTopUps").size() == orders + 1);
        JsonObject order = Host.backend.list("chargeTopUps").get(orders);
        // bZf "0" marks the order unpaid: nothing has paid it, as the unchanged balance below also
        // shows.
        assertEquals("0", order.get("bZf").getAsString());
        assertEquals("1", order.get("type").getAsString()); // Alipay, as the card's detail reads it
        assertEquals("88000001", order.get("printid").getAsString());
        Intent[] web = new Intent[1];
        Wait.until(() -> (web[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(WebActivity.class.getName(), web[0].getComponent().getClassName());
        // The web page is the payment page for this order, found by the order's ddh number.
        assertTrue(web[0].getStringExtra("url").endsWith("/charge/pay?ddh=" + order.get("ddh").getAsString()));
        assertEquals("86.50", text(topUp, R.id.txt_balance));
    }

    @Test
    public void readsCardTopUpsAndChargingRecords() {
        card("88000001").addProperty("uUser", "13800000001");
        Intent intent = new Intent(app, ChargingCardListActivity.class).putExtra("card_number", "88000001")
                .putExtra("intent_page_title", "充电卡明细");
        ChargingCardListActivity cardList = Robolectric.buildActivity(ChargingCardListActivity.class, intent).setup().get();
        RecyclerView topUps = cardList.findViewById(R.id.recyc_list);
        // Only this card's top-ups with bZf "1" count, since the detail list shows paid top-ups
        // alone.
        long paid = Host.backend.list("chargeTopUps").stream().filter(t -> "88000001".equals(t.get("printid").getAsString())
                && "1".equals(t.get("bZf").getAsString())).count();
        // The adapter is set only once the data arrives, so it is null-checked while polling.
        Wait.until(() -> topUps.getAdapter() != null && topUps.getAdapter().getItemCount() == paid);
        assertEquals("余额：86.50元", text(cardList, R.id.txt_balance_of));

        ChargingPayRecordActivity records = Robolectric.buildActivity(ChargingPayRecordActivity.class,
                menu(ChargingPayRecordActivity.class, 2, "支付记录")).setup().get();
        RecyclerView list = records.findViewById(R.id.recyc_list);
        // Every charge payment of the logged-in user, before any filter.
        long mine = Host.backend.list("chargePayments").stream()
                .filter(r -> "13800000001".equals(r.get("uUser").getAsString())).count();
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == mine);
        assertFalse(text(records, R.id.txt_null).contains("还没有"));

        // 筛选 → 充电卡支付: the list then holds the card payments alone
        click(records, R.id.txt_screening);
        // The filter is the most recent dialog, opened by the screening tap.
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.cv_card).performClick();
        filter.findViewById(R.id.txt_confirm).performClick();
        // Type "5" is the card payment kind, per the filter chosen above.
        long byCard = Host.backend.list("chargePayments").stream().filter(r -> "13800000001".equals(r.get("uUser")
                .getAsString()) && "5".equals(r.get("type").getAsString())).count();
        // The filter must both keep some rows and drop some, else narrowing could not be told
        // apart from no filter.
        assertTrue(byCard > 0 && byCard < mine);
        Wait.until(() -> list.getAdapter().getItemCount() == byCard);

        // 筛选 → 微信支付, of which there is none: the list empties and says so
        click(records, R.id.txt_screening);
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.cv_wechat).performClick();
        again.findViewById(R.id.txt_confirm).performClick();
        // No WeChat payments exist for this user, so the filtered list is empty and the empty
        // message shows.
        Wait.until(() -> text(records, R.id.txt_null).contains("还没有支付记录"));
        Wait.until(() -> list.getAdapter().getItemCount() == 0);
    }
}
