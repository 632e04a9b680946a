/*
 * Shows one confirm dialog with a message and cancel/confirm buttons. It is kept in a static
 * field, so a new showLoading or stopLoading can close it from anywhere. Each button closes the
 * dialog before calling the matching method of the caller's interface. Because the dialog is not
 * cancelable, only the two buttons, stopLoading or a newer showLoading end it.
 */
package com.quanedex.SMProject.Customer.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.utils.DisplayUtil;

/**
 * 通用确认框：提示文字，取消 / 确定
 * Only one is shown at a time; a new showLoading replaces the previous one.
 */
public class CommonDialog extends Dialog {
    private static volatile CommonDialog sDialog;

    /**
     * Optional callbacks: the buttons still close the dialog when no interface is given.
     */
    public interface CustomConfirmInterface {
        void confirmCancalButtonClick();

        void confirmSureButtonClick();
    }

    private CommonDialog(Context context, CustomConfirmInterface confirmInterface, String message) {
        super(context, R.style.CustomProgressDialog);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
        TextView tvMsg = v.findViewById(R.id.tv_message);
        tvMsg.setText(message);
        // dismiss runs before the callback, so the callback starts with this dialog already
        // closed.
        v.findViewById(R.id.cancelButton).setOnClickListener(view -> {
            dismiss();
            if (confirmInterface != null) {
                confirmInterface.confirmCancalButtonClick();
            }
        });
        v.findViewById(R.id.sureButton).setOnClickListener(view -> {
            dismiss();
            if (confirmInterface != null) {
                confirmInterface.confirmSureButtonClick();
            }
        });
        // The width is 80% of the screen, for example 864px on a 1080px-wide screen, and the
        // height follows the content.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                (int) (DisplayUtil.getScreenWidth(context) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        addContentView(v, params);
    }

    public synchronized static void showLoading(Activity activity, CustomConfirmInterface confirmInterface, String message) {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        sDialog = null;
        // For a missing or finishing activity, the previous dialog is already closed and nothing
        // new is shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        sDialog = new CommonDialog(activity, confirmInterface, message);
        sDialog.setCancelable(false);
        sDialog.show();
    }

    public synchronized static void stopLoading() {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        sDialog = null;
    }
}
