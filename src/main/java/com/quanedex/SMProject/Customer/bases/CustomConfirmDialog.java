/*
 * Single shared confirm dialog with cancel and confirm buttons: showLoading builds a new dialog
 * from the message and optional extra text, stores it in sDialog and shows it, and stopLoading
 * closes it. Each button first calls the CustomConfirmInterface given to showLoading, then
 * dismisses.
 */
package com.quanedex.SMProject.Customer.bases;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.quanedex.SMProject.Customer.R;

/**
 * 自定义Dialog
 * 确认框：取消 / 确定
 * Only one instance is kept. A new showLoading dismisses the previous dialog.
 */
public class CustomConfirmDialog extends Dialog {
    private static volatile CustomConfirmDialog sDialog;

    /**
     * Assigned after construction; the click listeners read it at tap time, so setting it after
     * the buttons are wired still works.
     */
    private CustomConfirmInterface m_interface;

    /**
     * For the message "版本检查" the extra text is shown as a hint under the message; for any other
     * message a non-empty extra text becomes the label of the confirm button.
     */
    private CustomConfirmDialog(Context context, CharSequence message, CharSequence extra) {
        super(context, R.style.CustomProgressDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_confirm, null);
        TextView tvMsg = view.findViewById(R.id.tv_message);
        TextView tvHint = view.findViewById(R.id.tv_hind);
        Button sureButton = view.findViewById(R.id.sureButton);
        TextView cancelButton = view.findViewById(R.id.cancelButton);

        tvMsg.setText(message);
        if ("版本检查".equals(String.valueOf(message)) && !TextUtils.isEmpty(extra)) {
            tvHint.setVisibility(View.VISIBLE);
            tvHint.setText(extra);
            sureButton.setText("确定");
        } else {
            tvHint.setVisibility(View.GONE);
            // Example: message "删除?" with extra "删除" labels the confirm button "删除"; with an empty
            // extra it reads "确定".
            sureButton.setText(TextUtils.isEmpty(extra) ? "确定" : extra);
        }

        cancelButton.setOnClickListener(v -> {
            if (m_interface != null) {
                m_interface.confirmCancalButtonClick();
            }
            dismiss();
        });
        sureButton.setOnClickListener(v -> {
            if (m_interface != null) {
                // The callback runs before the dialog closes.
                m_interface.confirmSureButtonClick();
            }
            dismiss();
        });

        addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public synchronized static void showLoading(Context context, CustomConfirmInterface customConfirmInterface, CharSequence message) {
        showLoading(context, customConfirmInterface, message, "");
    }

    public synchronized static void showLoading(Context context, CustomConfirmInterface customConfirmInterface, CharSequence message, CharSequence extra) {
        // The previous dialog is closed even when the new context is null, in which case nothing
        // new is created.
        if (sDialog != null && sDialog.isShowing()) sDialog.dismiss();
        if (context == null) return;

        sDialog = new CustomConfirmDialog(context, message, extra);
        // Not cancelable, so the back key and outside taps leave it open; only a button or
        // stopLoading closes it.
        sDialog.setCancelable(false);
        sDialog.m_interface = customConfirmInterface;
        if (context instanceof Activity) {
            // For a finishing activity the dialog is built and stored but not shown.
            if (!((Activity) context).isFinishing()) sDialog.show();
        } else {
            sDialog.show();
        }
    }

    public synchronized static void stopLoading() {
        if (sDialog != null && sDialog.isShowing()) sDialog.dismiss();
        // Clearing the reference stops sDialog from holding the dialog and the context it was
        // built with.
        sDialog = null;
    }

    public interface CustomConfirmInterface {
        void confirmCancalButtonClick();

        void confirmSureButtonClick();
    }
}
