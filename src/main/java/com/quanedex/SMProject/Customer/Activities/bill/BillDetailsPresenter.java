/*
 * Loads the details of one bill for BillDetailsActivity through PropApi.queryBillDetails. It shows
 * a loading text while the request runs, then hands either the response or the error message to
 * the attached View.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.http.BillDetailsResp;
import com.quanedex.SMProject.Customer.http.PropApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class BillDetailsPresenter extends BasePresenter<BillDetailsPresenter.View> {

    public interface View extends IBaseViewer{
        void onBillDetailsSucceed(BillDetailsResp p);
        void onBillDetailsFailed(String error);
    }

    /**
     * param is the bill id as text. doOnNext hides the loading text before onBillDetailsSucceed is
     * called, because RxJava runs it ahead of the subscriber's consumer.
     */
    public void queryBillDetails(String param){
        mView.showLoading("获取缴费详情");
        Disposable disposable = PropApi.getInstance()
                .queryBillDetails(param)
                .compose(RxSchedulersHelper.applySchedulers()).doOnNext(new Consumer<BillDetailsResp>() {
                    @Override
                    public void accept(BillDetailsResp resp) throws Exception {
                        mView.dimissLoading();
                    }
                }).subscribe(new Consumer<BillDetailsResp>() {
                    @Override
                    public void accept(BillDetailsResp resp) throws Exception {
                        mView.onBillDetailsSucceed(resp);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors skip doOnNext, so the loading text is hidden here, and
                        // onBillDetailsFailed is called only when handleThrowable returns false.
                        mView.dimissLoading();
                        if (!handleThrowable(throwable)){
                            mView.onBillDetailsFailed(throwable.getMessage());
                        }
                    }
                });
        mCompositeDisposable.add(disposable);
    }
}
