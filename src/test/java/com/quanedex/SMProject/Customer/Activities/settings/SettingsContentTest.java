/*
 * Drives the settings screens under Robolectric against the test backend reached through
 * Host.backend, with a session logged in before each test. One test follows the feedback panel to
 * the contact form. It submits the form while fields are missing or invalid and checks that no
 * feedback record is added, then fills it in and checks for one new record with the typed event
 * and the user id. The other waits for the help centre's sections and questions to load, taps the
 * first question and checks the web page intent it starts.
 */
package com.quanedex.SMProject.Customer.Activities.settings;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quanedex.SMProject.Customer.Activities.Web.WebActivity;
import com.quanedex.SMProject.Customer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import host.Host;
import host.Session;
import host.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The help centre's questions and answers, and feedback from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsContentTest {
    /**
     * The application whose shadow records every activity a click asks to start, so each intent
     * can be read and the next screen built from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() throws Exception {
        // Both tests rely on the logged-in session: the feedback record is expected to carry user
        // id 10001, and the help link a token parameter.
        Session.logIn();
    }

    /**
     * Sets the text directly on the field, with no key events or input method; the view must be an
     * EditText or the cast fails.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void sendsFeedbackFromTheSettings() {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.feedbackPanel).performClick();
        // The click only records the intent; the contact form is then built from that same intent,
        // so it sees whatever extras the settings screen put on it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ContactUsActivity.class.getName(), intent.getComponent().getClassName());
        Activity form = Robolectric.buildActivity(ContactUsActivity.class, intent).setup().get();
        // Size of the feedback list before any submit, so the later counts measure only what this
        // test adds.
        List<JsonObject> feedbacks = Host.backend.list("feedbacks");

        // the checks: empty form, a wrong phone number, no event
        form.findViewById(R.id.tv_submit).performClick();
        // The toasts show the order of the checks: name first, then phone format, then event; each
        // submit is judged by the latest toast alone.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_name, "张三");
        // Five digits fail the phone format check, while the eleven-digit number typed next passes
        // it.
        type(form, R.id.et_phone, "12345");
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_phone, "13800000001");
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入事件", ShadowToast.getTextOfLatestToast());
        // None of the three rejected submits may reach the backend, so the count must still equal
        // the earlier size.
        assertEquals(feedbacks.size(), Host.backend.list("feedbacks").size());

        type(form, R.id.et_event, "电梯异响");
        type(form, R.id.et_details, "3号楼电梯运行时有异响，请尽快检修。");
        form.findViewById(R.id.tv_submit).performClick();
        // The form finishes once the submit succeeds; waiting on isFinishing keeps the toast and
        // list checks from running before that.
        Wait.until(form::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        List<JsonObject> now = Host.backend.list("feedbacks");
        assertEquals(feedbacks.size() + 1, now.size());
        // The new record is taken as the last element, so this relies on the backend appending new
        // feedback.
        JsonObject sent = now.get(now.size() - 1);
        assertEquals("电梯异响", sent.get("event").getAsString());
        assertEquals("10001", sent.get("userId").getAsString());
    }

    @Test
    public void readsAnAnswerInTheHelpCentre() {
        Activity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        RecyclerView sections = help.findViewById(R.id.rv);
        // The sections load asynchronously; the wait needs three sections, at least one bound row,
        // and two questions in the first section's nested list before any view is read.
        Wait.until(() -> sections.getAdapter().getItemCount() == 3 && sections.getChildCount() > 0
                && ((RecyclerView) sections.getChildAt(0).findViewById(R.id.item_rv)).getAdapter().getItemCount() == 2);
        View first = sections.getChildAt(0);
        assertEquals("账号与登录", ((TextView) first.findViewById(R.id.item_name)).getText().toString());

        // Taps the first section's header; the nested question list is then read from the same row
        // view.
        first.findViewById(R.id.item_ll).performClick();
        RecyclerView questions = first.findViewById(R.id.item_rv);
        // A one-element array lets the lambda hand back the text view it found, since a local
        // variable cannot be assigned inside it.
        TextView[] shown = new TextView[1];
        Wait.until(() -> questions.getChildCount() == 2
                && (shown[0] = questions.getChildAt(0).findViewById(R.id.item_item_tv)) != null);
        TextView question = shown[0];
        assertEquals("忘记密码怎么办？", question.getText().toString());
        question.performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("url");
        // The link must point at the detail page on the backend's own host with a token query and
        // end with the question id 101; the token value itself is not checked.
        assertTrue(url, url.startsWith(Host.backend.url() + "/miniprogram/H5_page/dist/detailed.html?token="));
        assertTrue(url, url.endsWith("&ID=101"));
    }
}
