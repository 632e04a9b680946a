/*
 * Shows one web page in a WebView and connects it to native screens. onCreate reads the launch
 * extras to set up the header, share button, pull-to-refresh and how the first URL is loaded. It
 * also registers a JavaScript bridge named AndroidWebView, whose callbacks start payments,
 * sharing, scanning, routed screens and event logging. The WebViewClient and WebChromeClient keep
 * the header title, share button and refresh state in step with each page. pageFinishedUrl and
 * enablePageFinishedUrl hand a login round trip to onResume, which reloads the page with account
 * parameters. onActivityResult passes a scan result back into the page.
 */
package com.quanedex.SMProject.Customer.Activities.Web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quanedex.SMProject.Customer.Activities.home.SimpleScannerActivity;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.H5LoginiBean;
import com.quanedex.SMProject.Customer.entities.WebGoToPageBean;
import com.quanedex.SMProject.Customer.entities.WebGoToWXMiniBean;
import com.quanedex.SMProject.Customer.utils.DisplayUtil;
import com.quanedex.SMProject.Customer.utils.GsonHelper;
import com.quanedex.SMProject.Customer.utils.PaymentUtil;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.StringUtil;
import com.quanedex.SMProject.Customer.view.BottomShareDialog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * One instance serves one launch; the navigation fields below are read by the bridge callbacks,
 * the web clients and the lifecycle methods.
 */
public class WebActivity extends AppCompatActivity {

    /**
     * Package-visible, and set to null in onDestroy, so later callers check it for null before
     * use.
     */
    WebView webView;
    /**
     * The address after Consts.serverUrl, fixed at launch. The refresh guard, the share-button
     * rules, back handling and the host check in onResume all read this first URL, not the current
     * page.
     */
    String url;
    private RelativeLayout headView;
    private TextView tvTitle;
    private ImageView ivToHome, ivShare, ivBack;
    private SmartRefreshLayout refreshLayout;
    private BottomShareDialog dialog;
    private String shareTitle = "";
    private int shareDrawable = R.drawable.ic_mine_bg;

    String picUrl;
    private String mTitle = "";
    /**
     * Holds the last URL reported by onPageFinished, or the URL from the H5 login bridge. onResume
     * appends the account parameters to it and reloads it.
     */
    private String pageFinishedUrl = "";
    private String fromType;
    /**
     * Set only by fromOnlineShoppingMallLogin and cleared after onResume reloads, so each login
     * request causes at most one reload.
     */
    private boolean enablePageFinishedUrl = false;//登录返回后在onResume中重新加载页面


    /**
     * Only this overload sets fromType, which picks the load path at the end of onCreate. Any
     * extra an overload leaves out reads as false or null there.
     */
    public static void goTo(Context context, String url, boolean isShowTitle, boolean isShowShare, String title,String fromType) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("is_show_title", isShowTitle);
        intent.putExtra("is_show_share", isShowShare);
        intent.putExtra("title", title);
        intent.putExtra("fromType",fromType);
        context.startActivity(intent);
    }
    /**
     * Without fromType, onCreate takes the plain loadUrl branch.
     */
    public static void goTo(Context context, String url, boolean isShowTitle, boolean isShowShare, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("is_show_title", isShowTitle);
        intent.putExtra("is_show_share", isShowShare);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
    /**
     * is_show_home_action shows a home icon; tapping it destroys the WebView and finishes the
     * screen.
     */
    public static void goTo(Context context, String url, boolean isShowTitle, boolean isShowShare, String title ,boolean isShowHomeAction) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("is_show_title", isShowTitle);
        intent.putExtra("is_show_share", isShowShare);
        intent.putExtra("title", title);
        intent.putExtra("is_show_home_action", isShowHomeAction);
        context.startActivity(intent);
    }
    /**
     * The flag comes before the title here; title_white selects the white header with dark
     * status-bar text.
     */
    public static void goTo(Context context, String url, boolean isShowTitle, boolean isShowShare,boolean twhite, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("is_show_title", isShowTitle);
        intent.putExtra("is_show_share", isShowShare);
        intent.putExtra("title_white", twhite);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        Intent intent = getIntent();
        // Every later use of url depends on this mapped value, including the host comparison in
        // onResume.
        url = Consts.serverUrl(intent.getStringExtra("url"));
        fromType= intent.getStringExtra("fromType");
        // Missing boolean extras default to false, so the header and share button stay hidden
        // unless the caller asks for them.
        boolean isShowTitle = intent.getBooleanExtra("is_show_title", false);
        boolean isShowShare = intent.getBooleanExtra("is_show_share", false);
        boolean isWhite = intent.getBooleanExtra("title_white", false);
        boolean is_show_home_action = intent.getBooleanExtra("is_show_home_action", false);


        headView = findViewById(R.id.head_view);
        tvTitle = findViewById(R.id.headerTitle);
        ivShare = findViewById(R.id.iv_share);
        ivBack = findViewById(R.id.iv_back);
        ivToHome = findViewById(R.id.iv_to_home);
        refreshLayout = findViewById(R.id.refresh_layout);

        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        // Pull-to-refresh reloads the current page; onPageFinished calls finishRefresh to stop the
        // spinner.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if(!TextUtils.isEmpty(url)){
                    webView.reload();
                }
            }
        });

        if(is_show_home_action){
            ivToHome.setVisibility(View.VISIBLE);
            ivToHome.setOnClickListener(v->{
                if(webView != null){
                    webView.destroy();
                }
                finish();
            });
        }else {
            ivToHome.setVisibility(View.GONE);
        }

        // Shares the page now showing, using WebView's current URL and title rather than the
        // launch values. Any earlier dialog is closed before the new one replaces it.
        ivShare.setOnClickListener(v -> {
            dismissDialog();
            String sharedUrl = webView.getUrl();
            String sharedTitle = webView.getTitle();
            shareTitle = sharedTitle;
            dialog = new BottomShareDialog(WebActivity.this, sharedUrl, sharedTitle, "", sharedUrl, null);
            dialog.show();
        });

        // Content draws under a transparent status bar, so the header is padded down by the status
        // bar height. Its height is that height plus 44dp; for example, 72px + 132px = 204px at
        // density 3.
        if (isShowTitle) {
            View decorView = getWindow().getDecorView();
            ImmersionBar.with(this)
                    .transparentStatusBar()  //透明状态栏，不写默认透明色
                    .statusBarDarkFont(false)
                    .fitsSystemWindows(false)
                    .init();
            headView.setPadding(0, DisplayUtil.getStatusBarHeight(this), 0, 0);
            ((LinearLayout.LayoutParams) headView.getLayoutParams()).height = DisplayUtil.getStatusBarHeight(this) + DisplayUtil.dp2px(WebActivity.this, 44f);

        }

        if (isShowShare) {
            ivShare.setVisibility(View.VISIBLE);
        } else {
            ivShare.setVisibility(View.GONE);
        }


        // When both flags are set, this second ImmersionBar setup switches the status-bar text to
        // dark for the white header.
        if (isWhite) {
            headView.setBackground(getResources().getDrawable(R.color.white));
            ivBack.setImageResource(R.drawable.zuojiantou);
            tvTitle.setTextColor(getResources().getColor(R.color.black));
            ImmersionBar.with(this)
                    .transparentStatusBar()  //透明状态栏，不写默认透明色
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(false)
                    .init();
        } else {
            headView.setBackground(getResources().getDrawable(R.drawable.ic_service_head_bg));
            ivBack.setImageResource(R.drawable.ic_arrow_back_white);
            tvTitle.setTextColor(getResources().getColor(R.color.white));
        }


        mTitle = getIntent().getStringExtra("title");


        // A title equal to this exact string calls Consts.gotoLogin before the page loads.
        if (mTitle != null && mTitle.equals("每日签到")) {
            Consts.gotoLogin();
        }


        tvTitle.setText(mTitle);
        // The header is hidden unless is_show_title was passed, even though its views are set up
        // above.
        headView.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
        ImageView back = findViewById(R.id.iv_back);
        // Goes through onBackPressed, so the arrow follows the same history and exit rules as the
        // system back key.
        back.setOnClickListener(v -> {
            WebActivity.this.onBackPressed();
        });


        webView = findViewById(R.id.webContainer);
        WebSettings webSettings = webView.getSettings();

        //打开页面时， 自适应屏幕
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //LOLLIPOP=21
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setBlockNetworkImage(false);
        webSettings.setDefaultTextEncodingName("UTF-8");

        //隐藏原生的缩放控件
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Pages call these callbacks through window.AndroidWebView; each one turns a page request
        // into a native action on this screen.
        webView.addJavascriptInterface(new CommonJsInterface(this, new CommonJsInterface.WebviewCallbackListerner() {


            @Override
            public void weAppPayCallback(final String payParams) {

                // A null or empty argument becomes "", so the path ends with "payJsonParams=" and
                // never with the word null.
                String params = "";
                if (!TextUtils.isEmpty(payParams)) {
                    params = payParams;
                }
                String path = "pages/pay-estore/pay-estore?payJsonParams=" + params;
                PaymentUtil.launchWXMini(WebActivity.this, path);
            }

            @Override
            public void askShare(String title, String content, String url, String iconUrl) {
                SPUtil.getInstance().getValue("USERACCOUNT");

                Consts.gotoEvent("spfx");

                // Title, content, link and icon all come from the page, not from the current
                // WebView state.
                dialog = new BottomShareDialog(WebActivity.this, url, title, content, iconUrl, null);
                dialog.show();
            }

            @Override
            public void doClose() {
                finish();
            }

            @Override
            public void startScanner() {

                // The scan result comes back through onActivityResult, which passes it to the
                // page's handleScanResult.
                SimpleScannerActivity.goToForResult(WebActivity.this);
            }


            @Override
            public void setTitle(final String title) {
                // Replaces the header text set from the intent or from the page's own title.
                tvTitle.setText(title);
            }

            //查看账单
            @Override
            public void goToBillPay() {
                // Both bill callbacks open the same route and differ only in the goToPath extra.
                ARouter.getInstance().build("/activity/bill/choose/houses")
                        .withString("goToPath", "go_to_bill_pay").navigation();
            }

            //自动缴费
            @Override
            public void goToAutoPay() {
                ARouter.getInstance().build("/activity/bill/choose/houses")
                        .withString("goToPath", "go_to_auto_pay").navigation();
            }

            //微信小程序
            @Override
            public void goToWXMimi(final String json) {
                // A null bean, from bad or empty JSON, or any type other than "1" does nothing.
                // With orderId "A12" the path is "pages/appoint/appoint?orderId=A12".
                WebGoToWXMiniBean bean = GsonHelper.fromJson(json, WebGoToWXMiniBean.class);
                if (bean != null) {
                    String type = bean.getType();
                    if (TextUtils.equals(type, "1")) {//维修服务，跳转到预约界面
                        String orderID = bean.getOrderId();
                        String appId = "WX_MINI_APPOINT_ID_PLACEHOLDER";
                        String path = "pages/appoint/appoint?orderId=" + orderID;
                        PaymentUtil.launchWXMiniById(WebActivity.this, appId, path);
                    }
                }
            }

            @Override
            public void publicGoToWXMimi(final String path) {
                String appId = "WX_MINI_CH_ID_PLACEHOLDER";
                // The page supplies the whole path, which is passed through unchanged.
                PaymentUtil.launchWXMiniByIdCH(WebActivity.this, appId, path);
            }

            //页面跳转
            @Override
            public void goToPage(String json) {
                // Only the page name "insideRepair" is handled; it opens the repair screen with
                // the bean's orderId.
                WebGoToPageBean bean = GsonHelper.fromJson(json, WebGoToPageBean.class);
                if (bean != null) {
                    String page = bean.getPage();
                    if (TextUtils.equals(page, "insideRepair")) {
                        ARouter.getInstance().build("/activity/new/inside/repair")
                                .withString("orderId", bean.getOrderId()).navigation();
                    }
                }
            }

            @Override
            public void callUmengEvent(String paramName) {
                Consts.gotoEvent(paramName);
            }

            @Override
            public void fromOnlineShoppingMallLogin(String jsonData) {
                // A non-empty url in the JSON replaces pageFinishedUrl; otherwise the last
                // finished page is kept. The flag then tells onResume to reload that URL, with
                // credentials added, once the login screen returns.
                H5LoginiBean bean = GsonHelper.fromJson(jsonData, H5LoginiBean.class);
                if (bean != null) {
                    if (bean.getUrl() != null && bean.getUrl().length() >= 1) {
                        pageFinishedUrl = bean.getUrl();
                    }
                }
                enablePageFinishedUrl = true;
                ARouter.getInstance().build("/activity/password/yjlogin").withString("h5gotoPwdLogin",pageFinishedUrl).navigation();
            }

            //H5调用
            @Override
            public void onlineShoppingMallEvent(final String paramName, final String jsonData) {
                SPUtil.getInstance().getValue("USERACCOUNT");
                // A missing argument in JavaScript often arrives as the text "undefined", so that
                // case is treated like an empty one and logs the event without data.
                if(StringUtil.isEmpty(jsonData) || jsonData.equals("undefined")){
                    Consts.gotoEvent(paramName);
                }else {
                    // Any other value must be a JSON object; its fields are passed as string pairs
                    // with the event.
                    Map<String,String> data = JSONObject.parseObject(jsonData,Map.class);
                    Consts.gotoEvent(paramName,data);
                }
            }

            //常用事项缴费
            @Override
            public void billPayFromH5(final String jsonData) {
                billPayFrom(jsonData);
            }

        }), "AndroidWebView");


        // 新增Chrome客户端，不然无法获取网页加载进度和标题
        webView.setWebChromeClient(new WebChromeClient() {
            // Titles longer than 10 characters are cut: "ABCDEFGHIJKL" becomes "ABCDEFGHIJ...".
            // The header changes only once the WebView has history, so the first page keeps the
            // launch title.
            @Override
            public void onReceivedTitle(WebView view, String titlestr) {
                String title = titlestr;
                if (titlestr.length() > 10) title = titlestr.substring(0, 10) + "...";
                if (webView.canGoBack()) {
                    tvTitle.setText(title);
                }

                // This checks the field url, the first URL, so the share rule here does not change
                // as the user navigates.
                if (url.contains("record") || url.contains("shopTrolley")) {
                    ivShare.setVisibility(View.GONE);
                } else {
                    if (isShowShare) {
                        ivShare.setVisibility(View.VISIBLE);
                    } else {
                        ivShare.setVisibility(View.GONE);
                    }
                }

                super.onReceivedTitle(view, title);

            }
        });

        webView.setWebViewClient(new WebViewClient() {
            // The url parameter hides the field here, so these checks apply to each URL being
            // navigated to. Refresh is turned off for the listed page markers.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("newMeeting/#/") || url.contains("pages/goods/index")
                        || url.contains("staffEvalution.html") || url.contains("car_parkings.html")
                        || url.contains("my_cars.html")) {
                    refreshLayout.setEnableRefresh(false);
                } else {
                    refreshLayout.setEnableRefresh(true);
                }
                //处理alipays地址
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    // Payment-app schemes are given to the system. If no app can open them, the
                    // exception is swallowed and true is still returned, so the WebView never
                    // tries to load the scheme itself.
                    try {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (Exception e) {
                        return true;
                    }
                    return true;
                }
                //处理微信支付地址
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                boolean fq = url.contains("newMeeting/#/") ||
                        url.contains("pages/goods/index") || url.contains("car_parkings.html")
                        || url.contains("my_cars.html");
                if (fq) {
                    refreshLayout.setEnableRefresh(false);
                }

                // false lets the WebView load every other URL itself.
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling the handler stops any page with a certificate error from loading, and
                // no prompt is shown.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Records the finished page so the login bridge and onResume can reuse it.
                pageFinishedUrl = url;
                String title = view.getTitle();
                if (title.length() > 10) title = title.substring(0, 10) + "...";
                if (webView.canGoBack()) {
                    tvTitle.setText(title);
                }
                // Unlike onReceivedTitle, this rule uses the page that just finished, so the share
                // button follows each navigation.
                boolean fq = url.contains("record") || url.contains("shopTrolley");
                if (fq) {
                    ivShare.setVisibility(View.GONE);

                } else {
                    if (isShowShare) {
                        ivShare.setVisibility(View.VISIBLE);
                    } else {
                        ivShare.setVisibility(View.GONE);
                    }
                }
                // Ends the pull-to-refresh animation that the reload started.
                refreshLayout.finishRefresh();
                super.onPageFinished(view, url);
            }
        });


        webView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves long-press handling, such as text selection, to the
                // WebView.
                return false;
            }
        });


        // Sets the first refresh state from the starting URL, using the same markers that
        // shouldOverrideUrlLoading uses later.
        if (url.contains("newMeeting/#/") || url.contains("pages/goods/index") || url.contains("staffEvalution.html")
                || url.contains("car_parkings.html") || url.contains("my_cars.html")) {
            refreshLayout.setEnableRefresh(false);
        } else {
            refreshLayout.setEnableRefresh(true);
        }

        if(TextUtils.equals(fromType,"wx_pay_type_by_cdz")){
            Map<String, String> extraHeaders = new HashMap<>();
            // This fromType alone loads the URL with an added Referer header.
            extraHeaders.put("Referer", "http://charging.example");
            webView.loadUrl(url,extraHeaders);
        }else if(TextUtils.equals(fromType,"ali_pay_type_by_cdz")){
            // Here the url string is loaded as HTML markup with no base URL, not fetched as an
            // address.
            webView.loadDataWithBaseURL(null,url,"text/html","utf-8",null);
        }else{
            Log.i("TAG====___", "initViews: Act===   "+url);
            webView.loadUrl(url);
        }
    }

    /**
     * Expects a data URL. The file name is "SXS_" followed by 14 digits of year through second,
     * then ".jpg". Failures show a toast through runOnUiThread, so the method can run off the main
     * thread.
     */
    public void saveImage(String dataUrl) {
        try {
            Bitmap bitmap = webData2bitmap(dataUrl);
            if (bitmap != null) {
                String filePath = new SimpleDateFormat("SXS_yyyyMMddHHmmss", Locale.getDefault()).format(new Date()) + ".jpg";
                save2Album2(bitmap, filePath);
            } else {
                runOnUiThread(() -> Toast.makeText(WebActivity.this, "保存失败", Toast.LENGTH_SHORT).show());
            }
        } catch (Exception e) {
            runOnUiThread(() -> Toast.makeText(WebActivity.this, "保存失败", Toast.LENGTH_SHORT).show());
            e.printStackTrace();
        }
    }

    /**
     * 将H5传过来的资源（Base64的编码格式）转化为bitmap格式的图片
     */
    public Bitmap webData2bitmap(String dataURL) {
        // Decodes only the text after the first comma, so "data:image/png;base64,QUJD" yields the
        // bytes of "QUJD". Input with no comma throws, and saveImage catches it. Bytes that are
        // not an image give a null bitmap.
        byte[] data = Base64.decode(dataURL.split(",")[1], Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        return bitmap;
    }

    /**
     * 保存图片
     */
    private void save2Album2(final Bitmap bitmap, String filename) {
        // Writes a JPEG at quality 100 into the public DCIM folder, then sends a media-scan
        // broadcast so galleries list the new file.
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM), filename);
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            //将输入流中的数据写入到FileOutputStream中
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            runOnUiThread(() -> {
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                Toast.makeText(WebActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
            });
        } catch (Exception e) {
            runOnUiThread(() -> Toast.makeText(WebActivity.this, "保存失败", Toast.LENGTH_SHORT).show());
            e.printStackTrace();
        } finally {
            try {
                // This second close follows the one in the try block. Any exception from it,
                // including when the stream was never opened, is ignored.
                outputStream.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Performs a blocking network read on the calling thread. A non-HTTP URL fails the cast and
     * shows the failure toast. A body that decodes to no image saves nothing and shows no toast.
     */
    public void url2bitmap(String url) {
        try {
            URLConnection conn = new URL(url).openConnection();
            int length = ((HttpURLConnection) conn).getContentLength();
            conn.connect();
            // 获得图像的字符流
            InputStream is = conn.getInputStream();

            // A known positive content length sizes the buffer; an unknown length, reported as -1,
            // uses the default size.
            BufferedInputStream bis = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(bis);
            } finally {
                // Both streams are closed even if decoding throws.
                bis.close();
                is.close();      // 关闭流
            }
            if (bitmap != null) {
                String filePath = new SimpleDateFormat("SXS_yyyyMMddHHmmss", Locale.getDefault()).format(new Date()) + ".jpg";
                save2Album2(bitmap, filePath);
            }
        } catch (Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(WebActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            });
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 999: 扫码请求码, 998: 扫码结果码
        if (requestCode == SimpleScannerActivity.REQUEST_CODE && resultCode == SimpleScannerActivity.RESULT_CODE) {
            // With no data intent the result is "". A missing extra becomes the text "null"
            // through String.valueOf.
            String result = "";
            if (data != null) {
                result = data.getStringExtra("result");
            }
            String callBackFunc = "javascript:handleScanResult(" + toJsStringLiteral(String.valueOf(result)) + ")";
            webView.loadUrl(callBackFunc);
        }
    }

    @Override
    public void onBackPressed() {
        // Screens whose first URL contains these markers close at once and ignore web history. All
        // others step back through history before leaving.
        if (url.contains("epidemic.html") || url.contains("questionnaireLogin")) {
            finish();
        } else {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clears cache, history and form data before destroy; setting the field to null lets the
        // null checks elsewhere skip the released WebView.
        if (webView != null) {
            webView.clearCache(true);
            webView.clearHistory();
            webView.clearFormData();
            webView.destroy();
            webView = null;
        }
        // Closes any open share dialog so it does not outlive the activity.
        dismissDialog();
        super.onDestroy();
    }

    private static String toJsStringLiteral(String value) {
        // The capacity covers the worst case: every character escaped to six characters, plus the
        // two quotes.
        StringBuilder sb = new StringBuilder(value.length() * 6 + 2);
        sb.append('\'');
        for (char c : value.toCharArray()) {
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            }
        }
        sb.append('\'');
        return sb.toString();
    }

    /**
     * The field is cleared even when the dialog was already hidden, so the next share always
     * builds a new one.
     */
    private void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();


        // The reload needs both a phone number and a secret account; if either is empty, resuming
        // does nothing.
        String mobile = Consts.LoginUserPhone();
        String secrectAccount = Consts.getSecretAccount();
        if (StringUtil.isEmpty(mobile)) {
            return;
        }
        if (StringUtil.isEmpty(secrectAccount)) {
            return;
        }
        // The account goes only to a page of this screen's own host.
        if (StringUtil.isEmpty(pageFinishedUrl) || !TextUtils.equals(Uri.parse(pageFinishedUrl).getHost(), Uri.parse(url).getHost())) {
            return;
        }
        pageFinishedUrl = pageFinishedUrl + "&mobile=" + Uri.encode(mobile) + "&secretAccount=" + Uri.encode(secrectAccount);
        if (enablePageFinishedUrl) {
            if (webView == null) {
                // If the WebView has been destroyed, the flag stays set and no load happens.
                return;
            }
            webView.loadUrl(pageFinishedUrl);
            // Turning the flag off after one reload keeps later resumes from loading the page
            // again.
            enablePageFinishedUrl = false;
        }

    }


    //常用事项缴费
    private void billPayFrom(String jsondata) {
//    type：car:车卡缴费、car_parking:临停缴费、energy:能耗缴费、billHistory:查看发票
        if (jsondata != null && jsondata.length() >= 3) {
            // Input shorter than 3 characters is ignored. Parse errors and any other exception are
            // swallowed by the empty catch below.
            try {
                JSONObject json = JSON.parseObject(jsondata);
                if (json.containsKey("type")) {
                    String type = json.getString("type");
                    String row = json.getString("row");
                    // A missing type or row becomes "". An unknown type matches no branch and does
                    // nothing.
                    type = (type == null) ? "" : type;
                    row = (row == null) ? "" : row;
                    if ("car".equals(type)) {
                        ARouter.getInstance().build("/activity/carnumbill/list")
                                .withString("row", row).navigation();
                    }
                    if ("car_parking".equals(type)) {
                        ARouter.getInstance().build("/activity/temporarybill/list")
                                .withString("row", row).navigation();
                    }
                    if ("energy".equals(type)) {
                        ARouter.getInstance().build("/activity/electricityfeesbill/list")
                                .withString("row", row).navigation();
                    }
                    if ("billHistory".equals(type)) {
                        // The invoice history route ignores row and always passes an empty
                        // houseId.
                        ARouter.getInstance().build("/activity/invoice/history")
                                .withString("houseId", "").navigation();
                    }
                }
            } catch (Exception e) {
            }
        }
    }




}
