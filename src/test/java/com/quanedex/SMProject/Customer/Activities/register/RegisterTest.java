/*
 * Drives OldRegisterActivity through a full phone registration and through its form checks.
 * Tapping the SMS button first opens WebDialogActivity with a captcha page. The test fetches that
 * page over HTTP itself, works out its addition question, posts the answer to the check endpoint
 * and calls the page's bridge. It then feeds the dialog's result back to the register screen.
 * After that it enters the SMS code, the passwords and the agreement, and checks the stored
 * account and the saved USERID.
 */
package com.quanedex.SMProject.Customer.Activities.register;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.quanedex.SMProject.Customer.Activities.Web.WebDialogActivity;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import host.Session;
import host.Wait;

import static com.quanedex.SMProject.Customer.Activities.login.AccountSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registering: the captcha page, the SMS code, the new account, logged in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * The register screen built in setUp; both tests work on it.
     */
    private Activity mRegister;

    @Before
    public void setUp() {
        Session.started();
        Intent i = intent(OldRegisterActivity.class).putExtra("unionid", "").putExtra("nickname", "nickname==")
                .putExtra("photo", "");
        mRegister = Robolectric.buildActivity(OldRegisterActivity.class, i).setup().get();
    }

    @Test
    public void registersWithTheCaptchaAndAnSmsCode() throws Exception {
        // Gives a phone number that is new on each run: 1360 followed by seven digits taken from
        // the clock. For example, a nanoTime of 123456789012345 becomes 123456789012 microseconds,
        // and mod 10^7 that is 6789012, so the phone is 13606789012. %07d pads short values with
        // zeros.
        String phone = String.format("1360%07d", System.nanoTime() / 1000 % 10000000);
        type(mRegister, R.id.phone, phone);
        tap(mRegister, R.id.tv_sms);
        // Tapping the SMS button does not send a code yet; it first starts the captcha dialog.
        Intent dialog = started(WebDialogActivity.class);

        // The captcha page, as the WebView loads it; its script posts the answer and then calls the bridge.
        WebDialogActivity web = Robolectric.buildActivity(WebDialogActivity.class, dialog).setup().get();
        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.webContainer));
        // The shadow WebView loads no content, so the test fetches the page from the URL the
        // dialog gave it.
        String html = http("GET", page.getLastLoadedUrl(), null);
        // The page holds a question such as "3 + 4 = ?" and a captchaSuccess('...') call with the
        // captcha id; the assertion needs both to be found.
        Matcher q = Pattern.compile("(\\d+) \\+ (\\d+) = \\?").matcher(html);
        Matcher id = Pattern.compile("captchaSuccess\\('(\\w+)'\\)").matcher(html);
        assertTrue(q.find() && id.find());
        // For example, 3 + 4 gives 7, which is sent as a string in the JSON answer.
        int sum = Integer.parseInt(q.group(1)) + Integer.parseInt(q.group(2));
        // The check endpoint sits beside index.html, under the same path.
        String check = page.getLastLoadedUrl().replace("index.html", "check");
        // A response body that contains true counts as the server accepting the answer.
        assertTrue(http("POST", check, "{\"id\":\"" + id.group(1) + "\",\"answer\":\"" + sum + "\"}").contains("true"));
        ((WebDialogActivity.CaptchaJsInterface) page.getJavascriptInterface("AndroidWebView")).captchaSuccess(id.group(1));
        // The bridge call finishes the dialog with a result, which the test then hands to the
        // register screen by hand.
        Wait.until(web::isFinishing);
        shadowOf(mRegister).receiveResult(dialog, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());

        // smsCode is given the visibility of the timeout row as its condition, so the code is read
        // only after that row shows.
        type(mRegister, R.id.code, smsCode(phone, () -> visible(mRegister, R.id.timeoutParent)));
        type(mRegister, R.id.password, "abc123");
        type(mRegister, R.id.password2, "abc123");
        // With the agreement still off, the register tap is refused with this toast.
        tapForToast(mRegister, R.id.register, "请阅读并同意用户协议和隐私协议");
        // switch1 is the agreement toggle that the previous toast asks for.
        tap(mRegister, R.id.switch1);
        tap(mRegister, R.id.register);
        Wait.until(mRegister::isFinishing);
        assertNotNull(user(phone));
        assertEquals("abc123", user(phone).get("password").getAsString());
        // The saved USERID must match the new account's id, which shows the app is now logged in
        // as that account.
        assertEquals(user(phone).get("id").getAsString(), SPUtil.getInstance().getValue("USERID"));
    }

    @Test
    public void theFormIsChecked() {
        // The agreement is switched on first, so every toast below comes from the field checks.
        tap(mRegister, R.id.switch1);
        tapForToast(mRegister, R.id.tv_sms, "请输入手机号码");
        tapForToast(mRegister, R.id.register, "请输入手机号码");
        type(mRegister, R.id.phone, "13600000009");
        tapForToast(mRegister, R.id.register, "请输入正确的短信验证码");
        type(mRegister, R.id.code, "123456");
        type(mRegister, R.id.password, "abc123");
        type(mRegister, R.id.password2, "abc124");
        tapForToast(mRegister, R.id.register, "两次密码不一致");
    }

    /**
     * Sends json as a UTF-8 body only when it is non-null, and returns the whole response as text.
     * A status of 400 or above makes getInputStream throw, which fails the test.
     */
    private static String http(String method, String url, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        if (json != null) {
            // getOutputStream refuses to return a stream unless doOutput is set, so this must come
            // first.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
