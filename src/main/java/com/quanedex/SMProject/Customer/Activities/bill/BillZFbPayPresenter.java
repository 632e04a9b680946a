/*
 * Presenter for the bill payment screen that turns view requests into calls on the PropApi
 * singleton and reports each result through the nested View callbacks. Every network method builds
 * an Rx chain, applies RxSchedulersHelper.applySchedulers and subscribes with a success and an
 * error consumer. It then adds the resulting Disposable to mCompositeDisposable from BasePresenter
 * so outstanding requests can be disposed together. mView must be attached before any request
 * method runs, since the consumers use it, and some methods use it immediately. Most methods first
 * offer errors to handleThrowable and run the view's failure callback only when that returns
 * false; getPersonList is a synchronous helper that works on an already loaded person list.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import android.widget.TextView;

import com.quanedex.SMProject.Customer.Activities.invoice.bean.DefaultInvoiceBean;
import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.BillZFBPayBean;
import com.quanedex.SMProject.Customer.http.BillAliPayReq;
import com.quanedex.SMProject.Customer.http.BillAliPayResp;
import com.quanedex.SMProject.Customer.http.BillDetailsRespV2;
import com.quanedex.SMProject.Customer.http.BillPersonList;
import com.quanedex.SMProject.Customer.http.ConfirmUseReq;
import com.quanedex.SMProject.Customer.http.ConfirmUseResq;
import com.quanedex.SMProject.Customer.http.ConfirmaCheckReq;
import com.quanedex.SMProject.Customer.http.ConfirmaCheckResq;
import com.quanedex.SMProject.Customer.http.ConfirmaSendReq;
import com.quanedex.SMProject.Customer.http.ConfirmaSendResq;
import com.quanedex.SMProject.Customer.http.InvoiceAmountBean;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.TicketHeaderListBean;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.StringUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BillZFbPayPresenter extends BasePresenter<BillZFbPayPresenter.View>{

    public BillZFbPayPresenter() {
    }

    /**
     * Requests the confirmation order for a bill; both consumers dismiss the loading indicator
     * before the view hears of success or failure, and a failure is reported through
     * onBillListFailed with an empty message.
     */
    public void getConfirmationOrder(String labelStr,String billCode){
        mView.showLoading("准备支付");
        Disposable disposable = PropApi.getInstance()
                .getConfirmationOrder(labelStr,billCode)
                .compose(RxSchedulersHelper.<BillZFBPayBean>applySchedulers())
                .doOnNext(billListBean -> {})
                .subscribe(billZFBPayBean -> {

                            mView.dimissLoading();
                            mView.onBillPaySucceed(billZFBPayBean);

                        },
                        throwable -> {
                            mView.dimissLoading();
                            // A true result from handleThrowable means the error was dealt with
                            // there, so onBillListFailed is skipped; the same pattern recurs in
                            // later methods.
                            if(!handleThrowable(throwable)){
                                mView.onBillListFailed("");
                            }
                        });
        mCompositeDisposable.add(disposable);
    }
    /**
     * 获取默认发票
     */
    public void getDefaultInvoice() {
        // Keyed by the logged-in user's phone from Consts; no loading indicator is shown, and the
        // error consumer skips handleThrowable, so every error reaches getDefaultInvoiceFailed.
        String phone = Consts.LoginUserPhone();
        Disposable disposable = PropApi.getInstance()
                .getDefaultInvoice(phone)
                .compose(RxSchedulersHelper.<DefaultInvoiceBean>applySchedulers())
                .doOnNext(invoiceTitileHistoryListBean -> {})
                .subscribe(
                        defaultInvoiceBea -> {
                            mView.getDefaultInvoiceSuccess(defaultInvoiceBea);
                        },
                        throwable -> {
                            mView.getDefaultInvoiceFailed("");
                        }
                );

        mCompositeDisposable.add(disposable);
    }

    /**
     * Fetches invoice headers for the user id stored under the "USERID" key in SPUtil; like
     * getDefaultInvoice, it shows no indicator and passes every error straight to
     * getInvoiceListFailed.
     */
    public void getInvoiceList() {
        String userId = SPUtil.getInstance().getValue("USERID");
        Disposable disposable = PropApi.getInstance()
                .getInvoiceList(userId)
                .compose(RxSchedulersHelper.<TicketHeaderListBean>applySchedulers())
                .doOnNext(invoiceTitileHistoryListBean -> {})
                .subscribe(
                        ticketHeaderListBean -> {
                            mView.getInvoiceListSuccess(ticketHeaderListBean);
                        },
                        throwable -> {
                            mView.getInvoiceListFailed("");
                        }
                );

        mCompositeDisposable.add(disposable);
    }

    public void confirmationSendCode(ConfirmaSendReq req) {
        mView.showLoading("正在获取验证码");
        Disposable disposable = PropApi.getInstance()
                .confirmaSendOrder(req)
                .compose(RxSchedulersHelper.<ConfirmaSendResq>applySchedulers())
                .doOnNext(confirmaSendResq -> {
                    // doOnNext runs before the subscribe consumer, so the indicator is already
                    // gone when onConfirmaSendSucceed runs; it does not run on errors, hence the
                    // separate dismiss in the error consumer.
                    mView.dimissLoading();
                })
                .subscribe(confirmaSendResq -> {
                            mView.onConfirmaSendSucceed(confirmaSendResq);

                        },
                        throwable -> {
                            mView.dimissLoading();
                            if(!handleThrowable(throwable)){
                                mView.onConfirmaSendFailed("");
                            }
                        });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Checks a verification code without showing a loading indicator, so neither consumer
     * dismisses one.
     */
    public void confirmationCheck(ConfirmaCheckReq req) {
        Disposable disposable = PropApi.getInstance()
                .confirmaCheckOrder(req)
                .compose(RxSchedulersHelper.<ConfirmaCheckResq>applySchedulers())
                .doOnNext(confirmaCheckResq -> {})
                .subscribe(confirmaCheckResq -> {
                            mView.onConfirmaCheckSucceed(confirmaCheckResq);

                        },
                        throwable -> {
                            if(!handleThrowable(throwable)){
                                mView.onConfirmaCheckFailed("");
                            }
                        });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Same loading pattern as confirmationSendCode: dismissed in doOnNext on success and in the
     * error consumer on failure.
     */
    public void confirmationUse(ConfirmUseReq req) {
        mView.showLoading("准备支付");
        Disposable disposable = PropApi.getInstance()
                .confirmaUse(req)
                .compose(RxSchedulersHelper.<ConfirmUseResq>applySchedulers())
                .doOnNext(confirmUseResq -> {
                    mView.dimissLoading();
                })
                .subscribe(confirmUseResq -> {
                            mView.onConfirmaUseSucceed(confirmUseResq);

                        },
                        throwable -> {
                            mView.dimissLoading();
                            if(!handleThrowable(throwable)){
                                mView.onConfirmaUseFailed("");
                            }
                        });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Payment preparation follows the same pattern, and the view receives the response through
     * onAliPayPrepareSucceed with the indicator already dismissed.
     */
    public void aliPayPrepare(BillAliPayReq req) {
        mView.showLoading("准备支付");
        Disposable disposable = PropApi.getInstance()
                .aliPayPrepare(req)
                .compose(RxSchedulersHelper.<BillAliPayResp>applySchedulers())
                .doOnNext(resq -> {
                    mView.dimissLoading();
                })
                .subscribe(resq -> {
                            mView.onAliPayPrepareSucceed(resq);

                        },
                        throwable -> {
                            mView.dimissLoading();
                            if(!handleThrowable(throwable)){
                                mView.onAliPayPrepareFailed("");
                            }
                        });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Loads bill details through the V2 endpoint with no loading indicator shown.
     */
    public void queryBillDetails(String billCode) {

        Disposable subscribe = PropApi.getInstance()
                .queryBillDetailsV2(billCode)
                .compose(RxSchedulersHelper.<BillDetailsRespV2>applySchedulers())
                .doOnNext(billDetailsResp -> {})
                .subscribe(bean -> {
                            mView.onBillDetailsSucceed(bean);
                        },
                        throwable -> {
                            if(!handleThrowable(throwable)){
                                mView.onBillDetailsFailed("");
                            }
                        });
        mCompositeDisposable.add(subscribe);

    }

    public void queryHouseClient(String houseNo) {

        // An empty house number returns without any request or callback, so the view hears neither
        // onBillPersonList nor onBillPersonFailed for it.
        if(StringUtil.isEmpty(houseNo)) {
            return;
        }

        Disposable subscribe = PropApi.getInstance()
                .queryHouseClient(houseNo)
                .compose(RxSchedulersHelper.<BillPersonList>applySchedulers())
                .doOnNext(persons -> {})
                .subscribe(list -> {

                            mView.onBillPersonList(list);

                        },
                        throwable -> {
                            if(!handleThrowable(throwable)){
                                mView.onBillPersonFailed("");
                            }
                        });
        mCompositeDisposable.add(subscribe);

    }

    public void getInvoiceAmount(String billCode) {

        // Same silent return for an empty bill code: no request and no callback.
        if(StringUtil.isEmpty(billCode)) {
            return;
        }

        Disposable subscribe = PropApi.getInstance()
                .getInvoiceAmount(billCode)
                .compose(RxSchedulersHelper.<InvoiceAmountBean>applySchedulers())
                .doOnNext(persons -> mView.dimissLoading())
                .subscribe(list -> {
                            mView.getInvoiceAmountSucceed(list);
                        },
                        throwable -> {
                            mView.dimissLoading();
                            if(!handleThrowable(throwable)){
                                // Unlike the other methods, the failure callback here gets the
                                // throwable's message rather than an empty string, and that
                                // message may be null when the throwable carries none.
                                mView.getInvoiceAmountFailed(throwable.getMessage());
                            }
                        });
        mCompositeDisposable.add(subscribe);

    }


    /**
     * Returns the person names from a loaded list and, as a side effect, prefills edName with the
     * first name when it is non-empty.
     */
    public List<String> getPersonList(BillPersonList list, TextView edName) {

        List<String> result = new ArrayList<>();
        // A null list or null data yields a new empty list and leaves edName untouched.
        if(list == null || list.getData() == null) {
            return result;
        }
        // Example: data ["A", "B"] sets edName to "A" and returns both entries, while data ["",
        // "B"] leaves edName unchanged but still returns both; edName is only touched when data
        // has at least one entry.
        if(list.getData().size() > 0) {
            if(StringUtil.isNoEmpty(list.getData().get(0))) {
                edName.setText(list.getData().get(0));
            }
        }
        // The result is whatever getData returns, not the new list built above, which is used only
        // for the null cases.
        return list.getData();
    }


    /**
     * Callbacks come in success and failure pairs, one pair per request method above; most failure
     * callbacks receive an empty string, so implementations cannot rely on a message.
     */
    public static interface View extends IBaseViewer{

        void onBillListFailed(String e);

        void onBillPaySucceed(BillZFBPayBean bean);


        void getInvoiceListSuccess(TicketHeaderListBean bean);

        void getInvoiceListFailed(String s);

        void onConfirmaSendSucceed(ConfirmaSendResq confirmaSendResq);

        void onConfirmaSendFailed(String s);

        void onConfirmaCheckSucceed(ConfirmaCheckResq confirmaCheckResq);

        void onConfirmaCheckFailed(String s);

        void getDefaultInvoiceSuccess(DefaultInvoiceBean defaultInvoiceBea);

        void getDefaultInvoiceFailed(String s);

        void onConfirmaUseSucceed(ConfirmUseResq confirmUseResq);

        void onConfirmaUseFailed(String s);

        void onAliPayPrepareSucceed(BillAliPayResp resq);

        void onAliPayPrepareFailed(String s);

        void onBillDetailsSucceed(BillDetailsRespV2 bean);

        void onBillDetailsFailed(String s);

        void onBillPersonList(BillPersonList list);

        void onBillPersonFailed(String s);

        void getInvoiceAmountSucceed(InvoiceAmountBean invoiceAmountBean);

        void getInvoiceAmountFailed(String s);
    }

}
