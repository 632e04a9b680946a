/*
 * Fetches one house's offline bill history for one month and reports the result to an attached
 * view. The request shows loading first, dismisses it when a response or error arrives, then calls
 * the success or failure method. Errors reach onBillHistoryOfflineFailed only when handleThrowable
 * does not take them. The subscription is kept in mCompositeDisposable.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.entities.BillHistoryOfflineBean;
import com.quanedex.SMProject.Customer.http.PropApi;

import io.reactivex.disposables.Disposable;

public class BillHistoryOfflinePresenter extends BasePresenter<BillHistoryOfflinePresenter.View> {
    public interface View extends IBaseViewer {

        void onBillHistoryOfflineSucceed(BillHistoryOfflineBean bean);

        void onBillHistoryOfflineFailed(String msg);

    }

    /**
     * month is passed through unchanged; the offline fragment sends its tvMonth text as the month.
     */
    public void queryBilHistoryOfflineList(String houseId, String phone,String month) {
        mView.showLoading("获取缴费历史");


        // doOnNext dismisses loading before the success callback runs, so the view sees loading
        // end first.
        Disposable disposable = PropApi.getInstance().queryBillHistoryOffline(houseId, phone, month)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(respV3 -> mView.dimissLoading())
                .subscribe(respV3 -> mView.onBillHistoryOfflineSucceed(respV3),
                        throwable -> {
                            mView.dimissLoading();
                            if (!handleThrowable(throwable)) mView.onBillHistoryOfflineFailed(throwable.getMessage());
                        });
        mCompositeDisposable.add(disposable);
    }
}
