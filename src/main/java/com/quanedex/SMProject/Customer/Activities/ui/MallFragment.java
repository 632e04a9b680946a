package com.quanedex.SMProject.Customer.Activities.ui;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.quanedex.SMProject.Customer.Activities.TabActivity;
import com.quanedex.SMProject.Customer.Activities.Web.YouzanDialogWebActivity;
import com.quanedex.SMProject.Customer.Activities.home.MallPresenter;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.RouterManager;
import com.quanedex.SMProject.Customer.bases.BaseFragment;
import com.quanedex.SMProject.Customer.common.ARouterUtils;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.WebVipRequestBean;
import com.quanedex.SMProject.Customer.entities.YouZanBean;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.StringUtil;

/**
 * 悦生活（有赞商城）
 * Tab 3 of TabActivity: the shop's H5 pages in a WebView. Each time the tab is shown the user's
 * shop authorization is checked; a user who has not authorized yet gets the authorization page.
 */
public class MallFragment extends BaseFragment implements MallPresenter.View {

    /**
     * Home page of the shop; its host goes through the server setting like the other shop pages.
     */
    public static final String MALL_HOME_URL = "https://h5.shop.example/h5/shop/#/pages/index/index";

    private WebView mWebView;
    private ProgressBar mProgressBar;
    private MallPresenter mPresenter;
    /**
     * reLoad may come before the view exists; the home page is then loaded in onCreateView.
     */
    private boolean mLoadPending = false;
    private boolean mLoaded = false;

    public MallFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_mall, container, false);
        mWebView = root.findViewById(R.id.webContainer);
        mProgressBar = root.findViewById(R.id.progress_bar);

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every shop page stays inside this WebView.
                return false;
            }
        });

        mPresenter = new MallPresenter();
        mPresenter.attachView(this);

        if (mLoadPending) {
            mLoadPending = false;
            loadHome();
            mPresenter.getYzOpenId();
        }
        return root;
    }

    /**
     * Called when the mall tab is shown. isFirstLoad (TabActivity.isMallFistLoad, or true on a new
     * intent) opens the shop's home page; otherwise the page the user left stays. The
     * authorization is checked every time.
     */
    public void reLoad(boolean isFirstLoad) {
        if (isFirstLoad || !mLoaded) {
            if (getActivity() instanceof TabActivity) {
                ((TabActivity) getActivity()).isMallFistLoad = false;
            }
            if (mWebView == null) {
                mLoadPending = true;
            } else {
                loadHome();
            }
        }
        if (mPresenter != null) {
            mPresenter.getYzOpenId();
        }
    }

    private void loadHome() {
        mWebView.loadUrl(RouterManager.replaceUserInfo(Consts.serverUrl(MALL_HOME_URL)));
        mLoaded = true;
    }

    /**
     * Steps back in the shop's page history; false when there is nothing to go back to, so the
     * activity handles the back press.
     */
    public boolean goBack() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    /**
     * The user's shop account: its open id is stored for the address and order screens; a user
     * without one gets it created (the shop issues the open id) and it is then read again.
     */
    @Override
    public void getYzOpenIdSuccess(YouZanBean resp) {
        if (resp == null) {
            return;
        }
        if (resp.getValue() == null || StringUtil.isEmpty(resp.getValue().getYzOpenId())) {
            if (mPresenter != null) {
                mPresenter.addYzOpenId(null);
            }
            return;
        }
        SPUtil.getInstance().setValue("YOUZANID", resp.getValue().getYzOpenId());
        String isAuth = resp.getValue().getIsAuth();
        if (StringUtil.isNoEmpty(isAuth)) {
            Consts.setYzopenidIsAuth(isAuth);
            //isAuth 为 0 表示未授权，引导用户授权
            if ("0".equals(isAuth) && getActivity() != null) {
                YouzanDialogWebActivity.goTo(getActivity(), ARouterUtils.yzAuthorization, true, false, "", String.valueOf(1001));
            }
        }
    }

    @Override
    public void getYzOpenIdFailed(String msg) {
    }

    @Override
    public void addYzOpenIdSuccess(WebVipRequestBean resp) {
        if (resp != null && resp.isState() && mPresenter != null) {
            mPresenter.getYzOpenId();
        }
    }

    @Override
    public void addYzOpenIdFailed(String msg) {
    }

    @Override
    public void updateAuthSuccess(WebVipRequestBean resp) {
        if (resp != null && resp.isState()) {
            Consts.setYzopenidIsAuth("1");
        }
    }

    @Override
    public void updateAuthFailed(String msg) {
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
            mWebView = null;
        }
        mLoaded = false;
        super.onDestroyView();
    }
}
