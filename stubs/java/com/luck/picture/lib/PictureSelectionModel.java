/*
 * Stand-in for PictureSelector 2.5 (not served). openExternalPreview starts no preview activity: it shows the
 * picture at the given position in a plain full-screen dialog (an ImageView filled through the ImageEngine, its
 * content description the picture's path); a tap closes it. The theme and the download switch are only kept.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureSelectionModel {

    private final Activity mActivity;
    private int mThemeStyleId;
    private boolean mNotPreviewDownload;
    private ImageEngine mImageEngine;

    PictureSelectionModel(Activity activity) {
        mActivity = activity;
    }

    public PictureSelectionModel themeStyle(int themeStyleId) {
        mThemeStyleId = themeStyleId;
        return this;
    }

    public PictureSelectionModel isNotPreviewDownload(boolean notPreviewDownload) {
        mNotPreviewDownload = notPreviewDownload;
        return this;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine imageEngine) {
        mImageEngine = imageEngine;
        return this;
    }

    public void openExternalPreview(int position, List<LocalMedia> medias) {
        if (mActivity == null || mActivity.isFinishing() || medias == null || position < 0 || position >= medias.size()) {
            return;
        }
        String path = medias.get(position).getPath();
        final Dialog dialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(mActivity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setContentDescription(path);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(imageView);
        if (mImageEngine != null) {
            mImageEngine.loadImage(mActivity, path, imageView);
        }
        dialog.show();
    }
}
