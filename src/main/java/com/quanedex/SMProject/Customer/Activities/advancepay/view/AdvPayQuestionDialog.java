/*
 * Shows a web page in a dialog with a close icon and a service link, and keeps at most one
 * instance in a static slot. showLoading clears the previous dialog through stopLoading, then
 * loads the URL in a WebView with JavaScript and DOM storage turned on. The service link only
 * calls the callback and leaves the dialog open. stopLoading also destroys the WebView, which
 * closing by back, by an outside touch or by the close icon does not do.
 */
package com.quanedex.SMProject.Customer.Activities.advancepay.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.utils.DisplayUtil;

/**
 * 提前缴费常见问题：网页说明，底部可联系客服
 */
public class AdvPayQuestionDialog extends Dialog {
    private static volatile AdvPayQuestionDialog sDialog;
    private final WebView mWebView;

    public interface callBack {
        void onClickService();
    }

    private AdvPayQuestionDialog(Context context, String url, callBack callBack) {
        super(context, R.style.CustomProgressDialog);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_adv_pay_question, null);
        mWebView = v.findViewById(R.id.web_view);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(url);
        v.findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());
        v.findViewById(R.id.tv_service).setOnClickListener(view -> {
            if (callBack != null) {
                callBack.onClickService();
            }
        });
        // The size is 85% of the screen width and 70% of its height, e.g. 918 × 1596 px on a 1080
        // × 2280 px screen.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                (int) (DisplayUtil.getScreenWidth(context) * 0.85),
                (int) (DisplayUtil.getScreenHeight(context) * 0.7));
        addContentView(v, params);
    }

    public synchronized static void showLoading(Activity activity, String url, callBack callBack) {
        stopLoading();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        sDialog = new AdvPayQuestionDialog(activity, url, callBack);
        // Always closable by back or by an outside touch; unlike the hint dialog, callers get no
        // choice.
        sDialog.setCancelable(true);
        sDialog.setCanceledOnTouchOutside(true);
        sDialog.show();
    }

    public synchronized static void stopLoading() {
        if (sDialog != null) {
            if (sDialog.isShowing()) {
                sDialog.dismiss();
            }
            // The WebView is destroyed even when the dialog was already dismissed, because
            // dismissing leaves it alive; the slot is then cleared so the destroyed view is never
            // shown again.
            sDialog.mWebView.destroy();
        }
        sDialog = null;
    }
}
