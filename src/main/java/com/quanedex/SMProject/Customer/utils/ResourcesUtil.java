/*
 * Thin wrappers that read colors, dimensions and drawables from resources. ContextCompat handles
 * API-level differences for colors and drawables, and getDimen returns pixels already scaled for
 * the display.
 */
package com.quanedex.SMProject.Customer.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * 资源读取
 */
public class ResourcesUtil {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static float getDimen(Context context, int dimenRes) {
        return context.getResources().getDimension(dimenRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }
}
