/*
 * Fetches the bank list filtered by the bank name placed in a BankListReq and reports it to the
 * View. Loading is shown first and dismissed on success or error, and the subscription joins
 * mCompositeDisposable with the presenter's others.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay.presenter;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.entities.BankListBean;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.Requests.BankListReq;

import io.reactivex.disposables.Disposable;

public class BankSelectPresenter extends BasePresenter<BankSelectPresenter.View> {
    public interface View extends IBaseViewer {
        void onBankListSuccess(BankListBean bean);

        void onBankListFailed(String msg);
    }

    /**
     * 银行列表
     */
    public void queryBanks(String bankName) {
        mView.showLoading("获取银行列表");

        final BankListReq req = new BankListReq();
        req.setBankName(bankName);
        Disposable disposable = PropApi.getInstance().queryBanks(req)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(bean -> {

                    // Runs in doOnNext, ahead of onBankListSuccess for each emitted list.
                    mView.dimissLoading();
                })
                .subscribe(bean -> mView.onBankListSuccess(bean), throwable -> {

                    mView.dimissLoading();

                    // Every error ends here with an empty message, because handleThrowable is not
                    // called on this path.
                    mView.onBankListFailed("");

                });
        mCompositeDisposable.add(disposable);
    }

}
