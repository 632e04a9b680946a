package com.quanedex.SMProject.Customer.Activities.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quanedex.SMProject.Customer.bases.CustomProgressDialog;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import host.Host;
import host.Wait;

import static org.robolectric.Shadows.shadowOf;

/** Steps the account tests share: typing, tapping, the SMS code the backend printed, a fresh account. */
public final class AccountSteps {
    private static int sNext;

    private AccountSteps() {
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static void tap(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        Wait.until(() -> true);
    }

    /** Taps and waits for a toast with this text. */
    public static void tapForToast(Activity a, int id, String toast) {
        ShadowToast.reset();
        tap(a, id);
        Wait.until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next activity the app started, once it has started one of this class. */
    public static Intent started(Class<?> cls) {
        Intent[] found = new Intent[1];
        Wait.until(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Forgets the activities started so far. */
    public static void clearStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** Waits for the screen to show that the SMS code was sent to this phone, then reads the code the backend sent. */
    public static String smsCode(String phone, BooleanSupplier sent) {
        Wait.until(() -> sent.getAsBoolean() && codes().has(phone));
        return codes().getAsJsonObject(phone).get("code").getAsString();
    }

    /** A six-digit code other than the one sent. */
    public static String wrongCode(String code) {
        return String.format("%06d", (Integer.parseInt(code) + 1) % 1000000);
    }

    private static JsonObject codes() {
        return Host.backend.data.has("smsCodes") ? Host.backend.data.getAsJsonObject("smsCodes") : new JsonObject();
    }

    /** A new account at the backend, so that tests changing passwords leave the seeded user alone. */
    public static String newUser(String password) {
        String mobile = String.format("1370%07d", (System.nanoTime() / 1000 + ++sNext) % 10000000);
        JsonObject u = new JsonObject();
        u.addProperty("id", String.valueOf(20000 + (System.nanoTime() / 1000 + sNext) % 10000000));
        u.addProperty("mobile", mobile);
        u.addProperty("password", password);
        for (String key : new String[] {"name", "fullname", "idCard", "sex", "birthday", "photo", "deviceId", "unionid"}) {
            u.addProperty(key, "");
        }
        Host.backend.add("users", u);
        return mobile;
    }

    public static JsonObject user(String mobile) {
        return backend.Accounts.byMobile(Host.backend, mobile);
    }

    /** Taps and waits for the loading dialog the tap opened to close: the app has had the server's answer. */
    public static void tapForAnswer(Activity a, int id) {
        tap(a, id);
        Wait.until(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof CustomProgressDialog && d.isShowing()));
    }

    /** Whether the view is shown. */
    public static boolean visible(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    public static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }
}
