/*
 * One test starts as a guest, creates a user with the password "old111", and goes from the
 * password login to the reset screen. It checks each validation toast as the fields are filled in
 * one at a time: phone, code, new password, matching repeat. A wrong code is then rejected without
 * changing the stored password; the right code sets it, and the flow returns to the password
 * login. The steps use the static helpers of AccountSteps.
 */
package com.quanedex.SMProject.Customer.Activities.forgetPassword;

import android.app.Activity;

import com.quanedex.SMProject.Customer.Activities.changepassword.ResetDoneActivity;
import com.quanedex.SMProject.Customer.Activities.login.PasswardLoginActivity;
import com.quanedex.SMProject.Customer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.Session;

import static com.quanedex.SMProject.Customer.Activities.login.AccountSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A forgotten password: reached from the password login, reset with an SMS code, then back to the login. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {
    @Test
    public void resetsAForgottenPassword() {
        Session.started();
        // newUser returns the phone number of the user it creates.
        String phone = newUser("old111");
        Activity login = Robolectric.buildActivity(PasswardLoginActivity.class, intent(PasswardLoginActivity.class)).setup().get();
        tap(login, R.id.forgetPassword);
        Activity a = Robolectric.buildActivity(ForgetPassordActivity.class, started(ForgetPassordActivity.class)).setup().get();

        tapForToast(a, R.id.tv_sms, "手机号不能为空， 请输入手机号");
        type(a, R.id.etuserphone, phone);
        tap(a, R.id.tv_sms);
        // The lambda is the condition passed to smsCode: it waits until the submit button has a
        // click listener.
        String code = smsCode(phone, () -> a.findViewById(R.id.btnLogin).hasOnClickListeners());
        tapForToast(a, R.id.btnLogin, "请输入正确的验证码");
        type(a, R.id.code, wrongCode(code));
        tapForToast(a, R.id.btnLogin, "请输入新密码");
        type(a, R.id.newPassword, "new222");
        type(a, R.id.newPassword2, "new223");
        tapForToast(a, R.id.btnLogin, "密码不一致");
        type(a, R.id.newPassword2, "new222");
        // With a wrong code the server's answer is awaited; the screen stays open and the old
        // password remains.
        tapForAnswer(a, R.id.btnLogin);
        assertFalse(a.isFinishing());
        assertEquals("old111", user(phone).get("password").getAsString());

        type(a, R.id.code, code);
        tapForToast(a, R.id.btnLogin, "密码重置成功");
        assertEquals("new222", user(phone).get("password").getAsString());
        Activity done = Robolectric.buildActivity(ResetDoneActivity.class, started(ResetDoneActivity.class)).setup().get();
        tap(done, R.id.done);
        // The done button leads back to the password login.
        started(PasswardLoginActivity.class);
    }
}
