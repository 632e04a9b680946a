/* Stand-in for PictureSelector 2.5 (not served): the app supplies this to load a picture into an ImageView. */
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
