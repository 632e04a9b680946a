/*
 * Runs the two bill-detail requests for the details screen and reports their results to an
 * attached View. Each query shows a loading message, subscribes to a PropApi call, and dismisses
 * the loading indicator on either a result or an error. It then passes the response or the error
 * message to the matching callback and keeps the subscription in the presenter's composite
 * disposable. attachView must run before either query, because both use mView immediately.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.entities.BillHistoryOfflineDetailBean;
import com.quanedex.SMProject.Customer.http.BillDetailsRespV2;
import com.quanedex.SMProject.Customer.http.PropApi;

import io.reactivex.disposables.Disposable;

public class BillHistoryOfflineDetailPresenter extends BasePresenter<BillHistoryOfflineDetailPresenter.View> {

    public void queryBilHistoryOfflineDetail(String houseId, String payMode, String payBehaviorId) {
        mView.showLoading("获取缴费历史");

        Disposable dis = PropApi
                .getInstance()
                .queryBillHistoryOfflineDetail(houseId, payMode, payBehaviorId)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(response -> mView.dimissLoading())
                .subscribe(response -> mView.onBillHistoryOfflineDetailSucceed(response),
                        throwable -> {
                            mView.dimissLoading();
                            // Only errors that handleThrowable does not take reach the view.
                            // Offline failures pass the throwable's own message.
                            if (!handleThrowable(throwable))
                                mView.onBillHistoryOfflineDetailFailed(throwable.getMessage());
                });
        // Kept so this request can be disposed together with the presenter's other subscriptions.
        mCompositeDisposable.add(dis);
    }

    /**
     * billRecId is the online bill id as text; the activity formats its int billId with "%d".
     */
    public void queryBillDetails(String billRecId) {
        mView.showLoading("获取缴费详情");

        Disposable dis = PropApi
                .getInstance()
                .queryBillDetailsV2(billRecId)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(response -> mView.dimissLoading())
                .subscribe(response -> mView.onBillDetailsSucceed(response),
                        throwable -> {
                            mView.dimissLoading();
                            // Same rule as the offline query: a throwable taken by handleThrowable
                            // produces no failure callback.
                            if (!handleThrowable(throwable))
                                mView.onBillDetailsFailed(throwable.getMessage());
                        });
        mCompositeDisposable.add(dis);
    }

    /**
     * Implemented by the details activity; each query has its own success and failure callback
     * pair.
     */
    public interface View extends IBaseViewer {
        void onBillHistoryOfflineDetailSucceed(BillHistoryOfflineDetailBean response);
        void onBillHistoryOfflineDetailFailed(String error);

        void onBillDetailsSucceed(BillDetailsRespV2 resp);
        void onBillDetailsFailed(String error);
    }
}
