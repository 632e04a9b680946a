/*
 * Makes the two network calls of the add-household screen through PropApi: addHousehold posts a
 * filled bean and uploadFile sends one image as multipart. Each call applies
 * RxSchedulersHelper.applySchedulers, hides the loading indicator on the first result or on error,
 * and forwards the result or the error message to the attached View. That View interface is
 * declared here. Each Disposable is added to mCompositeDisposable, and mView must have been
 * attached before either call.
 */
package com.quanedex.SMProject.Customer.Activities.householdmanage;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.entities.AddHouseholeBean;
import com.quanedex.SMProject.Customer.entities.CommonStateBean;
import com.quanedex.SMProject.Customer.entities.UploadedFile;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.PropReq;

import io.reactivex.disposables.Disposable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddHouseholdPresenter extends BasePresenter<AddHouseholdPresenter.View> {

    public void addHousehold(AddHouseholeBean addHouseholeBean) {
        Disposable rxSubscription = PropApi.getInstance()
                .addHousehold(addHouseholeBean)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(msg -> mView.dimissLoading())
                .subscribe(msg -> mView.onAddSucceed(msg)
                        , e -> {
                            mView.dimissLoading();
                            // The view receives the error text.
                            mView.onAddFailed(e.getMessage());
                        });

        // Kept in the shared composite so it is disposed together with the presenter's other
        // subscriptions.
        mCompositeDisposable.add(rxSubscription);
    }

    //图片上传
    public void uploadFile(String imagePath){
        // Unlike addHousehold, the upload shows its own loading text, which both result paths
        // dismiss.
        mView.showLoading("上传中");
        PropReq propReq = new PropReq<>();
        File file = new File(imagePath);
        // The form field is "file", and the file name and type are always "file.jpeg" and
        // image/jpeg, whatever the local file is called.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", "file.jpeg", RequestBody.create(MediaType.parse("image/jpeg"), file));
        Disposable rxSubscription = PropApi.getInstance()
                .uploadFile(body)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(responseBody -> mView.dimissLoading())
                .subscribe(responseBody -> mView.onUploadFileSucceed(responseBody)
                        , e -> {
                            mView.dimissLoading();
                            mView.onUploadFileFailed(e.getMessage());
                        });
        mCompositeDisposable.add(rxSubscription);
    }

    /**
     * AddHouseholdActivity implements these callbacks, while showLoading and dimissLoading used
     * above come from IBaseViewer.
     */
    public interface View extends IBaseViewer {

        void onAddSucceed(CommonStateBean isCommonStateBean);

        void onAddFailed(String msg);

        void onMineHouseFailed(String msg);

        /**
         * 上传文件成功
         */
        void onUploadFileSucceed(UploadedFile fileResData);

        /**
         * 上传文件失败
         *
         */
        void onUploadFileFailed(String msg);
    }
}
