/* Stand-in for a NetEase NIM demo class missing from the tree (outside code, not served): only the members the app calls, doing the real work. */
package com.netease.nim.demo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A centred alert: title, message and up to two buttons. Each button runs its listener and then
 * closes the dialog. Use: new AlertDialogUtils(context).builder().setTitle(..).setMsg(..)
 * .setPositiveButton(..).setNegativeButton(..).show().
 */
public class AlertDialogUtils {

    private final Context mContext;
    private Dialog mDialog;
    private TextView mTitleView;
    private TextView mMsgView;
    private TextView mNegativeView;
    private TextView mPositiveView;
    private View mButtonDivider;

    public AlertDialogUtils(Context context) {
        mContext = context;
    }

    public AlertDialogUtils builder() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xffffffff);
        background.setCornerRadius(dp(8));
        root.setBackground(background);

        mTitleView = new TextView(mContext);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleView.setTextColor(0xff333333);
        mTitleView.setTypeface(Typeface.DEFAULT_BOLD);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setPadding(dp(16), dp(16), dp(16), 0);
        mTitleView.setVisibility(View.GONE);
        root.addView(mTitleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mMsgView = new TextView(mContext);
        mMsgView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mMsgView.setTextColor(0xff666666);
        mMsgView.setGravity(Gravity.CENTER);
        mMsgView.setPadding(dp(16), dp(12), dp(16), dp(16));
        mMsgView.setVisibility(View.GONE);
        root.addView(mMsgView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(mContext);
        line.setBackgroundColor(0xffdddddd);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(mContext);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        mNegativeView = makeButton(0xff666666);
        mButtonDivider = new View(mContext);
        mButtonDivider.setBackgroundColor(0xffdddddd);
        mButtonDivider.setVisibility(View.GONE);
        mPositiveView = makeButton(0xff1e88e5);
        buttons.addView(mNegativeView, new LinearLayout.LayoutParams(0, dp(48), 1));
        buttons.addView(mButtonDivider, new LinearLayout.LayoutParams(1, dp(48)));
        buttons.addView(mPositiveView, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            int width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    private TextView makeButton(int color) {
        TextView button = new TextView(mContext);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        button.setVisibility(View.GONE);
        return button;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }

    public AlertDialogUtils setTitle(String title) {
        mTitleView.setText(title);
        mTitleView.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialogUtils setMsg(String msg) {
        mMsgView.setText(msg);
        mMsgView.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialogUtils setPositiveButton(String text, final View.OnClickListener listener) {
        bindButton(mPositiveView, text, listener);
        return this;
    }

    public AlertDialogUtils setNegativeButton(String text, final View.OnClickListener listener) {
        bindButton(mNegativeView, text, listener);
        return this;
    }

    private void bindButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                mDialog.dismiss();
            }
        });
        boolean both = mPositiveView.getVisibility() == View.VISIBLE && mNegativeView.getVisibility() == View.VISIBLE;
        mButtonDivider.setVisibility(both ? View.VISIBLE : View.GONE);
    }

    public void show() {
        // With no button set, a single confirm button closes the dialog.
        if (mPositiveView.getVisibility() != View.VISIBLE && mNegativeView.getVisibility() != View.VISIBLE) {
            bindButton(mPositiveView, "确定", null);
        }
        mDialog.show();
    }
}
