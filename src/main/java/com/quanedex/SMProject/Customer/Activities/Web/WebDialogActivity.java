/*
 * goToForResult starts the activity with the url extra. onCreate sizes the window, sets up the
 * WebView, registers CaptchaJsInterface as AndroidWebView and loads the url through
 * Consts.serverUrl. The page's callbacks move to the UI thread, and a captcha pass sets the result
 * and finishes. onDestroy removes the interface and destroys the WebView.
 */
package com.quanedex.SMProject.Customer.Activities.Web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.utils.DisplayUtil;

/**
 * 图形验证码弹窗
 * Shows the captcha page in a dialog-sized WebView. When the user passes the captcha the page calls
 * AndroidWebView.captchaSuccess(captchaId); the activity then closes with RESULT_CAPTCHA and the
 * id in the "captchaId" extra, for the caller's onActivityResult (request REQUEST_CODE).
 */
public class WebDialogActivity extends AppCompatActivity {

    public static final int REQUEST_CODE = 1100;
    /**
     * A custom code, distinct from RESULT_OK. The close icon, doClose and back all finish without
     * setResult, so they return RESULT_CANCELED.
     */
    public static final int RESULT_CAPTCHA = 1101;

    private WebView webView;

    public static void goToForResult(Activity activity, String url) {
        Intent intent = new Intent(activity, WebDialogActivity.class);
        intent.putExtra("url", url);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_dialog);
        // Dialog size: 90% of the screen width, 60% of its height.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (DisplayUtil.getScreenWidth(this) * 0.9f);
        params.height = (int) (DisplayUtil.getScreenHeight(this) * 0.6f);
        getWindow().setAttributes(params);

        String url = getIntent().getStringExtra("url");
        ImageView ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> finish());

        webView = findViewById(R.id.webContainer);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView follow links and redirects itself, instead of
                // handing them to another app.
                return false;
            }
        });
        // Makes the @JavascriptInterface methods of CaptchaJsInterface callable from the page's
        // script as window.AndroidWebView.
        webView.addJavascriptInterface(new CaptchaJsInterface(), "AndroidWebView");
        // With no url nothing is loaded, and the dialog stays blank until it is closed.
        if (!TextUtils.isEmpty(url)) {
            // The captcha host goes through the server setting.
            webView.loadUrl(Consts.serverUrl(url));
        }
    }

    /**
     * Only reached with a non-empty id.
     */
    private void onCaptchaPassed(String captchaId) {
        Intent data = new Intent();
        data.putExtra("captchaId", captchaId);
        setResult(RESULT_CAPTCHA, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The interface is removed and the WebView destroyed before super.onDestroy, so the
            // page can no longer call back into the closing activity.
            webView.removeJavascriptInterface("AndroidWebView");
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * Called by the captcha page; the calls arrive on the WebView's thread.
     */
    public class CaptchaJsInterface {

        @JavascriptInterface
        public void captchaSuccess(final String captchaId) {
            runOnUiThread(() -> {
                // A null or empty id is ignored and the dialog stays open.
                if (!TextUtils.isEmpty(captchaId)) {
                    onCaptchaPassed(captchaId);
                }
            });
        }

        @JavascriptInterface
        public void doClose() {
            // Lets the page close the dialog. The result stays RESULT_CANCELED unless
            // captchaSuccess has set it earlier.
            runOnUiThread(WebDialogActivity.this::finish);
        }
    }
}
