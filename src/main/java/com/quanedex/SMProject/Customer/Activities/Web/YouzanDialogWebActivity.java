/*
 * goTo packs the extras and picks startActivityForResult only when the request code parses.
 * onCreate sizes the window, wires the header and buttons, attaches a MallPresenter and loads the
 * page. agree() checks for a logged-in user and then asks the presenter for updateAuth. The answer
 * comes back through updateAuthSuccess or updateAuthFailed; the other View callbacks do nothing.
 * onDestroy dismisses the loading dialog, detaches the presenter and destroys the WebView.
 */
package com.quanedex.SMProject.Customer.Activities.Web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quanedex.SMProject.Customer.Activities.home.MallPresenter;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.RouterManager;
import com.quanedex.SMProject.Customer.bases.CustomProgressDialog;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.WebVipRequestBean;
import com.quanedex.SMProject.Customer.entities.YouZanBean;
import com.quanedex.SMProject.Customer.utils.DisplayUtil;
import com.quanedex.SMProject.Customer.utils.StringUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.quanedex.SMProject.Customer.view.BottomShareDialog;

/**
 * 有赞授权弹窗
 * Shows a shop page (the authorization page) in a dialog-sized window. "同意授权" records the
 * authorization on the server (updateAuth) and closes with RESULT_OK; "暂不授权" or the close icon
 * close with RESULT_CANCELED.
 */
public class YouzanDialogWebActivity extends AppCompatActivity implements MallPresenter.View {

    private WebView webView;
    private TextView tvTitle;
    private MallPresenter mPresenter;
    /**
     * url and mTitle are never null after onCreate, because missing extras become "".
     */
    private String url = "";
    private String mTitle = "";

    /**
     * requestCode is the request code as text (e.g. "1001"); text that is not a number starts the
     * page without waiting for a result.
     */
    public static void goTo(Activity activity, String url, boolean is_show_title, boolean is_show_share, String title, String requestCode) {
        Intent intent = new Intent(activity, YouzanDialogWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("is_show_title", is_show_title);
        intent.putExtra("is_show_share", is_show_share);
        intent.putExtra("title", title);
        // A null requestCode also throws NumberFormatException and takes the no-result path. A
        // negative number such as "-1" parses, but Android returns no result for a negative
        // request code.
        int code;
        try {
            code = Integer.parseInt(requestCode);
        } catch (NumberFormatException e) {
            activity.startActivity(intent);
            return;
        }
        activity.startActivityForResult(intent, code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youzan_dialog_web);
        // Dialog size: 90% of the screen width, 70% of its height.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (DisplayUtil.getScreenWidth(this) * 0.9f);
        params.height = (int) (DisplayUtil.getScreenHeight(this) * 0.7f);
        getWindow().setAttributes(params);
        // Touches outside the window do not close it. Only the buttons, the close icon, back, or a
        // finished authorization close it.
        setFinishOnTouchOutside(false);

        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        if (url == null) url = "";
        mTitle = intent.getStringExtra("title");
        if (mTitle == null) mTitle = "";
        boolean isShowTitle = intent.getBooleanExtra("is_show_title", false);
        boolean isShowShare = intent.getBooleanExtra("is_show_share", false);

        RelativeLayout headView = findViewById(R.id.head_view);
        tvTitle = findViewById(R.id.headerTitle);
        ImageView ivClose = findViewById(R.id.iv_close);
        ImageView ivShare = findViewById(R.id.iv_share);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvAgree = findViewById(R.id.tv_agree);
        webView = findViewById(R.id.webContainer);

        headView.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
        tvTitle.setText(mTitle);
        ivShare.setVisibility(isShowShare ? View.VISIBLE : View.GONE);
        // Shares the page currently shown (its live URL and title), which may differ from the url
        // extra after navigation.
        ivShare.setOnClickListener(v -> new BottomShareDialog(this, webView.getUrl(), webView.getTitle(), "", webView.getUrl(), null).show());
        ivClose.setOnClickListener(v -> closeWith(RESULT_CANCELED));
        tvCancel.setOnClickListener(v -> closeWith(RESULT_CANCELED));
        tvAgree.setOnClickListener(v -> agree());

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title passed by the caller wins over the page's own.
                if (TextUtils.isEmpty(mTitle) && title != null) {
                    // Page titles longer than 10 characters are cut. E.g. a 14-character title
                    // shows its first 10 characters plus "...".
                    tvTitle.setText(title.length() > 10 ? title.substring(0, 10) + "..." : title);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps link and redirect navigation inside this WebView.
                return false;
            }
        });

        mPresenter = new MallPresenter();
        // Attached before any click can reach agree(), and detached in onDestroy.
        mPresenter.attachView(this);

        // The url passes through Consts.serverUrl and then RouterManager.replaceUserInfo. Unlike
        // the captcha dialog, an empty url is still loaded.
        webView.loadUrl(RouterManager.replaceUserInfo(Consts.serverUrl(url)));
    }

    private void agree() {
        // Without a logged-in user there is nothing to authorize.
        if (StringUtil.isEmpty(Consts.LoginUserPhone())) {
            closeWith(RESULT_CANCELED);
            return;
        }
        // The loading dialog stays up until updateAuthSuccess, updateAuthFailed or onDestroy
        // dismisses it.
        showLoading("授权中...");
        mPresenter.updateAuth();
    }

    private void closeWith(int resultCode) {
        // setResult must come before finish for the caller to receive the code.
        setResult(resultCode);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first. Only on the first page does it close with
        // RESULT_CANCELED.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            closeWith(RESULT_CANCELED);
        }
    }

    @Override
    public void updateAuthSuccess(WebVipRequestBean resp) {
        dimissLoading();
        // Success needs a non-null response with isState() true. The local auth flag is then set
        // to "1" before closing with RESULT_OK.
        if (resp != null && resp.isState()) {
            Consts.setYzopenidIsAuth("1");
            ToastUtil.show("授权成功");
            closeWith(RESULT_OK);
        } else {
            // A null response or a false state keeps the dialog open so the user can try again.
            // The server message is shown when present, otherwise a fixed text.
            ToastUtil.show(resp == null || StringUtil.isEmpty(resp.getMessage()) ? "授权失败，请稍后重试" : resp.getMessage());
        }
    }

    @Override
    public void updateAuthFailed(String msg) {
        dimissLoading();
        // The msg argument is not shown; the fixed text is.
        ToastUtil.show("授权失败，请稍后重试");
    }

    /**
     * These four MallPresenter.View callbacks are not used by this screen and do nothing.
     */
    @Override
    public void getYzOpenIdSuccess(YouZanBean resp) {
    }

    @Override
    public void getYzOpenIdFailed(String msg) {
    }

    @Override
    public void addYzOpenIdSuccess(WebVipRequestBean resp) {
    }

    @Override
    public void addYzOpenIdFailed(String msg) {
    }

    @Override
    public void showLoading(String text) {
        CustomProgressDialog.showLoading(this, text);
    }

    @Override
    public void dimissLoading() {
        CustomProgressDialog.stopLoading();
    }

    @Override
    protected void onDestroy() {
        // Dismissed here as well, so a loading dialog from an unfinished request is not left
        // showing.
        dimissLoading();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
