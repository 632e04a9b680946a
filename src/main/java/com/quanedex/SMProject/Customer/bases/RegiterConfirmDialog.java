/*
 * Shows one confirmation dialog at a time, with a fixed title and body text and two buttons,
 * cancel and sure. Each button reports to CustomConfirmInterface before closing the dialog. The
 * static showLoading methods replace any dialog on screen and keep the new one in sDialog until
 * stopLoading dismisses it and clears the reference.
 */
package com.quanedex.SMProject.Customer.bases;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.quanedex.SMProject.Customer.R;

import java.lang.ref.WeakReference;

/**
 * 自定义Dialog
 * 注销确认 Dialog
 */
public class RegiterConfirmDialog extends Dialog implements DialogInterface.OnCancelListener {
    private static volatile RegiterConfirmDialog sDialog;
    /**
     * Static label for the sure button; while it is empty, the button shows the default label.
     */
    private static String butmsg="";

    private WeakReference<Context> mContext = new WeakReference<>(null);

    private CustomConfirmInterface m_interface;

    private RegiterConfirmDialog(Context context, CharSequence message, CharSequence hint) {
        super(context, R.style.CustomProgressDialog);
        mContext = new WeakReference<>(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_register_confirm, null);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_message);
        TextView tvHint = (TextView) view.findViewById(R.id.tv_hind);
        // The title and body are set directly here, so they read the same on every call.
        tvMsg.setText("确定要注销？");
        tvHint.setText("    注销账号是不可恢复的操作，请谨慎操作。" +
                "目前支持语音操作, 确认后会转400-000-0000客服，确认注销后15个工作日内注销完成。");
        TextView cancel_button = view.findViewById(R.id.cancelButton);
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so it sees the dialog still showing.
                if (m_interface != null) {
                    m_interface.confirmCancalButtonClick();
                }
                dismiss();
            }
        });

        Button sure_button = (Button)view.findViewById(R.id.sureButton);

            // An empty butmsg, or a message equal to the fixed check text, gives the default
            // label; any other message uses butmsg. String.valueOf turns a null message into
            // "null", so this comparison never throws.
            if("".equals(butmsg)){
                sure_button.setText("确定");
            }else {
                if(String.valueOf(message).equals("版本检查")){
                    sure_button.setText("确定");
                }else {
                    sure_button.setText(butmsg);
                }
            }

        sure_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sure callback also runs before the dialog closes.
                if (m_interface != null) {
                    m_interface.confirmSureButtonClick();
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
        // Passes an empty message and hint, which the constructor's fixed texts do not depend on.
        showLoading(context, customConfirmInterface, "", "");
    }

    public synchronized static void showLoading(Context context, CustomConfirmInterface customConfirmInterface, CharSequence message, CharSequence hint) {
        if (sDialog != null && sDialog.isShowing()) sDialog.dismiss();
        // The earlier dialog has already been dismissed even when the context is null and nothing
        // new is shown.
        if (context == null) return;

        sDialog = new RegiterConfirmDialog(context, message, hint);
        // The dialog is not cancelable, so only the two buttons or stopLoading close it.
        sDialog.setCancelable(false);
        sDialog.m_interface = customConfirmInterface;
        if (sDialog != null && !sDialog.isShowing()) {
            // A finishing Activity gets no dialog; other contexts are shown directly.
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
