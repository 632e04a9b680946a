/*
 * Fetches market info and an app version from PropApi, registers a device id, and passes results
 * to a View. getMarket and getAppVersion report success or failure to the view, and on failure
 * they dismiss its loading indicator first. setDeviceId reports nothing back. Every subscription
 * joins the mCompositeDisposable inherited from BasePresenter.
 */
package com.quanedex.SMProject.Customer.Activities.home;

import com.netease.nim.demo.common.bean.MarketBean;
import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.entities.VersionResp;
import com.quanedex.SMProject.Customer.http.PropApi;

import io.reactivex.disposables.Disposable;

public class VersionPresenter extends BasePresenter<VersionPresenter.View> {

    public void getMarket() {
        Disposable mDisposable = PropApi.getInstance()
                .getMarket()
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(resp -> {
                })
                .subscribe(resp -> {
                    mView.onMarketSuccess(resp);
                }, e -> {
                    // Loading is dismissed here only on failure; after a success, dismissing it is
                    // left to the view's own callback.
                    mView.dimissLoading();
                    mView.onMarketFailed("");
                });

        mCompositeDisposable.add(mDisposable);
    }

    public void getAppVersion(String market) {
        Disposable mDisposable = PropApi.getInstance()
                .getAppVersion(market)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(resp -> {
                })
                .subscribe(resp -> {
                    mView.onVersionSuccess(resp);
                }, e -> {
                    mView.dimissLoading();
                    mView.onVersionFailed("");
                });

        mCompositeDisposable.add(mDisposable);
    }

    public void setDeviceId(String cid) {
        // Both outcomes are ignored, but the empty error consumer is still needed: without it,
        // RxJava routes a failure to its global error handler, which by default crashes the app.
        Disposable mDisposable = PropApi.getInstance()
                .setDeviceId(cid)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(resp -> {
                })
                .subscribe(resp -> {
                }, e -> {
                });

        mCompositeDisposable.add(mDisposable);
    }

    public interface View extends IBaseViewer {

        void onMarketSuccess(MarketBean resp);

        void onMarketFailed(String msg);

        void onVersionSuccess(VersionResp resp);

        void onVersionFailed(String msg);
    }
}
