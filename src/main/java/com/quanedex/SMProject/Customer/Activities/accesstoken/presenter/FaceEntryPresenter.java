/*
 * Manages the logged-in user's door-access face photos: fetching them, uploading a new or
 * replacement photo, and deleting one. All three methods read the logged-in phone, the chosen dk
 * id and the application's isNewDoor flag at call time and pass them to PropApi.getInstance(), so
 * a change to any of these affects the next request. Results go to the View callbacks with the
 * throwable's message on failure. Loading is closed in doOnNext on success and in the error lambda
 * on failure, and each subscription joins mCompositeDisposable.
 */
package com.quanedex.SMProject.Customer.Activities.accesstoken.presenter;

import com.quanedex.SMProject.Customer.Activities.accesstoken.bean.DoorUserPicBean;
import com.quanedex.SMProject.Customer.PropApplication;
import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.CommonBean;
import com.quanedex.SMProject.Customer.http.PropApi;

import io.reactivex.disposables.Disposable;

public class FaceEntryPresenter extends BasePresenter<FaceEntryPresenter.View> {

    public interface View extends IBaseViewer {
        void onGetUserPicSucceed(DoorUserPicBean bean);
        void onGetUserPicFailed(String message);
        void onUploadUserPicSucceed(CommonBean bean);
        void onUploadUserPicFailed(String message);
        void onRemoveUserPicSucceed(int position, CommonBean bean);
        void onRemoveUserPicFailed(String message);
    }

    /**
     * Shows no loading message itself, but still calls dimissLoading when the result or error
     * arrives.
     */
    public void getDoorUserPic() {
        String userPhone = Consts.LoginUserPhone();
        String dkID = Consts.LoginUserChoosedDkId();
        boolean newdoor = PropApplication.getPropApplication().isNewDoor();
        Disposable disposable = PropApi.getInstance().getDoorUserPic(userPhone, dkID, newdoor)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(bean -> {
                    //接口请求到数据后
                    mView.dimissLoading();//切断进度条
                })
                .subscribe((bean) -> {
                    mView.onGetUserPicSucceed(bean);
                }, (throwable) -> {
                    mView.dimissLoading();//切断进度条
                    mView.onGetUserPicFailed(throwable.getMessage());
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * position is not sent to the server; it is only handed back in onRemoveUserPicSucceed so the
     * view can tell which entry the reply belongs to.
     */
    public void removeDoorUserPic(int position, String picId) {
        mView.showLoading("删除人脸照片中...");
        String userPhone = Consts.LoginUserPhone();
        String dkID = Consts.LoginUserChoosedDkId();
        boolean newdoor = PropApplication.getPropApplication().isNewDoor();

        Disposable disposable = PropApi.getInstance().removeDoorUserPic(picId, userPhone, dkID, newdoor)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(bean -> {
                    //接口请求到数据后
                    mView.dimissLoading();//切断进度条
                })
                .subscribe((bean) -> {
                    mView.onRemoveUserPicSucceed(position, bean);
                }, (throwable) -> {
                    mView.dimissLoading();//切断进度条
                    mView.onRemoveUserPicFailed(throwable.getMessage());
                });
        mCompositeDisposable.add(disposable);
    }

    public void updateUserPic(String photoBase64, String outPhotoName, String openDoorUserPicID, boolean newPic) {
        // newPic only picks the loading text; both cases make the same upload call with the same
        // arguments, openDoorUserPicID included.
        if (newPic) {
            mView.showLoading("新增人脸照片中...");
        } else {
            mView.showLoading("人脸照片更新中...");
        }
        String userPhone = Consts.LoginUserPhone();
        String dkID = Consts.LoginUserChoosedDkId();
        boolean newdoor = PropApplication.getPropApplication().isNewDoor();
        // photoBase64 and outPhotoName are forwarded unchanged, together with the user values read
        // just above.
        Disposable disposable = PropApi.getInstance().uploadDooUserPic(photoBase64, outPhotoName, openDoorUserPicID, userPhone, dkID, newdoor)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(bean -> {
                    //接口请求到数据后
                    mView.dimissLoading();//切断进度条
                })
                .subscribe((bean) -> {
                    mView.onUploadUserPicSucceed(bean);
                }, (throwable) -> {
                    mView.dimissLoading();//切断进度条
                    mView.onUploadUserPicFailed(throwable.getMessage());
                });
        mCompositeDisposable.add(disposable);

    }

}
