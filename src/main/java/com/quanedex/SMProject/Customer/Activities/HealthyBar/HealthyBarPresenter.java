/*
 * Fetches a server timestamp and then a user id from PropApi's health calls, and reports each
 * result to its View. Each call shows a loading indicator and dismisses it on success or failure.
 * On failure it shows a toast instead of calling the view. Callers chain the two: the timestamp
 * result is needed to build the logon request passed to getUid.
 */
package com.quanedex.SMProject.Customer.Activities.HealthyBar;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.Requests.HeathyTimestampReq;
import com.quanedex.SMProject.Customer.http.Requests.HeathylogonReq;
import com.quanedex.SMProject.Customer.http.Result.HeathyTimestampResp;
import com.quanedex.SMProject.Customer.http.Result.HeathylogonResp;
import com.quanedex.SMProject.Customer.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class HealthyBarPresenter extends BasePresenter<HealthyBarPresenter.View> {

    /**
     * Result callbacks, called only on success; a failed request never reaches them.
     */
    public interface View extends IBaseViewer {
        void onTimeSucdcess(HeathyTimestampResp datas);

        void ongetUidSuccess(HeathylogonResp datas);

    }

    public void gettime(HeathyTimestampReq heathyBarTimeReq) {
        mView.showLoading("正在获取");
        Disposable disposable = PropApi.getInstance().getHeathyTimestamp(heathyBarTimeReq)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(heathyTimestampResp -> {
                })
                .subscribe(heathyTimestampResp -> {
                    mView.dimissLoading();
                    mView.onTimeSucdcess(heathyTimestampResp);
                }, throwable -> {
                    mView.dimissLoading();
                    ToastUtil.show(throwable.getMessage());
                });
        // Kept in the presenter's composite so this request can be disposed together with the
        // others.
        mCompositeDisposable.add(disposable);
    }

    public void getUid(HeathylogonReq heathyBarTimeReq) {
        mView.showLoading("正在获取");
        Disposable disposable = PropApi.getInstance().getHeathyUid(heathyBarTimeReq)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(heathyTimestampResp -> {
                })
                .subscribe(heathylogonResp -> {
                    mView.dimissLoading();
                    mView.ongetUidSuccess(heathylogonResp);
                }, throwable -> {
                    mView.dimissLoading();
                    // A throwable may carry no message, so a fixed fallback text is shown in place
                    // of a null toast.
                    if (throwable.getMessage() != null) {
                        ToastUtil.show(throwable.getMessage());

                    } else {
                        ToastUtil.show("获取失败");
                    }
                });
        mCompositeDisposable.add(disposable);
    }
}
