package com.quanedex.SMProject.Customer.Activities.charging;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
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
import com.quanedex.SMProject.Customer.Activities.mine_house.BindHouseTest;
import com.quanedex.SMProject.Customer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import host.Host;
import host.Session;
import host.Wait;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H1, H2 and H3: the charging hub opened from the home scan icon, a pile scanned, a charge paid (payment stand-in: unpaid), the piles nearby. */
@RunWith(RobolectricTestRunner.class)
public class ChargingPileTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() throws Exception {
        Session.logIn();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        Wait.until(() -> true);
    }

    /** What the scanner view does when it decodes a code: it hands the result to its handler. */
    public static void scan(SimpleScannerActivity scanner, String text) throws Exception {
        ZXingScannerView view = scanner.findViewById(R.id.scannerView);
        Field f = ZXingScannerView.class.getDeclaredField("mResultHandler");
        f.setAccessible(true);
        ((ZXingScannerView.ResultHandler) f.get(view)).handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
    }

    @Test
    public void scansAPileAndPaysACharge() throws Exception {
        Intent hubIntent = new Intent(app, ChargingCommonListActivity.class).putExtra("intent_page_title", "智能充电桩")
                .putExtra("scan_code_entry", "Scan code entry");
        Activity hub = Robolectric.buildActivity(ChargingCommonListActivity.class, hubIntent).setup().get();
        RecyclerView menu = hub.findViewById(R.id.recyc_list);
        assertEquals(5, menu.getAdapter().getItemCount());
        ShadowActivity.IntentForResult toScanner = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals(SimpleScannerActivity.class.getName(), toScanner.intent.getComponent().getClassName());

        SimpleScannerActivity scanner = Robolectric.buildActivity(SimpleScannerActivity.class, toScanner.intent).setup().get();
        scan(scanner, "https://charge.example/qr?code=CD10010001_0");
        ShadowActivity shadowScanner = shadowOf(scanner);
        assertTrue(scanner.isFinishing());
        shadowOf(hub).receiveResult(toScanner.intent, shadowScanner.getResultCode(), shadowScanner.getResultIntent());
        Intent detailsIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(ChargingDetailsActivity.class.getName(), detailsIntent.getComponent().getClassName());
        assertEquals("CD10010001", detailsIntent.getStringExtra("charge_device_id"));

        Activity details = Robolectric.buildActivity(ChargingDetailsActivity.class, detailsIntent).setup().get();
        RecyclerView channels = details.findViewById(R.id.recyc_channel);
        Wait.until(() -> channels.getAdapter().getItemCount() == 10 && channels.getChildCount() > 1);
        assertEquals("1.5小时/1元", ((TextView) details.findViewById(R.id.txt_charge)).getText().toString());

        // the checks: no channel chosen, a channel in use
        click(details, R.id.txt_pay);
        assertEquals("请选择合适的充电通道!", ShadowToast.getTextOfLatestToast());
        channels.getChildAt(1).performClick();
        assertEquals("该充电桩正在使用中,请选择其他空闲充电桩进行充电!", ShadowToast.getTextOfLatestToast());

        channels.getChildAt(0).performClick();
        click(details, R.id.txt_amount1);
        click(details, R.id.txt_pay);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("CD10010001", ((TextView) confirm.findViewById(R.id.txt_11)).getText().toString());
        List<JsonObject> before = Host.backend.list("chargePayments");
        confirm.findViewById(R.id.txt_scan_right).performClick();
        Wait.until(() -> Host.backend.list("chargePayments").size() == before.size() + 1);
        JsonObject order = Host.backend.list("chargePayments").get(before.size());
        assertEquals("1", order.get("td").getAsString());
        assertEquals(20, order.get("je").getAsInt());
        assertEquals("0", order.get("bZf").getAsString());
        Intent[] web = new Intent[1];
        Wait.until(() -> (web[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(WebActivity.class.getName(), web[0].getComponent().getClassName());
        assertTrue(web[0].getStringExtra("url").endsWith("/charge/pay?ddh=" + order.get("ddh").getAsString()));
    }

    /**
     * H3: 附近充电桩 on the hub. The location stand-in has no fix and reports, as Baidu does then, 4.9E-324 for both
     * coordinates; the map asks SMChargeRange about that point as about any fix. No seeded pile is near it: the screen
     * says so and closes. A pile placed there is marked, and a tap on the marker opens its details.
     */
    @Test
    public void marksTheNearbyPilesAndOpensOne() {
        BindHouseTest.chooseCommunity();
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        tabs.findViewById(R.id.iv_scan_code).performClick();
        ChargingCommonListActivity hub = BillPayTest.next(ChargingCommonListActivity.class).get();

        ChargingActivity map = nearby(hub);
        Wait.until(() -> {
            TextView why = ShadowDialog.getLatestDialog().findViewById(R.id.txt_sub_des);
            return why != null && "附近目前没有可用的充电桩!".contentEquals(why.getText());
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_scan_center).performClick();
        assertTrue(map.isFinishing());

        JsonObject pile = JsonParser.parseString("{\"gtel\":\"CD90000001\",\"dz\":\"测试桩\",\"lng\":0.001,\"lat\":0.002,"
                + "\"df\":\"60\",\"channels\":[0,0,0,0,0,0,0,0,0,0]}").getAsJsonObject();
        Host.backend.add("chargePiles", pile);
        try {
            ChargingActivity map2 = nearby(hub);
            BaiduMap baidu = ((MapView) map2.findViewById(R.id.bmapView)).getMap();
            Wait.until(() -> baidu.getOverlays().size() == 1);
            Marker marker = (Marker) baidu.getOverlays().get(0);
            assertEquals(0.002, marker.getPosition().latitude, 1e-9);
            assertEquals(0.001, marker.getPosition().longitude, 1e-9);
            baidu.performMarkerClick(marker);
            assertTrue(map2.isFinishing());
            ChargingDetailsActivity details = BillPayTest.next(ChargingDetailsActivity.class).get();
            assertEquals("CD90000001", details.getIntent().getStringExtra("charge_device_id"));
            Wait.until(() -> ((RecyclerView) details.findViewById(R.id.recyc_channel)).getAdapter().getItemCount() == 10);
            assertEquals("1.0小时/1元", ((TextView) details.findViewById(R.id.txt_charge)).getText().toString());
        } finally {
            Host.backend.data.getAsJsonArray("chargePiles").remove(pile);
        }
    }

    /** 附近充电桩, the hub's fifth menu entry. */
    private static ChargingActivity nearby(Activity hub) {
        RecyclerView menu = hub.findViewById(R.id.recyc_list);
        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 1920);
        menu.findViewHolderForAdapterPosition(4).itemView.performClick();
        return BillPayTest.next(ChargingActivity.class).get();
    }
}
