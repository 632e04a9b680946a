package host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the app under Robolectric as Android starts it (its Application, then the launcher activity), with
 * this class standing in for the phone's screen and finger. Commands, one a line on standard input: show,
 * tap <id name or visible text>, type <id name> <text>, swipe left|right, back, wait [seconds], shot <file.png>, quit.
 * Run by ./start (the app's launcher) or ./start jr (the intercom module's LauncherActivity).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppDriver {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private Application app;

    public static void main(String[] args) {
        org.junit.runner.Result result = new JUnitCore().run(AppDriver.class);
        result.getFailures().forEach(f -> System.out.println("the app crashed: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        System.out.println("application " + app.getClass().getName());
        Intent launch = "jr".equals(System.getProperty("launcher"))
                ? new Intent(app, Class.forName("com.ck.jr_lib.activity.LauncherActivity"))
                : app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(launch, -1);
        settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            System.out.println("> " + line);
            String[] w = line.split("\\s+", 3);
            try {
                switch (w[0]) {
                    case "show": show(); break;
                    case "tap": tap(line.substring(4).trim()); break;
                    case "type": type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "swipe": swipe("left".equals(w[1])); break;
                    case "back": back(); break;
                    case "wait": waitFor(w.length > 1 ? Double.parseDouble(w[1]) : 1); break;
                    case "shot": shot(w[1]); break;
                    case "quit": return;
                    default: System.out.println("unknown command");
                }
            } catch (Exception e) {
                System.out.println("error: " + e);
                for (int i = 0; i < Math.min(8, e.getStackTrace().length); i++) {
                    System.out.println("  at " + e.getStackTrace()[i]);
                }
            }
            settle();
            if (stack.isEmpty()) {
                System.out.println("the app has finished");
                return;
            }
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private void start(Intent intent, int requestCode) throws Exception {
        Class<?> cls = Class.forName(intent.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        ActivityController<? extends Activity> c = Robolectric.buildActivity((Class<? extends Activity>) cls, intent);
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause();
        }
        c.setup();
        stack.add(c);
        requestCodes.add(requestCode);
        if (stack.size() > 1) {
            stack.get(stack.size() - 2).stop();
        }
        System.out.println("started " + cls.getName());
    }

    /** Runs the main looper, follows started activities and unwinds finished ones. */
    private void settle() throws Exception {
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            pagesLoaded();
            ShadowActivity.IntentForResult next = stack.isEmpty() ? null : shadowOf(top()).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null) {
                start(next.intent, next.requestCode);
                continue;
            }
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null && service.getComponent() != null) {
                @SuppressWarnings("unchecked")
                Class<? extends android.app.Service> cls =
                        (Class<? extends android.app.Service>) Class.forName(service.getComponent().getClassName());
                Robolectric.buildService(cls, service).create().startCommand(0, 1);
                System.out.println("started service " + cls.getName());
                continue;
            }
            if (next != null) {
                // An intent for another app (the dialler, a browser, the system picker): shown, not followed.
                System.out.println("intent " + next.intent.getAction() + " " + next.intent.getDataString());
                continue;
            }
            for (int i = 0; i < stack.size() - 1; i++) {
                if (stack.get(i).get().isFinishing()) {
                    requestCodes.remove(i);
                    System.out.println("finished " + stack.remove(i).destroy().get().getClass().getName());
                }
            }
            if (!stack.isEmpty() && top().isFinishing()) {
                ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
                int requestCode = requestCodes.remove(requestCodes.size() - 1);
                Activity finished = done.get();
                done.pause().stop().destroy();
                System.out.println("finished " + finished.getClass().getName());
                if (!stack.isEmpty()) {
                    if (requestCode >= 0) {
                        Intent request = new Intent(top(), finished.getClass());
                        shadowOf(top()).receiveResult(request, shadowOf(finished).getResultCode(),
                                shadowOf(finished).getResultIntent());
                    }
                    stack.get(stack.size() - 1).restart().resume();
                }
                continue;
            }
            return;
        }
    }

    /** Robolectric's WebView runs no page: as a browser would, each page a WebView was given is reported loaded. */
    private void pagesLoaded() {
        List<WebView> given = new ArrayList<>(ShadowLoadingWebView.LOADING);
        ShadowLoadingWebView.LOADING.clear();
        for (WebView web : given) {
            if (shadowOf(web).getWebViewClient() != null) {
                shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
            }
        }
    }

    private Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private View root() {
        Dialog d = dialog();
        return d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    private void show() {
        System.out.println("activity " + top().getClass().getName());
        Dialog d = dialog();
        if (d != null) {
            System.out.println("dialog " + d.getClass().getName());
            print(d.getWindow().getDecorView(), "  ");
            System.out.println("under the dialog:");
        }
        print(top().getWindow().getDecorView(), "  ");
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            System.out.println("toast \"" + toast + "\"");
        }
    }

    private void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(v);
        String text = v instanceof TextView ? describe((TextView) v) : "";
        if (id != null || !text.isEmpty()) {
            System.out.println(indent + (id == null ? "-" : id) + " " + v.getClass().getSimpleName() + text);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }

    private static String describe(TextView t) {
        if (t.getText().length() > 0) {
            return " \"" + t.getText() + "\"";
        }
        return t.getHint() != null ? " hint \"" + t.getHint() + "\"" : "";
    }

    private String idName(View v) {
        if (v.getId() == View.NO_ID || v.getId() < 0x7f000000) {
            return null;
        }
        try {
            return app.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    private View find(View v, String key) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (key.equals(idName(v)) || (v instanceof TextView && key.contentEquals(((TextView) v).getText()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), key);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private View require(String key) {
        View v = find(root(), key);
        if (v == null) {
            throw new IllegalArgumentException("no visible view " + key);
        }
        return v;
    }

    private void tap(String key) {
        View v = require(key);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private void type(String id, String text) {
        ((EditText) require(id)).setText(text);
    }

    /** A finger drawn across the middle of the screen. */
    private void swipe(boolean left) throws Exception {
        View root = root();
        float y = root.getHeight() / 2f;
        float from = root.getWidth() * (left ? 0.9f : 0.1f);
        float to = root.getWidth() * (left ? 0.1f : 0.9f);
        long t0 = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + i * 10, MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 110, MotionEvent.ACTION_UP, to, y, 0));
        waitFor(0.5);
    }

    private void back() {
        Dialog d = dialog();
        if (d != null) {
            d.onBackPressed();
        } else {
            top().onBackPressed();
        }
    }

    private void waitFor(double seconds) throws Exception {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
            settle();
        }
    }

    private void shot(String file) throws Exception {
        View root = root();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(new File(file).getAbsoluteFile())) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + file + " " + bmp.getWidth() + "x" + bmp.getHeight());
    }
}
