/*
 * Walks a logged-in user through changing their password, using the shared account step helpers.
 * The user is created with a known password and logged in; the settings entry leads to the verify
 * page. There, an SMS request without a phone and a next tap without a code are refused, a wrong
 * code keeps the page open, and the real code opens the change page. The change page refuses an
 * empty old password, unequal new passwords and a wrong old password, in that order. It then
 * succeeds, opening the done page and storing the new password in the backend user record.
 */
package com.quanedex.SMProject.Customer.Activities.changepassword;

import android.app.Activity;

import com.quanedex.SMProject.Customer.Activities.settings.SettingsActivity;
import com.quanedex.SMProject.Customer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.Session;

import static com.quanedex.SMProject.Customer.Activities.login.AccountSteps.*;
import static org.junit.Assert.assertEquals;

/** Changing the password from the settings: the SMS check of the user, the old and the new password, done. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    @Test
    public void changesThePassword() throws Exception {
        String phone = newUser("old111");
        Session.logIn(phone, "old111");
        Activity settings = Robolectric.buildActivity(SettingsActivity.class, intent(SettingsActivity.class)).setup().get();
        tap(settings, R.id.updatePasswordParent);
        Activity verify = Robolectric.buildActivity(VerifyUserActivity.class, started(VerifyUserActivity.class)).setup().get();

        tapForToast(verify, R.id.tv_sms, "请输入手机号");
        type(verify, R.id.phone, phone);
        tap(verify, R.id.tv_sms);
        String code = smsCode(phone, () -> visible(verify, R.id.timeoutParent));
        tapForToast(verify, R.id.next, "请输入手机验证码");
        type(verify, R.id.code, wrongCode(code));
        tapForAnswer(verify, R.id.next);
        // A wrong code is answered but must not let the page finish and move on.
        assertEquals(false, verify.isFinishing());
        type(verify, R.id.code, code);
        tap(verify, R.id.next);
        Activity change = Robolectric.buildActivity(ChangePasswordActivity.class, started(ChangePasswordActivity.class)).setup().get();

        tapForToast(change, R.id.next, "请输入旧密码");
        type(change, R.id.oldPassword, "wrong1");
        type(change, R.id.password, "new222");
        type(change, R.id.password2, "new223");
        // The old password is wrong here too, yet the mismatch is the message shown, so the new
        // passwords are compared before the old one is checked.
        tapForToast(change, R.id.next, "两次输入的新密码不一致");
        type(change, R.id.password2, "new222");
        // With the new passwords equal, the wrong old password is now the refusal.
        tapForToast(change, R.id.next, "原密码错误");
        type(change, R.id.oldPassword, "old111");
        tap(change, R.id.next);
        started(ResetDoneActivity.class);
        // The backend user record must now hold the new password.
        assertEquals("new222", user(phone).get("password").getAsString());
    }
}
