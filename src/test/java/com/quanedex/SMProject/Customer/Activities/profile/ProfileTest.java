/*
 * Drives the profile screen in Robolectric for a freshly created, logged-in account and checks the
 * stored user record after each change. Text fields are edited on separate screens that are built
 * by hand from the intent the profile started, and their results are passed back by hand. The
 * birthday and the avatar are changed through dialogs. Two of the checks confirm that one edit
 * leaves the fields set by earlier edits as they were.
 */
package com.quanedex.SMProject.Customer.Activities.profile;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.quanedex.SMProject.Customer.Activities.settings.SetIdCardActivity;
import com.quanedex.SMProject.Customer.Activities.settings.SetNameActivity;
import com.quanedex.SMProject.Customer.R;
import com.zhihu.matisse.Matisse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import host.Session;
import host.Wait;

import static com.quanedex.SMProject.Customer.Activities.login.AccountSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Editing the profile: the nickname, the real name and the ID number on their own screens, the avatar picked and uploaded and kept by the next edit. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * The phone of the account that setUp creates; every assertion reads that account back with
     * user(mPhone).
     */
    private String mPhone;
    /**
     * The profile screen, already through setup(), that every test taps and that receives the edit
     * results.
     */
    private Activity mProfile;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own new account, logged in with the same password, so no record is
        // shared between tests.
        mPhone = newUser("pw1234");
        Session.logIn(mPhone, "pw1234");
        // Granted before the screen is built, so its camera and storage checks pass without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        mProfile = Robolectric.buildActivity(ProfileActivity.class, intent(ProfileActivity.class)).setup().get();
    }

    /** Opens the edit screen the row starts, types, confirms, and hands its result back to the profile. */
    private Activity edit(int row, Class<? extends Activity> screen, String text) {
        // The tap only records the request in the shadow activity; nothing is launched, which is
        // why the edit screen is built here from that same intent.
        tap(mProfile, row);
        ShadowActivity.IntentForResult request = shadowOf(mProfile).getNextStartedActivityForResult();
        // Stops early if the row opened a different screen than the one expected.
        assertEquals(screen.getName(), request.intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(screen, request.intent).setup().get();
        // SetNameActivity and SetIdCardActivity are both typed into through the same view id,
        // idCardEd.
        type(a, R.id.idCardEd, text);
        // Cleared so that any toast checked after the tap comes from this edit and not from an
        // earlier one.
        ShadowToast.reset();
        tap(a, R.id.s2headerfinish);
        // A rejected input leaves the screen open, so only a finished screen's result is passed
        // back, and a failed edit never reaches the profile.
        if (a.isFinishing()) {
            // Passes the edit screen's result code and data to the profile, as the system would
            // when the screen closes.
            shadowOf(mProfile).receiveResult(request.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        }
        return a;
    }

    @Test
    public void setsTheNicknameTheRealNameAndTheIdNumber() {
        edit(R.id.rl_nick_name, SetNameActivity.class, "小李");
        // The success toast comes only after the update request completes, so the test waits for
        // it before reading the record.
        Wait.until(() -> "更新成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("小李", user(mPhone).get("name").getAsString());
        // Each edit resends the whole profile: the nickname survives the next one.
        edit(R.id.realNameParent, SetNameActivity.class, "李四");
        Wait.until(() -> "更新成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("李四", user(mPhone).get("fullname").getAsString());
        assertEquals("小李", user(mPhone).get("name").getAsString());

        // A ten-digit number is refused at once with the error toast, and the screen stays open.
        Activity bad = edit(R.id.idCartParent, SetIdCardActivity.class, "1234567890");
        assertEquals("输入的信息有误", ShadowToast.getTextOfLatestToast());
        assertEquals(false, bad.isFinishing());
        // A well-formed number goes the same way as the names and is stored exactly as typed.
        edit(R.id.idCartParent, SetIdCardActivity.class, "11010119900307123X");
        Wait.until(() -> "更新成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("11010119900307123X", user(mPhone).get("idCard").getAsString());
    }

    @Test
    public void savesAPickedBirthday() {
        // The date dialog's action is clicked without choosing a date, and this saves 1980-01-01.
        tap(mProfile, R.id.dateParent);
        ShadowDialog.getLatestDialog().findViewById(R.id.detail_action).performClick();
        // The save happens asynchronously, so the test polls the record, then checks the label on
        // the profile.
        Wait.until(() -> "1980-01-01".equals(user(mPhone).get("birthday").getAsString()));
        assertEquals("1980-01-01", ((TextView) mProfile.findViewById(R.id.date)).getText().toString());
    }

    @Test
    public void uploadsAPickedAvatar() throws Exception {
        // The avatar row opens a dialog whose tv_sel_phote option starts the picker for a result.
        tap(mProfile, R.id.headParent);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.tv_sel_phote).performClick();
        Wait.until(() -> true);
        ShadowActivity.IntentForResult picker = shadowOf(mProfile).getNextStartedActivityForResult();
        assertNotNull(picker);

        // The file goes into the app's cache directory so that the screen can open it through a
        // file Uri.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4});
        }
        ArrayList<Uri> selection = new ArrayList<>();
        selection.add(Uri.fromFile(picked));
        // The selection goes back as a Uri list under Matisse's EXTRA_RESULT_SELECTION key, in the
        // same form a real picker returns it.
        shadowOf(mProfile).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, selection));
        // The upload fills the photo field asynchronously; its value is kept to compare after the
        // next edit.
        Wait.until(() -> !user(mPhone).get("photo").getAsString().isEmpty());
        String photo = user(mPhone).get("photo").getAsString();
        Wait.until(() -> "更新成功".equals(ShadowToast.getTextOfLatestToast()));
        // The next edit resends the whole profile: the new avatar goes with it.
        tap(mProfile, R.id.dateParent);
        ShadowDialog.getLatestDialog().findViewById(R.id.detail_action).performClick();
        Wait.until(() -> "1980-01-01".equals(user(mPhone).get("birthday").getAsString()));
        // The birthday edit must leave the uploaded photo unchanged.
        assertEquals(photo, user(mPhone).get("photo").getAsString());
    }
}
