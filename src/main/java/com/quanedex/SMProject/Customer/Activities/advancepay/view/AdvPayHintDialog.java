/*
 * Shows one hint dialog at a time, with a message, one action button and a close control, and
 * keeps it in a static slot. showLoading first clears any earlier dialog through stopLoading, then
 * builds a new one on the given activity and shows it. stopLoading dismisses the dialog and
 * empties the slot. Both methods are synchronized on the class, so a show and a stop cannot
 * interleave.
 */
package com.quanedex.SMProject.Customer.Activities.advancepay.view;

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
 * 提示框：一段提示、一个操作按钮和关闭
 * Only one is shown at a time; a new showLoading replaces the previous one.
 */
public class AdvPayHintDialog extends Dialog {
    /**
     * The dialog now held, or null after stopLoading or when the activity was already finishing.
     */
    private static volatile AdvPayHintDialog sDialog;

    public interface CustomConfirmInterface {
        void confirmSureButtonClick();
    }

    private AdvPayHintDialog(Context context, CustomConfirmInterface confirmInterface, String message, String button) {
        super(context, R.style.CustomProgressDialog);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_adv_pay_hint, null);
        TextView tvMsg = v.findViewById(R.id.tv_message);
        TextView tvSure = v.findViewById(R.id.tv_sure);
        View close = v.findViewById(R.id.tv_close);
        // A null message or button label keeps the text that the layout already has.
        if (message != null) {
            tvMsg.setText(message);
        }
        if (button != null) {
            tvSure.setText(button);
        }
        close.setOnClickListener(view -> dismiss());
        tvSure.setOnClickListener(view -> {
            // The dialog is dismissed before the callback runs, so the callback runs while this
            // dialog is already closing.
            dismiss();
            if (confirmInterface != null) {
                confirmInterface.confirmSureButtonClick();
            }
        });
        // The width is 75% of the screen, e.g. 810 px on a 1080 px wide screen; the height follows
        // the content.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                (int) (DisplayUtil.getScreenWidth(context) * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT);
        addContentView(v, params);
    }

    /**
     * @param cancelable whether back and a touch outside close it
     */
    public synchronized static void showLoading(Activity activity, CustomConfirmInterface confirmInterface,
                                                boolean cancelable, String message, String button) {
        stopLoading();
        // This check comes after stopLoading, so the earlier dialog is cleared even when no new
        // one can be shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        sDialog = new AdvPayHintDialog(activity, confirmInterface, message, button);
        sDialog.setCancelable(cancelable);
        sDialog.setCanceledOnTouchOutside(cancelable);
        sDialog.show();
    }

    public synchronized static void stopLoading() {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        // The slot is cleared even when the dialog was already hidden, e.g. by its own close
        // button, so no stale instance is kept.
        sDialog = null;
    }
}
