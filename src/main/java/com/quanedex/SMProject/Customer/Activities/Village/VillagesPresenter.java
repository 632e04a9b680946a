/*
 * Runs the village-list and service-check requests for a VillagesPresenter.View and reports each
 * outcome back through that view's callbacks. Each request is composed with the shared scheduler
 * helper and dismisses the loading indicator in doOnNext before the success consumer runs. Each
 * also dismisses it on error and adds its Disposable to mCompositeDisposable. mergeOrgList
 * additionally checks the response's state flag, while the other list calls pass the list straight
 * through.
 */
package com.quanedex.SMProject.Customer.Activities.Village;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.entities.CommonStateBean;
import com.quanedex.SMProject.Customer.entities.Village;
import com.quanedex.SMProject.Customer.http.MergeOrgResponse;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.PropReq;
import com.quanedex.SMProject.Customer.http.Requests.QueryReq;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class VillagesPresenter extends BasePresenter<VillagesPresenter.View> {

    /**
     * The list callbacks deliver either the village list or an error message, and that message may
     * be empty.
     */
    public interface View extends IBaseViewer{
        void onVillagesListSuccess(ArrayList<Village> result);
        void onVillagesListFailed(String message);
        void onCheckServiceSuccess(CommonStateBean commonStateBean);
        void onCheckServiceFailed(String message);
    }

    /**
     * Sends the given query and forwards the resulting list unchanged; on error the view gets an
     * empty message and no stack trace is printed.
     */
    public void queryVillages(QueryReq req) {
        mView.showLoading("获取小区列表");
        new PropReq<>();
        Disposable vl = PropApi.getInstance().getVillages(req)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(new Consumer<ArrayList<Village>>() {
                    @Override
                    public void accept(ArrayList<Village> queryResponse) throws Exception {
                       mView.dimissLoading();
                    }
                })
                .subscribe(new Consumer<ArrayList<Village>>() {
                    @Override
                    public void accept(ArrayList<Village> response) throws Exception {
                            mView.onVillagesListSuccess(response);
                    }
                }, throwable -> {
                    mView.dimissLoading();
                    mView.onVillagesListFailed("");
                });
        // Collecting the subscription lets it be disposed together with the presenter's other
        // requests.
        mCompositeDisposable.add(vl);
    }

    /**
     * Errors are printed and reach the view with an empty message.
     */
    public void getUcOrgList() {
        mView.showLoading("获取小区列表");
        Disposable vl = PropApi.getInstance().getUcOrgList()
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(new Consumer<ArrayList<Village>>() {
                    @Override
                    public void accept(ArrayList<Village> queryResponse) throws Exception {
                        mView.dimissLoading();
                    }
                })
                .subscribe(new Consumer<ArrayList<Village>>() {
                    @Override
                    public void accept(ArrayList<Village> response) throws Exception {
                            mView.onVillagesListSuccess(response);
                    }
                }, throwable -> {
                    mView.dimissLoading();
                    throwable.printStackTrace();
                    mView.onVillagesListFailed("");
                });
        mCompositeDisposable.add(vl);
    }

    /**
     * onVillagesListFailed is called when state is false. Network errors are printed and also
     * reach onVillagesListFailed after dismissing the loading indicator.
     */
    public void mergeOrgList(String cityCode) {
        mView.showLoading("获取小区列表");
        // The city code is passed as given, and the activity sends an empty string when it has no
        // city id.
        Disposable vl = PropApi.getInstance().mergeOrgList(cityCode)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(new Consumer<MergeOrgResponse>() {
                    @Override
                    public void accept(MergeOrgResponse queryResponse) throws Exception {
                        mView.dimissLoading();
                    }
                })
                .subscribe(new Consumer<MergeOrgResponse>() {
                    @Override
                    public void accept(MergeOrgResponse response) throws Exception {
                        // A response can arrive without error yet carry state false. The view then
                        // receives the failure callback with the same message a network error
                        // produces.
                        if (response.state) {
                            mView.onVillagesListSuccess(response.value);
                        } else {
                            mView.onVillagesListFailed("获取数据失败");
                        }
                    }
                }, throwable -> {
                    mView.dimissLoading();
                    throwable.printStackTrace();
                    mView.onVillagesListFailed("获取数据失败");
                });
        mCompositeDisposable.add(vl);
    }


    /**
     * Asks the server about the service for one org id and hands the bean unchanged to
     * onCheckServiceSuccess. Unlike the list requests, this one does not call showLoading before
     * starting.
     */
    public void getCheckService(String orgId) {

        Disposable vl = PropApi.getInstance().checkService(orgId)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(new Consumer<CommonStateBean>() {
                    @Override
                    public void accept(CommonStateBean queryResponse) throws Exception {
                        mView.dimissLoading();
                    }
                })
                .subscribe(new Consumer<CommonStateBean>() {
                    @Override
                    public void accept(CommonStateBean response) throws Exception {

                        mView.onCheckServiceSuccess(response);
                    }
                }, throwable -> {
                    // Any failure reaches the view as onCheckServiceFailed with an empty message,
                    // after the stack trace is printed and loading is dismissed.
                    throwable.printStackTrace();
                    mView.dimissLoading();
                    mView.onCheckServiceFailed("");
                });
        mCompositeDisposable.add(vl);
    }
}
