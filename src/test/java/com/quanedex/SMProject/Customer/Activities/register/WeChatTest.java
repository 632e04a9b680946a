/*
 * Tests WeChat sign-in. WeChat's reply is replaced by posting, on the default EventBus, the
 * MessageEvent that carries a WxUserInfo. If the account already holds the unionid, the login
 * screen logs the user in. Otherwise the password login screen starts RegisterActivity and the YJ
 * login screen starts WeixinBindActivity, and each pairs the unionid with a phone account checked
 * by an SMS code. The tests assert on the stored unionid and on the USERID saved in SPUtil.
 */
package com.quanedex.SMProject.Customer.Activities.register;

import android.app.Activity;

import com.google.gson.Gson;
import com.quanedex.SMProject.Customer.Activities.TabActivity;
import com.quanedex.SMProject.Customer.Activities.login.PasswardLoginActivity;
import com.quanedex.SMProject.Customer.Activities.login.YJLoginActivity;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.WxUserInfo;
import com.quanedex.SMProject.Customer.utils.MessageEvent;
import com.quanedex.SMProject.Customer.utils.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import host.Session;
import host.Wait;

import static com.quanedex.SMProject.Customer.Activities.login.AccountSteps.*;
import static org.junit.Assert.assertEquals;

/**
 * WeChat sign-in: WeChat is not installed here, so the screen says so; the account WXEntryActivity reports
 * (its EventBus message) logs in when bound, and an unbound one is bound to a phone account with an SMS code.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatTest {
    /**
     * The phone of the existing account created in setUp.
     */
    private String mPhone;
    /**
     * The WeChat profile built for each test; its unionid is made from the phone, for example
     * wx-union-13600000001, so it is unique to that account.
     */
    private WxUserInfo mWx;

    @Before
    public void setUp() {
        Session.started();
        // Logs out, so no session left by an earlier test can count as signed in.
        Consts.Logout();
        mPhone = newUser("pw1234");
        mWx = new WxUserInfo();
        mWx.setUnionid("wx-union-" + mPhone);
        mWx.setNickName("微信用户");
        mWx.setPhoto("");
    }

    private static void reportFromWeChat(WxUserInfo wx) {
        // Posted on the default bus, so a login screen that is listening reacts as if
        // WXEntryActivity had reported the account; msgWhat carries the profile.
        MessageEvent event = new MessageEvent(5);
        event.msgWhat = wx;
        EventBus.getDefault().post(event);
    }

    /** Asks for the code for a phone that has no account yet and fills in the registration fields. */
    private static String fillInANewAccount(Activity a) {
        // The 1361 prefix keeps these numbers apart from RegisterTest's 1360 ones, and seven
        // digits from the clock make each call's number new.
        String phone = String.format("1361%07d", System.nanoTime() / 1000 % 10000000);
        type(a, R.id.phone, phone);
        tap(a, R.id.tv_sms);
        type(a, R.id.code, smsCode(phone, () -> visible(a, R.id.timeoutParent)));
        type(a, R.id.password, "pw1234");
        type(a, R.id.password2, "pw1234");
        // The agreement is turned on last; the caller taps register itself.
        tap(a, R.id.switch1);
        return phone;
    }

    @Test
    public void aBoundWeChatAccountLogsIn() {
        // The account gets the unionid before WeChat's reply is posted, which is what makes this
        // the bound case.
        user(mPhone).addProperty("unionid", mWx.getUnionid());
        Activity a = Robolectric.buildActivity(PasswardLoginActivity.class, intent(PasswardLoginActivity.class)).setup().get();
        // With no WeChat app on the device, the button shows only this toast, so the reply below
        // is posted by hand.
        tapForToast(a, R.id.wx_login_img, "您的设备未安装微信客户端");
        reportFromWeChat(mWx);
        // The login screen finishing marks a successful login, and the saved USERID shows which
        // account it was.
        Wait.until(a::isFinishing);
        assertEquals(user(mPhone).get("id").getAsString(), SPUtil.getInstance().getValue("USERID"));
    }

    @Test
    public void bindsWeChatToAPhoneAccount() {
        Activity login = Robolectric.buildActivity(PasswardLoginActivity.class, intent(PasswardLoginActivity.class)).setup().get();
        // An unbound reply on the password login screen starts RegisterActivity and saves the
        // profile as JSON in Consts; the next lines check both.
        reportFromWeChat(mWx);
        Activity a = Robolectric.buildActivity(RegisterActivity.class, started(RegisterActivity.class)).setup().get();
        assertEquals(new Gson().toJson(mWx), Consts.getWxUserInfo());

        type(a, R.id.phone, mPhone);
        tap(a, R.id.tv_sms);
        String code = smsCode(mPhone, () -> visible(a, R.id.timeoutParent));
        // A wrong code comes first: the register tap must give an answer without binding, which
        // leaves unionid empty.
        type(a, R.id.code, wrongCode(code));
        tap(a, R.id.switch1);
        tapForAnswer(a, R.id.register);
        assertEquals("", user(mPhone).get("unionid").getAsString());
        type(a, R.id.code, code);
        tap(a, R.id.register);
        // With the right code, the account is bound and the tab screen starts.
        started(TabActivity.class);
        assertEquals(mWx.getUnionid(), user(mPhone).get("unionid").getAsString());
        assertEquals(user(mPhone).get("id").getAsString(), SPUtil.getInstance().getValue("USERID"));
    }

    @Test
    public void registersAPhoneWithoutAnAccountForAnUnboundWeChatAccount() {
        mWx.setPhoto("wx-photo.png");
        // The controller is kept so that the YJ login screen can be destroyed once the bind screen
        // is up.
        ActivityController<YJLoginActivity> login = Robolectric.buildActivity(YJLoginActivity.class, intent(YJLoginActivity.class)).setup();
        reportFromWeChat(mWx);
        Activity a = Robolectric.buildActivity(WeixinBindActivity.class, started(WeixinBindActivity.class)).setup().get();
        // Destroyed so that this screen is gone before the second reply below is posted.
        login.destroy();
        String phone = fillInANewAccount(a);
        tap(a, R.id.register);
        // The bind screen finishes once the new phone account has been created with the unionid.
        Wait.until(a::isFinishing);
        assertEquals(mWx.getUnionid(), user(phone).get("unionid").getAsString());
        assertEquals(user(phone).get("id").getAsString(), SPUtil.getInstance().getValue("USERID"));

        // without a head image the registration carries no unionid, so the WeChat login after it fails, and says so
        mWx.setUnionid("wx-union-" + System.nanoTime());
        mWx.setPhoto("");
        // Built only to receive the reply and start RegisterActivity.
        Robolectric.buildActivity(PasswardLoginActivity.class, intent(PasswardLoginActivity.class)).setup();
        reportFromWeChat(mWx);
        Activity register = Robolectric.buildActivity(RegisterActivity.class, started(RegisterActivity.class)).setup().get();
        fillInANewAccount(register);
        // Cleared so that only a toast from this register tap can satisfy the wait.
        ShadowToast.reset();
        tap(register, R.id.register);
        Wait.until(() -> "绑定登录失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
