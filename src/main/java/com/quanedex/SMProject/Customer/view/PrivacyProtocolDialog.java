/*
 * Shows a modal notice whose two keywords are clickable links, plus a WebView that loads the given
 * URL and agree/refuse buttons. One instance at a time is kept in sDialog. showLoading dismisses
 * any instance that is showing before it builds and shows a new one, and stopLoading dismisses and
 * clears it. Both buttons report to CustomConfirmInterface and close the dialog through
 * stopLoading. Agree calls back before closing, and refuse closes before calling back.
 */
package com.quanedex.SMProject.Customer.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.RouterManager;
import com.quanedex.SMProject.Customer.utils.DisplayUtil;
import com.quanedex.SMProject.Customer.utils.StringDesignUtil;

import java.lang.ref.WeakReference;

public class PrivacyProtocolDialog extends Dialog {
    private ProgressBar progressBar;
    private WebView webContent;
    /**
     * The single shared instance; the synchronized static methods are the only code that replaces
     * or clears it.
     */
    private static volatile PrivacyProtocolDialog sDialog = null;
    private WeakReference<Context> mContext = new WeakReference<Context>(null);

    private CustomConfirmInterface m_interface;
    private TextView tvConetnt;
    private TextView tvAgree, tvRefuse;
    private String mShowText = "亲爱的茂家用户\n\n" +
            "感谢您使用茂家！\n" +
            "我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请您认真阅读《茂家隐私政策》及《用户协议》的全部内容，同意并接受全部条款后开始使用我的产品和服务。我们会严格按照政策内容使用和保护您的个人信息。\n" +
            "感谢您的信任！";
    /**
     * Keywords, colors and the listener array passed below pair up by index, so all three need the
     * same length; here each has two entries.
     */
    private String[] mShowKeyword = new String[]{"《茂家隐私政策》", "《用户协议》"};
    private int[] mShowKeyColor = new int[]{Color.parseColor("#ff3851BA"), Color.parseColor("#ff3851BA")};
    private String webUrl = "";

    private PrivacyProtocolDialog(Context context, String url) {
        super(context, R.style.CustomProgressDialog);
        mContext = new WeakReference<Context>(context);
        this.webUrl = url;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_privacy_protocol, null);
        webContent = contentView.findViewById(R.id.web_content);
        progressBar = contentView.findViewById(R.id.progressBar);
        tvConetnt = contentView.findViewById(R.id.tv_content);
        // The first listener opens the bundled HTML asset through RouterManager, and the second
        // navigates to the ARouter agreement route.
        tvConetnt.setText(StringDesignUtil.getSpannableStringBuilder(mShowText, mShowKeyword, mShowKeyColor, new View.OnClickListener[]{v -> {
            RouterManager.parseWeb(getContext(), "file:///android_asset/html/privacy_protocol.html", "茂家用户隐私政策", false, false, false);
        }, v -> {
            ARouter.getInstance().build("/activity/agreement").navigation();
        }}));
        // Clickable spans react to taps only when LinkMovementMethod is set; without it the
        // keywords would show as colored but inert text.
        tvConetnt.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgree = contentView.findViewById(R.id.tv_agree);
        tvRefuse = contentView.findViewById(R.id.tv_quit);
        // The callback runs before stopLoading, so sDialog still refers to this dialog while the
        // callback executes.
        tvAgree.setOnClickListener(view -> {
            if (m_interface != null) {
                m_interface.confirmSureButtonClick();
            }
            stopLoading();
        });
        // stopLoading runs first, so by the time the refuse callback executes, sDialog is already
        // null.
        tvRefuse.setOnClickListener(view -> {
            stopLoading();
            if (m_interface != null) {
                m_interface.refuseButtonClick();
            }
        });
        // Back press and outside taps are disabled, so only the two buttons can close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The width is 85% of the screen, for example 1080 px gives (int) 918.0 = 918.
        params.width = (int) (DisplayUtil.getScreenWidth(context) * 0.85);
        addContentView(contentView, params);
        initWebView();
    }


    private void initWebView() {
        WebSettings settings = webContent.getSettings();
        //设置js可用
        settings.setJavaScriptEnabled(true);
        // 允许js自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持viewport宽度
        settings.setUseWideViewPort(true);
        // 单列布局
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 以概览模式加载页面
        settings.setLoadWithOverviewMode(true);
        // 是否支持手势缩放
        settings.setBuiltInZoomControls(true);
        // 隐藏原生的缩放控件
        settings.setDisplayZoomControls(false);
        // 设置是否支持缩放
        settings.setSupportZoom(true);
        // 设置是否开启 DOM storage API 功能
        settings.setDomStorageEnabled(true);
        // 设置是否开启数据库存储 API权限
        settings.setDatabaseEnabled(true);
        //设置 WebView 使用缓存的模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //不禁止加载网络图片
        settings.setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        //设置图片可见
        settings.setBlockNetworkImage(false);
        //设置默认编码
        settings.setDefaultTextEncodingName("UTF-8");
        //设置窗口为半透明格式
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // The page starts loading before the client is attached, and that client's onPageFinished
        // is what hides the progress bar.
        webContent.loadUrl(webUrl);
        webContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * 显示
     */
    public static synchronized void showLoading(Context context, String url, CustomConfirmInterface confirmInterface) {
        // The old dialog is closed before it is replaced, so at most one instance created here is
        // visible at a time.
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        // With a null context, any old dialog is dismissed, but sDialog keeps pointing at it.
        if (context == null) return;
        sDialog = new PrivacyProtocolDialog(context, url);
        sDialog.m_interface = confirmInterface;
        if (sDialog != null && !sDialog.isShowing()) {
            // For an Activity, the dialog is shown only while the Activity is not finishing. Any
            // other context shows it directly.
            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing()) {
                    sDialog.show();
                }
            } else {
                sDialog.show();
            }
        }
    }

    /**
     * This also works when nothing is showing, because sDialog is set to null either way.
     */
    public synchronized static void stopLoading() {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        sDialog = null;
    }

    /**
     * Callbacks fired by the agree and refuse buttons.
     */
    public interface CustomConfirmInterface {
        void confirmSureButtonClick();

        void refuseButtonClick();
    }
}
