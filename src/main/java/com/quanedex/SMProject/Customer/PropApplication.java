package com.quanedex.SMProject.Customer;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ck.jr_lib.JRSDKApp;
import com.netease.nim.demo.DemoCache;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.utils.ActivitySelfManager;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.StringUtil;

import cn.jpush.android.api.JPushInterface;

/**
 * The application: reads the servers setting, registers the routes and, once the user has accepted the privacy
 * policy, starts the SDKs.
 */
public class PropApplication extends Application {
    private static PropApplication sPropApplication;

    public static PropApplication getPropApplication() {
        return sPropApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sPropApplication = this;
        Consts.init(this);
        ARouter.init(this);
        registerActivityLifecycleCallbacks(new ActivitySelfManager());
        // Before the policy is accepted no SDK starts; LaunchActivity calls initSdk once it is.
        if (!StringUtil.isEmpty(SPUtil.getInstance().getValue("privacyProtocolOne"))) {
            initSdk();
        }
    }

    public void initSdk() {
        JRSDKApp.getInstance().init(this, Consts.intercomDomain, false);
        JPushInterface.init(this);
    }

    /** The door back end: the new one (MenJinService) once the community's service reports it open. */
    public boolean isNewDoor() {
        return SPUtil.getInstance().getBooleanValue("NEWDOORTIANYAN");
    }

    /** Asks for the user's NetEase account and signs in to it when it is not the one already signed in. */
    public void getNeteaseInfo(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        PropApi.getInstance().getNeteaseInfo(phone)
                .compose(RxSchedulersHelper.applySchedulers())
                .subscribe(bean -> {
                    String account = bean.getData().getData().getAppAccId();
                    String token = bean.getData().getData().getAppToken();
                    if (TextUtils.isEmpty(account) || TextUtils.isEmpty(token)
                            || (account.equals(Consts.getNeteaseAccid()) && token.equals(Consts.getNeteaseToken()))) {
                        return;
                    }
                    NimUIKit.login(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {
                        @Override
                        public void onSuccess(LoginInfo param) {
                            DemoCache.setAccount(account);
                            Consts.setNeteaseAccid(account);
                            Consts.setNeteaseToken(token);
                        }

                        @Override
                        public void onFailed(int code) {
                        }

                        @Override
                        public void onException(Throwable exception) {
                        }
                    });
                }, Throwable::printStackTrace);
    }
}
