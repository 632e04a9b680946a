/*
 * Sends a feedback request through PropApi and reports the outcome to an attached View. The
 * loading indicator is shown before the call and dismissed on both the success and the error path.
 * The subscription is kept in mCompositeDisposable from BasePresenter. attachView must have been
 * called first, because mView is used right away.
 */
package com.quanedex.SMProject.Customer.Activities.settings;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.Requests.FeedBackReq;
import com.quanedex.SMProject.Customer.http.Result.FeedBackResp;

import io.reactivex.disposables.Disposable;

public class FeedBackPersenter extends BasePresenter<FeedBackPersenter.View> {
    public FeedBackPersenter() {
    }

    public void feedback(FeedBackReq req) {
        mView.showLoading("反馈中");
        Disposable subscribe = PropApi.getInstance()
                .feedback(req).compose(RxSchedulersHelper.applySchedulers()).doOnNext(resp -> {
                    mView.dimissLoading();
                }).subscribe(resp -> {

                    mView.onFeedBacksuccess(resp);
                }, throwable -> {
                    // doOnNext is not called on error, so loading must be dismissed here as well.
                    mView.dimissLoading();
                    // Always passes an empty message; the view supplies its own text.
                    mView.onFeedBackFailed("");
                });
        mCompositeDisposable.add(subscribe);
    }

    public interface View extends IBaseViewer {
        void onFeedBacksuccess(FeedBackResp resp);

        void onFeedBackFailed(String msg);

    }
}
