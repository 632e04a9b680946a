/*
 * Presenter that loads one page of bill payment history for a house and passes it to its View,
 * with a loading indicator shown during the request; its Disposable joins mCompositeDisposable so
 * it can be disposed along with the presenter's other requests.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.entities.YZBillHistoryBean;
import com.quanedex.SMProject.Customer.http.PropApi;

import io.reactivex.disposables.Disposable;

public class YZBillHistoryPresenter extends BasePresenter<YZBillHistoryPresenter.View>{

    public YZBillHistoryPresenter() {
    }

    /**
     * Date range and paging values go to PropApi unchanged as strings; the indicator is dismissed
     * in doOnNext before onBillSucceed, and in the error consumer before onBillFailed, which runs
     * only when handleThrowable returns false.
     */
    public void getYZBillList(String houseCode, String begin, String end, String pageNo, String pageSize){
        mView.showLoading("获取缴费历史");

        Disposable disposable = PropApi.getInstance()
                .getYZBillList(houseCode,begin,end,pageNo,pageSize)
                .compose(RxSchedulersHelper.<YZBillHistoryBean>applySchedulers())
                .doOnNext(bean -> mView.dimissLoading())
                .subscribe(
                        bean -> {
                            mView.onBillSucceed(bean);
                        },
                        throwable -> {
                            mView.dimissLoading();
                            if(!handleThrowable(throwable)){
                                mView.onBillFailed("");
                            }
                        });
        mCompositeDisposable.add(disposable);
    }

    public static interface View extends IBaseViewer{
        void onBillFailed(String e);

        void onBillSucceed(YZBillHistoryBean bean);
    }
}
