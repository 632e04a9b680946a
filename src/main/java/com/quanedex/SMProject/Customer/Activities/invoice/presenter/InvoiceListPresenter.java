/*
 * Runs two invoice requests for a list screen through PropApi and reports each result to the
 * attached View through a success or a failure callback. Both methods keep their subscription in
 * the shared mCompositeDisposable, and both need mView to be set before they are called.
 */
package com.quanedex.SMProject.Customer.Activities.invoice.presenter;

import com.quanedex.SMProject.Customer.Activities.invoice.bean.DefaultInvoiceBean;
import com.quanedex.SMProject.Customer.Activities.invoice.bean.InvoiceBean;
import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.http.PropApi;

import io.reactivex.disposables.Disposable;

public class InvoiceListPresenter extends BasePresenter<InvoiceListPresenter.View>{


    /**
     * 删除发票
     * @param position
     * @param invoiceId
     */
    public void deleteInvoice(final int position,String invoiceId){
        // The indicator shown here is dismissed in doOnNext, which runs before the success
        // callback, or in the error handler.
        mView.showLoading("删除发票中...");
        // position is not sent to the server. The lambda captures it and hands it back to
        // deleteInvoiceSuccess so the view can find the row.
        Disposable disposable = PropApi.getInstance().deleteInvoice(invoiceId)
                .compose(RxSchedulersHelper.<InvoiceBean>applySchedulers())
                .doOnNext(invoice -> mView.dimissLoading())
                .subscribe(invoice -> mView.deleteInvoiceSuccess(position,invoice)
                        , throwable -> {
                            mView.dimissLoading();
                            // The throwable is dropped, so the view receives only an empty
                            // message.
                            mView.deleteInvoiceFailed("");
                        });
        mCompositeDisposable.add(disposable);

    }

    /**
     * 获取默认发票
     */
    public void getDefaultInvoice(){


        // The phone is read when this method runs, so the request uses whoever is logged in at
        // that moment.
        String LoginUserPhone = Consts.LoginUserPhone();

        Disposable disposable = PropApi.getInstance().getDefaultInvoice(LoginUserPhone)
                .compose(RxSchedulersHelper.<DefaultInvoiceBean>applySchedulers())
                .doOnNext(defaultInvoice -> mView.dimissLoading())
                .subscribe(defaultInvoice -> mView.getDefaultInvoiceSuccess(defaultInvoice)
                        , throwable -> {
                            mView.dimissLoading();
                            mView.getDefaultInvoiceFailed("");
                        });
        mCompositeDisposable.add(disposable);

    }


    public interface View extends IBaseViewer{

        void deleteInvoiceSuccess(int  position,InvoiceBean bean);

        void deleteInvoiceFailed(String message);

        void getDefaultInvoiceSuccess(DefaultInvoiceBean bean);

        void getDefaultInvoiceFailed(String message);

    }
}
