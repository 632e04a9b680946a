/*
 * Requests the village list from PropApi with the schedulers from RxSchedulersHelper. The view
 * shows a loading message first; the message is dismissed when a response arrives or the request
 * fails. On failure the throwable's message goes to onVillagesListFailed. The subscription is kept
 * in mCompositeDisposable.
 */
package com.quanedex.SMProject.Customer.Activities.Village;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.entities.OpenDoorAddress;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.PropReq;
import com.quanedex.SMProject.Customer.http.Requests.QueryReq;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class AddressForAllPresenter extends BasePresenter<AddressForAllPresenter.View> {

    public void queryVillages(QueryReq req) {
        mView.showLoading("获取小区列表");
        new PropReq<>();
        Disposable d = PropApi.getInstance().getVillages(req)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(response -> ((AddressForAllPresenter.View)mView).dimissLoading())
                .subscribe(response -> {}, throwable -> {
                    ((AddressForAllPresenter.View)mView).dimissLoading();
                    ((AddressForAllPresenter.View)mView).onVillagesListFailed(throwable.getMessage());
                });

        // Kept with the presenter's other subscriptions so it can be disposed together with them.
        mCompositeDisposable.add(d);

    }

    /**
     * Callbacks the screen using this presenter must implement, on top of IBaseViewer's loading
     * methods.
     */
    public interface View extends IBaseViewer {
        void onVillagesListSuccess(List<OpenDoorAddress> villages);

        void onVillagesListFailed(String msg);

    }
}
