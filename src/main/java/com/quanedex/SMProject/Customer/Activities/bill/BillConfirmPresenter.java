/*
 * Drives the bill payment confirmation screen by sending PropApi requests and reporting each
 * outcome to the attached View. Every public method follows one pattern. It may first show a
 * loading text. It then builds the request Observable, composes it with
 * RxSchedulersHelper.applySchedulers(), and subscribes with a success consumer and an error
 * consumer. The resulting Disposable is added to the inherited mCompositeDisposable. Success calls
 * the matching onXxxSucceed method. An error is first passed to handleThrowable, and onXxxFailed
 * is called with its message only when that returns false. A view must be attached before any
 * method runs, since every method dereferences mView.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.http.BillConfirmUsable;
import com.quanedex.SMProject.Customer.http.BillConfirmzfReq;
import com.quanedex.SMProject.Customer.http.ConfirmUpdateReq;
import com.quanedex.SMProject.Customer.http.ConfirmUseReq;
import com.quanedex.SMProject.Customer.http.ConfirmUseResq;
import com.quanedex.SMProject.Customer.http.ConfirmaCheckReq;
import com.quanedex.SMProject.Customer.http.ConfirmaCheckResq;
import com.quanedex.SMProject.Customer.http.ConfirmaSendReq;
import com.quanedex.SMProject.Customer.http.ConfirmaSendResq;
import com.quanedex.SMProject.Customer.http.ConfirmationOrderResq;
import com.quanedex.SMProject.Customer.http.OrderInfoResp;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.Requests.OrderInfoReq;
import com.quanedex.SMProject.Customer.http.Result.ConfirmUpdateResq;
import com.quanedex.SMProject.Customer.http.QuaneDexJFResp;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * The type argument is the nested View, so the inherited mView can be called with the callbacks
 * declared below.
 */
public class BillConfirmPresenter extends BasePresenter<BillConfirmPresenter.View> {

    /**
     * Callbacks come in Succeed/Failed pairs, one pair per request method; the Failed variants
     * receive Throwable.getMessage(), which can be null.
     */
    public interface View extends IBaseViewer {
        void onConfirmationSucceed(ConfirmationOrderResq p);

        void onConfirmationFailed(String error);

        void onOrderInfoSucceed(OrderInfoResp p);

        void onOrderInfoFailed(String error);

        void onQuaneDexJFSucceed(QuaneDexJFResp p);

        void onQuaneDexJFFailed(String error);

        void onConfirmaSendSucceed(ConfirmaSendResq p);//发送验证码

        void onConfirmaSendFailed(String error);

        void onConfirmaCheckSucceed(ConfirmaCheckResq p);//检查验证码

        void onConfirmaCheckFailed(String error);

        void onConfirmaUpdateSucceed(ConfirmUpdateResq p);

        void onConfirmaUpdateFailed(String error);

        void onConfirmaUseSucceed(ConfirmUseResq p);

        void onConfirmaUseFailed(String error);

        /**
         * Paired with queryQuaneDexUsableJF, which, like queryQuaneDexJF, shows no loading text.
         */
        void onQuaneDexUsableJFSucceed(BillConfirmUsable p);

        void onQuaneDexUsableJFFailed(String error);
    }

    /**
     * Sends the confirmation for param after showing the loading text. doOnNext hides that text,
     * and RxJava runs doOnNext before the subscriber's consumer, so the indicator is already gone
     * when onConfirmationSucceed is called.
     */
    public void confirmationOrder(String param) {
        mView.showLoading("准备支付");
        Disposable disposable = PropApi.getInstance()
                .confirmationOrder(param)
                .compose(RxSchedulersHelper.applySchedulers()).doOnNext(new Consumer<ConfirmationOrderResq>() {
                    @Override
                    public void accept(ConfirmationOrderResq confirmationOrderResq) throws Exception {
                        mView.dimissLoading();
                    }
                }).subscribe(new Consumer<ConfirmationOrderResq>() {
                    @Override
                    public void accept(ConfirmationOrderResq confirmationOrderResq) throws Exception {
                        mView.onConfirmationSucceed(confirmationOrderResq);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // doOnNext does not run for errors, so the error consumer must hide the
                        // loading text itself before reporting.
                        mView.dimissLoading();
                        // When handleThrowable returns true the error counts as handled and
                        // onConfirmationFailed is not called.
                        if (!handleThrowable(throwable)) {
                            mView.onConfirmationFailed(throwable.getMessage());
                        }
                    }
                });
        // Stored in the inherited composite together with the subscription of every other request
        // made by this presenter.
        mCompositeDisposable.add(disposable);
    }

    /**
     * Same flow as confirmationOrder for an OrderInfoReq, reporting to onOrderInfoSucceed or
     * onOrderInfoFailed, and it shows the same loading text.
     */
    public void orderInfo(OrderInfoReq req) {
        mView.showLoading("准备支付");
        Disposable disposable = PropApi.getInstance()
                .orderInfo(req)
                .compose(RxSchedulersHelper.applySchedulers()).doOnNext(new Consumer<OrderInfoResp>() {
                    @Override
                    public void accept(OrderInfoResp resp) throws Exception {
                        mView.dimissLoading();
                    }
                }).subscribe(new Consumer<OrderInfoResp>() {
                    @Override
                    public void accept(OrderInfoResp resp) throws Exception {
                        mView.onOrderInfoSucceed(resp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dimissLoading();
                        if (!handleThrowable(throwable)) {
                            mView.onOrderInfoFailed(throwable.getMessage());
                        }
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Queries the points for param through queryQuaneDexHomeUser and shows no loading text while
     * the request runs.
     */
    public void queryQuaneDexJF(String param) {
        // A null or empty param returns at once with no request and no callback, so a caller must
        // not wait for a result in that case.
        if (null == param || param.equals(""))
            return;
        Disposable disposable = PropApi.getInstance()
                .queryQuaneDexHomeUser(param)
                .compose(RxSchedulersHelper.applySchedulers()).doOnNext(new Consumer<QuaneDexJFResp>() {
                    // The doOnNext consumer has nothing to do because this request never shows a
                    // loading text.
                    @Override
                    public void accept(QuaneDexJFResp resp) throws Exception {
                    }
                }).subscribe(new Consumer<QuaneDexJFResp>() {
                    @Override
                    public void accept(QuaneDexJFResp resp) throws Exception {
                        mView.onQuaneDexJFSucceed(resp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!handleThrowable(throwable)) {
                            mView.onQuaneDexJFFailed(throwable.getMessage());
                        }
                    }
                });
        // Even without a loading text the subscription joins the shared composite like every other
        // request.
        mCompositeDisposable.add(disposable);
    }

    /**
     * Unlike queryQuaneDexJF, param is not checked for null before the request.
     */
    public void queryQuaneDexUsableJF(BillConfirmzfReq param) {
        // The result goes to onQuaneDexUsableJFSucceed or onQuaneDexUsableJFFailed, with no
        // loading text shown or hidden.
        Disposable disposable = PropApi.getInstance()
                .queryQuaneDexUsableJF(param)
                .compose(RxSchedulersHelper.applySchedulers()).doOnNext(new Consumer<BillConfirmUsable>() {
                    @Override
                    public void accept(BillConfirmUsable resp) throws Exception {
                    }
                }).subscribe(new Consumer<BillConfirmUsable>() {
                    @Override
                    public void accept(BillConfirmUsable resp) throws Exception {
                        mView.onQuaneDexUsableJFSucceed(resp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!handleThrowable(throwable)) {
                            mView.onQuaneDexUsableJFFailed(throwable.getMessage());
                        }
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Shows the loading text and submits the ConfirmUseReq; the usual order applies, with the
     * indicator hidden first and the view reported to second.
     */
    public void confirmationUse(ConfirmUseReq param) {
        mView.showLoading("准备支付");
        Disposable disposable = PropApi.getInstance()
                .confirmaUse(param)
                .compose(RxSchedulersHelper.applySchedulers()).doOnNext(new Consumer<ConfirmUseResq>() {
                    @Override
                    public void accept(ConfirmUseResq resp) throws Exception {
                        mView.dimissLoading();
                    }
                }).subscribe(new Consumer<ConfirmUseResq>() {
                    @Override
                    public void accept(ConfirmUseResq resp) throws Exception {
                        mView.onConfirmaUseSucceed(resp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dimissLoading();
                        if (!handleThrowable(throwable)) {
                            mView.onConfirmaUseFailed(throwable.getMessage());
                        }
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Shows no loading text of its own, yet dimissLoading runs on both success and failure, so an
     * indicator left showing by an earlier call is hidden when this one finishes.
     */
    public void confirmationUpdate(ConfirmUpdateReq param) {
        Disposable disposable = PropApi.getInstance()
                .confirmaUpdate(param)
                .compose(RxSchedulersHelper.applySchedulers()).doOnNext(new Consumer<ConfirmUpdateResq>() {
                    @Override
                    public void accept(ConfirmUpdateResq resp) throws Exception {
                        mView.dimissLoading();
                    }
                }).subscribe(new Consumer<ConfirmUpdateResq>() {
                    @Override
                    public void accept(ConfirmUpdateResq resp) throws Exception {
                        mView.onConfirmaUpdateSucceed(resp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dimissLoading();
                        if (!handleThrowable(throwable)) {
                            mView.onConfirmaUpdateFailed(throwable.getMessage());
                        }
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Checks the verification code carried by param and, like confirmationUpdate, only hides a
     * loading text without ever showing one.
     */
    public void confirmationCheck(ConfirmaCheckReq param) {
        Disposable disposable = PropApi.getInstance()
                .confirmaCheckOrder(param)
                .compose(RxSchedulersHelper.applySchedulers()).doOnNext(new Consumer<ConfirmaCheckResq>() {
                    @Override
                    public void accept(ConfirmaCheckResq resp) throws Exception {
                        mView.dimissLoading();
                    }
                }).subscribe(new Consumer<ConfirmaCheckResq>() {
                    @Override
                    public void accept(ConfirmaCheckResq resp) throws Exception {
                        mView.onConfirmaCheckSucceed(resp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dimissLoading();
                        if (!handleThrowable(throwable)) {
                            mView.onConfirmaCheckFailed(throwable.getMessage());
                        }
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Requests a verification code behind its own loading text, then reports to
     * onConfirmaSendSucceed or onConfirmaSendFailed.
     */
    public void confirmationSendCode(ConfirmaSendReq param) {
        mView.showLoading("正在获取验证码");
        Disposable disposable = PropApi.getInstance()
                .confirmaSendOrder(param)
                .compose(RxSchedulersHelper.applySchedulers()).doOnNext(new Consumer<ConfirmaSendResq>() {
                    @Override
                    public void accept(ConfirmaSendResq resp) throws Exception {
                        mView.dimissLoading();
                    }
                }).subscribe(new Consumer<ConfirmaSendResq>() {
                    @Override
                    public void accept(ConfirmaSendResq resp) throws Exception {
                        mView.onConfirmaSendSucceed(resp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dimissLoading();
                        // As with every request here, only errors that handleThrowable leaves
                        // unhandled reach the view.
                        if (!handleThrowable(throwable)) {
                            mView.onConfirmaSendFailed(throwable.getMessage());
                        }
                    }
                });
        mCompositeDisposable.add(disposable);
    }
}
