/*
 * Settings screen that wires each row to a navigation target, a tracking event or a confirm
 * dialog, and runs the logout, account unbinding and version upgrade flows. initView attaches a
 * SettingsPresenter, whose View callbacks fill in the version bean, the market bean and the unbind
 * row's visibility. The checkVersion request's success then triggers getMarket. One
 * CustomConfirmDialog callback serves three prompts, so the checkVersion and unBind flags must be
 * set before each dialog opens to tell confirmSureButtonClick which action to run. Logout clears
 * cookies, web storage and a local table, loads a logout page in an off-screen WebView, and
 * finishes once that page has loaded.
 */
package com.quanedex.SMProject.Customer.Activities.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ck.jr_lib.dao.MyDatabase;
import com.netease.nim.demo.common.bean.MarketBean;
import com.netease.nim.demo.common.util.MarketUtils;
import com.netease.nim.uikit.common.ToastHelper;
import com.quanedex.SMProject.Customer.Activities.home.LoginLiveData;
import com.quanedex.SMProject.Customer.Activities.profile.ProfileActivity;
import com.quanedex.SMProject.Customer.PropApplication;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.RouterManager;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.bases.CustomConfirmDialog;
import com.quanedex.SMProject.Customer.bases.RegiterConfirmDialog;
import com.quanedex.SMProject.Customer.common.ARouterUtils;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.BaseRequestBean;
import com.quanedex.SMProject.Customer.entities.VersionCheckBean;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.quanedex.SMProject.Customer.utils.Util;
import com.quanedex.SMProject.Customer.utils.VersionUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The ARouter path lets other screens open this activity by the string "/activity/settings" rather
 * than by class.
 */
@Route(path = "/activity/settings")
public class SettingsActivity extends BaseWithHeaderActivity implements CustomConfirmDialog.CustomConfirmInterface ,SettingsPresenter.View{

    @BindView(R.id.userInfo)
    RelativeLayout userInfoParent;

    @BindView(R.id.logoutParent)
    LinearLayout m_logoutParent;

    @BindView(R.id.versionNumber)
    TextView m_versionNumber;

    @BindView(R.id.updatePasswordParent)
    RelativeLayout m_updatePasswordParent;

    @BindView(R.id.unBindParent)
    RelativeLayout unBindParent;

    /**
     * Picks the action behind the shared confirm dialog: true means it was opened from the unbind
     * row, false means logout; both row listeners assign it right before showing their dialog.
     */
    private boolean unBind = false;
    @BindView(R.id.agreementParent)
    RelativeLayout m_agreementParent;

    @BindView(R.id.privacyProtocol)
    RelativeLayout privacyProtocol;

    @BindView(R.id.feedbackPanel)
    RelativeLayout feedbackPanel;

    @BindView(R.id.invoicePanel)
    RelativeLayout invoicePanel;

    @BindView(R.id.addressPanel)
    RelativeLayout addressPanel;

    @BindView(R.id.version_check)
    RelativeLayout version_check;


    @BindView(R.id.help_center)RelativeLayout helpCenter;
    @BindView(R.id.no_register) RelativeLayout no_register;
    @BindView(R.id.filing_information)
    View filing_information;
    /**
     * Off-screen WebView created only during logout to run the logout page; it stays null
     * otherwise and is destroyed in onDestroy.
     */
    private WebView webView;

    private SettingsPresenter settingsPresenter;
    /**
     * Market info from the presenter, handed to MarketUtils when an upgrade is confirmed; it stays
     * null until getMarket succeeds.
     */
    private  MarketBean mMarketBean;
    /**
     * Holds the last version response whose isState() was true; while it is null, tapping the
     * version row does nothing.
     */
    private VersionCheckBean  checkBean = null;
    /**
     * Set just before the upgrade prompt so confirmSureButtonClick opens the market instead of
     * unbinding or logging out; either dialog button clears it.
     */
    private boolean checkVersion=false;
    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which looks up every @BindView id in it
        // and fails on a missing one.
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        super.initView();

        // The presenter is attached before any request so its callbacks have a view to call.
        settingsPresenter=new SettingsPresenter();
        settingsPresenter.attachView(this);
        getV();
        m_headerTitle.setText("设置");
        // The version check runs each time the screen opens, and its success chains the market
        // lookup, so checkBean and mMarketBean fill in asynchronously and the version row stays
        // inert until then.
        settingsPresenter.checkVersion();

        userInfoParent.setOnClickListener(view -> {
            Consts.gotoEvent("me_set_grxx");
            Intent intent=new Intent(SettingsActivity.this, ProfileActivity.class);
            startActivity(intent);
        });

        m_logoutParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unBind = false;
                // Resetting unBind here makes a confirm from this dialog take the logout branch,
                // even if the unbind dialog was opened earlier.
                CustomConfirmDialog.showLoading(SettingsActivity.this, SettingsActivity.this,"确定退出茂家吗？");
            }
        });
        no_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RegiterConfirmDialog.showLoading(SettingsActivity.this,new RegiterConfirmDialog.CustomConfirmInterface() {
                    @Override
                    public void confirmSureButtonClick() {
                        // ACTION_DIAL only opens a dialer with the number filled in; if no app
                        // handles it, the exception is logged and the tap has no effect.
                        try
                        {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + "400-000-0000");
                            intent.setData(data);
                            SettingsActivity.this.startActivity(intent);
                        }
                        catch (ActivityNotFoundException err)
                        {
                            err.printStackTrace();
                        }
                    }

                    @Override
                    public void confirmCancalButtonClick() {
                    }
                });
            }
        });
        m_updatePasswordParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Consts.gotoEvent("me_set_xgmm");
                ARouter.getInstance()
                        .build("/activity/change/password/verify")
                        .withBoolean("isforget",false)
                        .navigation();

            }
        });

        unBindParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Consts.gotoEvent("me_set_wxjb");
                unBind = true;
                CustomConfirmDialog.showLoading(SettingsActivity.this, SettingsActivity.this,"确定解除绑定？" );

            }
        });

        version_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until checkVersionSuccess has stored a bean with isState() true.
                if(checkBean !=null) {
                    Consts.gotoEvent("me_set_bbjc");
                    //当前的版本号版本信息
                    int currentVersion = Util.getVersionCode(VersionUtil.getVerName(SettingsActivity.this));
                    //服务器版本信息
                    int value = Util.getVersionCode(checkBean.getValue().getInfo());
                    // Both version names pass through Util.getVersionCode so they compare as
                    // integers: if the installed name maps to 120 and the server's to 121, 120 >=
                    // 121 is false and the upgrade prompt opens, while an equal or higher
                    // installed value only shows a toast.
                    if (currentVersion >= value) {
                        ToastUtil.show("当前已经是最新版");
                    } else {
                        // The flag must be set before the dialog opens, because its confirm
                        // reaches confirmSureButtonClick with no other sign that it came from
                        // here.
                        checkVersion=true;
                        CustomConfirmDialog.showLoading(SettingsActivity.this, SettingsActivity.this, "版本检查", "当前不是最新版，确认升级");
                    }
                }
            }
        });

        m_agreementParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Consts.gotoEvent("me_set_yhxy");
                ARouter.getInstance().build("/activity/agreement").navigation();
            }
        });

        privacyProtocol.setOnClickListener((view) -> {
            Consts.gotoEvent("me_set_yszz");
            RouterManager.parseWeb(SettingsActivity.this, ARouterUtils.getPrivacyProtocol(SettingsActivity.this),
                    "茂家用户隐私政策", false, false ,false);
        });

        filing_information.setOnClickListener((view) -> {
            RouterManager.parseWeb(SettingsActivity.this, "https://beian.miit.gov.cn/#/Integrated/index",
                    "备案信息", false, false ,false);
        });

        feedbackPanel.setOnClickListener((view) -> {
            Consts.gotoEvent("me_set_tsjy");
            ARouter.getInstance().build("/activity/settings/feedback_new").navigation();
        });

        invoicePanel.setOnClickListener((view) -> {
            Consts.gotoEvent("me_set_fptt");
            ARouter.getInstance()
                    .build("/activity/invoice/list")
                    .navigation();
        });
        addressPanel.setOnClickListener((view) ->{
            Consts.gotoEvent("me_set_shdz");
            ARouter.getInstance().build("/activity/youzan/addresslist").navigation();
        });

        // The bind state is queried only when a login phone is stored; the answer shows or hides
        // the unbind row through isbindWx.
        if (!Consts.LoginUserPhone().equals("")) {
            settingsPresenter.isbindWx(Consts.LoginUserPhone());
        }

        helpCenter.setOnClickListener(v -> ARouter.getInstance().build("/activity/settings/helpCenter").navigation());

        // Logs a tracking event each time the view is initialised, apart from any tap.
        Consts.gotoEvent("me_set_bbxx");
    }

    /**
     * Runs for whichever confirm dialog was accepted and checks the flags in a fixed order:
     * upgrade first, then unbind, otherwise logout.
     */
    @Override
    public void confirmSureButtonClick() {
        if (checkVersion){
            // The flag is cleared before returning so a later logout or unbind confirm is not
            // taken as an upgrade.
            checkVersion=false;
            MarketUtils.getInstance().startMarket(this,mMarketBean);
            return;
        }
        if (unBind) {
            // Without a stored phone the unbind request is skipped silently, but the flag is still
            // reset.
            if (!Consts.LoginUserPhone().equals("")){
                settingsPresenter.unbindWx(Consts.LoginUserPhone());
            }
            unBind = false;
        } else {
            // Result code 777 is set here, again after the cleanup steps, and once more when the
            // logout page finishes.
            setResult(777);
            // Deletes the JPush alias for this device with sequence 1, so pushes sent to that
            // alias stop reaching it.
            JPushInterface.deleteAlias(this,1);
            CookieSyncManager.createInstance(PropApplication.getPropApplication());
            CookieManager cookieManager = CookieManager.getInstance();
            // From Lollipop, CookieManager.flush persists the removal; older versions need
            // CookieSyncManager.sync, which is why createInstance is called first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.removeSessionCookies(null);
                cookieManager.removeAllCookie();
                cookieManager.flush();
            } else {
                cookieManager.removeSessionCookies(null);
                cookieManager.removeAllCookie();
                CookieSyncManager.getInstance().sync();
            }
            // Clears web storage held by every WebView in the app process, not just one instance.
            WebStorage.getInstance().deleteAllData();

            // Runs asynchronously, so logout continues before the table is empty.
            clearDatabaseCache();
            // Created with this activity as context and never added to a layout; it exists only so
            // the logout page can load and run its scripts.
            webView = new WebView(SettingsActivity.this);

            WebSettings settings = webView.getSettings(); //获取webview的设置引用
            settings.setJavaScriptEnabled(true); //开启对js的支持
            settings.setJavaScriptCanOpenWindowsAutomatically(true); //开启js打开窗口的功能
            settings.setUseWideViewPort(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setLoadWithOverviewMode(true);
            settings.setBuiltInZoomControls(true);//设置是否出现缩放工具
            settings.setDisplayZoomControls(false);//设置是否显示缩放工具
            settings.setSupportZoom(true); //支持缩放，默认true
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);
            settings.setCacheMode(WebSettings.LOAD_DEFAULT); //设置缓存
            settings.setBlockNetworkImage(false);
            // Local logout state is cleared before the page load starts.
            Consts.Logout();
            // Loading is asynchronous; the WebViewClient set next receives onPageFinished for this
            // load.
            webView.loadUrl("https://h5.shop.example/#/pages/logout/index");
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    //退出页加载完成后再次清除 cookie 与网页存储
                    CookieSyncManager.createInstance(PropApplication.getPropApplication());
                    // Repeats the cleanup after the page ran, removing anything the logout page
                    // itself stored.
                    CookieManager cookieManager = CookieManager.getInstance();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        cookieManager.removeSessionCookies(null);
                        cookieManager.removeAllCookie();
                        cookieManager.flush();
                    } else {
                        cookieManager.removeSessionCookies(null);
                        cookieManager.removeAllCookie();
                        CookieSyncManager.getInstance().sync();
                    }
                    WebStorage.getInstance().deleteAllData();

                    // Finishing here keeps the activity open until the logout page has loaded;
                    // onDestroy then disposes of the WebView.
                    finish();
                    setResult(777);
                    super.onPageFinished(view, url);
                }
            });
            // Publishes the "logout" state through LoginLiveData so its observers can react.
            LoginLiveData.getInstance().updateDivide("logout");
            setResult(777);
        }
    }

    @Override
    public void confirmCancalButtonClick() {
        // Only the upgrade flag is cleared; the row listeners reassign unBind before each of their
        // own dialogs.
        checkVersion=false;
    }

    /**
     * Shows the installed version name with a "V" prefix in the version row.
     */
    private void getV(){
        VersionUtil.getVersionCode(this);
        String versionName = VersionUtil.getVerName(this);
        m_versionNumber.setText("V" + versionName);
    }

    @Override
    public void unbindWxSuccess(BaseRequestBean baseRequestBean) {
        // Code 1 means unbinding succeeded, so the row is hidden; the server message is shown
        // either way.
        if (baseRequestBean.getCode()==1) {
            unBindParent.setVisibility(View.GONE);
        }
        ToastHelper.showToast(this,baseRequestBean.getMessage());
    }

    @Override
    public void isbindWx(BaseRequestBean baseRequestBean) {
        // The unbind row is visible only when the server returns code 1 for the stored phone.
        if (baseRequestBean.getCode()==1) {
            unBindParent.setVisibility(View.VISIBLE);
        } else {
            unBindParent.setVisibility(View.GONE);
        }
    }

    @Override
    public void unbindWxFailed(String message) {
        ToastHelper.showToast(this,message);
    }

    @Override
    public void checkVersionSuccess(VersionCheckBean bean) {
        // A response without isState() true leaves checkBean unchanged (null on first load), yet
        // the market lookup still runs.
        if (bean!=null && bean.isState()){
            checkBean=bean;
        }
        settingsPresenter.getMarket();
    }

    @Override
    public void checkVersionFailed(String message) {

    }
    @Override
    public void onMarketSuccess(MarketBean marketBean) {
        mMarketBean=marketBean;
    }

    @Override
    public void onMarketFailed(String message) {

    }
    @Override
    protected void onDestroy() {
        // Only the logout flow creates webView; its cache, history and form data are cleared
        // before destroy releases it.
        if (webView != null){
            webView.clearCache(true);
            webView.clearHistory();
            webView.clearFormData();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * Deletes every row of zCodeDao on an io thread and emits true to the main thread; both the
     * result and any error are ignored, so logout neither waits on it nor fails because of it.
     */
    private void clearDatabaseCache() {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                MyDatabase.getInstance().zCodeDao().deleteAll();
                e.onNext(true);

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {


                    }
                });

    }

}
