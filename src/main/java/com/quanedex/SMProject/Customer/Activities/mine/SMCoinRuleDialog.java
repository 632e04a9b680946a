/*
 * Shows a rules page in a dimmed WebView dialog and reports the tap on its confirm button.
 * showLoading is the only way to create one. It keeps the current dialog in a static field and
 * closes any shown dialog before it opens the next. Dismissing destroys the WebView and clears the
 * static field if the field still points at this dialog. The class monitor guards that field in
 * both places.
 */
package com.quanedex.SMProject.Customer.Activities.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.utils.DisplayUtil;

/**
 * 世茂币规则
 * A dialog with the coin rules page in a WebView and a "我知道了" button. Only one is shown at a
 * time.
 */
public class SMCoinRuleDialog extends Dialog {

    private static volatile SMCoinRuleDialog sDialog;

    private CustomConfirmInterface m_interface;
    private WebView webView;

    public interface CustomConfirmInterface {
        void confirmSureButtonClick();
    }

    private SMCoinRuleDialog(Context context, String url) {
        super(context, R.style.CustomProgressDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_smcoin_rule, null);
        setContentView(view);

        webView = view.findViewById(R.id.webContainer);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets every link load inside this WebView rather than outside the
                // dialog.
                return false;
            }
        });
        webView.loadUrl(Consts.serverUrl(url));

        TextView tvKnow = view.findViewById(R.id.tv_know);
        // The listener hears the tap before the dialog closes. dismiss() then runs the cleanup
        // below.
        tvKnow.setOnClickListener(v -> {
            if (m_interface != null) {
                m_interface.confirmSureButtonClick();
            }
            dismiss();
        });
        setOnDismissListener(dialog -> {
            if (webView != null) {
                webView.destroy();
                // Nulling the field after destroy() keeps a repeated dismiss from touching the
                // destroyed WebView.
                webView = null;
            }
            synchronized (SMCoinRuleDialog.class) {
                // The identity check stops a dismissal of an older dialog from clearing the field.
                // This matters when that dismissal is handled after showLoading has already stored
                // a new dialog.
                if (sDialog == SMCoinRuleDialog.this) {
                    sDialog = null;
                }
            }
        });

        // 85% of the screen width, 70% of its height.
        getWindow().setLayout((int) (DisplayUtil.getScreenWidth(context) * 0.85f),
                (int) (DisplayUtil.getScreenHeight(context) * 0.7f));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Shows the rules page at url. A dialog already showing is closed first; listener may be null.
     */
    public static synchronized void showLoading(Activity activity, String url, CustomConfirmInterface listener) {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        // Cleared even when nothing was showing, so a hidden leftover dialog is dropped before the
        // activity check.
        sDialog = null;
        // A missing or finishing activity gets no dialog, and sDialog stays null.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        sDialog = new SMCoinRuleDialog(activity, url);
        sDialog.m_interface = listener;
        sDialog.setCanceledOnTouchOutside(true);
        sDialog.show();
    }
}
