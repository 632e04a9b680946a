/*
 * Shows one app-wide dialog with a message, a confirm button and a close button, and passes each
 * button tap to a callback supplied by the caller. The static showLoading methods keep the current
 * instance in sDialog. Each call dismisses a previous dialog that is still showing, then builds a
 * new one. stopLoading dismisses the dialog and clears the reference. All static entry points are
 * synchronized on the class, so show and stop calls never run at the same time.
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

import java.lang.ref.WeakReference;

public class CommentHintDialog extends Dialog {

    /**
     * The one dialog managed by the static methods; showLoading replaces it and stopLoading sets
     * it to null.
     */
    private static volatile CommentHintDialog sDialog;
    /**
     * Each button listener calls its callback first and then dismisses the dialog; m_interface may
     * be null, in which case the button only dismisses.
     */
    public interface CustomConfirmInterface {
        //进行确认按钮
        void confirmSureButtonClick();
        //退出
        void confirmCloseButtonClick();
    }
    private CustomConfirmInterface m_interface;
    private WeakReference<Context> mContext = new WeakReference<>(null);

    /**
     * Private, so callers reach it only through showLoading, which also sets cancelability and the
     * callback.
     */
    private CommentHintDialog(Context context, String message, String button) {
        super(context, R.style.CustomProgressDialog);
        mContext = new WeakReference<>(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_comment_hint, null);

        TextView tvSure = v.findViewById(R.id.tv_sure);
        TextView tvMsg = v.findViewById(R.id.tv_message);
        TextView tvClose = v.findViewById(R.id.tv_close);
        // A null message or button label keeps the text defined in the layout.
        if (message != null)
            tvMsg.setText(message);
        if (button != null)
            tvSure.setText(button);

        //按下取消按钮
        tvClose.setOnClickListener(view -> {
            // The callback runs before dismiss, so it sees the dialog still showing.
            if (null != m_interface) {
                m_interface.confirmCloseButtonClick();
            }
            dismiss();
        });

        //按下成功按钮
        tvSure.setOnClickListener(view -> {

            if (null != m_interface) {
                m_interface.confirmSureButtonClick();
            }

            dismiss();
        });

        ViewGroup.LayoutParams linearParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // The content takes 60% of the screen width, so a 1080 px screen gives 648 px; the height
        // stays MATCH_PARENT.
        int screenWidth = DisplayUtil.getScreenWidth(context);
        //修改宽度
        linearParams.width = (int)(screenWidth * 0.6);
        addContentView(v, linearParams);
    }

    /**
     * Shorthand that makes the dialog cancelable and keeps the default texts from the layout.
     */
    public synchronized static void showLoading(Context context,CustomConfirmInterface confirmInterface) {
        showLoading(context, confirmInterface,true ,null,null);
    }

    public synchronized static void showLoading(Context context, CustomConfirmInterface confirmInterface , boolean confirm, String message , String button) {

        // The old dialog is dismissed before the context check, so a null context still closes it
        // but leaves sDialog pointing at it.
        if( null != sDialog && sDialog.isShowing()) {
            sDialog.dismiss();
        }

        if(null == context){
            return;
        }

        sDialog = new CommentHintDialog(context,message,button);
        // confirm decides whether the back key can cancel the dialog; a cancel that way runs
        // neither button callback.
        sDialog.setCancelable(confirm);
        sDialog.m_interface = confirmInterface;
        if(sDialog != null && !sDialog.isShowing()) {
            // A finishing Activity gets no dialog, so no window is attached to a screen that is
            // closing; other contexts show it directly.
            if(context instanceof Activity){
                if(!((Activity) context).isFinishing()){
                    sDialog.show();
                }
            }else{
                sDialog.show();
            }
        }
    }

    /**
     * Has no visible effect when nothing is showing, but always drops the reference so the next
     * show starts fresh.
     */
    public synchronized static void stopLoading() {
        if( null != sDialog && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        sDialog = null;
    }
}
