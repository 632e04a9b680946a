/*
 * Sends invoice update, add and detail requests through PropApi, and every request follows the
 * same steps: show a loading message, apply the RxSchedulersHelper transformer, dismiss loading,
 * then call the matching success or failure method on View. Each of the three public methods
 * drives one success/failure pair among View's six methods. Every subscription is added to
 * mCompositeDisposable, and mView must be attached before any of these calls.
 */
package com.quanedex.SMProject.Customer.Activities.invoice.presenter;

import com.quanedex.SMProject.Customer.Activities.invoice.bean.InvoiceBean;
import com.quanedex.SMProject.Customer.Activities.invoice.bean.InvoiceDetailBean;
import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.http.PropApi;

import io.reactivex.disposables.Disposable;

public class InvoicePresenter extends BasePresenter<InvoicePresenter.View> {


    /**
     * 修改发票
     * @param phone
     * @param isAddInvoice
     * @param invoiceTitleType
     * @param invoiceRiseId
     * @param invoiceTitle
     * @param invoiceNo
     * @param address
     * @param phoneNumber
     * @param openingBank
     * @param bankNo
     */
    public void updateInvoice(String phone,String isAddInvoice,String invoiceTitleType,String invoiceRiseId,
                              String invoiceTitle,String invoiceNo,String address,String phoneNumber,
                              String openingBank,String bankNo){
        mView.showLoading("修改发票中...");
        // All ten arguments are Strings passed in the order received. Swapping two still compiles
        // but sends values under the wrong names. isAddInvoice is also sent as a String, not a
        // boolean.
        Disposable disposable = PropApi.getInstance()
                .updateInvoice(phone,isAddInvoice,invoiceTitleType,invoiceRiseId,
                        invoiceTitle,invoiceNo,address,phoneNumber,
                        openingBank,bankNo)
                .compose(RxSchedulersHelper.<InvoiceBean>applySchedulers())
                .doOnNext(invoice -> mView.dimissLoading())
                .subscribe(invoice -> mView.updateInvoiceSuccess(invoice)
                        , throwable -> {
                            mView.dimissLoading();
                            // The error detail is not passed on; the view always receives an empty
                            // string.
                            mView.updateInvoiceFailed("");
                        });
        mCompositeDisposable.add(disposable);
    }

    /**
     * For each request, at most one method of its success/failure pair runs, and it runs after
     * dismissLoading has been called.
     */
    public interface View extends IBaseViewer{

        void updateInvoiceSuccess(InvoiceBean bean);

        void updateInvoiceFailed(String msg);

        void addInvoiceSuccess(InvoiceBean bean);

        void addInvoiceFailed(String msg);

        void getInvoiceDetailSuccess(InvoiceDetailBean bean);

        void getInvoiceDetailFailed(String msg);
    }


    /**
     * 新增发票
     * @param phone
     * @param invoiceTitleType
     * @param invoiceTitle
     * @param invoiceNo
     * @param address
     * @param phoneNumber
     * @param openingBank
     * @param bankNo
     */
    public void addInvoice(String phone,String invoiceTitleType,String invoiceTitle,String invoiceNo,
                           String address,String phoneNumber,String openingBank,String bankNo){

        mView.showLoading("新增发票中...");
        // Unlike updateInvoice, this sends no isAddInvoice or invoiceRiseId: eight fields instead
        // of ten, in the same relative order.
        Disposable disposable = PropApi.getInstance()
                .addInvoice(phone,invoiceTitleType,invoiceTitle,invoiceNo,
                        address,phoneNumber,openingBank,bankNo)
                .compose(RxSchedulersHelper.<InvoiceBean>applySchedulers())
                .doOnNext(invoice -> mView.dimissLoading())
                .subscribe(invoice -> mView.addInvoiceSuccess(invoice)
                        , throwable -> {
                    mView.dimissLoading();
                            mView.addInvoiceFailed("");
                        });
        mCompositeDisposable.add(disposable);

    }


    /**
     * 获取发票详情
     * @param invoiceRiseId
     */
    public void getInvoiceDetail(String invoiceRiseId){
        mView.showLoading("获取发票详情...");
        // The InvoiceDetailBean type witness below must match the item type this call emits, or
        // the compose step will not compile.
        Disposable disposable = PropApi.getInstance()
                .getInvoiceDetail(invoiceRiseId)
                .compose(RxSchedulersHelper.<InvoiceDetailBean>applySchedulers())
                .doOnNext(invoice -> mView.dimissLoading())
                .subscribe(invoice -> mView.getInvoiceDetailSuccess(invoice)
                        , throwable -> {
                            mView.dimissLoading();
                            // As in the other two requests, the throwable is discarded and the
                            // view receives an empty message.
                            mView.getInvoiceDetailFailed("");
                        });
        mCompositeDisposable.add(disposable);
    }
}
