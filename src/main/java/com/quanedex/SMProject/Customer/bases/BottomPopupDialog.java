/*
 * Shows one confirm dialog at a time, anchored to the bottom of the screen. Its cancel and sure
 * buttons report to a DialogInterface callback and then close the dialog. The static showLoading
 * overloads replace any dialog already showing and keep the new one in sDialog; stopLoading closes
 * it and clears the reference. The methods are synchronized on the class, so two callers cannot
 * interleave the dismiss and create steps.
 */
package com.quanedex.SMProject.Customer.bases;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.quanedex.SMProject.Customer.R;

import java.lang.ref.WeakReference;

/**
 * 自定义Dialog
 * 底部确认 Dialog
 */
public class BottomPopupDialog extends Dialog implements android.content.DialogInterface.OnCancelListener {
    /**
     * Static so that only one dialog is tracked app-wide; volatile so every thread reads the
     * latest instance.
     */
    private static volatile BottomPopupDialog sDialog;
    DialogInterface m_interface;
    private WeakReference<Context> mContext = new WeakReference<>(null);

    private BottomPopupDialog(Context context, CharSequence message) {
        super(context, R.style.CustomProgressDialog);
        mContext = new WeakReference<>(context);
        // Inflating with a null parent means the layout params come from addContentView below,
        // which fills the window.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_confirm, null);
        TextView tvMsg = view.findViewById(R.id.tv_message);
        // A null or empty message keeps the layout's own text.
        if (!TextUtils.isEmpty(message)) {
            tvMsg.setText(message);
        }
        TextView cancel_button = view.findViewById(R.id.cancelButton);
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (m_interface != null) {
                    // The callback runs before dismiss, so it sees the dialog still showing.
                    m_interface.confirmCancalButtonClick();
                }
                BottomPopupDialog.this.dismiss();
            }
        });
        Button sure_button = view.findViewById(R.id.sureButton);
        sure_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (m_interface != null) {
                    m_interface.confirmSureButtonClick();
                }
                BottomPopupDialog.this.dismiss();
            }
        });


        addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public synchronized static void showLoading(Context context, DialogInterface dialogInterface) {
        showLoading(context, dialogInterface, "loading...");
    }

    public synchronized static void showLoading(Context context, DialogInterface dialogInterface, CharSequence message) {
        showLoading(context, dialogInterface, message, false);
    }

    public synchronized static void showLoading(Context context, DialogInterface dialogInterface, CharSequence message, boolean cancelable) {
        if (sDialog != null && sDialog.isShowing()) sDialog.dismiss();
        // Contexts that are not an Activity are refused. Any earlier dialog has already been
        // dismissed by this point, so nothing is left on screen.
        if (context == null || !(context instanceof Activity)) return;

        sDialog = new BottomPopupDialog(context, message);
        // The dialog is not cancelable, so the back key and taps outside do not close it. Only the
        // two buttons or stopLoading can.
        sDialog.setCancelable(false);
        sDialog.m_interface = dialogInterface;
        // No dialog is shown for a finishing activity, because its window is going away.
        if (sDialog != null && !sDialog.isShowing() && !((Activity) context).isFinishing()) {
            Window w = sDialog.getWindow();
            // Places the window at the bottom, with the bottomPopupDialog style for its enter and
            // exit animations.
            w.setGravity(Gravity.BOTTOM);
            w.setWindowAnimations(R.style.bottomPopupDialog);
            sDialog.show();

        }
    }

    public synchronized static void stopLoading() {
        if (sDialog != null && sDialog.isShowing()) sDialog.dismiss();
        // The reference is cleared even when the dialog is not showing, so the static field no
        // longer holds the dialog or its context.
        sDialog = null;
    }

    @Override
    public void onCancel(android.content.DialogInterface dialog) {
    }

    public interface DialogInterface {
        void confirmCancalButtonClick();

        void confirmSureButtonClick();
    }
}
