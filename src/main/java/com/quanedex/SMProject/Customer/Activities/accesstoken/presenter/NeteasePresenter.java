/*
 * Two independent requests through PropApi.getInstance(): getNeteaseKey takes no input,
 * getNeteaseInfo takes an id, and each passes its bean to the matching View callback. Neither
 * method shows or closes loading. On error the throwable is dropped and the failure callback gets
 * an empty string. Subscriptions join mCompositeDisposable.
 */
package com.quanedex.SMProject.Customer.Activities.accesstoken.presenter;

import com.quanedex.SMProject.Customer.Activities.accesstoken.bean.NeteaseInfoBean;
import com.quanedex.SMProject.Customer.Activities.accesstoken.bean.NeteaseKeyBean;
import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.http.PropApi;

import io.reactivex.disposables.Disposable;

public class NeteasePresenter extends BasePresenter<NeteasePresenter.View> {

    public interface View extends IBaseViewer {
        void onGetNeteaseKeySuccess(NeteaseKeyBean bean);
        void onGetNeteaseKeyFailed(String message);
        void onGetNeteaseInfoSuccess(NeteaseInfoBean bean);
        void onGetNeteaseInfoFailed(String message);
    }

    public void getNeteaseKey() {
        // There is no input check here, so every call sends the request.
        Disposable disposable = PropApi.getInstance().getNeteaseKey()
                .compose(RxSchedulersHelper.applySchedulers())
                .subscribe((bean) -> {
                    mView.onGetNeteaseKeySuccess(bean);
                }, (throwable) -> {
                    mView.onGetNeteaseKeyFailed("");
                });
        mCompositeDisposable.add(disposable);
    }

    public void getNeteaseInfo(String neteaseId) {
        // A null or empty id returns before any request and no callback fires, so the view hears
        // nothing.
        if (neteaseId == null || neteaseId.equals("")) return;
        Disposable disposable = PropApi.getInstance().getNeteaseInfo(neteaseId)
                .compose(RxSchedulersHelper.applySchedulers())
                .subscribe((bean) -> {
                    mView.onGetNeteaseInfoSuccess(bean);
                }, (throwable) -> {
                    mView.onGetNeteaseInfoFailed("");
                });
        mCompositeDisposable.add(disposable);
    }
}
