/*
 * Shows a web page in a WebView and sets up the page from intent extras: the URL, whether the
 * header, share and home icons show, and a white title-bar theme. onCreate reads the extras and
 * styles the header with ImmersionBar. It then installs a chrome client and a view client that
 * both rewrite the header title, and loads the URL after passing it through
 * RouterManager.replaceUserInfo. Last, it calls updateAuth, which fetches an open id and may open
 * YouzanDialogWebActivity. The launch url field is shared by the title logic, back handling and
 * the auth check. Back presses walk the web history before finishing, and onActivityResult passes
 * scan results into page JavaScript.
 */
package com.quanedex.SMProject.Customer.Activities.Web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.RouterManager;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.common.ARouterUtils;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.YouZanBean;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.utils.DisplayUtil;
import com.quanedex.SMProject.Customer.utils.StringUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class YouzanWebActivity extends AppCompatActivity {

    /**
     * Set to null in onDestroy, which is why onBackPressed checks it for null before use.
     */
    private WebView webView;
    private ImageView ivShare, ivBack, ivToHome;
    private TextView tvTitle;
    private RelativeLayout headView;
    /**
     * After onCreate this is never null, because the later equals and contains calls on it rely on
     * that; it keeps the launch URL, not the page currently shown.
     */
    private String url = "";
    /**
     * Stays "" unless the launching intent carries a fromType extra; it is passed on unchanged to
     * the dialog activity.
     */
    private String fromType = "";
    private String shareTitle = "";
    private String mTitle = "";

    /**
     * Sets only four extras, so an activity started this way gets "" for fromType and false for
     * title_white and is_show_home_action.
     */
    public static void goTo(Context c, String url, boolean is_show_title, boolean is_show_share, String title) {
        Intent intent = new Intent(c, YouzanWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("is_show_title", is_show_title);
        intent.putExtra("is_show_share", is_show_share);
        intent.putExtra("title", title);
        c.startActivity(intent);
    }

    private SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_youzan_web);

        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        // The null guard turns a missing extra into "", so url.equals and url.contains below
        // cannot throw.
        if (url == null) url = "";

        if (intent.hasExtra("fromType"))
            fromType = intent.getStringExtra("fromType");

        final boolean is_show_title = intent.getBooleanExtra("is_show_title", false);
        boolean is_show_share = intent.getBooleanExtra("is_show_share", false);
        boolean title_white = intent.getBooleanExtra("title_white", false);
        boolean is_show_home_action = intent.getBooleanExtra("is_show_home_action", false);

        headView = findViewById(R.id.head_view);
        tvTitle = findViewById(R.id.headerTitle);
        ivShare = findViewById(R.id.iv_share);
        ivBack = findViewById(R.id.iv_back);
        ivToHome = findViewById(R.id.iv_to_home);
        refreshLayout = findViewById(R.id.refresh_layout);
        // Both pull directions are disabled, so the refresh layout never triggers a refresh here.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        if (is_show_home_action) {
            ivToHome.setVisibility(View.VISIBLE);
            // The home button destroys the WebView itself and then finishes, without walking back
            // through web history.
            ivToHome.setOnClickListener(v -> {
                if (webView != null)
                    webView.destroy();
                finish();
            });
        } else {
            ivToHome.setVisibility(View.GONE);
        }

        // With the header shown, the status bar is made transparent and the header is padded down
        // by its height. For example, a 72 px status bar plus 44 dp converted to 132 px gives a
        // 204 px header.
        if (is_show_title) {
            //头部
            getWindow().getDecorView();
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarDarkFont(false)
                    .fitsSystemWindows(false)
                    .init();
            headView.setPadding(0, DisplayUtil.getStatusBarHeight(this), 0, 0);
            // The cast requires the header's parent to be a LinearLayout; any other parent throws
            // ClassCastException.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) headView.getLayoutParams();
            linearParams.height = DisplayUtil.getStatusBarHeight(this) + DisplayUtil.dp2px(this, 44.0F);
        }

        if (is_show_share) {
            ivShare.setVisibility(View.VISIBLE);
        } else {
            ivShare.setVisibility(View.GONE);
        }

        // When this and is_show_title are both true, ImmersionBar is initialised twice, and this
        // second call with dark status-bar font is the one left in effect.
        if (title_white) {
            headView.setBackground(getResources().getDrawable(R.color.white));
            ivBack.setImageResource(R.drawable.zuojiantou);
            tvTitle.setTextColor(getResources().getColor(R.color.black));
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(false)
                    .init();
        } else {
            headView.setBackground(getResources().getDrawable(R.drawable.ic_service_head_bg));
            ivBack.setImageResource(R.drawable.ic_arrow_back_white);
            tvTitle.setTextColor(getResources().getColor(R.color.white));
        }

        mTitle = getIntent().getStringExtra("title");
        if (mTitle == null) mTitle = "";
        else if (mTitle.equals("每日签到")) Consts.gotoLogin();

        tvTitle.setText(mTitle);
        headView.setVisibility(is_show_title ? View.VISIBLE : View.GONE);
        ivBack = findViewById(R.id.iv_back);
        // The back icon first steps back in web history and finishes the activity only when there
        // is none.
        ivBack.setOnClickListener(v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        });

        webView = findViewById(R.id.webContainer);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {

                // Long titles are cut to 10 characters plus "...", so a 12-character title becomes
                // 13 characters.
                if (title.length() > 10) title = title.substring(0, 10) + "...";

                // For the collection and cart URLs the header shows a fixed label whatever title
                // the page reports. The check uses the launch URL, so every page reached from
                // those URLs keeps that label.
                if (url.equals(ARouterUtils.yzCollectionUrl) || url.equals(ARouterUtils.yzCartUrl)) {
                    if (url.equals(ARouterUtils.yzCollectionUrl)) {
                        tvTitle.setText("我的优惠券");
                        tvTitle.setVisibility(View.VISIBLE);
                    }

                    if (url.equals(ARouterUtils.yzCartUrl)) {
                        tvTitle.setText("我的卡券");
                        tvTitle.setVisibility(View.VISIBLE);
                    }
                } else {
                    // On other URLs the title is shown only once there is history to go back to,
                    // so the first page loaded keeps the header title hidden.
                    if (view.canGoBack()) {
                        tvTitle.setText(title);
                        tvTitle.setVisibility(View.VISIBLE);
                    } else {
                        tvTitle.setText(title);
                        tvTitle.setVisibility(View.GONE);
                    }
                }
                super.onReceivedTitle(view, title);
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                // Repeats the onReceivedTitle logic using view.getTitle(). The url parameter hides
                // the field, so the launch URL is reached through YouzanWebActivity.this.url.
                String title = view.getTitle();

                if (title.length() > 10) title = title.substring(0, 10) + "...";

                if (YouzanWebActivity.this.url.equals(ARouterUtils.yzCollectionUrl) || YouzanWebActivity.this.url.equals(ARouterUtils.yzCartUrl)) {
                    if (YouzanWebActivity.this.url.equals(ARouterUtils.yzCollectionUrl)) {
                        tvTitle.setText("我的优惠券");
                        tvTitle.setVisibility(View.VISIBLE);
                    }

                    if (YouzanWebActivity.this.url.equals(ARouterUtils.yzCartUrl)) {
                        tvTitle.setText("我的卡券");
                        tvTitle.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (view.canGoBack()) {
                        tvTitle.setText(title);
                        tvTitle.setVisibility(View.VISIBLE);
                    } else {
                        tvTitle.setText(title);
                        tvTitle.setVisibility(View.GONE);
                    }
                }

                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning false lets the WebView load every link itself instead of handing it to
                // another app.
                return false;
            }
        });

        // The URL is rewritten by RouterManager.replaceUserInfo before loading. updateAuth runs
        // straight after, without waiting for the page.
        webView.loadUrl(RouterManager.replaceUserInfo(url));
        updateAuth();
    }

    /**
     * Expects a data URL and decodes the text after the first comma. Input with no comma makes
     * arr[1] throw ArrayIndexOutOfBoundsException.
     */
    public Bitmap webData2bitmap(String data) {
        String[] arr = data.split(",");
        byte[] byteArray = Base64.decode(arr[1], Base64.DEFAULT);
        Bitmap bmp = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        return bmp;
    }

    //JPEG格式，文件名自定义，如filename="av1.jpg"
    private void save2Album2(final Bitmap image, String filename) {
        //文件保存目录
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), filename);
        // Opening the stream on an existing file truncates it, so a repeated filename in DCIM
        // overwrites the earlier image.
        FileOutputStream outstr = null;
        try {
            outstr = new FileOutputStream(file);

            //压缩jpeg图，保存文件
            image.compress(Bitmap.CompressFormat.JPEG, 100, outstr);

            // Toasts and the media-scan broadcast are posted with runOnUiThread, so this method
            // can be called from a worker thread.
            outstr.flush();
            outstr.close();
            runOnUiThread(() -> {
                //发消息到媒体库，刷新图片（保存）
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                Toast.makeText(YouzanWebActivity.this, "保存成功", Toast.LENGTH_SHORT).show();

            });
        } catch (Exception e) {
            runOnUiThread(() -> {
                Toast.makeText(YouzanWebActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            });
            e.printStackTrace();
        } finally {
            // The stream is closed again here, and any exception is swallowed, including when the
            // stream was never opened.
            try {
                outstr.close();
            } catch (Exception e) {
            }
        }
    }

    public void url2bitmap(String filename) {

        URLConnection conn = null;
        InputStream is = null;
        try {
            // The connection is cast to HttpURLConnection, so a non-HTTP URL throws here and shows
            // the failure toast.
            URL url = new URL(filename);
            conn = url.openConnection();

            // 获得文件的长度
            int contentLength = ((HttpURLConnection) conn).getContentLength();
            conn.connect();
            is = conn.getInputStream();
            // A positive Content-Length becomes the buffer size, so 50000 bytes gives a 50000-byte
            // buffer. When the length is unknown (-1), the default buffer is used.
            BufferedInputStream bis = contentLength > 0 ? new BufferedInputStream(is, contentLength) : new BufferedInputStream(is);
            BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();


        } catch (Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(YouzanWebActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            });
            e.printStackTrace();
        } finally {
            try {
                if (is != null) is.close();
            } catch (Exception e) {
            }
            // Disconnects only when a connection was opened, since conn stays null if new URL or
            // openConnection throws.
            if (conn instanceof HttpURLConnection) ((HttpURLConnection) conn).disconnect();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reacts only to request code 999 combined with result code 998. When no data comes back,
        // the script receives an empty string.
        if (requestCode == 999 && resultCode == 998) {
            String result = data != null ? data.getStringExtra("result") : "";
            // 转义扫码结果，避免破坏 JS 字符串
            if (result != null) {
                // Backslashes are escaped first so the backslashes added for quotes and line
                // breaks are not doubled again. For example, it's becomes it\'s and a\b becomes
                // a\\b.
                result = result.replace("\\", "\\\\").replace("'", "\\'")
                        .replace("\n", "\\n").replace("\r", "\\r");
            }
            // The result is inserted as a single-quoted literal into a call to the page's
            // handleScanResult function.
            String url = "javascript:handleScanResult('" + result + "')";
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Launch URLs containing epidemic.html close at once on back, ignoring any web history.
        if (url.contains("epidemic.html")){
            finish();
            return;
        }
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Clears the disk cache as well as memory (true), plus history and form data, before
            // destroying the view.
            webView.clearCache(true);
            webView.clearHistory();
            webView.clearFormData();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    //验证权限
    public void updateAuth() {

        // Does nothing when there is no logged-in phone. The value sent, though, comes from
        // Consts.GetLoginUserID().
        if (StringUtil.isEmpty(Consts.LoginUserPhone())) {
            return;
        }

        String LoginUserPhone = Consts.GetLoginUserID();
        // Errors from the request are swallowed, so a failed lookup leaves the page as it is with
        // no message.
        PropApi.getInstance()
                .getYzOpenId(LoginUserPhone)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(prpoertyListBase -> {
                })
                .subscribe(resultBean -> {
                    getYzOpenIdSuccess(resultBean);
                }, throwable -> {
                });
    }


    public void getYzOpenIdSuccess(YouZanBean resultBean) {

        // Opens the dialog only when isAuth is exactly "0" and the launch URL is the collection or
        // cart URL. An isAuth of "1", or any other page, does nothing.
        if (null != resultBean && null != resultBean.getValue()) {
            String isAuth = resultBean.getValue().getIsAuth();
            //未进行权限认证时，弹框引导用户进行签字授权
            if (StringUtil.isNoEmpty(isAuth) && (url.equals(ARouterUtils.yzCollectionUrl) || url.equals(ARouterUtils.yzCartUrl))) {
                //isAuth 为 0 表示未认证
                if (StringUtil.isNoEmpty(isAuth) && "0".equals(isAuth)) {
                    // Forwards fromType, true, false, an empty title and the request value "1001"
                    // to the dialog activity.
                    YouzanDialogWebActivity.goTo(this, fromType, true, false, "", String.valueOf(1001));
                }
            }
        }
    }
}
