/*
 * Runs the auto-pay endpoints of PropApi for an attached view. Each method builds or receives a
 * request and applies RxSchedulersHelper.applySchedulers(). It sends the outcome to the matching
 * View callback and adds the subscription to mCompositeDisposable from BasePresenter. Except in
 * updateFile, errors go to handleThrowable first, and the failure callback fires only when it
 * returns false, always with an empty message. Only selectFeeItemByHouse shows a loading dialog
 * itself, though the other methods except updateFile dismiss one on both outcomes.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.entities.UploadedFile;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.Requests.ApplyAutoPayReq;
import com.quanedex.SMProject.Customer.http.Requests.SelectFeeItemReq;
import com.quanedex.SMProject.Customer.http.Result.AddAutoPayResp;
import com.quanedex.SMProject.Customer.http.Result.SelectFeeItemResp;

import io.reactivex.disposables.Disposable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ApplyAutoPresenter extends BasePresenter<ApplyAutoPresenter.View> {

    public void selectFeeItemByHouse(String houseId, String divideId){
        // Loading is shown before the request and dismissed on both outcomes before the view
        // callback runs.
        mView.showLoading("正在获取收费项");

        SelectFeeItemReq req = new SelectFeeItemReq();
        req.setHouseId(houseId);
        req.setDivideId(divideId);

        Disposable disposable = PropApi.getInstance().selectFeeItemByHouse(req).compose(RxSchedulersHelper.applySchedulers())
                .subscribe(resp -> {
                    mView.dimissLoading();

                    mView.onSelectFeeItemSuccess(resp);
                }, throwable -> {
                    mView.dimissLoading();
                    // When handleThrowable returns true it has dealt with the error, and the view
                    // gets no failure callback.
                    if (!handleThrowable(throwable)){
                        mView.OnSelectFeeItemFiled("");
                    }
                });

        mCompositeDisposable.add(disposable);
    }

    /**
     * Shows no loading itself but dismisses it on both outcomes, so a caller that wants a loading
     * dialog must show it before calling.
     */
    public void addAutoPay(ApplyAutoPayReq req){
        Disposable disposable = PropApi.getInstance().addAutoPay(req).compose(RxSchedulersHelper.applySchedulers())
                .subscribe(resp -> {
                    mView.dimissLoading();

                    mView.OnAddAutopaySuccess(resp);
                }, throwable -> {
                    mView.dimissLoading();
                    if (!handleThrowable(throwable)){
                        mView.OnAddAutoPayFiled("");
                    }
                });

        mCompositeDisposable.add(disposable);
    }

    /**
     * Same flow as addAutoPay against the update endpoint, reporting through the update callbacks.
     */
    public void updateAutoPay(ApplyAutoPayReq req){
        Disposable disposable = PropApi.getInstance().updateAutoPay(req).compose(RxSchedulersHelper.applySchedulers())
                .subscribe(resp -> {
                    mView.dimissLoading();

                    mView.OnupdateAutopaySuccess(resp);
                }, throwable -> {
                    mView.dimissLoading();
                    if (!handleThrowable(throwable)){
                        mView.OnupdateAutoPayFiled("");
                    }
                });

        mCompositeDisposable.add(disposable);
    }

    /**
     * Sends the file as the multipart part named file, with file name file.jpeg and type
     * image/jpeg. No loading is shown or dismissed, and every error goes straight to
     * OnUpdateSignFiled without handleThrowable.
     */
    public void updateFile(String type, File file){
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);

        MultipartBody.Part imgBody = MultipartBody.Part.createFormData("file", "file.jpeg", requestBody);

        Disposable disposable = PropApi.getInstance().uploadFile(imgBody).compose(RxSchedulersHelper.applySchedulers())
                .subscribe(resp -> mView.OnUpdateSignSuccess(resp), throwable -> mView.OnUpdateSignFiled(""));

        mCompositeDisposable.add(disposable);
    }

    /**
     * Answers through OnGetVerificationCodeSuccess or OnGetVerificationCodeFiled, the same pair
     * used by getUpdateVerificationCode.
     */
    public void getVerificationCode(ApplyAutoPayReq req){
        Disposable disposable = PropApi.getInstance().getVerificationCode(req).compose(RxSchedulersHelper.applySchedulers())
                .subscribe(resp -> {
                    mView.dimissLoading();

                    mView.OnGetVerificationCodeSuccess(resp);
                }, throwable -> {
                    mView.dimissLoading();
                    if (!handleThrowable(throwable)){
                        mView.OnGetVerificationCodeFiled("");
                    }
                });

        mCompositeDisposable.add(disposable);
    }

    /**
     * Shares its callbacks with getVerificationCode, so the view cannot tell from the callback
     * which request answered.
     */
    public void getUpdateVerificationCode(ApplyAutoPayReq req){
        Disposable disposable = PropApi.getInstance().getUpdateVerificationCode(req).compose(RxSchedulersHelper.applySchedulers())
                .subscribe(resp -> {
                    mView.dimissLoading();

                    mView.OnGetVerificationCodeSuccess(resp);
                }, throwable -> {
                    mView.dimissLoading();
                    if (!handleThrowable(throwable)){
                        mView.OnGetVerificationCodeFiled("");
                    }
                });

        mCompositeDisposable.add(disposable);
    }

    /**
     * Answers through onConfirmApplyDataSuccess or onConfirmApplyDataFiled, the same pair used by
     * confirmUpdateApplyData.
     */
    public void confirmApplyData(ApplyAutoPayReq req){
        Disposable disposable = PropApi.getInstance().confirmApplyData(req).compose(RxSchedulersHelper.applySchedulers())
                .subscribe(resp -> {
                    mView.dimissLoading();

                    mView.onConfirmApplyDataSuccess(resp);
                }, throwable -> {
                    mView.dimissLoading();
                    if (!handleThrowable(throwable)){
                        mView.onConfirmApplyDataFiled("");
                    }
                });

        mCompositeDisposable.add(disposable);
    }

    /**
     * Reports through the same callbacks as confirmApplyData, so the view must track whether it
     * submitted a new or an updated application.
     */
    public void confirmUpdateApplyData(ApplyAutoPayReq req){
        Disposable disposable = PropApi.getInstance().confirmUpdateApplyData(req).compose(RxSchedulersHelper.applySchedulers())
                .subscribe(resp -> {
                    mView.dimissLoading();

                    mView.onConfirmApplyDataSuccess(resp);
                }, throwable -> {
                    mView.dimissLoading();
                    if (!handleThrowable(throwable)){
                        mView.onConfirmApplyDataFiled("");
                    }
                });

        mCompositeDisposable.add(disposable);
    }

    /**
     * Success and failure callbacks come in pairs per request. This presenter always passes an
     * empty string as the failure message.
     */
    public interface View extends IBaseViewer {
        void onSelectFeeItemSuccess(SelectFeeItemResp resp);
        void OnSelectFeeItemFiled(String msg);

        void OnAddAutopaySuccess(AddAutoPayResp resp);
        void OnAddAutoPayFiled(String msg);

        void OnupdateAutopaySuccess(AddAutoPayResp resp);
        void OnupdateAutoPayFiled(String msg);

        void OnUpdateSignSuccess(UploadedFile resp);
        void OnUpdateSignFiled(String msg);

        void OnGetVerificationCodeSuccess(AddAutoPayResp resp);
        void OnGetVerificationCodeFiled(String msg);

        void onConfirmApplyDataSuccess(AddAutoPayResp resp);
        void onConfirmApplyDataFiled(String msg);
    }
}
