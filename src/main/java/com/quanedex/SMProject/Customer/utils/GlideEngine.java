/*
 * Lazily creates one shared instance that loads an image URL straight into an ImageView with
 * Glide's default options, for the PictureSelector image-engine interface.
 */
package com.quanedex.SMProject.Customer.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * PictureSelector 大图预览使用的 Glide 图片加载
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine sInstance;

    /**
     * synchronized keeps two threads from each creating an instance on the first calls.
     */
    public static synchronized GlideEngine createGlideEngine() {
        if (sInstance == null) {
            sInstance = new GlideEngine();
        }
        return sInstance;
    }

    private GlideEngine() {
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
