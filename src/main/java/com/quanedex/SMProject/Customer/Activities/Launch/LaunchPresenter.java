/*
 * Presenter for the splash screen's network calls: password login, token refresh and dynamic URL
 * fetch. Each result is sent to the attached View through paired success and failure callbacks.
 * The Rx requests are added to the base presenter's mCompositeDisposable, while the login goes
 * through RequestData with a callback. Callbacks use mView, so a view must be attached before any
 * request is made.
 */
package com.quanedex.SMProject.Customer.Activities.Launch;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.Auth;
import com.quanedex.SMProject.Customer.entities.DynamicUrlBean;
import com.quanedex.SMProject.Customer.entities.RefreshTokenBean;
import com.quanedex.SMProject.Customer.entities.User;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.net.RequestData;
import com.quanedex.SMProject.Customer.http.net.okhttp.callback.ResponseCallBack;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.Call;

public class LaunchPresenter extends BasePresenter<LaunchPresenter.View> {

    private Gson mGson;

    public LaunchPresenter() {
        mGson = new GsonBuilder().disableHtmlEscaping().create();
    }

    public void passwardLand(String USERACCOUNT, String LoginUserPwd) {
        User user = new User();
        user.setUsername(USERACCOUNT);
        user.setPassword(LoginUserPwd);
        // Marks the request so the mobile number needs encryption, and sends the device id with
        // the credentials.
        user.setNeedEncrypMobile(1);
        user.setDeviceId(Consts.getAppDeviceId());
        RequestData.apiLogin(mGson.toJson(user), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a transport error the failure callback receives the exception message, and
                // the loading indicator is then dismissed.
                mView.OnLandFailed(e.getMessage());
                mView.dimissLoading();
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                JSONObject job = null;
                try {
                    // If the body does not parse, job stays null and the reply is treated as a
                    // failed login.
                    job = JSON.parseObject(response);
                } catch (Exception e) {
                }
                // Success depends only on a top-level "token" key; when present, the whole body is
                // mapped to Auth with Gson.
                if (job != null && job.containsKey("token")) {
                    Auth auth = gson.fromJson(response, Auth.class);
                    mView.OnLandSuccesss(auth);
                } else {
                    mView.OnLandFailed("");
                }
                mView.dimissLoading();
            }
        });
    }

    public void refreshToken() {
        Disposable disposable = PropApi.getInstance()
                .refreshToken()
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(new Consumer<RefreshTokenBean>() {
                    @Override
                    public void accept(RefreshTokenBean token) throws Exception {
                    }
                })
                .subscribe(new Consumer<RefreshTokenBean>() {
                    @Override
                    public void accept(RefreshTokenBean token) throws Exception {
                        // Both branches call onRefreshToken, with null on error, so the view
                        // always gets one reply and can move on.
                        mView.onRefreshToken(token);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onRefreshToken(null);
                    }
                });
        // Kept in the base presenter's mCompositeDisposable, so the subscription is tracked with
        // the presenter's other requests.
        mCompositeDisposable.add(disposable);
    }

    public void getDynamicUrl() {
        Disposable disposable = PropApi.getInstance()
                .getDynamicUrl()
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(new Consumer<DynamicUrlBean>() {
                    @Override
                    public void accept(DynamicUrlBean bean) throws Exception {

                    }
                })
                .subscribe(new Consumer<DynamicUrlBean>() {
                    @Override
                    public void accept(DynamicUrlBean bean) throws Exception {
                        mView.onDynamicUrlSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The failure callback always gets an empty message; the throwable is not
                        // passed on.
                        mView.onDynamicUrlFailed("");
                    }
                });
        mCompositeDisposable.add(disposable);
    }
    /**
     * Callbacks the splash screen implements to receive the results of the requests above.
     */
    public interface View extends IBaseViewer {
        void OnLandSuccesss(Auth auth);
        void OnLandFailed(String msg);
        void onRefreshToken(RefreshTokenBean token);

        void onDynamicUrlSuccess(DynamicUrlBean bean);

        void onDynamicUrlFailed(String msg);
    }
}
