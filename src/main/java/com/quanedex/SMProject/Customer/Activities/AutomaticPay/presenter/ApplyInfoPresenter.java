/*
 * Runs the three server calls of the bank-collection screen: checking whether a house may bind a
 * collection protocol, listing apply records, and cancelling auto-pay. Each method first shows a
 * loading message on the View. It then calls PropApi, composes
 * RxSchedulersHelper.applySchedulers(), dismisses loading on either outcome and reports through
 * its own View callback pair. Every subscription is added to mCompositeDisposable. The methods use
 * mView without a null check, so a View must be attached before any of them runs.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay.presenter;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.entities.ApplyInfoBean;
import com.quanedex.SMProject.Customer.entities.CheckBindProtocolBean;
import com.quanedex.SMProject.Customer.entities.CommonBean;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.Requests.ApplyListInfoReq;
import com.quanedex.SMProject.Customer.http.Requests.HouseIsBindResp;

import io.reactivex.disposables.Disposable;

public class ApplyInfoPresenter extends BasePresenter<ApplyInfoPresenter.View> {
    /**
     * Each request has a success and a failure callback. This presenter always passes an empty
     * string as the failure message, so the View has to supply its own text.
     */
    public interface View extends IBaseViewer {
        void onQueryInfoSuccess(ApplyInfoBean bean);

        void onQueryInfoFailed(String msg);


        void onUnbindSuccess(CommonBean bean);
        void onUnbindFailed(String msg);

        void onCheckBindProtocolSuc(CheckBindProtocolBean bean);
        void onCheckBindProtocolFail(String msg);
    }

    /**
     * 校验是否可以绑定银行托收
     * @param houseId
     */
    public void checkHouseIsBindingProtocol(String houseId) {
        mView.showLoading("校验房产是否可以绑定中");
        final HouseIsBindResp req = new HouseIsBindResp();
        req.setHouseId("");
        Disposable disposable = PropApi.getInstance().checkHouseIsBindingProtocol(houseId,req)
                .compose(RxSchedulersHelper.applySchedulers())
                .subscribe(bean -> {
                    mView.dimissLoading();
                    mView.onCheckBindProtocolSuc(bean);
                }, throwable -> {

                    mView.dimissLoading();
                    // onCheckBindProtocolFail fires only when handleThrowable returns false. When
                    // it returns true, the View gets nothing beyond the dismissed loading.
                    boolean isHandle = handleThrowable(throwable);
                    if (!isHandle) {
                        mView.onCheckBindProtocolFail("");
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     *
     * @param houseId 房产id
     */
    public void queryApplyInfo(String userId, String houseId) {
        mView.showLoading("获取申请记录列表");
        final ApplyListInfoReq req = new ApplyListInfoReq();
        req.setApplyUserId(userId);
        req.setHouseId(houseId);
        Disposable disposable = PropApi.getInstance().queryApplyInfo(req)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(bean -> {

                    // Dismissing in doOnNext runs before onQueryInfoSuccess for each emitted
                    // result.
                    mView.dimissLoading();
                })
                .subscribe(bean -> mView.onQueryInfoSuccess(bean), throwable -> {

                    mView.dimissLoading();

                    // Every error here reaches onQueryInfoFailed, because handleThrowable is not
                    // consulted on this path, unlike the other two calls.
                    mView.onQueryInfoFailed("");

                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * 取消自动扣款申请
     * @param houseId
     */
    public void cancelAutoPay(String houseId, String userName) {
        mView.showLoading("银行托收解绑中");
        Disposable disposable = PropApi.getInstance().cancelAutoPay(houseId, userName)
                .compose(RxSchedulersHelper.applySchedulers())
                .subscribe((bean) -> {

                    mView.dimissLoading();

                    mView.onUnbindSuccess(bean);

                },(throwable -> {

                    mView.dimissLoading();
                    // As with the protocol check, onUnbindFailed fires only for errors that
                    // handleThrowable leaves unhandled.
                    boolean isHandle = handleThrowable(throwable);
                    if (!isHandle) {
                        mView.onUnbindFailed("");
                    }

                }));
        mCompositeDisposable.add(disposable);
    }
}
