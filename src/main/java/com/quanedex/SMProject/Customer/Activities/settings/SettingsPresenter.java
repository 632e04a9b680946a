/*
 * Sends the settings screen's network requests through PropApi and forwards each result to the
 * attached View. Every method follows one pattern: apply RxSchedulersHelper schedulers, call the
 * View's success or failure method, and add the Disposable to mCompositeDisposable from
 * BasePresenter. All but getMarket dismiss loading on the next value. mView must be attached
 * before any call, because the callbacks use it directly.
 */
package com.quanedex.SMProject.Customer.Activities.settings;

import com.netease.nim.demo.common.bean.MarketBean;
import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.entities.BaseRequestBean;
import com.quanedex.SMProject.Customer.entities.VersionCheckBean;
import com.quanedex.SMProject.Customer.http.PropApi;

import io.reactivex.disposables.Disposable;

public class SettingsPresenter extends BasePresenter<SettingsPresenter.View> {
    /**
     * Callbacks the activity implements; every failure method here is called with an empty
     * message.
     */
    public interface View extends IBaseViewer{
        void unbindWxSuccess(BaseRequestBean baseRequestBean);
        void unbindWxFailed(String message);
        void isbindWx(BaseRequestBean baseRequestBean);
        void checkVersionSuccess(VersionCheckBean bean);
        void checkVersionFailed(String message);
        void onMarketSuccess(MarketBean marketBean);
        void onMarketFailed(String message);
    }

    public void getMarket() {
        // Loading is dismissed only on error here, not on success.
        Disposable disposable= PropApi.getInstance().getMarket()
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(t -> { })
                .subscribe(t -> mView.onMarketSuccess(t),
                        t -> {
                            mView.dimissLoading();
                            mView.onMarketFailed("");
                        });
        mCompositeDisposable.add(disposable);
    }
    public void unbindWx(String phoneNum){
        Disposable disposable= PropApi.getInstance().unbindWx(phoneNum)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(t -> mView.dimissLoading())
                .subscribe(t -> mView.unbindWxSuccess(t),
                        t -> {
                            mView.dimissLoading();
                            mView.unbindWxFailed("");
                        });
        mCompositeDisposable.add(disposable);

    }

    public void isbindWx(String phoneNum){
        Disposable disposable= PropApi.getInstance().isbindWx(phoneNum)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(t -> mView.dimissLoading())
                .subscribe(t -> mView.isbindWx(t),
                        t -> {
                            mView.dimissLoading();
                            // A failed bind-state query is reported through unbindWxFailed, the
                            // same path as a failed unbind.
                            mView.unbindWxFailed("");
                        });
        mCompositeDisposable.add(disposable);

    }
    public void checkVersion(){
        // Requests version info with argument 2 and passes the whole bean on; the view does the
        // isState() filtering.
        Disposable disposable= PropApi.getInstance().getVersionInfo(2)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(t -> mView.dimissLoading())
                .subscribe(t -> mView.checkVersionSuccess(t),
                        t -> {
                            mView.dimissLoading();
                            mView.checkVersionFailed("");
                        });
        mCompositeDisposable.add(disposable);

    }
}
