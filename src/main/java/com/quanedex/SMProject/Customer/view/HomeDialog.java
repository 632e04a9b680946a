/*
 * Shows one promotional image in a dialog and keeps at most one such dialog open at a time,
 * through a static instance guarded by synchronized methods. Callers use showLoading to dismiss
 * any open dialog and build and show a new one, and stopLoading to dismiss and clear it. The
 * private constructor inflates the layout and starts loading the image with Glide. When the bitmap
 * arrives, the image view is resized to keep its aspect ratio. Tapping the image routes to the
 * jump URL, and tapping the close icon dismisses the dialog; both clear the static instance.
 */
package com.quanedex.SMProject.Customer.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.RouterManager;
import com.quanedex.SMProject.Customer.bases.AppConfig;
import com.quanedex.SMProject.Customer.utils.DisplayUtil;

import java.lang.ref.WeakReference;

public class HomeDialog extends Dialog {

    private ImageView icClose;
    private ImageView icPic;

    private HomeDialog(@NonNull Context context, String url, String jumUrl) {
        super(context, R.style.CustomProgressDialog);
        mContext = new WeakReference<Context>(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_home_dialog, null);
        icPic = view.findViewById(R.id.ic_pic);
        icClose = view.findViewById(R.id.ic_close);
        // The url argument is relative and is joined to the configured image base URL before
        // loading.
        initPic(AppConfig.getImageBasicURL() + url);
        // With an empty jump URL the image gets no click listener, so only the close icon or an
        // outside tap closes the dialog.
        if (!TextUtils.isEmpty(jumUrl)) {
            icPic.setOnClickListener(v -> {
                //路由分发
                RouterManager.parse(context, jumUrl, false, false, true);
                // Goes through the static stopLoading rather than dismiss so that the shared
                // instance is also cleared.
                stopLoading();
            });
        }
        icClose.setOnClickListener(v -> stopLoading());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The dialog takes 90% of the screen width, while the image is later sized to 75%, which
        // leaves a margin inside the dialog.
        params.width = (int) (DisplayUtil.getScreenWidth(context) * 0.9);
        addContentView(view, params);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    private void initPic(String url) {

        // Rounds the bitmap corners by 5 dp, converted to pixels for the current screen density.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtil.dp2px(getContext(), 5.0F)));

        Glide.with(getContext())
                .asBitmap()
                .load(url)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure in its normal way.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        int bitmapWidth = resource.getWidth();
                        int bitmapHeight = resource.getHeight();
                        Log.e("ck--", bitmapWidth + " " + bitmapHeight);
                        // Example: on a 1080 px wide screen showWidth is 810, and a 600x400 bitmap
                        // gives showHeight 400*810/600 = 540, so the aspect ratio is kept.
                        int showWidth = (int) (DisplayUtil.getScreenWidth(getContext()) * 0.75);
                        int showHeight = bitmapHeight * showWidth / (bitmapWidth);
                        Log.e("ck--", "showWidth:" + showWidth + "  showHeight:" + showHeight);
                        // The cast requires the image view's parent in layout_home_dialog to be a
                        // LinearLayout; the params object is changed in place.
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) icPic.getLayoutParams();
                        params.width = showWidth;
                        params.height = showHeight;
                        // Returning false lets Glide go on and set the bitmap into icPic with the
                        // new size.
                        return false;
                    }
                })
                .apply(options)
                .into(icPic);
    }


    private WeakReference<Context> mContext = new WeakReference<Context>(null);

    /**
     * The single shared dialog; volatile together with the synchronized methods makes the latest
     * assignment visible across threads.
     */
    private static volatile HomeDialog dialog;

    /**
     * 显示加载loading
     */
    public static synchronized void showLoading(Context context, String url, String jumUrl) {
        // A dialog that is still showing is dismissed first, so two promotional dialogs never
        // stack.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // A null context stops here after the old dialog has been dismissed, and no new dialog is
        // created.
        if (context == null) return;
        dialog = new HomeDialog(context, url, jumUrl);
        if (dialog != null && !dialog.isShowing()) {
            // The dialog is shown only when the context is not an Activity, or is an Activity that
            // is not finishing, which avoids showing a window over a dying Activity.
            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                dialog.show();
            } else if (!(context instanceof Activity)) {
                dialog.show();
            }
        }
    }

    /**
     * 停止loading
     */
    public static synchronized void stopLoading() {
        // Clearing the field after dismissing lets showLoading build a fresh dialog on the next
        // call.
        if (dialog != null) if (dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }
}
