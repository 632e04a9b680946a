/*
 * Uploads one local image as a multipart part named "file", with a fixed file name and an
 * image/jpeg type. It reports the resulting UploadedFile, or an empty error string, to the
 * attached View. Both upload methods show a loading indicator and apply RxSchedulersHelper's
 * schedulers. They dismiss the indicator on success and on error, and add their subscription to
 * the presenter's mCompositeDisposable. They differ only in which PropApi call they make.
 */
package com.quanedex.SMProject.Customer.Activities.newcomplaint;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.entities.UploadedFile;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.PropReq;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadFilePresenter extends BasePresenter<UploadFilePresenter.View> {
    public interface View extends IBaseViewer  {
        void onUploadFileSucceed(UploadedFile uploadedFile);
        void onUploadFileFailed(String error);
    }


    public void uploadFileNew(String filePath) {

        // mView is used directly, so a view must be attached before an upload starts.
        mView.showLoading("上传中");

        PropReq req = new PropReq();

        // OkHttp reads the file only when the body is written. A missing or unreadable file
        // therefore shows up through the error consumer, not here.
        File file = new File(filePath);

        MediaType textType = MediaType.parse("image/jpeg");

        // The part name, file name and media type are fixed whatever the real file is.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", "file.jpeg", RequestBody.create(textType, file));

        Disposable disposable = PropApi.getInstance()
                .uploadFileNew(body)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(new Consumer<UploadedFile>() {
                    @Override
                    public void accept(UploadedFile uploadFileResp) throws Exception {
                        mView.dimissLoading();
                    }
                })
                .subscribe(new Consumer<UploadedFile>() {
                    @Override
                    public void accept(UploadedFile uploadFileResp) throws Exception {
                        mView.onUploadFileSucceed(uploadFileResp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dimissLoading();
                        mView.onUploadFileFailed("");
                    }
                });
        // Each upload's subscription is kept with the presenter's other subscriptions.
        mCompositeDisposable.add(disposable);
    }

    /**
     * Same flow as uploadFileNew, but sent through PropApi's uploadFile call.
     */
    public void  uploadFile(String filePath) {

        mView.showLoading("上传中");

        PropReq req = new PropReq();

        File file = new File(filePath);

        MediaType textType = MediaType.parse("image/jpeg");

        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", "file.jpeg", RequestBody.create(textType, file));

        Disposable disposable = PropApi.getInstance()
                .uploadFile(body)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(new Consumer<UploadedFile>() {
                    @Override
                    public void accept(UploadedFile uploadFileResp) throws Exception {
                        mView.dimissLoading();
                    }
                })
                .subscribe(new Consumer<UploadedFile>() {
                    @Override
                    public void accept(UploadedFile uploadFileResp) throws Exception {
                        mView.onUploadFileSucceed(uploadFileResp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dimissLoading();
                        mView.onUploadFileFailed("");
                    }
                });
        mCompositeDisposable.add(disposable);
    }
}
