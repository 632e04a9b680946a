/*
 * Shows a full-width share sheet anchored to the bottom of the screen with WeChat-friend,
 * WeChat-moments and QQ buttons. When a bitmap was supplied, both WeChat buttons compress it with
 * bitmapToBytes and share the link through ShareUtil.shareToWx with the "py" or "pyq" tag. Without
 * a bitmap, the image at imageUrl is first loaded with Glide, and only when it arrives does the
 * first button share a mini-program page and the second share a circle link built from
 * shareGroupUrl. The QQ button has an empty handler.
 */
package com.quanedex.SMProject.Customer.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.AppConfig;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.utils.Util;
import com.telriza.maojia.wxapi.ShareUtil;

import java.io.ByteArrayOutputStream;

/**
 * 底部分享弹框
 */
public class BottomShareDialog extends Dialog {
    String shareUrl = "";
    String shareTitle = "";
    private String imageUrl;
    private Bitmap resource;
    private TextView tvShareWx;
    private TextView tvShareQuan;
    private TextView tvShareQq;
    private TextView tvCancle;
    Context context;
    String shareGroupUrl;

    /**
     * Empty url and title become "", and an empty imageUrl falls back to
     * AppConfig.getShareImgPath(shareUrl); shareGroupUrl and resource are stored as given.
     */
    public BottomShareDialog(Context context, String shareUrl, String shareTitle, String imageUrl,String shareGroupUrl, Bitmap resource) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.shareUrl = TextUtils.isEmpty(shareUrl) ? "" : shareUrl;
        this.shareTitle = TextUtils.isEmpty(shareTitle) ? "" : shareTitle;
        this.imageUrl = TextUtils.isEmpty(imageUrl) ? AppConfig.getShareImgPath(shareUrl) : imageUrl;
        this.shareGroupUrl=shareGroupUrl;
        this.resource = resource;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with a null root, so the window attributes set below decide the sheet's width
        // and placement.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        tvShareWx = view.findViewById(R.id.tv_share_wx);
        tvShareQuan = view.findViewById(R.id.tv_share_quan);
        tvShareQq = view.findViewById(R.id.tv_share_qq);
        tvCancle = view.findViewById(R.id.tv_cancel);

        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        tvShareWx.setOnClickListener(v -> {
            if (resource != null) {
                byte[] bytes = bitmapToBytes(resource);
                ShareUtil.shareToWx(context, shareTitle, shareUrl, bytes, resource, "py");
            } else {
                //分享到小程序
                Glide.with(context).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmaps, @Nullable Transition<? super Bitmap> transition) {
                        String account = Consts.LoginUserPhone();
                        String nickName = Consts.LoginUserName();
                        // The placeholders are replaced in place on the shared AppConfig instance,
                        // so once a placeholder is substituted later calls find nothing to replace
                        // and keep the values from the first share.
                        if (AppConfig.getInstance().duiba_login_link.contains("{mobile}")) {
                            AppConfig.getInstance().duiba_login_link = AppConfig.getInstance().duiba_login_link.replace("{mobile}", account);
                        }
                        String secretAccount=Consts.getSecretAccount();
                        if (AppConfig.getInstance().duiba_login_link.contains("{secretAccount}")) {
                            AppConfig.getInstance().duiba_login_link = AppConfig.getInstance().duiba_login_link.replace("{secretAccount}", secretAccount);
                        }
                        if (AppConfig.getInstance().duiba_login_link.contains("{name}")) {
                            // When the link asks for a name and the user has none, the phone
                            // number is used instead.
                            nickName = TextUtils.isEmpty(nickName) ? account : nickName;
                            AppConfig.getInstance().duiba_login_link = AppConfig.getInstance().duiba_login_link.replace("{name}", nickName);
                        }
                        // The mini-program path is the configured prefix followed by the
                        // URL-encoded share URL.
                        String miniShareUrl =AppConfig.getWXMiniSharePath()+ Util.toURLEncoded(shareUrl);
                        Log.e("ck--",miniShareUrl);
                        byte[] bytes = bitmapToBytes(bitmaps);
                        ShareUtil.shareT0WXMini(context, shareTitle, shareUrl,bytes, miniShareUrl);
                    }
                });
             }
        });
        tvShareQuan.setOnClickListener(v -> {
            if (resource != null) {
                byte[] bytes = bitmapToBytes(resource);
                ShareUtil.shareToWx(context, shareTitle, shareUrl, bytes, resource, "pyq");
            } else {
                //分享圈子
                Glide.with(context).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        byte[] bytes = bitmapToBytes(bitmap);
                        // The circle link is the configured H5 prefix followed by the URL-encoded
                        // group URL.
                        ShareUtil.shareToQuan(context, AppConfig.getInstance().app_share_h5_link + Util.toURLEncoded(shareGroupUrl), shareTitle, bytes,1);
                     }
                });

            }
        });
        tvShareQq.setOnClickListener(v -> {
        });
        tvCancle.setOnClickListener(v -> dismiss());
    }

    /**
     * 描述：Bitmap转换成byte[]
     */
    final byte[] bitmapToBytes(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Integer division means anything under 33 KB passes, e.g. 33,791 bytes / 1024 = 32 stops
        // the loop.
        while (baos.toByteArray().length / 1024 > 32) { //内容大于32K
            // Quality drops in steps of 4: 100, 96, …, 4; when it reaches 0, the stream has just
            // been reset and the loop exits, so the result is an empty array.
            options -= 4;
            baos.reset(); //重置baos即清空baos
            if (options <= 0) {
                break;
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        return baos.toByteArray();
    }
}
