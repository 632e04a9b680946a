/*
 * Presenter that sends the screen's four PropApi requests and routes each result to a View
 * callback. Each call applies RxSchedulersHelper's schedulers, dismisses the loading dialog on a
 * response or an error, and adds its Disposable to mCompositeDisposable. An error that
 * handleThrowable doesn't handle reaches the view as a failure callback with an empty message.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.http.ImmediatePaymentResp;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.Requests.CheckPaymentReq;
import com.quanedex.SMProject.Customer.http.Requests.ImmPaymentReq;
import com.quanedex.SMProject.Customer.http.Requests.UserPaymentReq;
import com.quanedex.SMProject.Customer.http.Result.CheckPaymentResp;
import com.quanedex.SMProject.Customer.http.Result.UserParkingResp;
import com.quanedex.SMProject.Customer.http.Result.UserPaymentResp;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class YupayPresenter extends BasePresenter<YupayPresenter.View> {

    /**
     * Submits the payment request behind a loading dialog; a response of either state goes to
     * onImmediatePaymentSucceed, which checks the state itself.
     */
    public void immediatePayment2(ImmPaymentReq req) {
        mView.showLoading("缴费确认");
        Disposable disposable = PropApi.getInstance().immediatePayment2(req)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(response -> mView.dimissLoading())
                .subscribe(response -> mView.onImmediatePaymentSucceed(response),
                        throwable -> {
                            mView.dimissLoading();
                            // When handleThrowable returns false, the view gets an empty message
                            // and shows its own default text.
                            if (!handleThrowable(throwable)) {
                                mView.onImmediatePaymentFailed("");
                            }
                        });
        mCompositeDisposable.add(disposable);
    }




    /**
     * 获取预存缴费信息
     * @param houseSfid
     */
    public void UserPayment(String houseSfid) {
        // Requests the house's prepayable fee items; the answer fills the activity's fee picker
        // lists.
        mView.showLoading("获取预交费项目");
        UserPaymentReq req = new UserPaymentReq();
        req.setHouseSFID(houseSfid);
        Disposable disposable = PropApi.getInstance().userPayment(req)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(response -> mView.dimissLoading())
                .subscribe(response -> mView.onUserPaymentSuccess(response),
                        throwable -> {
                            mView.dimissLoading();
                            if (!handleThrowable(throwable)) {
                                mView.onOrderInfoFailed("");
                            }
                        });
        mCompositeDisposable.add(disposable);
    }


    /**
     * Asks whether the given fee items are in arrears for the house; the result goes to
     * onCheckUserpaysuccess, and failures go to onOrderInfoFailed.
     */
    public void CheckPayment(String houseSfid,List<String> feeItemId) {
        mView.showLoading("检测是否欠费");
        CheckPaymentReq req = new CheckPaymentReq();
        req.setHouseSFID(houseSfid);
        req.setFeeItemId(feeItemId);
        Disposable disposable = PropApi.getInstance().checkPayment(req)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(response -> mView.dimissLoading())
                .subscribe(response -> mView.onCheckUserpaysuccess(response),
                        throwable -> {
                            mView.dimissLoading();
                            if (!handleThrowable(throwable)) {
                                mView.onOrderInfoFailed("");
                            }
                        });
        mCompositeDisposable.add(disposable);
    }



    /**
     * Requests the house's parking spaces without showing a loading dialog, though it still
     * dismisses one on a response or an error.
     */
    public void GetUserParking(String houseId) {
        Disposable disposable = PropApi.getInstance().getUserParking(houseId)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(response -> mView.dimissLoading())
                .subscribe(response -> mView.onGetUserParkingsuccess(response),
                        throwable -> {
                            mView.dimissLoading();
                            if (!handleThrowable(throwable)) {
                                mView.onOrderInfoFailed("");
                            }
                        });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Callbacks the presenter uses to deliver results; IBaseViewer supplies the loading methods
     * called above.
     */
    public interface View extends IBaseViewer {
        void onImmediatePaymentSucceed(ImmediatePaymentResp immediatePaymentResp);

        void onImmediatePaymentFailed(String message);

        void onOrderInfoFailed(String message);

        void onUserPaymentSuccess(UserPaymentResp userPaymentResp);

        void onGetUserParkingsuccess(UserParkingResp Response);

        void onCheckUserpaysuccess(CheckPaymentResp Response);
    }
}
