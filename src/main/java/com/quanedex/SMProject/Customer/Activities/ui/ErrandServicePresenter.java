/*
 * Runs two PropApi requests for a view: whether errands are valid for a village code, and a system
 * data tree for a code. Each request uses RxSchedulersHelper's schedulers and reports through the
 * View callbacks. Each Disposable goes into mCompositeDisposable, which BasePresenter holds, so
 * pending calls end with the presenter.
 */
package com.quanedex.SMProject.Customer.Activities.ui;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.entities.ErrandVaildBean;
import com.quanedex.SMProject.Customer.entities.SystemBizDataTreeResp;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.PropReq;

import io.reactivex.disposables.Disposable;

public class ErrandServicePresenter extends BasePresenter<ErrandServicePresenter.View> {


    /**
     * On error the throwable is dropped and the view gets an empty message; this path never calls
     * dimissLoading.
     */
    public void checkErrandVaild(String villageCode){
        Disposable disposable = PropApi.getInstance()
                .checkErrandVaild(villageCode)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(checkErrandVaildResp -> {
                })
                .subscribe(checkErrandVaildResp -> {
                    mView.onCheckErrandVaildSuc(checkErrandVaildResp);
                },throwable -> {
                    mView.onCheckErrandVaildFaild("");
                });
        mCompositeDisposable.add(disposable);

    }


    /**
     * The request code is handed back with the result so the view can tell which tree the response
     * belongs to.
     */
    public void getSystemDataTree(String code){
        new PropReq<>();
        Disposable disposable = PropApi.getInstance()
                .getSystemDataTree(code)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(systemBizDataTreeResp -> {
                    // doOnNext runs before the subscriber on each success, so loading is dismissed
                    // before onGetBizDataTreeSuc. It does not run on error, so the error branch
                    // dismisses the loading itself.
                    mView.dimissLoading();
                })
                .subscribe(systemBizDataTreeResp -> {
                    mView.onGetBizDataTreeSuc(code,systemBizDataTreeResp);
                },throwable -> {
                    mView.dimissLoading();
                    mView.onGetBizDataTreeFaild("");
                });
        mCompositeDisposable.add(disposable);
    }

    public interface View extends IBaseViewer{

        void onCheckErrandVaildSuc(ErrandVaildBean resp);
        void onCheckErrandVaildFaild(String msg);

        void onGetBizDataTreeSuc(String code,SystemBizDataTreeResp resp);
        void onGetBizDataTreeFaild(String msg);
    }
}
