package com.quanedex.SMProject.Customer.Activities.newrepair;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quanedex.SMProject.Customer.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import host.Host;
import host.Wait;

import static org.robolectric.Shadows.shadowOf;

/** What the work-order tests do on the screens: pick photos, confirm pickers, tap list rows and texts. */
public final class Screens {
    private Screens() {
    }

    /** The work order stored last. */
    public static JsonObject last() {
        List<JsonObject> l = Host.backend.list("workOrders");
        return l.get(l.size() - 1);
    }

    /** Taps the add-photo tile and answers the system picker with a fresh image file. */
    public static void pickPhoto(Activity a) throws Exception {
        ViewGroup images = a.findViewById(R.id.imageContainer);
        images.getChildAt(5).findViewById(R.id.imageContent).performClick();
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        File f = new File(a.getCacheDir(), "photo" + System.nanoTime() + ".png");
        Bitmap bmp = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /** Taps a field whose picker shows options the screen loads (its list named), once they are in, and confirms it. */
    public static void pick(Activity a, String options, View field) {
        Wait.until(() -> !((List<?>) ReflectionHelpers.getField(a, options)).isEmpty());
        field.performClick();
        confirmPicker();
    }

    public static void confirmPicker() {
        clickUp(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    /** The list of the latest dialog, laid out as on a screen. */
    public static View dialogList() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null) {
            return null;
        }
        View root = d.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return root.findViewById(R.id.recycler_view);
    }

    /**
     * The host's JVM does not open java.io to Robolectric, which the framework's ImageDecoder needs to close a file it
     * cannot decode in legacy graphics: here it fails with the IOException the ImageView already handles.
     */
    @Implements(ImageDecoder.class)
    public static class ShadowNoImageDecoder extends org.robolectric.shadows.ShadowImageDecoder {
        @Implementation
        protected static Drawable decodeDrawable(ImageDecoder.Source src, ImageDecoder.OnHeaderDecodedListener l) throws IOException {
            if (!src.getClass().getSimpleName().equals("ContentResolverSource")) {
                return org.robolectric.util.reflector.Reflector.reflector(Decoder.class).decodeDrawable(src, l);
            }
            throw new IOException("not decoded on this host");
        }

        @org.robolectric.util.reflector.ForType(ImageDecoder.class)
        interface Decoder {
            @org.robolectric.util.reflector.Static
            @org.robolectric.util.reflector.Direct
            Drawable decodeDrawable(ImageDecoder.Source src, ImageDecoder.OnHeaderDecodedListener l);
        }
    }

    public static void clickItem(RecyclerView r, int position) {
        r.measure(0, 0);
        r.layout(0, 0, 1080, 1920);
        r.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Clicks the view or the nearest parent that takes clicks. */
    public static void clickUp(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    public static View find(View v, String text) {
        if (v == null) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    public static Intent nextStarted(Class<?> cls) {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (i != null && (i.getComponent() == null || !cls.getName().equals(i.getComponent().getClassName()))) {
            i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return i;
    }
}
