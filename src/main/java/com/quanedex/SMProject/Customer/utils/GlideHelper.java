package com.quanedex.SMProject.Customer.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quanedex.SMProject.Customer.bases.AppConfig;

/**
 * 图片加载
 */
public class GlideHelper {
    private static final GlideHelper sInstance = new GlideHelper();

    public static GlideHelper getInstance() {
        return sInstance;
    }

    private GlideHelper() {
    }

    /**
     * Loads a picture stored on the common server (path relative to its media base), cropped to
     * fill the view, with corners of radiusDp.
     */
    public void loadImageByBase(Context context, int radiusDp, String path, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, DisplayUtil.dp2px(context, radiusDp))));
        Glide.with(context).load(AppConfig.getImageBasicURL() + (path == null ? "" : path)).apply(options).into(imageView);
    }
}
