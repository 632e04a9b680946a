/*
 * Edits the user's profile one field at a time and fetches profile data for the view. Each edit
 * builds a full change request from the profile values saved locally through SPUtil. It overrides
 * one field, sends the request and, when the server reports success, writes the new value back to
 * local storage. A photo change takes two requests: the image is uploaded first, then the returned
 * file path is sent as the new photo. Every subscription is added to mCompositeDisposable, and all
 * results go to mView through the View callbacks.
 */
package com.quanedex.SMProject.Customer.Activities.profile;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.entities.UploadedFile;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.PropReq;
import com.quanedex.SMProject.Customer.http.Result.ChangeUserDataResp;
import com.quanedex.SMProject.Customer.http.Result.UserDataResp;
import com.quanedex.SMProject.Customer.utils.SPUtil;

import io.reactivex.disposables.Disposable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProfilePresenter extends BasePresenter<ProfilePresenter.View> {
    public interface View extends IBaseViewer{
        void getUserDataSuccess(UserDataResp resp);

        void OnChangeSuccess(ChangeUserDataResp resp);
        void OnChangeFailed();
    }


    /**
     * Copies every locally saved profile value into a change request, so each edit resends the
     * whole profile with only one field replaced; status is always set to 1.
     */
    public ChangeUserDataReq getccc() {
        ChangeUserDataReq changerq = new ChangeUserDataReq();
        changerq.setMobile(SPUtil.getInstance().getValue("USERACCOUNT"));
        changerq.setStatus(1);
        changerq.setFullname(SPUtil.getInstance().getValue("RealName"));
        changerq.setNickName(SPUtil.getInstance().getValue("NickName"));
        changerq.setPhoto(SPUtil.getInstance().getValue("Photo"));
        changerq.setSex(SPUtil.getInstance().getValue("Sex"));
        changerq.setBirthday(SPUtil.getInstance().getValue("Birthday"));
        changerq.setIdCard(SPUtil.getInstance().getValue("Identity"));
        return changerq;
    }
    /**
     * A flag of 4 replaces the full name and a flag of 6 replaces the nickname. Any other flag
     * sends the stored profile unchanged and updates no local value, but still reports through
     * OnChangeSuccess.
     */
    public void setUserfullname(int flag,String Account) {
        ChangeUserDataReq changerq = getccc();
        if (flag == 4){
            changerq.setFullname(Account);
        }else if (flag == 6){
            changerq.setNickName(Account);
        }
        // doOnNext runs before the subscriber for each response, so the loading indicator is
        // dismissed before the view gets the result.
        Disposable submitDisposable = PropApi.getNoneHeaderInstance().changeUserData(changerq)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(propResp -> {
                    mView.dimissLoading();
                }).subscribe(s -> {
                    // Local storage changes only when the server reports success, so the saved
                    // profile matches what the server accepted; OnChangeSuccess is called either
                    // way, so the view must check isState itself.
                    if (s.isState()){//此处需要改变用户信息
                        if (flag == 4){
                            SPUtil.getInstance().setValue("RealName",Account);
                        }else if (flag == 6){
                            SPUtil.getInstance().setValue("NickName",Account);
                        }
                    }
                    mView.OnChangeSuccess(s);

                },
                        throwable -> {
                            mView.OnChangeFailed();
                        });

        mCompositeDisposable.add(submitDisposable);
    }

    public void setUseridCard(String Account,String newAccount) {
        ChangeUserDataReq changerq = getccc();
        // Only the ID card value differs from the stored profile; it is saved under "Identity"
        // after the server accepts it.
        changerq.setIdCard(newAccount);
        Disposable submitDisposable = PropApi.getNoneHeaderInstance().changeUserData(changerq)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(propResp -> {
                    mView.dimissLoading();
                }).subscribe(s -> {
                            if (s.isState()){//此处需要改变用户信息

                                SPUtil.getInstance().setValue("Identity",newAccount);


                            }
                            mView.OnChangeSuccess(s);

                        },
                        throwable -> {
                            mView.OnChangeFailed();
                        });

        mCompositeDisposable.add(submitDisposable);
    }
    public void setUsersex(String Account,String newAccount) {
        ChangeUserDataReq changerq = getccc();
        // The new sex value is sent in place of the stored one and saved under "Sex" only on
        // success.
        changerq.setSex(newAccount);
        Disposable submitDisposable = PropApi.getNoneHeaderInstance().changeUserData(changerq)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(propResp -> {
                    mView.dimissLoading();
                }).subscribe(s -> {
                            if (s.isState()){//此处需要改变用户信息

                                SPUtil.getInstance().setValue("Sex",newAccount);


                            }
                            mView.OnChangeSuccess(s);

                        },
                        throwable -> {
                            mView.OnChangeFailed();
                        });

        mCompositeDisposable.add(submitDisposable);
    }
    public void setUserbirthday(String Account,String newAccount) {
        ChangeUserDataReq changerq = getccc();
        // The new birthday value is sent in place of the stored one and saved under "Birthday"
        // only on success.
        changerq.setBirthday(newAccount);
        Disposable submitDisposable = PropApi.getNoneHeaderInstance().changeUserData(changerq)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(propResp -> {
                    mView.dimissLoading();
                }).subscribe(s -> {
                            if (s.isState()){//此处需要改变用户信息

                                SPUtil.getInstance().setValue("Birthday",newAccount);
                            }
                            mView.OnChangeSuccess(s);

                        },
                        throwable -> {
                            mView.OnChangeFailed();
                        });

        mCompositeDisposable.add(submitDisposable);
    }

    /**
     * Wraps the file as a multipart part named "file" with an image/jpeg type and uploads it with
     * PropApi.getInstance(), not the no-header instance used by the change requests.
     */
    public void setUserphoto(String Account, File f ) {

        MultipartBody.Part uploadFile =
                MultipartBody.Part.createFormData("file", "file.jpeg", RequestBody.create(MediaType.parse("image/jpeg"), f));


        Disposable submitDisposable = PropApi.getInstance().uploadFile(uploadFile)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(propResp -> {
                }).subscribe(s -> {
                            // The profile change starts only after the upload succeeds; an upload
                            // error reports OnChangeFailed and sends no change request.
                            changephoto(s);
                        },
                        throwable -> {
                            mView.OnChangeFailed();
                        });

        mCompositeDisposable.add(submitDisposable);
    }

    public void changephoto(UploadedFile uploadedFile){
        // The server's stored file path becomes the new photo value, and it is saved under "Photo"
        // only if the change is accepted.
        String newAccount = uploadedFile.getFilePath();
        ChangeUserDataReq changerq = getccc();
        changerq.setPhoto(newAccount);
        PropReq req = new PropReq<>();

        Disposable submitDisposable = PropApi.getNoneHeaderInstance().changeUserData(changerq)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(propResp -> {
                    mView.dimissLoading();
                }).subscribe(s -> {
                            if (s.isState()){
                                SPUtil.getInstance().setValue("Photo",newAccount);
                            }
                            mView.OnChangeSuccess(s);

                        },
                        throwable -> {
                            mView.OnChangeFailed();
                        });

        mCompositeDisposable.add(submitDisposable);
    }

    public void getUserData(String UserId) {
        // A null or empty id returns at once, with no request and no view callback.
        if (UserId == null || UserId.equals("")){
            return;
        }
        Disposable submitDisposable = PropApi.getInstance().getUserData("1",UserId)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(propResp -> {
                    mView.dimissLoading();
                })
                .subscribe(s -> {
                            mView.getUserDataSuccess(s);
                        },throwable->{
                            // On error the loading indicator is dismissed, but the view gets no
                            // data callback.
                            mView.dimissLoading();
                        });
        mCompositeDisposable.add(submitDisposable) ;
    }


}
