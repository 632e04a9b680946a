/*
 * Fetches the appraisal details for one house and division from PropApi and reports the outcome to
 * the attached View. A call shows a loading message, runs the request on the schedulers from
 * RxSchedulersHelper, and ends in exactly one of the View's success or failure callbacks. The
 * subscription is kept in the presenter's composite disposable.
 */
package com.quanedex.SMProject.Customer.Activities.appraise;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.entities.Appraise;
import com.quanedex.SMProject.Customer.http.PropApi;

import io.reactivex.disposables.Disposable;

/**
 * 评价详情
 */
public class AppraiseReviewPresenter extends BasePresenter<AppraiseReviewPresenter.View> {

    public void getAppraiseReview(String houseId, String divideId){
        mView.showLoading("获取评价详情");

        Disposable disposable = PropApi.getInstance()
                .getAppraiseDetails(houseId, divideId)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(a -> {mView.dimissLoading();})
                .subscribe(a -> {
                    mView.onAppraiseDetailsSucceed(a);
                }, e -> {
                    mView.dimissLoading();
                    // The failure callback always receives an empty message; the error itself is
                    // not passed on.
                    mView.onAppraiseDetailsFailed("");
                });

        // Adds the request to the presenter's shared composite disposable along with its other
        // subscriptions.
        mCompositeDisposable.add(disposable);
    }

    /**
     * Callbacks a screen implements to receive the appraisal result.
     */
    public interface View extends IBaseViewer {
        void onAppraiseDetailsSucceed(Appraise appraise);
        void onAppraiseDetailsFailed(String msg);
    }
}
