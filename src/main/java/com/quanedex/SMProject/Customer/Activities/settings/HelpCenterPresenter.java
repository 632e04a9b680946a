/*
 * Loads help-center data through two PropApi calls, configPageList and detailPageList. Each is
 * called with a HelpCenterRequest and reports to the View interface. Both use the same pipeline:
 * schedulers from RxSchedulersHelper, loading dismissed on the first result or on error, then a
 * success or failure callback. Neither method shows loading itself, and both need mView to be
 * attached before they are called. The subscriptions go into mCompositeDisposable from
 * BasePresenter.
 */
package com.quanedex.SMProject.Customer.Activities.settings;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.entities.DetailPageListBean;
import com.quanedex.SMProject.Customer.entities.HelpCenterBean;
import com.quanedex.SMProject.Customer.entities.HelpCenterRequest;
import com.quanedex.SMProject.Customer.http.PropApi;

import io.reactivex.disposables.Disposable;

public class HelpCenterPresenter extends BasePresenter<HelpCenterPresenter.View> {

    public HelpCenterPresenter() {

    }

    public void configPageList(HelpCenterRequest request) {
        Disposable disposable = PropApi.getInstance()
                .configPageList(request).compose(RxSchedulersHelper.applySchedulers()).doOnNext(eq -> {
                    mView.dimissLoading();
                }).subscribe(bean -> {
                    mView.onConfigPageListSucceed(bean);
                }, throwable -> {
                    // The error path skips doOnNext, so it dismisses loading itself before
                    // reporting failure.
                    mView.dimissLoading();
                    // The failure message is always an empty string.
                    mView.onConfigPageListFailed("");
                });
        // Kept with the presenter's other subscriptions in mCompositeDisposable.
        mCompositeDisposable.add(disposable);
    }

    public void detailPageList(HelpCenterRequest request) {
        Disposable disposable = PropApi.getInstance()
                .detailPageList(request).compose(RxSchedulersHelper.applySchedulers()).doOnNext(eq -> {
                    mView.dimissLoading();
                }).subscribe(bean -> {
                    mView.onDetailPageListSucceed(bean);
                }, throwable -> {
                    mView.dimissLoading();
                    // The failure message is always an empty string here too.
                    mView.onDetailPageListFailed("");
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * The callbacks come in success and failure pairs, one pair for each request method above.
     */
    public interface View extends IBaseViewer {
        void onConfigPageListSucceed(HelpCenterBean bean);

        void onConfigPageListFailed(String message);

        void onDetailPageListSucceed(DetailPageListBean bean);

        void onDetailPageListFailed(String message);
    }
}
