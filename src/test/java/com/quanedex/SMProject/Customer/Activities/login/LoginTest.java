/*
 * Drives the login screens through the AccountSteps helpers after Session.started(). A guest
 * tapping the doors tab, and a user whose token the backend no longer holds, both end at the
 * password login. The password test walks the form's checks in order (no account, no password,
 * wrong password) before a good login. The SMS test reads the code the backend recorded, is
 * refused with a wrong one and logs in with the right one. The one-key test shows that the
 * agreement must be accepted and that the login is then refused for the network.
 */
package com.quanedex.SMProject.Customer.Activities.login;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.quanedex.SMProject.Customer.Activities.TabActivity;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Host;
import host.Session;

import static com.quanedex.SMProject.Customer.Activities.login.AccountSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in: from the guest's tabs, with the password, with an SMS code, one-key, and again after a 401. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before
    public void setUp() {
        Session.started();
    }

    @Test
    public void aGuestOpeningTheDoorsTabGetsThePasswordLogin() {
        // Clears the logged-in state so the tabs treat the user as a guest.
        Consts.Logout();
        Activity tabs = Robolectric.buildActivity(TabActivity.class, intent(TabActivity.class)).setup().get();
        tap(tabs, R.id.ll_guard);
        // started() waits until an intent for this class has been started; the test passes when it
        // turns up.
        started(PasswardLoginActivity.class);
    }

    @Test
    public void logsInWithThePassword() {
        Activity a = Robolectric.buildActivity(PasswardLoginActivity.class, intent(PasswardLoginActivity.class)).setup().get();
        tap(a, R.id.tv_submit);
        // Each toast shows the next check: empty account, then empty password, then password
        // 654321 refused.
        tapForToast(a, R.id.tv_land, "请输入账号");
        type(a, R.id.et_username, "13800000001");
        tapForToast(a, R.id.tv_land, "请输入密码");
        type(a, R.id.et_passward, "654321");
        tapForToast(a, R.id.tv_land, "登录失败");

        type(a, R.id.et_passward, "123456");
        tap(a, R.id.tv_land);
        started(TabActivity.class);
        // A good login stores the user id and a token that the backend's tokens object holds.
        assertEquals("10001", SPUtil.getInstance().getValue("USERID"));
        assertTrue(Host.backend.data.getAsJsonObject("tokens").has(SPUtil.getInstance().getValue("TOKEN")));
    }

    @Test
    public void logsInWithAnSmsCode() {
        Activity a = Robolectric.buildActivity(LoginActivity.class, intent(LoginActivity.class)).setup().get();
        tapForToast(a, R.id.tv_sms, "手机号不能为空， 请输入手机号");
        // The seven-digit 1380000 matches no account, so the screen asks the user to register.
        type(a, R.id.et_username, "1380000");
        tapForToast(a, R.id.tv_sms, "该手机号未注册，请点击左上角注册！");

        type(a, R.id.et_username, "13800000001");
        tap(a, R.id.tv_sms);
        // The send button turns unclickable once the code is out; only then is the backend's code
        // read.
        String code = smsCode("13800000001", () -> !a.findViewById(R.id.tv_sms).isClickable());
        clearStarted();
        // wrongCode adds one and wraps at six digits: 123456 becomes 123457, 999999 becomes
        // 000000.
        type(a, R.id.et_code, wrongCode(code));
        // Waits for the loading dialog to close, so the refusal has been handled before the check
        // below.
        tapForAnswer(a, R.id.btnLogin);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        type(a, R.id.et_code, code);
        tap(a, R.id.btnLogin);
        started(TabActivity.class);
        assertEquals("10001", SPUtil.getInstance().getValue("USERID"));
    }

    @Test
    public void oneKeyLoginIsNotAvailableAndTheScreenSaysSo() {
        Activity a = Robolectric.buildActivity(YJLoginActivity.class, intent(YJLoginActivity.class)).setup().get();
        tapForToast(a, R.id.yj_login, "请阅读并同意用户协议和隐私协议");
        // Accepting the agreement moves the refusal on to the network check.
        tap(a, R.id.switch1);
        tapForToast(a, R.id.yj_login, "请打开数据网,当前网络不支持一键登录");
    }

    @Test
    public void anExpiredSessionOpensThePasswordLogin() throws Exception {
        Session.logIn();
        // An empty tokens object makes the token the app holds match none at the backend.
        Host.backend.data.add("tokens", new JsonObject());
        Activity tabs = Robolectric.buildActivity(TabActivity.class, intent(TabActivity.class)).setup().get();
        tap(tabs, R.id.ll_guard);
        started(PasswardLoginActivity.class);
    }
}
