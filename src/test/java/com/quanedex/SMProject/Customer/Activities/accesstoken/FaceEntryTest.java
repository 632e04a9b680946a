/*
 * Drives face enrolment end to end. The test logs in, picks the community, grants storage and
 * camera permissions and opens the face screen, then counts the user's stored pictures through
 * pics(). It walks the guidance and source dialogs, answers the gallery request with a JPEG it
 * writes itself, and waits until both the backend record and the photo list grow by one. Deleting
 * that new row through its confirmation dialog must bring both counts back to the starting value.
 */
package com.quanedex.SMProject.Customer.Activities.accesstoken;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quanedex.SMProject.Customer.Activities.accesstoken.ui.FaceEntryActivity;
import com.quanedex.SMProject.Customer.R;
import com.zhihu.matisse.Matisse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import host.Host;
import host.Session;
import host.Wait;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Face enrolment for the doors: a picture picked from the gallery is uploaded and stored, then deleted. */
@RunWith(RobolectricTestRunner.class)
public class FaceEntryTest {

    /**
     * Finds the backend face record for the logged-in phone number and returns its picture array;
     * with no such record it returns an empty array, so a first enrolment counts from zero.
     */
    private JsonArray pics() {
        for (JsonObject f : Host.backend.list("doorFaces")) {
            if (f.get("mobile").getAsString().equals("13800000001")) {
                return f.getAsJsonArray("pics");
            }
        }
        return new JsonArray();
    }

    @Test
    public void enrolsAndDeletesAFace() throws Exception {
        Session.logIn();
        Door.chooseCommunity();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        FaceEntryActivity face = Robolectric.buildActivity(FaceEntryActivity.class).setup().get();
        Wait.until(() -> true);
        int before = pics().size();

        // first time: the photo guidance, then the choice of camera or gallery
        face.findViewById(R.id.tv_to_sel_pic).performClick();
        // The first dialog is the photo guidance, and confirming it makes the camera-or-gallery
        // choice the latest dialog, so the order of these two reads matters.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.tv_sel_phote).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(face).getNextStartedActivityForResult();

        // the gallery hands back a photo
        File photo = new File(face.getCacheDir(), "face.jpg");
        // A 200 by 200 bitmap compressed to JPEG at quality 90 gives the picker result a real
        // image file to read.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<Uri> selection = new ArrayList<>();
        selection.add(Uri.fromFile(photo));
        // Answering the exact intent the screen started for a result routes the selection into its
        // result handling, as if the gallery had returned one photo.
        shadowOf(face).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, selection));
        Wait.until(() -> pics().size() == before + 1);
        RecyclerView list = face.findViewById(R.id.detail_rv_photo);
        // With before pictures already listed, the new one is expected at index before, which the
        // delete step relies on.
        Wait.until(() -> list.getAdapter().getItemCount() == before + 1);

        // delete it, after the confirmation
        list.getChildAt(before).findViewById(R.id.iv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sureButton).performClick();
        Wait.until(() -> pics().size() == before);
        Wait.until(() -> list.getAdapter().getItemCount() == before);
    }
}
