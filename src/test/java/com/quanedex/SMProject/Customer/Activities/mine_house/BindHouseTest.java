/*
 * Walks BindHouseActivity through the community, building, unit and room choices, a relation and
 * the SMS code, then checks the toast, the result code and the houseBindings records in
 * Host.backend. Each test starts logged in, with 阳光花园 written into SPUtil by chooseCommunity.
 * unbind removes the two houses that the successful tests bind. choose builds
 * BindChooseParamActivity from the started intent and hands its result back by hand, because
 * Robolectric does not deliver it. confirmWithCode reads the code the backend stored for the
 * phone. chooseCommunity and binding are public static so other tests reuse them.
 */
package com.quanedex.SMProject.Customer.Activities.mine_house;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quanedex.SMProject.Customer.Activities.cities.CitiesActivity;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.Host;
import host.Session;
import host.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Binding a house through building, unit and room with the SMS code sent to the phone, and the form's checks. */
@RunWith(RobolectricTestRunner.class)
public class BindHouseTest {
    /**
     * The logged-in user's phone, which bindings are looked up by together with the house id.
     */
    private static final String PHONE = "13800000001";

    @Before
    public void logIn() throws Exception {
        Session.logIn();
        // Runs after logIn because the values are stored per login user.
        chooseCommunity();
    }

    /** The backend is shared by the tests of the run: the houses bound here are unbound again. */
    @After
    public void unbind() {
        // Only the houses the successful tests bind; the failing test asserts it creates no
        // binding.
        for (String house : new String[] {"H10004", "H10006"}) {
            JsonObject b = binding(house, PHONE);
            if (b != null) {
                Host.backend.data.getAsJsonArray("houseBindings").remove(b);
            }
        }
    }

    /** 阳光花园 (property and door platform, flag 3) as chosen in VillagesForAllActivity (see ChooseCommunityTest). */
    public static void chooseCommunity() {
        SPUtil sp = SPUtil.getInstance();
        // Both the ChoosedDK* keys and the dkFlag* keys are set. The bind screen shows the
        // community from dkFlag1, as the form-check test shows by blanking it.
        sp.setLoginUserValue("ChoosedDKFlag", "3");
        sp.setLoginUserValue("ChoosedDKID", "D1001");
        sp.setLoginUserValue("ChoosedDKOrgID", "D1001");
        sp.setLoginUserValue("ChoosedDKProjectID", "D1001");
        sp.setLoginUserValue("ChoosedDKDivideName", "阳光花园");
        sp.setLoginUserValue("ChoosedDKDivideCode", "YGHY");
        sp.setLoginUserValue("dkFlag", "3");
        sp.setLoginUserValue("dkFlag1", "阳光花园");
        sp.setLoginUserValue("dkFlag2", "D1001");
        sp.setLoginUserValue("dkFlag3", "YGHY");
    }

    @Test
    public void bindsAHouse() {
        BindHouseActivity bind = open();
        bind.findViewById(R.id.choosePlotParent).performClick();
        // The community row only starts CitiesActivity; the test checks the intent and goes no
        // further.
        assertEquals(CitiesActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());

        // The list text and the shown value can differ. For the room, the row reads "1栋2单元202室"
        // but the form shows only "202".
        choose(bind, R.id.chooseBuildingParent, "1", "1", R.id.choosedBuilding);
        choose(bind, R.id.chooseUnitParent, "2单元", "2单元", R.id.choosedUnit);
        choose(bind, R.id.chooseHouseParent, "1栋2单元202室", "202", R.id.choosedHouse);
        bind.findViewById(R.id.relation_0).performClick();
        confirmWithCode(bind, PHONE, null);

        Wait.until(bind::isFinishing);
        assertEquals("绑定房产成功", ShadowToast.getTextOfLatestToast());
        // 100 is the result code the bind screen sets when it finishes after a successful bind.
        assertEquals(100, shadowOf(bind).getResultCode());
        assertNotNull(binding("H10004", PHONE));
    }

    /** The door platform is on (NEWDOORTIANYAN): after the house, the face record is bound to it too. */
    @Test
    public void bindsAHouseAndItsDoorAccessOnTheNewDoorPlatform() {
        // With this flag on, the screen also binds the door-platform face record after the house.
        SPUtil.getInstance().setBooleanValue("NEWDOORTIANYAN", true);
        BindHouseActivity bind = open();
        choose(bind, R.id.chooseBuildingParent, "2", "2", R.id.choosedBuilding);
        choose(bind, R.id.chooseUnitParent, "1单元", "1单元", R.id.choosedUnit);
        choose(bind, R.id.chooseHouseParent, "2栋1单元102室", "102", R.id.choosedHouse);
        bind.findViewById(R.id.relation_7).performClick();
        confirmWithCode(bind, PHONE, null);

        Wait.until(bind::isFinishing);
        assertEquals("绑定房产成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(binding("H10006", PHONE));
        // The relation_7 choice is stored by the backend as "family".
        assertEquals("family", binding("H10006", PHONE).get("relation").getAsString());
    }

    @Test
    public void refusesAnIncompleteFormAndAWrongCode() {
        // no community chosen yet: no building to choose
        SPUtil.getInstance().setLoginUserValue("dkFlag1", "");
        SPUtil.getInstance().setLoginUserValue("dkFlag2", "");
        ActivityController<BindHouseActivity> controller = Robolectric.buildActivity(BindHouseActivity.class,
                new Intent().putExtra("type", "bind")).setup();
        BindHouseActivity bind = controller.get();
        bind.findViewById(R.id.chooseBuildingParent).performClick();
        assertNull(shadowOf(bind).getNextStartedActivity());
        chooseCommunity();
        // Pausing and resuming makes the screen read the chosen community from SPUtil again, so
        // 阳光花园 then appears.
        controller.pause().resume();
        assertEquals("阳光花园", ((TextView) bind.findViewById(R.id.choosedVillage)).getText().toString());

        TextView tips = bind.findViewById(R.id.tv_error_tips);
        bind.findViewById(R.id.buttonConfirm).performClick();
        // This first check writes its message into the error strip, not a toast.
        assertEquals("请选择您的房产", tips.getText().toString());

        choose(bind, R.id.chooseBuildingParent, "1", "1", R.id.choosedBuilding);
        choose(bind, R.id.chooseUnitParent, "2单元", "2单元", R.id.choosedUnit);
        choose(bind, R.id.chooseHouseParent, "1栋2单元201室", "201", R.id.choosedHouse);
        bind.findViewById(R.id.buttonConfirm).performClick();
        assertEquals("请选择客户类型", ShadowToast.getTextOfLatestToast());

        bind.findViewById(R.id.relation_1).performClick();
        ((TextView) bind.findViewById(R.id.et_id_card)).setText("12345");
        bind.findViewById(R.id.buttonConfirm).performClick();
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        ((TextView) bind.findViewById(R.id.et_id_card)).setText("");

        // a phone other than the one the property company keeps for the house gets no code
        ((TextView) bind.findViewById(R.id.phone)).setText(PHONE);
        // The backend sends no code to a phone it does not keep for the chosen house. The error
        // strip appears, and tv_sms stays visible because no countdown starts.
        bind.findViewById(R.id.tv_sms).performClick();
        Wait.until(() -> bind.findViewById(R.id.ll_error_tips).getVisibility() == View.VISIBLE);
        assertTrue(tips.getText().toString().startsWith("该手机号未绑定房产"));
        assertEquals(View.VISIBLE, bind.findViewById(R.id.tv_sms).getVisibility());

        // If "000000" happens to equal the sent code, confirmWithCode types "111111" instead. The
        // backend then answers that the house is already bound, the screen stays open and no
        // binding is added.
        confirmWithCode(bind, "13900000003", "000000");
        Wait.until(() -> "该房产已绑定".equals(tips.getText().toString()));
        assertFalse(bind.isFinishing());
        assertNull(binding("H10003", "13900000003"));
    }

    private static BindHouseActivity open() {
        // The "bind" type extra opens the screen in bind mode.
        return Robolectric.buildActivity(BindHouseActivity.class,
                new Intent().putExtra("type", "bind")).setup().get();
    }

    /** Opens the choice screen for a level, taps the row with the text and hands its result back. */
    private static void choose(BindHouseActivity bind, int parent, String text, String chosen, int shown) {
        bind.findViewById(parent).performClick();
        Intent intent = shadowOf(bind).getNextStartedActivity();
        assertEquals(BindChooseParamActivity.class.getName(), intent.getComponent().getClassName());
        BindChooseParamActivity chooser = Robolectric.buildActivity(BindChooseParamActivity.class, intent).setup().get();
        RecyclerView list = chooser.findViewById(R.id.paramsRecycler);
        // The choice list is loaded asynchronously, so the test waits until it has rows.
        Wait.until(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        // A tall layout gives every row a view holder; rows that are not laid out would make
        // findViewHolderForAdapterPosition return null.
        list.layout(0, 0, 1080, 20000);
        boolean found = false;
        // The loop stops at the first row whose title equals text.
        for (int i = 0; i < list.getAdapter().getItemCount() && !found; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (text.equals(((TextView) row.findViewById(R.id.title)).getText().toString())) {
                row.performClick();
                found = true;
            }
        }
        // The failure message names the text that no row showed.
        assertTrue(text, found);
        assertTrue(chooser.isFinishing());
        // Delivers the chooser's result code and intent to the bind screen, as the platform would
        // on return.
        shadowOf(bind).receiveResult(intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals(chosen, ((TextView) bind.findViewById(shown)).getText().toString());
    }

    /** Asks for the SMS code, types the code the backend sent (or the given one) and confirms the dialog. */
    private static void confirmWithCode(BindHouseActivity bind, String phone, String code) {
        ((TextView) bind.findViewById(R.id.phone)).setText(phone);
        bind.findViewById(R.id.tv_sms).performClick();
        // timeoutParent shows once the code has been sent and the countdown started; only then
        // does smsCodes hold an entry for the phone.
        Wait.until(() -> bind.findViewById(R.id.timeoutParent).getVisibility() == View.VISIBLE);
        String sent = Host.backend.data.getAsJsonObject("smsCodes").getAsJsonObject(phone).get("code").getAsString();
        ((TextView) bind.findViewById(R.id.code)).setText(code == null ? sent : code.equals(sent) ? "111111" : code);
        bind.findViewById(R.id.buttonConfirm).performClick();
        // Confirming opens a dialog; its sureButton sends the bind request.
        ShadowDialog.getLatestDialog().findViewById(R.id.sureButton).performClick();
    }

    /**
     * Linear scan returning the first binding whose house id and mobile both match, or null if
     * none does.
     */
    public static JsonObject binding(String houseId, String mobile) {
        for (JsonObject b : Host.backend.list("houseBindings")) {
            if (houseId.equals(b.get("houseId").getAsString()) && mobile.equals(b.get("mobile").getAsString())) {
                return b;
            }
        }
        return null;
    }
}
