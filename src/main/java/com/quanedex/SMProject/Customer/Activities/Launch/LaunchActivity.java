/*
 * Splash screen that chooses where the app starts. It first fetches dynamic URLs, then either
 * waits briefly if the privacy terms were already accepted or shows the privacy dialog. After that
 * wait, a timer asks for market info. Either market reply then requests the app version. The
 * version reply can show an update dialog before goToMain runs. goToMain sends a first launch to
 * the guide. A logged-in user is signed in again with the saved account and password, or the token
 * is refreshed. Everyone else goes to TabActivity, and isEnterTabActivity keeps TabActivity from
 * being started twice.
 */
package com.quanedex.SMProject.Customer.Activities.Launch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.demo.common.bean.MarketBean;
import com.netease.nim.demo.common.util.MarketUtils;
import com.netease.nim.uikit.common.ui.dialog.PrivacyAlertDialog;
import com.quanedex.SMProject.Customer.Activities.LoginCheck;
import com.quanedex.SMProject.Customer.Activities.TabActivity;
import com.quanedex.SMProject.Customer.Activities.agreement.Agreement360Activity;
import com.quanedex.SMProject.Customer.Activities.home.LoginLiveData;
import com.quanedex.SMProject.Customer.Activities.home.VersionPresenter;
import com.quanedex.SMProject.Customer.PropApplication;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.RouterManager;
import com.quanedex.SMProject.Customer.bases.AppConfig;
import com.quanedex.SMProject.Customer.bases.CustomConfirmDialog;
import com.quanedex.SMProject.Customer.common.ARouterUtils;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.Auth;
import com.quanedex.SMProject.Customer.entities.DynamicUrlBean;
import com.quanedex.SMProject.Customer.entities.RefreshTokenBean;
import com.quanedex.SMProject.Customer.entities.VersionResp;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.jpush.AliasUtil;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.StringUtil;
import com.quanedex.SMProject.Customer.utils.VersionUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class LaunchActivity extends AppCompatActivity implements View.OnClickListener, VersionPresenter.View, LaunchPresenter.View {
    private VersionPresenter m_versionPresenter;
    private LaunchPresenter launchPresenter;
    private ImageView layoutSplash;
    private MarketBean mMarketBean;
    /**
     * Set after the first version reply, so a later reply cannot show the update dialog again.
     */
    private boolean isShowedUpdate;
    private boolean isEnterTabActivity = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the task already has other activities, a launcher MAIN intent just finishes this
        // one, so the running app is not covered by a second splash.
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            if (mainIntent != null) {
                String action = mainIntent.getAction();
                if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        setContentView(R.layout.activity_launch);
        // Hides the status bar while the splash is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        isEnterTabActivity = false;
        m_versionPresenter = new VersionPresenter();
        m_versionPresenter.attachView(this);
        launchPresenter = new LaunchPresenter();
        launchPresenter.attachView(this);
        // The dynamic URL request runs alongside the startup chain, and its result does not gate
        // navigation.
        launchPresenter.getDynamicUrl();
        layoutSplash = (ImageView) findViewById(R.id.activity_splash);
        requestPermission();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private void requestPermission() {
        layoutSplash.setVisibility(View.VISIBLE);
        // A stored privacyProtocolOne value means the terms were accepted before, so the dialog is
        // skipped and the shorter 500 ms delay is used.
        if (!StringUtil.isEmpty(SPUtil.getInstance().getValue("privacyProtocolOne"))) {
            startInterval(500);
            return;
        }
        PrivacyAlertDialog privacyAlertDialog = new PrivacyAlertDialog(this, new PrivacyAlertDialog.CustomConfirmInterface() {
            @Override
            public void confirmSureButtonClick() {
                // Acceptance is saved before the SDKs are initialised and before the 2000 ms timer
                // starts the market/version chain.
                SPUtil.getInstance().setValue("privacyProtocolOne", "privacyProtocolOne");
                PropApplication.getPropApplication().initSdk();
                startInterval(2000);
            }

            @Override
            public void confirmSureWeb(boolean isNJWM) {
                if (isNJWM) {
                    startActivity(new Intent(LaunchActivity.this, Agreement360Activity.class));
                } else {
                    RouterManager.parseWeb(LaunchActivity.this, ARouterUtils.getPrivacyProtocol(LaunchActivity.this),
                            "茂家用户隐私政策", false, false, false);
                }
            }
            @Override
            public void cancelButtonClick() {
                // Declining the privacy terms closes the splash, so the startup chain never runs.
                LaunchActivity.this.finish();
            }
        });
        // The dialog cannot be dismissed by Back or an outside tap, so the user must choose accept
        // or decline.
        privacyAlertDialog.setCancelable(false);
        privacyAlertDialog.setCanceledOnTouchOutside(false);
        privacyAlertDialog.show();
    }

    private void goToMain() {

        layoutSplash.setVisibility(View.VISIBLE);
        String guideImgFirst = Consts.GetFistland();
        String LoginUserPwd = SPUtil.getInstance().getValue("LoginUserPwd");
        String USERACCOUNT = SPUtil.getInstance().getValue("USERACCOUNT");

        // An empty first-launch value sends the user to the guide instead of the main screen.
        if (guideImgFirst.length() == 0) {        //首次启动 需要显示引导页
            ARouter.getInstance().build("/activity/launch/fistguide").navigation();//进入引导页
            SPUtil.getInstance().setValue("", "bushi");//已安装
            finish();   //结束当前的LaunchActivity
            return;
        } else {               //启动之后直接进入首页
            if (LoginCheck.isLogin()) {
                // Both the saved account and password must be non-empty for a password login;
                // otherwise only the token is refreshed.
                if (StringUtil.isNoEmpty(USERACCOUNT) && StringUtil.isNoEmpty(LoginUserPwd)) {
                    launchPresenter.passwardLand(USERACCOUNT, LoginUserPwd);
                } else {
                    launchPresenter.refreshToken();
                }
            } else {
                if (isEnterTabActivity) {
                    return;
                }
                isEnterTabActivity = true;
                startActivity(new Intent(this, TabActivity.class));
                finish();
            }
        }
    }

    @Override
    public void onVersionSuccess(VersionResp resp) {
        // Any state other than success, and a server version that is not newer, go straight to
        // goToMain.
        if (resp.isState()) {
            int version = VersionUtil.getVersionCode(this);
            if (resp.getIntVersion() > version) {
                // Any non-zero isForce counts as a forced update.
                boolean isForce = resp.getIsForce() != 0;
                if (!isShowedUpdate) {
                    CustomConfirmDialog.showLoading(this, new CustomConfirmDialog.CustomConfirmInterface() {
                        @Override
                        public void confirmSureButtonClick() {
                            MarketUtils.getInstance().startMarket(LaunchActivity.this, mMarketBean);
                        }

                        @Override
                        public void confirmCancalButtonClick() {
                            // Cancelling a forced update closes the splash; cancelling an optional
                            // one continues startup.
                            if (isForce) {
                                finish();
                            } else {
                                goToMain();
                            }
                        }
                    }, "发现新版本，是否立刻更新?");
                }
            } else {
                goToMain();
            }
        } else {
            goToMain();
        }
        isShowedUpdate = true;
    }

    @Override
    public void onVersionFailed(String msg) {
        goToMain();
    }

    @Override
    public void onMarketSuccess(MarketBean marketBean) {
        mMarketBean = marketBean;
        // The market result is stored for the update dialog's confirm button. The version request
        // then follows whether or not market info was found.
        m_versionPresenter.getAppVersion(String.valueOf(System.currentTimeMillis()));
    }

    @Override
    public void onMarketFailed(String msg) {
        m_versionPresenter.getAppVersion(String.valueOf(System.currentTimeMillis()));
    }

    @Override
    public void onRefreshToken(RefreshTokenBean token) {
        // A null token, which is sent when the refresh fails, skips saving but still enters
        // TabActivity.
        if (token != null) {
            String tokenStr = token.getToken();
            SPUtil.getInstance().setValue("TOKEN", tokenStr);
            LoginLiveData.getInstance().updateDivide("login");
        }
        if (isEnterTabActivity) {
            return;
        }
        isEnterTabActivity = true;
        startActivity(new Intent(this, TabActivity.class));
        finish();
    }

    @Override
    public void onDynamicUrlSuccess(DynamicUrlBean dynamicUrlBean) {
        if (dynamicUrlBean == null) {
            return;
        }
        List<DynamicUrlBean.ValueBean> value = dynamicUrlBean.getValue();
        AppConfig.getInstance().setDynamicUrl(value);
    }

    @Override
    public void onDynamicUrlFailed(String msg) {

    }

    @Override
    public void OnLandSuccesss(Auth auth) {
        if (auth != null && auth.getToken() != null) {
            SPUtil.getInstance().setValue("TOKEN", auth.getToken());
            SPUtil.getInstance().setValue("USERID", auth.getUserId());
            SPUtil.getInstance().setValue("USERACCOUNT", auth.getAccount());
            // A missing username, or the literal text "null", is stored as an empty string.
            if (auth.getUsername() != null && !auth.getUsername().equals("null")) {
                SPUtil.getInstance().setValue("USERNAME", auth.getUsername());
            } else {
                SPUtil.getInstance().setValue("USERNAME", "");
            }
            // The token, user id, account and name are saved before the alias is registered with
            // the user id.
            Consts.setSecretAccount(auth.getSecretAccount());
            //登录后添加别名
            AliasUtil.addAlias(this, auth.getUserId());
            PropApi.setNull();
        }

        if (isEnterTabActivity) {
            return;
        }
        isEnterTabActivity = true;
        startActivity(new Intent(this, TabActivity.class));
        finish();
    }

    @Override
    public void OnLandFailed(String msg) {
        // A failed login clears the saved login through Consts.Logout, and the user still enters
        // TabActivity.
        Consts.Logout();
        startActivity(new Intent(this, TabActivity.class));
        finish();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void dimissLoading() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        // Disposes the pending timer first, so getMarket cannot run after the activity is gone.
        stopInterval();
        super.onDestroy();
    }

    private Disposable subscribe;
    /**
     * 延迟后获取应用市场信息
     */
    private void startInterval(long delay) {
        // One-shot timer: it waits delay milliseconds off the main thread, then calls getMarket on
        // the main thread.
        subscribe = Observable.timer(delay, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        m_versionPresenter.getMarket();
                    }
                });
    }

    public void stopInterval() {
        // Safe to call more than once: the field is nulled after disposal.
        if (subscribe != null) {
            subscribe.dispose();
            subscribe = null;
        }
    }


}
