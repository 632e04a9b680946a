/*
 * Fetches assignee details for a user id through PropApi and hands the resulting Assigner to the
 * attached View. The loading indicator is dismissed in doOnNext before the success callback runs,
 * and the subscription joins the base presenter's shared composite.
 */
package com.quanedex.SMProject.Customer.Activities.common;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.entities.Assigner;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.PropReq;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Looks up the assignee for a user id and reports the result to the attached View.
 */
public class AssignerPresenter extends BasePresenter<AssignerPresenter.View> {

    /**
     * The id is passed through unchanged. Callers decide which id to send.
     */
    public void queryAssignerInfo(String userId) {
        new PropReq<>();
        Disposable disposable = PropApi.getInstance().getAssignerInfo(userId)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(new Consumer<Assigner>() {
                    // doOnNext runs ahead of onAssignerSuccess for the same item, so the indicator
                    // is cleared first.
                    @Override
                    public void accept(Assigner commonStateBean) throws Exception {
                        mView.dimissLoading();
                    }
                })
                .subscribe(new Consumer<Assigner>() {
                               @Override
                               public void accept(Assigner commonStateBean) throws Exception {
                                   mView.onAssignerSuccess(commonStateBean);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // The Throwable is discarded, and only an empty message reaches
                                // the View.
                                mView.onAssignerFailed("");
                            }
                        }
                );

        mCompositeDisposable.add(disposable);
    }

    /**
     * Implemented by ComplaintDetailsActivity, which ignores the failure callback.
     */
    public interface View extends IBaseViewer {
        void onAssignerSuccess(Assigner model);

        void onAssignerFailed(String msg);
    }
}
