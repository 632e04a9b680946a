/*
 * Loads one page of bank-collection history through PropApi.getAutoPayHistoryRec and hands it to
 * the View. The caller supplies the terminal type, platform, time window and page number and size,
 * and they are passed through unchanged. Loading is shown before the call and dismissed on both
 * paths, and the subscription is kept in mCompositeDisposable.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay.presenter;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.entities.AutopayHistoryRecBean;
import com.quanedex.SMProject.Customer.http.PropApi;

import io.reactivex.disposables.Disposable;

public class AutoPayHistoryPresenter extends BasePresenter<AutoPayHistoryPresenter.View> {
    public interface View extends IBaseViewer {
        void onAutoPayHistorySucceed(AutopayHistoryRecBean bean);

        void onAutoPayHistoryFailed(String msg);
    }

    public void getAutoPayHistoryRec(String terminalType,
                                     String payPlatfrom,
                                     String beginTime,
                                     String endTime,
                                     int pageNo,
                                     int pageSize) {
        mView.showLoading("获取银行托收历史");
        Disposable disposable = PropApi.getInstance().getAutoPayHistoryRec(terminalType, payPlatfrom, beginTime, endTime, pageNo, pageSize)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(bean -> {

                    // Runs in doOnNext, so loading is gone before onAutoPayHistorySucceed is
                    // called for each emission.
                    mView.dimissLoading();
                })
                .subscribe((bean) -> {

                    mView.onAutoPayHistorySucceed(bean);

                },(throwable -> {

                    mView.dimissLoading();
                    // onAutoPayHistoryFailed gets an empty message, and only when handleThrowable
                    // returns false.
                    boolean isHandle = handleThrowable(throwable);
                    if (!isHandle) {
                        mView.onAutoPayHistoryFailed("");
                    }

                }));
        mCompositeDisposable.add(disposable);
    }
}
