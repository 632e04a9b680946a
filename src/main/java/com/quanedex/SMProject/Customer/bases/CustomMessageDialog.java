/*
 * Shows one message dialog at a time with an optional heading, a message, an extra hint line for
 * one specific message, and a single button. Clicking that button reports to
 * CustomConfirmInterface and closes the dialog. The static showLoading overloads fill in empty
 * defaults and pass everything to the seven-argument version. That version replaces any dialog on
 * screen and keeps the new one in sDialog until stopLoading clears it.
 */
package com.quanedex.SMProject.Customer.bases;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanedex.SMProject.Customer.R;

import java.lang.ref.WeakReference;

/**
 * 自定义Dialog
 * 消息提示框
 */
public class CustomMessageDialog extends Dialog implements DialogInterface.OnCancelListener {
    private static volatile CustomMessageDialog sDialog;
    private WeakReference<Context> mContext = new WeakReference<>(null);

    private CustomConfirmInterface m_interface;

    private CustomMessageDialog(Context context, CharSequence message, CharSequence hint, String head, String button) {
        super(context, R.style.CustomProgressDialog);
        mContext = new WeakReference<>(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_message, null);
        TextView tvHead = view.findViewById(R.id.head);
        // The heading keeps its layout visibility unless a non-empty head is given.
        if (head != null && !"".equals(head)) {
            tvHead.setVisibility(View.VISIBLE);
            tvHead.setText(head);
        }
        TextView tvMsg = view.findViewById(R.id.tv_message);
        TextView tvHint = view.findViewById(R.id.tv_hind);
        if (!TextUtils.isEmpty(message)) {
            tvMsg.setText(message);
        }

        // message must not be null here, because equals is called on it. The hint line appears
        // only when the message equals that fixed text, and it keeps its layout text if hint is
        // null.
        if (message.equals("版本检查")) {
            tvHint.setVisibility(View.VISIBLE);
            if (hint != null) {
                tvHint.setText(hint);
            }
        } else {
            tvHint.setVisibility(View.GONE);
        }

        TextView cancel_button = view.findViewById(R.id.cancelButton);
        // A non-empty button string relabels the single button; otherwise the layout's label
        // stays.
        if (button != null && !"".equals(button)) {
            cancel_button.setText(button);
        }
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button fires only confirmCancalButtonClick; nothing in this dialog calls
                // confirmSureButtonClick.
                if (m_interface != null) {
                    m_interface.confirmCancalButtonClick();
                }
                dismiss();
            }
        });

        addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Context context = mContext.get();
    }


    public synchronized static void showLoading(Context context, CustomConfirmInterface customConfirmInterface) {
        showLoading(context, customConfirmInterface, "loading...");
    }

    public synchronized static void showLoading(Context context, CustomConfirmInterface customConfirmInterface, CharSequence message, String head, String button) {
        // An empty head or button leaves the layout's defaults. An empty hint blanks the hint line
        // whenever that line is shown.
        showLoading(context, customConfirmInterface, message, false, "", head, button);
    }

    public synchronized static void showLoading(Context context, CustomConfirmInterface customConfirmInterface, CharSequence message) {
        showLoading(context, customConfirmInterface, message, false, "", "", "");
    }

    public synchronized static void showLoading(Context context, CustomConfirmInterface customConfirmInterface, CharSequence message, boolean cancelable, CharSequence hint, String head, String button) {
        if (sDialog != null && sDialog.isShowing()) sDialog.dismiss();
        // Any non-null context is accepted. An Activity context is checked for finishing first,
        // and other contexts are shown directly.
        if (context == null) return;

        sDialog = new CustomMessageDialog(context, message, hint, head, button);
        // The dialog is not cancelable, so only its button or stopLoading closes it.
        sDialog.setCancelable(false);
        sDialog.m_interface = customConfirmInterface;
        if (sDialog != null && !sDialog.isShowing()) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (!activity.isFinishing()) sDialog.show();
            } else sDialog.show();
        }
    }

    public interface CustomConfirmInterface {
        void confirmCancalButtonClick();

        void confirmSureButtonClick();
    }

    public synchronized static void stopLoading() {
        // Dismisses the dialog if it is showing and always drops the static reference.
        if (sDialog != null && sDialog.isShowing()) sDialog.dismiss();
        sDialog = null;
    }

}
