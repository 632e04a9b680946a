package host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.yzx.api.UCSCall;

import org.htmlunit.html.HtmlPage;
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
import java.io.OutputStream;
import java.nio.file.Files;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the app under Robolectric as Android starts it (its Application, then the launcher activity), with
 * this class standing in for the phone's screen and finger. Commands, one a line on standard input: show,
 * tap <id name or text shown> [n-th of them],
 * type <id name> <text>, swipe left|right|up|down [id name], back, wait [seconds], shot <file.png>, quit;
 * show, tap and type also reach the page of a WebView on the screen (HtmlUnit runs it: host.PageEngine);
 * and for the phone around the app: allow (the system's permission dialog allows what the app asks for),
 * pick <file> (the system picker or camera answers with the file),
 * ring <caller> [name] (the VoIP stand-in rings: an incoming intercom call from that address).
 * Run by ./start (the app's launcher) or ./start jr (the intercom module's LauncherActivity).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowCircularReveal.class)
public class AppDriver {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** For each screen on the stack: the screen that started it for a result and its intent, or nulls. */
    private final List<Activity> requesters = new ArrayList<>();
    private final List<Intent> requests = new ArrayList<>();
    /** Results waiting for their screen to come back on top. */
    private final Map<Activity, List<Runnable>> results = new HashMap<>();
    private Application app;
    private ShadowActivity.IntentForResult foreign;
    private Activity foreignFrom;
    private final PageEngine pages = new PageEngine();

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
                    case "tap":
                        boolean nth = w.length == 3 && w[2].matches("\\d+");
                        tap(nth ? w[1] : line.substring(4).trim(), nth ? Integer.parseInt(w[2]) : 1);
                        break;
                    case "type": type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "swipe": swipe(w[1], w.length > 2 ? w[2] : null); break;
                    case "back": back(); break;
                    case "wait": waitFor(w.length > 1 ? Double.parseDouble(w[1]) : 1); break;
                    case "shot": shot(w[1]); break;
                    case "pick": pick(line.substring(5).trim()); break;
                    case "ring": UCSCall.simulateIncomingCall("call-" + SystemClock.uptimeMillis(), "1", w[1],
                            w.length > 2 ? w[2] : "", ""); break;
                    case "quit": return;
                    case "allow": allow(); break;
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
        Activity from = requestCode >= 0 ? top() : null;
        c.setup();
        stack.add(c);
        requesters.add(from);
        requests.add(from != null ? intent : null);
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
                if (next.requestCode >= 0) {
                    foreign = next;
                    foreignFrom = top();
                }
                continue;
            }
            for (int i = 0; i < stack.size() - 1; i++) {
                if (stack.get(i).get().isFinishing()) {
                    finish(i).destroy();
                }
            }
            if (!stack.isEmpty() && top().isFinishing()) {
                finish(stack.size() - 1).pause().stop().destroy();
                if (!stack.isEmpty()) {
                    // the results for the screen now on top reach it before it resumes, as on a phone
                    results.getOrDefault(top(), new ArrayList<>()).forEach(Runnable::run);
                    results.remove(top());
                    stack.get(stack.size() - 1).restart().resume();
                }
                continue;
            }
            return;
        }
    }

    /**
     * Takes a finishing screen off the stack. Its result waits for the screen that asked for it, if that one is still
     * there; a result for a screen that has finished is dropped.
     */
    private ActivityController<? extends Activity> finish(int i) {
        ActivityController<? extends Activity> done = stack.remove(i);
        Activity from = requesters.remove(i);
        Intent request = requests.remove(i);
        Activity finished = done.get();
        results.remove(finished);
        System.out.println("finished " + finished.getClass().getName());
        if (from != null && stack.stream().anyMatch(c -> c.get() == from)) {
            int code = shadowOf(finished).getResultCode();
            Intent data = shadowOf(finished).getResultIntent();
            results.computeIfAbsent(from, a -> new ArrayList<>())
                    .add(() -> shadowOf(from).receiveResult(request, code, data));
        }
        return done;
    }

    /** Robolectric's WebView runs no page: HtmlUnit runs each page a WebView was given, then reported loaded. */
    private void pagesLoaded() {
        List<WebView> given = new ArrayList<>(ShadowLoadingWebView.LOADING);
        ShadowLoadingWebView.LOADING.clear();
        for (WebView web : given) {
            try {
                pages.load(web, shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastAdditionalHttpHeaders());
            } catch (Exception e) {
                System.out.println("page " + shadowOf(web).getLastLoadedUrl() + " failed: " + e);
            }
            if (shadowOf(web).getWebViewClient() != null) {
                shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
            }
        }
    }

    /** The latest dialog shown of those the top screen shows (one a screen underneath shows is hidden with it). */
    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context c = shown.get(i).getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (shown.get(i).isShowing() && c == top()) {
                return shown.get(i);
            }
        }
        return null;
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
        // a toast with its own layout (ToastUtil's custom one) shows the texts of its views
        Toast latest = ShadowToast.getLatestToast();
        CharSequence toast = latest != null && latest.getView() != null ? texts(latest.getView())
                : ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            System.out.println("toast \"" + toast + "\"");
        }
    }

    private static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        List<String> all = new ArrayList<>();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = texts(((ViewGroup) v).getChildAt(i));
            if (!t.isEmpty()) {
                all.add(t);
            }
        }
        return String.join(" ", all);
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
        if (v instanceof WebView && pages.page((WebView) v) != null) {
            pages.print(pages.page((WebView) v), indent + "  ");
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

    /**
     * The first visible view of that id name or text after skip[0] such views (in the screen's order); with onScreen,
     * of those a finger can reach on the screen.
     */
    private View find(View v, String key, boolean onScreen, int[] skip) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if ((key.equals(idName(v)) || (v instanceof TextView && key.contentEquals(((TextView) v).getText())))
                && (!onScreen || v.getGlobalVisibleRect(new Rect())) && skip[0]-- == 0) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), key, onScreen, skip);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private View require(String key) {
        View v = find(root(), key, false, new int[1]);
        if (v == null) {
            throw new IllegalArgumentException("no visible view " + key);
        }
        return v;
    }

    /** The page of the first WebView on the screen that shows one, or null. */
    private HtmlPage page(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        HtmlPage p = v instanceof WebView ? pages.page((WebView) v) : null;
        for (int i = 0; p == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            p = page(((ViewGroup) v).getChildAt(i));
        }
        return p;
    }

    /** A finger set down on the middle of the shown part of the n-th such view and lifted: what it is on is clicked. */
    private void tap(String key, int n) throws Exception {
        View root = root();
        View v = find(root, key, true, new int[] {n - 1});
        if (v == null && page(root) != null) {
            pages.tap(page(root), key);
            return;
        }
        if (v == null) {
            throw new IllegalArgumentException("no view shown " + key);
        }
        Rect shown = new Rect();
        v.getGlobalVisibleRect(shown);
        long t0 = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            root.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + action * 50, action, shown.exactCenterX(),
                    shown.exactCenterY(), 0));
        }
    }

    private void type(String id, String text) {
        if (find(root(), id, false, new int[1]) == null && page(root()) != null) {
            pages.type(page(root()), id, text);
            return;
        }
        // a box that draws its own input (a code box) takes the text into the field inside it
        field(require(id)).setText(text);
    }

    private static EditText field(View v) {
        if (v instanceof EditText || !(v instanceof ViewGroup)) {
            return v instanceof EditText ? (EditText) v : null;
        }
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            EditText f = field(((ViewGroup) v).getChildAt(i));
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /**
     * A finger drawn across the middle of the screen, or of the view named (a signature pad); up and down drag the
     * largest list that can scroll, within its bounds, and rest before lifting, so the list moves by the drag and does
     * not fling.
     */
    private void swipe(String direction, String on) throws Exception {
        View root = root();
        boolean across = direction.equals("left") || direction.equals("right");
        boolean back = direction.equals("right") || direction.equals("down");
        View area = on != null ? require(on) : across ? root : scrollable(root, root);
        int[] at = new int[2];
        area.getLocationInWindow(at);
        float size = across ? area.getWidth() : area.getHeight();
        float start = (across ? at[0] : at[1]) + size * (across ? (back ? 0.1f : 0.9f) : (back ? 0.25f : 0.75f));
        float end = (across ? at[0] : at[1]) + size * (across ? (back ? 0.9f : 0.1f) : (back ? 0.75f : 0.25f));
        float other = across ? at[1] + area.getHeight() / 2f : at[0] + area.getWidth() / 2f;
        long t0 = SystemClock.uptimeMillis();
        for (int i = 0; i <= 12; i++) {
            float p = start + (end - start) * Math.min(i, 10) / 10;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 12 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            long time = t0 + i * 10 + (i >= 11 && !across ? 300 : 0);
            root.dispatchTouchEvent(MotionEvent.obtain(t0, time, action, across ? p : other, across ? other : p, 0));
        }
        waitFor(0.5);
    }

    /** The scrollable view that shows the most of itself on the screen (the root when none can scroll). */
    private View scrollable(View v, View best) {
        if (v.getVisibility() != View.VISIBLE) {
            return best;
        }
        if ((v.canScrollVertically(1) || v.canScrollVertically(-1)) && (best == root() || shown(v) > shown(best))) {
            best = v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                best = scrollable(((ViewGroup) v).getChildAt(i), best);
            }
        }
        return best;
    }

    private static int shown(View v) {
        android.graphics.Rect r = new android.graphics.Rect();
        return v.getGlobalVisibleRect(r) ? r.width() * r.height() : 0;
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

    /** The system picker or camera that the app opened for a result answers with a picture file of this machine. */
    private void pick(String file) throws Exception {
        if (foreign == null) {
            throw new IllegalStateException("no picker or camera is open");
        }
        File f = new File(file).getAbsoluteFile();
        Intent data = new Intent();
        Uri output = foreign.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output != null) {
            try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
                out.write(Files.readAllBytes(f.toPath()));
            }
        } else {
            data.setData(Uri.fromFile(f));
        }
        shadowOf(foreignFrom).receiveResult(foreign.intent, Activity.RESULT_OK, data);
        foreign = null;
    }

    /** The system's permission dialog that the app opened: the user allows what it asks for. */
    private void allow() {
        if (foreign == null || !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(foreign.intent.getAction())) {
            throw new IllegalStateException("no permission is asked for");
        }
        String[] names = foreign.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        shadowOf(app).grantPermissions(names);
        int[] results = new int[names.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        foreignFrom.onRequestPermissionsResult(foreign.requestCode, names, results);
        foreign = null;
    }

    /** The screen, and over it the dialog it shows where its window stands, the screen dimmed as the dialog asks. */
    private void shot(String file) throws Exception {
        View root = top().getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        root.draw(canvas);
        Dialog d = dialog();
        if (d != null) {
            WindowManager.LayoutParams lp = d.getWindow().getAttributes();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            View over = d.getWindow().getDecorView();
            Rect at = new Rect();
            Gravity.apply(lp.gravity, over.getWidth(), over.getHeight(),
                    new Rect(0, 0, root.getWidth(), root.getHeight()), lp.x, lp.y, at);
            canvas.translate(at.left, at.top);
            over.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(new File(file).getAbsoluteFile())) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + file + " " + bmp.getWidth() + "x" + bmp.getHeight());
    }
}
