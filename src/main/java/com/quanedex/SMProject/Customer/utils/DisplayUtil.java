/*
 * Converts dp to pixels and reads screen and status-bar sizes from the display metrics and system
 * resources. getImageSize uses these to fit a banner's height to its first picture once Glide has
 * loaded that picture as a bitmap.
 */
package com.quanedex.SMProject.Customer.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quanedex.SMProject.Customer.bases.AppConfig;
import com.quanedex.SMProject.Customer.http.Result.BannerResp;
import com.quanedex.SMProject.Customer.view.MyXBanner;

import java.util.List;

/**
 * 屏幕尺寸与单位换算
 */
public class DisplayUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 +
        // 0.5, which gives 28 px instead of a truncated 27.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system dimension does not exist, and then 24 dp is used
        // as the height.
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return dp2px(context, 24);
    }

    /**
     * Gives the banner the height that keeps the first picture's proportions at the banner's width.
     */
    public static void getImageSize(List<BannerResp.BannerItemPathInfo> pathInfos, MyXBanner banner) {
        if (pathInfos == null || pathInfos.isEmpty() || banner == null || pathInfos.get(0) == null) {
            return;
        }
        String url = AppConfig.getImageBasicURL() + pathInfos.get(0).getPath();
        Glide.with(banner.getContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // A picture of zero width would make the ratio below divide by zero, so it leaves
                // the banner as it is.
                if (resource.getWidth() <= 0) {
                    return;
                }
                // The banner may not be laid out yet and still report width 0, so the screen width
                // stands in for it.
                int width = banner.getWidth() > 0 ? banner.getWidth() : getScreenWidth(banner.getContext());
                ViewGroup.LayoutParams params = banner.getLayoutParams();
                if (params != null) {
                    // Keeps the picture's aspect ratio: a 1080 px banner and a 750×300 picture
                    // give 1080 * 300 / 750 = 432 px. Multiplying before dividing keeps integer
                    // division from dropping the fraction.
                    params.height = width * resource.getHeight() / resource.getWidth();
                    banner.setLayoutParams(params);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
