/* Stand-in for PictureSelector 2.5 (not served): the entry point; only the external preview is used (see PictureSelectionModel). */
package com.luck.picture.lib;

import android.app.Activity;

public final class PictureSelector {

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(mActivity).themeStyle(themeStyleId);
    }
}
