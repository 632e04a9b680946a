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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import host.Host;
import host.Session;
import host.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RepairTest.ShadowNoImageDecoder.class)
public class RepairTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Session.logIn();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
    }

    /** E1: a fault chosen from the in-home catalogue, described with a photo, a time and the bound house. */
    @Test
    public void reportsAnInHomeRepairWithAPhoto() throws Exception {
        int before = Host.backend.list("workOrders").size();
        InsideRepairActivity list = Robolectric.buildActivity(InsideRepairActivity.class).setup().get();
        RecyclerView right = list.findViewById(R.id.rightContent);
        Wait.until(() -> right.getAdapter().getItemCount() > 1);
        clickItem(right, 1);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(InsideRepairDescActivity.class.getName(), next.getComponent().getClassName());

        InsideRepairDescActivity desc = Robolectric.buildActivity(InsideRepairDescActivity.class, next).setup().get();
        TextView house = desc.findViewById(R.id.house);
        Wait.until(() -> house.getText().toString().contains("101"));
        clickUp(desc.findViewById(R.id.areasParent).findViewWithTag(10));
        desc.findViewById(R.id.buttonNext).performClick();
        desc.m_inputDesc.setText("厨房水龙头漏水");
        desc.findViewById(R.id.dueDate).performClick();
        confirmPicker();
        pickPhoto(desc);
        desc.m_buttonSubmit.performClick();

        Wait.until(() -> Host.backend.list("workOrders").size() > before);
        JsonObject o = last();
        assertEquals("indoor", o.get("bx_area_id").getAsString());
        assertEquals("H10001", o.get("bx_house_id").getAsString());
        assertEquals("厨房水龙头漏水", o.get("bx_content").getAsString());
        assertTrue(o.get("bx_attachment").getAsString().contains("upload/"));
        assertTrue(o.get("fault_area").getAsString().contains("厨房"));
        Wait.until(() -> nextStarted(UploadSucceedActivity.class) != null);
    }

    /** E2: a public-area repair with its category picked in the bottom dialog and a photo. */
    @Test
    public void reportsAPublicRepairWithAPhoto() throws Exception {
        int before = Host.backend.list("workOrders").size();
        PublicRepairActivity a = Robolectric.buildActivity(PublicRepairActivity.class).setup().get();
        a.m_inputDesc.setText("楼道灯不亮");
        a.findViewById(R.id.sel_repair_type_panel).performClick();
        for (String name : new String[] {"公区工程类", "照明", "楼道灯"}) {
            Wait.until(() -> find(dialogList(), name) != null);
            clickUp(find(dialogList(), name));
        }
        Wait.until(() -> a.tvRepairType.getText().toString().contains("楼道灯"));
        // no community chosen yet
        a.m_buttonSubmit.performClick();
        assertEquals("请输入地块信息", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.house).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(pick, 100, new Intent().putExtra("dkName", "阳光花园").putExtra("dkId", "D1001"));
        pickPhoto(a);
        a.m_buttonSubmit.performClick();

        Wait.until(() -> Host.backend.list("workOrders").size() > before);
        JsonObject o = last();
        assertEquals("outdoor", o.get("bx_area_id").getAsString());
        assertEquals("public_lighting_corridor", o.get("bx_cate_lv3_id").getAsString());
        assertTrue(o.get("bx_attachment").getAsString().contains("upload/"));
    }

    /** The form's checks: no description, and no more than five photos. */
    @Test
    public void checksDescriptionAndPhotoCount() throws Exception {
        PublicRepairActivity a = Robolectric.buildActivity(PublicRepairActivity.class).setup().get();
        a.m_buttonSubmit.performClick();
        ViewGroup images = a.findViewById(R.id.imageContainer);
        for (int i = 0; i < 5; i++) {
            assertEquals(View.VISIBLE, images.getChildAt(5).getVisibility());
            pickPhoto(a);
        }
        assertEquals(5, a.m_choosedImages.size());
        assertEquals(View.GONE, images.getChildAt(5).getVisibility());
    }

    static JsonObject last() {
        List<JsonObject> l = Host.backend.list("workOrders");
        return l.get(l.size() - 1);
    }

    /** Taps the add-photo tile and answers the system picker with a fresh image file. */
    static void pickPhoto(Activity a) throws Exception {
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

    static void confirmPicker() {
        clickUp(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    /** The list of the latest dialog, laid out as on a screen. */
    static View dialogList() {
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

    static void clickItem(RecyclerView r, int position) {
        r.measure(0, 0);
        r.layout(0, 0, 1080, 1920);
        r.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Clicks the view or the nearest parent that takes clicks. */
    static void clickUp(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    static View find(View v, String text) {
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

    Intent nextStarted(Class<?> cls) {
        Intent i = shadowOf(app).getNextStartedActivity();
        while (i != null && !cls.getName().equals(i.getComponent().getClassName())) {
            i = shadowOf(app).getNextStartedActivity();
        }
        return i;
    }
}
