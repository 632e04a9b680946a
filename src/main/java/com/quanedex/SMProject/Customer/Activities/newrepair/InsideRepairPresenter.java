/*
 * Loads the repair areas and types for a view. It shows a loading message and calls the API on the
 * schedulers from RxSchedulersHelper. Each response first dismisses the loading message and then
 * goes to the view's success callback. An error dismisses loading and reports failure with an
 * empty message. The subscription is added to the base presenter's composite disposable.
 */
package com.quanedex.SMProject.Customer.Activities.newrepair;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.PropReq;
import com.quanedex.SMProject.Customer.http.Result.RepairAreaAndTypeResp;

import io.reactivex.disposables.Disposable;

public class InsideRepairPresenter extends BasePresenter<InsideRepairPresenter.View>{
    public void getRepairAreaAndType(){
        mView.showLoading("获取报修类型");
        PropReq req = new PropReq();
        Disposable disposable = PropApi.getInstance()
                .getRepairAreaAndType()
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(resp -> mView.dimissLoading())
                .subscribe(resp -> {
                    mView.onGetRepairAreaAndTypeSuccee(resp);
                }, err -> {
                    mView.dimissLoading();
                    mView.onGetRepairAreaAndTypeFailed("");
                });
        mCompositeDisposable.add(disposable);
    }

    public interface View extends IBaseViewer {
        void onGetRepairAreaAndTypeSuccee(RepairAreaAndTypeResp resp);
        void onGetRepairAreaAndTypeFailed(String err);
    }
}
