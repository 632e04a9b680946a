/*
 * Presenter that fetches two kinds of user data through PropApi and reports each outcome to its
 * attached View. Each query runs under RxSchedulersHelper's schedulers and calls back either a
 * success method with the response or a failure method. The failure method is called only when
 * handleThrowable does not take the error. Every subscription is added to mCompositeDisposable.
 */
package com.quanedex.SMProject.Customer.Activities.mine;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.entities.QuaneDexBiBean;
import com.quanedex.SMProject.Customer.entities.QuaneDexBiList;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.QuaneDexJFResp;

import io.reactivex.disposables.Disposable;

public class QuaneDexHomePresenter extends BasePresenter<QuaneDexHomePresenter.View> {

    /**
     * Callback contract for the screen; each query reports through exactly one succeed or failed
     * pair.
     */
    public interface View extends IBaseViewer {

        void onQuaneDexJFSucceed(QuaneDexJFResp response);

        void onQuaneDexJFFailed(String message);

        void onQuaneDexSLSucceed(QuaneDexBiList siListData);

        void onQuaneDexSLFailed(String message);

    }

    /**
     * A null or empty uid returns silently, so neither callback runs and the View gets no response
     * at all.
     */
    public void queryQuaneDexJF(String uid) {
        if (uid == null || uid.equals("")) return;
        Disposable subscribe = PropApi.getInstance().queryQuaneDexHomeUser(uid)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(listData -> {
                })
                .subscribe(listData -> mView.onQuaneDexJFSucceed(listData)
                        , throwable -> {
                    // handleThrowable gets the first chance at the error; only when it returns
                    // false is the failure callback called, and always with an empty message.
                    if (!handleThrowable(throwable)) {
                        mView.onQuaneDexJFFailed("");
                    }
                });
        // Kept in the presenter's composite so the subscription shares the presenter's lifetime
        // instead of being held here.
        mCompositeDisposable.add(subscribe);
    }

    public void queryQuaneDexLS(QuaneDexBiBean serviceInfoBean) {
        // Uses the overload that takes a QuaneDexBiBean. Unlike queryQuaneDexJF, it does not check its
        // argument first.
        Disposable subscribe = PropApi.getInstance().queryQuaneDexHomeUser(serviceInfoBean)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(listData -> {
                })
                .subscribe(listData -> mView.onQuaneDexSLSucceed(listData)
                        , throwable -> {
                    if (!handleThrowable(throwable)) {
                        mView.onQuaneDexSLFailed("");
                    }
                });
        mCompositeDisposable.add(subscribe);
    }

}
