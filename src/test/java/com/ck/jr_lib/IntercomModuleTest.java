/*
 * Robolectric tests that drive the intercom module's screens end to end. Each test logs a phone
 * number in through LoginNewActivity and waits for the stored zones and the shown title. It then
 * clicks through choosing a zone, unlocking a door, fetching data, an outgoing call or an incoming
 * one. setUp initialises the SDK, clears InCallFragment's static fragment and runs the call
 * service the SDK started, and tearDown destroys that service. Outcomes are read from toasts,
 * dialogs, the zone DAO, JRSDKApp.deviceList and the records Host.backend keeps, and every
 * asynchronous step is guarded by Wait.until on an observable condition.
 */
package com.ck.jr_lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmevel.phone.demo.main.fragment.ZoneDialogFragment;
import com.ck.jr_lib.activity.AudioConverseActivity;
import com.ck.jr_lib.activity.CallInActivity;
import com.ck.jr_lib.activity.LauncherActivity;
import com.ck.jr_lib.activity.LoginNewActivity;
import com.ck.jr_lib.activity.OutGoingActivity;
import com.ck.jr_lib.activity.UnlockPackageActivity;
import com.ck.jr_lib.db.DBManager;
import com.ck.jr_lib.fragment.InCallFragment;
import com.belmevel.gscalllib.open.GSCallService;
import com.belmevel.gscalllib.service.ConnectionService;
import com.belmevel.sdk.utils.PreferencesUtils;
import com.google.gson.JsonObject;
import com.quanedex.SMProject.Customer.PropApplication;
import com.yzx.api.UCSCall;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import host.Host;
import host.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The intercom module's own app, through its screens, against the intercom cloud and VoIP stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class IntercomModuleTest {
    /**
     * The ConnectionService built in setUp, kept so that tearDown can destroy it after each test.
     */
    private ServiceController<ConnectionService> mCallService;

    @Before
    public void setUp() throws Exception {
        // Each test has a new application: the SDK is set up on it, and the module's one shared InCallFragment is let go.
        PropApplication.getPropApplication().initSdk();
        // What the utilcode library's own provider does at start once the manifest declares it.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        // set(null, null) works only because the field is static, and setAccessible lets the test
        // write it whatever its access modifier.
        Field f = InCallFragment.class.getDeclaredField("fragment");
        f.setAccessible(true);
        f.set(null, null);
        // The call service that the SDK starts, as Android would run it.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The service is built from the very intent the SDK asked to start, so it gets the same
        // extras; startCommand passes flags 0 and start id 1.
        mCallService = Robolectric.buildService(ConnectionService.class, started).create().startCommand(0, 1);
    }

    @After
    public void tearDown() {
        mCallService.destroy();
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The latest toast's text, also of a toast drawn with its own view (the utilcode library's). */
    private static String toast() {
        // Robolectric records no text for a toast built with a custom view, so the fallback
        // searches that view's tree instead.
        CharSequence t = ShadowToast.getTextOfLatestToast();
        if (t == null && ShadowToast.getLatestToast() != null) {
            t = textIn(ShadowToast.getLatestToast().getView());
        }
        return t == null ? null : t.toString();
    }

    /**
     * Depth-first search in child order that returns the first TextView's text, even when it is
     * empty; it returns null when the tree holds no TextView.
     */
    private static CharSequence textIn(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText();
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                CharSequence t = textIn(((android.view.ViewGroup) v).getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * Consumes one recorded start from the given activity and asserts that it targets cls. It then
     * runs the full lifecycle with that same intent, so the screen receives the caller's extras.
     */
    private static <T extends Activity> T open(Class<T> cls, Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /**
     * A RecyclerView creates its row views only during layout, so an exact 720 by 1280 measure and
     * layout is needed before getChildCount and getChildAt see any rows.
     */
    private static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 1280);
    }

    /** Logs in on LoginNewActivity with the phone number, and opens MainActivity once the zones are stored. */
    private static MainActivity logIn(LoginNewActivity login, String phone, int zones) {
        ((EditText) login.findViewById(R.id.login_et_phonenumber)).setText(phone);
        // The login request is asynchronous, and the login screen finishing marks the hand-off to
        // MainActivity.
        login.findViewById(R.id.bt_login).performClick();
        Wait.until(login::isFinishing);
        // Waiting for the exact zone count keeps MainActivity from being opened before all the
        // user's zones are stored.
        Wait.until(() -> DBManager.zoneDao().getAll().size() == zones);
        return open(MainActivity.class, login);
    }

    /**
     * Shortcut for single-zone users: it expects one stored zone and also waits until the title
     * shows that zone's name, which the callers rely on before clicking.
     */
    private static MainActivity logIn(String phone) {
        MainActivity main = logIn(Robolectric.buildActivity(LoginNewActivity.class).setup().get(), phone, 1);
        Wait.until(() -> "阳光花园".equals(text(main, R.id.top_title)));
        return main;
    }

    @Test
    public void aNewUserLogsInFromTheLauncherWithThePhoneNumber() {
        // setup() runs create through resume, so the launcher has already chosen where to go; with
        // no stored login it must start LoginNewActivity.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        MainActivity main = logIn(open(LoginNewActivity.class, launcher), "13900000003", 1);
        // The default false makes a missing islogin extra fail the assertion.
        assertTrue(main.getIntent().getBooleanExtra("islogin", false));

        // The only zone is chosen without asking, and the screen shows it once the user's intercom identity is in.
        Wait.until(() -> "阳光花园".equals(text(main, R.id.top_title)));
        // Z1001 is the checked zone stored for this user.
        assertEquals("Z1001", DBManager.zoneDao().getCheckedZone().zoneCode);
        // Calls are possible only once the call service reports a connection.
        Wait.until(GSCallService::isConnect);
        // The next start goes straight to the main screen.
        launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // This time the stored login sends the launcher straight to MainActivity, with no login
        // screen in between.
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aUserOfTwoZonesChoosesOne() {
        // This account has two zones, so the login waits for two stored zones, and MainActivity
        // asks the user by showing the dialog tagged "zone".
        MainActivity main = logIn(Robolectric.buildActivity(LoginNewActivity.class).setup().get(), "13900000002", 2);
        ZoneDialogFragment dialog = (ZoneDialogFragment) main.getSupportFragmentManager().findFragmentByTag("zone");
        RecyclerView zones = dialog.getView().findViewById(R.id.list_view);
        // The dialog's list holds no rows until it is laid out.
        layOut(zones);
        assertEquals(2, zones.getChildCount());
        assertEquals("翠湖苑", ((TextView) zones.getChildAt(1).findViewById(R.id.text)).getText().toString());

        // Pressing OK with no zone chosen only shows a toast asking the user to choose.
        dialog.getView().findViewById(R.id.ok).performClick();
        assertEquals("请选择您的小区~", toast());

        // Clicking the second row's text stores that zone as checked, and the wait covers the
        // asynchronous write before OK is pressed.
        zones.getChildAt(1).findViewById(R.id.text).performClick();
        Wait.until(() -> DBManager.zoneDao().getCheckedZone() != null);
        dialog.getView().findViewById(R.id.ok).performClick();
        Wait.until(() -> "翠湖苑".equals(text(main, R.id.top_title)));
        // The devices of both zones are known, to tell who is calling.
        Wait.until(() -> JRSDKApp.deviceList.stream().map(d -> d.getZoneCode()).distinct().count() == 2);
    }

    @Test
    public void anUnknownPhoneNumberStaysOnTheLoginScreen() {
        LoginNewActivity loginNew = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        ((EditText) loginNew.findViewById(R.id.login_et_phonenumber)).setText("13911112222");
        loginNew.findViewById(R.id.bt_login).performClick();
        // For an unregistered number the toast tells the user to contact property management, the
        // login screen stays open and no zone is stored.
        Wait.until(() -> "该手机号未登记为住户，请联系物业".equals(toast()));
        assertFalse(loginNew.isFinishing());
        assertEquals(0, DBManager.zoneDao().getAll().size());
    }

    @Test
    public void unlocksADoorFromTheKeyPackage() {
        MainActivity main = logIn("13900000003");
        // The key-package button opens UnlockPackageActivity.
        main.findViewById(R.id.lock_package).performClick();
        UnlockPackageActivity keys = open(UnlockPackageActivity.class, main);
        RecyclerView doors = keys.findViewById(R.id.list_item);
        Wait.until(() -> doors.getAdapter() != null);
        layOut(doors);
        // The gate and the door of the user's own unit.
        assertEquals(2, doors.getChildCount());
        // The second row is the door of the user's own unit.
        TextView door = doors.getChildAt(1).findViewById(R.id.camera_name_tv);
        assertEquals("2栋1单元门口机", door.getText().toString());

        List<JsonObject> unlocks = Host.backend.list("intercomUnlocks");
        // Counting the records before the click lets the new one be read at index before, whatever
        // earlier records exist.
        int before = unlocks.size();
        doors.getChildAt(1).performClick();
        Wait.until(() -> "发送成功".equals(toast()));
        JsonObject sent = Host.backend.list("intercomUnlocks").get(before);
        // The unlock names the unit door's device D1001-03 and the logged-in account.
        assertEquals("D1001-03", sent.get("devCode").getAsString());
        assertEquals("13900000003", sent.get("account").getAsString());
    }

    @Test
    public void listsTheZoneDataAndReportsAPassword() {
        MainActivity main = logIn("13800000001");
        // Each button fetches one data set, and its success toast is the only trace checked here.
        // toast() reads only the latest toast, so the test waits for each one before the next
        // click.
        main.findViewById(R.id.get_room_list).performClick();
        Wait.until(() -> "获取房间列表成功".equals(toast()));
        main.findViewById(R.id.get_ad).performClick();
        Wait.until(() -> "获取广告成功".equals(toast()));
        main.findViewById(R.id.property_notice).performClick();
        Wait.until(() -> "获取物业通知成功".equals(toast()));
        main.findViewById(R.id.get_account).performClick();
        Wait.until(() -> "获取授权账号成功".equals(toast()));

        // The count before the report locates the new password record.
        int before = Host.backend.list("intercomPasswords").size();
        main.findViewById(R.id.report_password).performClick();
        // The toast ends with the generated code, so the wait can only test its prefix, and the
        // null check stops startsWith from running on a missing toast.
        Wait.until(() -> toast() != null && toast().startsWith("上报密码成功"));
        JsonObject sent = Host.backend.list("intercomPasswords").get(before);
        // 0101 is the room number sent for this account.
        assertEquals("0101", sent.get("roomNo").getAsString());
        assertEquals("13800000001", sent.get("account").getAsString());
        // a password of its own, not one written in the app, and the toast tells it
        assertFalse("888888".equals(sent.get("code").getAsString()));
        // The toast shows exactly the code that was sent to the backend.
        assertEquals("上报密码成功：" + sent.get("code").getAsString(), toast());
    }

    /** A screen relaunched to the front closes at once: the cloud's call to log in again still reaches the screen shown. */
    @Test
    public void asksTheShownScreenToLogInAgainOnceTheTokensHaveExpired() {
        MainActivity main = logIn("13800000001");
        // The relaunched login screen is only created, and it must be finishing at once, leaving
        // MainActivity as the shown screen.
        LoginNewActivity relaunch = Robolectric.buildActivity(LoginNewActivity.class, new Intent(main, LoginNewActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)).create().get();
        assertTrue(relaunch.isFinishing());
        // Keeping the dialog shown before the expiry lets the wait tell a new dialog from an old
        // one.
        Dialog before = ShadowDialog.getLatestDialog();
        // the cloud ends the session and no longer knows the stored refresh token
        Host.backend.intercom.expireSessions();
        // The stored refresh token is replaced with a value the backend does not know, so the
        // session cannot be renewed.
        PreferencesUtils.putString(main, "gs_tokencode", "expired");
        // Any cloud request now fails its authentication and should raise the relogin dialog.
        main.findViewById(R.id.get_room_list).performClick();
        try {
            Wait.until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
            ArrayList<View> message = new ArrayList<>();
            ShadowDialog.getLatestDialog().getWindow().getDecorView()
                    .findViewsWithText(message, "此账号已在别处登录，请重新登录", View.FIND_VIEWS_WITH_TEXT);
            // Exactly one view in the dialog carries the message that the account is in use
            // elsewhere and the user must log in again.
            assertEquals(1, message.size());
        } finally {
            // The static flag is reset in finally, whether or not the assertions passed, so later
            // tests start with it false.
            BaseActivity.toLoginDialogIsShow = false;
        }
    }

    @Test
    public void callsAHousekeeperWhoAnswers() {
        MainActivity main = logIn("13800000001");
        main.findViewById(R.id.incall).performClick();
        CallInActivity callIn = open(CallInActivity.class, main);
        RecyclerView keepers = callIn.findViewById(R.id.rv_call_list_housekeeper);
        RecyclerView managers = callIn.findViewById(R.id.rv_call_list_manager);
        // The managers' adapter is the last thing filled, so waiting for it covers the
        // housekeepers' list too.
        Wait.until(() -> managers.getAdapter() != null);
        layOut(keepers);
        layOut(managers);
        assertEquals(1, keepers.getChildCount());
        assertEquals("王管家", ((TextView) keepers.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // The housekeeper's rooms are joined with commas into one line.
        assertEquals("1栋1单元0101,2栋1单元0201", ((TextView) keepers.getChildAt(0).findViewById(R.id.tv_danyaun)).getText().toString());
        assertEquals("物业服务中心", ((TextView) managers.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // A management unit without a SIP address cannot be called.
        managers.getChildAt(1).performClick();
        // The toast appears at once, with no wait, so the refusal is decided before any request is
        // made.
        assertEquals("此管理机暂时不能呼叫~", toast());

        // The call button is pressed only once the call service is connected.
        Wait.until(GSCallService::isConnect);
        keepers.getChildAt(0).findViewById(R.id.tv_intercom).performClick();
        OutGoingActivity call = open(OutGoingActivity.class, callIn);
        // The outgoing screen reports that the callee is ringing before any answer is simulated.
        Wait.until(() -> "对方响铃中".equals(text(call, R.id.call_information)));
        // The simulated answer moves the call from ringing to answered, and the status line
        // follows.
        UCSCall.simulateRemoteAnswer();
        Wait.until(() -> "对方接听".equals(text(call, R.id.call_des)));
        call.findViewById(R.id.iv_video_call_hangup).performClick();
        // After hangup the status line reads that the call is hung up.
        Wait.until(() -> "已挂断".equals(text(call, R.id.call_des)));
    }

    @Test
    public void aDoorOfTheZoneCallsIn() {
        logIn("13800000001");
        // An incoming call is matched by SIP address against JRSDKApp.deviceList, so the door must
        // be listed before the call arrives.
        Wait.until(() -> JRSDKApp.deviceList.stream().anyMatch(d -> "70010101".equals(d.getSipAddr())));
        // The caller name is left empty, so the note the screen shows has to come from the device
        // list.
        UCSCall.simulateIncomingCall("call-1", "1", "70010101", "", "");
        // A one-element array lets the lambda keep the intent. Each poll consumes one recorded
        // start, and only a start of AudioConverseActivity is kept.
        Intent[] ring = new Intent[1];
        Wait.until(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(AudioConverseActivity.class.getName())) {
                ring[0] = next;
            }
            return ring[0] != null;
        });
        // The caller is told by the devices of the zone.
        assertEquals("1栋1单元门口机", ring[0].getStringExtra("note"));
        // devCode D1001-01 is the device whose SIP address placed the call.
        assertEquals("D1001-01", ring[0].getStringExtra("devCode"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        AudioConverseActivity audio = Robolectric.buildActivity(AudioConverseActivity.class, ring[0]).setup().get();
        // Answering finishes the audio screen and starts VideoConverseActivity, which receives the
        // same device code.
        audio.findViewById(R.id.audio_call_answer).performClick();
        Wait.until(audio::isFinishing);
        Intent video = shadowOf(audio).getNextStartedActivity();
        assertEquals(com.ck.jr_lib.activity.VideoConverseActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("D1001-01", video.getStringExtra("devCode"));
    }
}
