/*
 * Robolectric tests drive the charging screens against the in-process backend in Host.backend,
 * with the user logged in before each test. The first test goes from the hub to the scanner, the
 * pile's details, the confirm dialog and the stored payment, then to the pay and result web pages.
 * The second seeds a pile, binds a card to the user and pays with it. The third drives the
 * nearby-piles map. Tests that change backend data undo it in a finally block or a closing remove,
 * so later tests find the data as seeded.
 */
package com.quanedex.SMProject.Customer.Activities.charging;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.quanedex.SMProject.Customer.Activities.TabActivity;
import com.quanedex.SMProject.Customer.Activities.Web.WebActivity;
import com.quanedex.SMProject.Customer.Activities.bill.BillPayTest;
import com.quanedex.SMProject.Customer.Activities.home.SimpleScannerActivity;
import com.quanedex.SMProject.Customer.Activities.login.AccountSteps;
import com.quanedex.SMProject.Customer.Activities.mine_house.BindHouseTest;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.common.Consts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

import host.Host;
import host.Session;
import host.Wait;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The charging hub opened from the home scan icon, a pile scanned, a charge paid (payment stand-in: unpaid), the piles nearby. */
@RunWith(RobolectricTestRunner.class)
public class ChargingPileTest {
    /**
     * Used to build intents and to read activities started from any screen.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() throws Exception {
        // Backend calls made by these screens need the logged-in session this sets up.
        Session.logIn();
    }

    /**
     * Clicks a view by id, then calls Wait.until with a condition that is already true before the
     * caller reads toasts or dialogs.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        Wait.until(() -> true);
    }

    /** What the scanner view does when it decodes a code: it hands the result to its handler. */
    public static void scan(SimpleScannerActivity scanner, String text) throws Exception {
        // Must run after setup(), since the handler is read from the view the activity has built.
        ZXingScannerView view = scanner.findViewById(R.id.scannerView);
        // The view keeps its handler in a private field, so reflection gets it. The decoded result
        // is then delivered as the library would: text only, no raw bytes or points, as a QR code.
        Field f = ZXingScannerView.class.getDeclaredField("mResultHandler");
        f.setAccessible(true);
        ((ZXingScannerView.ResultHandler) f.get(view)).handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
    }

    @Test
    public void scansAPileAndPaysACharge() throws Exception {
        // The "scan_code_entry" extra makes the hub start the scanner for a result as soon as it
        // opens, which the check at the next started activity relies on.
        Intent hubIntent = new Intent(app, ChargingCommonListActivity.class).putExtra("intent_page_title", "智能充电桩")
                .putExtra("scan_code_entry", "Scan code entry");
        Activity hub = Robolectric.buildActivity(ChargingCommonListActivity.class, hubIntent).setup().get();
        RecyclerView menu = hub.findViewById(R.id.recyc_list);
        // Five menu rows; nearby() uses position 4, the fifth.
        assertEquals(5, menu.getAdapter().getItemCount());
        // Kept so the scanner's result can be handed back to the hub below.
        ShadowActivity.IntentForResult toScanner = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals(SimpleScannerActivity.class.getName(), toScanner.intent.getComponent().getClassName());

        SimpleScannerActivity scanner = Robolectric.buildActivity(SimpleScannerActivity.class, toScanner.intent).setup().get();
        // The code parameter is "CD10010001_0"; the details intent carries "CD10010001", so the
        // part from the underscore on is not passed.
        scan(scanner, "https://charge.example/qr?code=CD10010001_0");
        ShadowActivity shadowScanner = shadowOf(scanner);
        assertTrue(scanner.isFinishing());
        // Robolectric does not deliver results between activities by itself; receiveResult feeds
        // the scanner's result code and intent into the hub, which then starts the details screen.
        shadowOf(hub).receiveResult(toScanner.intent, shadowScanner.getResultCode(), shadowScanner.getResultIntent());
        Intent detailsIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(ChargingDetailsActivity.class.getName(), detailsIntent.getComponent().getClassName());
        assertEquals("CD10010001", detailsIntent.getStringExtra("charge_device_id"));

        // The controller is kept so the screen's lifecycle can be driven later, as when returning
        // from the pay page.
        ActivityController<ChargingDetailsActivity> detailsScreen = Robolectric.buildActivity(ChargingDetailsActivity.class,
                detailsIntent).setup();
        Activity details = detailsScreen.get();
        RecyclerView channels = details.findViewById(R.id.recyc_channel);
        // Waits for all ten channels and for more than one laid-out child, since children 0 and 1
        // are clicked below.
        Wait.until(() -> channels.getAdapter().getItemCount() == 10 && channels.getChildCount() > 1);
        assertEquals("1.5小时/1元", ((TextView) details.findViewById(R.id.txt_charge)).getText().toString());

        // the checks: no channel chosen, a channel in use
        click(details, R.id.txt_pay);
        assertEquals("请选择合适的充电通道!", ShadowToast.getTextOfLatestToast());
        // In the seeded data child 1 is a channel in use, so the click shows a toast and does not
        // select it.
        channels.getChildAt(1).performClick();
        assertEquals("该充电桩正在使用中,请选择其他空闲充电桩进行充电!", ShadowToast.getTextOfLatestToast());

        // Child 0 is a free channel; txt_amount1 is the first amount. The order below records
        // channel index 0 as td "1" and this amount as je 20.
        channels.getChildAt(0).performClick();
        click(details, R.id.txt_amount1);
        click(details, R.id.txt_pay);
        // The confirm dialog shows the pile id in txt_11; txt_scan_right confirms.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("CD10010001", ((TextView) confirm.findViewById(R.id.txt_11)).getText().toString());
        // The size before the payment locates the new order at index before.size() once it is
        // appended.
        List<JsonObject> before = Host.backend.list("chargePayments");
        confirm.findViewById(R.id.txt_scan_right).performClick();
        Wait.until(() -> Host.backend.list("chargePayments").size() == before.size() + 1);
        JsonObject order = Host.backend.list("chargePayments").get(before.size());
        assertEquals("1", order.get("td").getAsString());
        assertEquals(20, order.get("je").getAsInt());
        // The order is stored with bZf "0" when created.
        assertEquals("0", order.get("bZf").getAsString());
        // the pay page, once the app has the answer (the order is stored before; the scanner's permission request is started too)
        Intent web = AccountSteps.started(WebActivity.class);
        assertTrue(web.getStringExtra("url").endsWith("/charge/pay?ddh=" + order.get("ddh").getAsString()));

        // back from the payment page, the result page names the order, which the payment stand-in left unpaid
        detailsScreen.pause().stop().restart().resume();
        String result = AccountSteps.started(WebActivity.class).getStringExtra("url");
        assertTrue(result.endsWith("chargingpile.html#/success?ddh=" + order.get("ddh").getAsString()));
        String shown = page(result);
        assertTrue(shown, shown.contains("订单号：" + order.get("ddh").getAsString()) && shown.contains("订单未支付"));
        // the unpaid order goes, so that other tests find the user's payments as seeded
        Host.backend.data.getAsJsonArray("chargePayments").remove(order);
    }

    /** 常用充电桩 → a pile: paid with a bound card, the balance drops, the channel is taken and the pages show it. */
    @Test
    public void paysAChargeWithACard() throws Exception {
        // The balance is saved to restore it afterwards. Setting uUser to the logged-in user's
        // mobile binds the card to that user, so it appears in the card list.
        JsonObject card = Host.backend.find("chargeCards", "printid", "88000001");
        long balance = card.get("balance").getAsLong();
        card.addProperty("uUser", "13800000001");
        // A pile with all ten channels free (every entry 0), so channel 0 can be chosen.
        JsonObject pile = JsonParser.parseString("{\"gtel\":\"CD90000002\",\"dz\":\"测试桩\",\"lng\":0.5,\"lat\":0.5,"
                + "\"df\":\"60\",\"channels\":[0,0,0,0,0,0,0,0,0,0]}").getAsJsonObject();
        Host.backend.add("chargePiles", pile);
        try {
            Activity details = Robolectric.buildActivity(ChargingDetailsActivity.class, new Intent(app,
                    ChargingDetailsActivity.class).putExtra("charge_device_id", "CD90000002")
                    .putExtra("intent_page_title", "充电桩")).setup().get();
            RecyclerView channels = details.findViewById(R.id.recyc_channel);
            // All ten rows must be laid out before child 0 is clicked.
            Wait.until(() -> channels.getChildCount() == 10);
            channels.getChildAt(0).performClick();
            click(details, R.id.txt_amount1);
            click(details, R.id.cv_card);
            // the card list, once its balance has come back into the label
            String label = "88000001(余额：" + String.format(Locale.ROOT, "%.2f", balance / 100.0) + "元)";
            // A one-element array lets the wait lambda hand the found list out.
            RecyclerView[] cards = new RecyclerView[1];
            // Polls until the dialog's list exists, holds exactly one card and its text shows the
            // fetched balance.
            Wait.until(() -> (cards[0] = ShadowDialog.getLatestDialog().findViewById(R.id.recyc_list)) != null
                    && cards[0].getChildCount() == 1
                    && ("卡号:" + label).contentEquals(((TextView) cards[0].getChildAt(0).findViewById(R.id.txt_des)).getText()));
            cards[0].getChildAt(0).performClick();
            // Choosing the card copies its label into the details screen.
            assertEquals(label, ((TextView) details.findViewById(R.id.txt_card_select)).getText().toString());

            click(details, R.id.txt_pay);
            ShadowDialog.getLatestDialog().findViewById(R.id.txt_scan_right).performClick();
            String pileUrl = AccountSteps.started(WebActivity.class).getStringExtra("url");
            // The first amount, 20, is taken from the card as 2000 hundredths. The card object
            // read from find() shows the change, so it is the stored record itself.
            assertEquals(balance - 2000, card.get("balance").getAsLong());
            assertTrue(pileUrl.endsWith("chargingpile.html#/pile-detail?pileId=CD90000002"));
            // Channel index 0 is shown to the user as channel 1.
            assertTrue(page(pileUrl).contains("通道1：使用中"));

            // 充电车辆, the hub's first entry, lists the charge under way
            Activity hub = Robolectric.buildActivity(ChargingCommonListActivity.class, new Intent(app,
                    ChargingCommonListActivity.class).putExtra("intent_page_title", "智能充电桩")).setup().get();
            // The first menu entry.
            menuEntry(hub, 0).performClick();
            String vehicles = AccountSteps.started(WebActivity.class).getStringExtra("url");
            // The row names the pile, its id, channel 1 and the 20 paid.
            assertTrue(page(vehicles).contains("测试桩 CD90000002 通道1，20元"));
        } finally {
            // Restores the balance and removes the seeded pile even when an assertion fails.
            card.addProperty("balance", balance);
            Host.backend.data.getAsJsonArray("chargePiles").remove(pile);
        }
    }

    /** What chargingpile.html shows for a link: its script asks the server for the part its '#' route names. */
    private static String page(String link) throws Exception {
        // Splits at the first "#/": the page path before it, the route after it. The route is
        // split at its first "?" into the part name and the query. For example,
        // ".../chargingpile.html#/success?ddh=X" requests
        // ".../chargingpile.html?part=success&ddh=X". A route without a query leaves a trailing
        // "&".
        String[] hash = link.split("#/", 2);
        String[] route = hash[1].split("\\?", 2);
        URL url = new URL(Consts.serverUrl(hash[0]) + "?part=" + route[0] + "&" + (route.length > 1 ? route[1] : ""));
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * 附近充电桩 on the hub. The location stand-in has no fix and reports, as Baidu does then, 4.9E-324 for both
     * coordinates; the map asks SMChargeRange about that point as about any fix. No seeded pile is near it: the screen
     * says so and closes. A pile placed there is marked, and a tap on the marker opens its details.
     */
    @Test
    public void marksTheNearbyPilesAndOpensOne() {
        // A community is chosen for the user first; the home tab's scan icon then opens the hub.
        BindHouseTest.chooseCommunity();
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        tabs.findViewById(R.id.iv_scan_code).performClick();
        ChargingCommonListActivity hub = BillPayTest.next(ChargingCommonListActivity.class).get();

        ChargingActivity map = nearby(hub);
        // The empty-result dialog appears only once the range request has been answered, so the
        // test polls for its text.
        Wait.until(() -> {
            TextView why = ShadowDialog.getLatestDialog().findViewById(R.id.txt_sub_des);
            return why != null && "附近目前没有可用的充电桩!".contentEquals(why.getText());
        });
        // Closing the dialog also finishes the map screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_scan_center).performClick();
        assertTrue(map.isFinishing());

        // The pile is placed close to the no-fix point at (0.001, 0.002), so the range query finds
        // it.
        JsonObject pile = JsonParser.parseString("{\"gtel\":\"CD90000001\",\"dz\":\"测试桩\",\"lng\":0.001,\"lat\":0.002,"
                + "\"df\":\"60\",\"channels\":[0,0,0,0,0,0,0,0,0,0]}").getAsJsonObject();
        Host.backend.add("chargePiles", pile);
        try {
            ChargingActivity map2 = nearby(hub);
            BaiduMap baidu = ((MapView) map2.findViewById(R.id.bmapView)).getMap();
            // Exactly one overlay, the marker for the single pile.
            Wait.until(() -> baidu.getOverlays().size() == 1);
            Marker marker = (Marker) baidu.getOverlays().get(0);
            // Latitude comes from "lat" and longitude from "lng", which these checks keep from
            // being swapped.
            assertEquals(0.002, marker.getPosition().latitude, 1e-9);
            assertEquals(0.001, marker.getPosition().longitude, 1e-9);
            // A marker tap finishes the map and opens that pile's details.
            baidu.performMarkerClick(marker);
            assertTrue(map2.isFinishing());
            ChargingDetailsActivity details = BillPayTest.next(ChargingDetailsActivity.class).get();
            assertEquals("CD90000001", details.getIntent().getStringExtra("charge_device_id"));
            Wait.until(() -> ((RecyclerView) details.findViewById(R.id.recyc_channel)).getAdapter().getItemCount() == 10);
            // The pile's df of "60" is shown as 1.0 hours per unit.
            assertEquals("1.0小时/1元", ((TextView) details.findViewById(R.id.txt_charge)).getText().toString());
        } finally {
            Host.backend.data.getAsJsonArray("chargePiles").remove(pile);
        }
    }

    /** 附近充电桩, the hub's fifth menu entry. */
    private static ChargingActivity nearby(Activity hub) {
        menuEntry(hub, 4).performClick();
        return BillPayTest.next(ChargingActivity.class).get();
    }

    /**
     * Returns the row view at a menu position, after laying the list out.
     */
    private static View menuEntry(Activity hub, int position) {
        RecyclerView menu = hub.findViewById(R.id.recyc_list);
        // Without a measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition returns null. A 1080×1920 layout must reach the asked
        // position.
        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 1920);
        return menu.findViewHolderForAdapterPosition(position).itemView;
    }
}
