/*
 * Keeps at most one loading dialog, held in a static field so any screen can open or close it
 * without holding a reference. showLoading first closes and forgets the current dialog, then
 * builds and shows a new one. stopLoading only closes and forgets it. Both methods are
 * synchronized on the class, so only one caller at a time swaps the field. The user cannot cancel
 * the dialog, so whoever shows it must later call stopLoading or showLoading again.
 */
package com.quanedex.SMProject.Customer.bases;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanedex.SMProject.Customer.R;

/**
 * 加载中提示框
 * Only one is shown at a time; a new showLoading replaces the previous one.
 */
public class CustomProgressDialog extends Dialog {
    private static volatile CustomProgressDialog sDialog;

    private CustomProgressDialog(Context context, CharSequence message) {
        super(context, R.style.CustomProgressDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_progress, null);
        TextView tvMsg = view.findViewById(R.id.tv_loading_msg);
        // A null or empty message hides the text view, so the layout shows without a line of text.
        if (TextUtils.isEmpty(message)) {
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setText(message);
        }
        addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public synchronized static void showLoading(Context context, CharSequence message) {
        if (sDialog != null && sDialog.isShowing()) {
            try {
                sDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // the window of a destroyed activity is already gone
            }
        }
        // The field is cleared before the context checks, so a null or finishing context still
        // leaves no dialog referenced.
        sDialog = null;
        if (context == null) return;
        // A finishing Activity is skipped, because its window can no longer host a new dialog.
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;

        sDialog = new CustomProgressDialog(context, message);
        sDialog.setCancelable(false);
        sDialog.setCanceledOnTouchOutside(false);
        sDialog.show();
    }

    public synchronized static void stopLoading() {
        if (sDialog != null && sDialog.isShowing()) {
            try {
                sDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // the window of a destroyed activity is already gone
            }
        }
        sDialog = null;
    }
}
