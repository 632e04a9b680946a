/*
 * Loads the door list for a given id and checks service for the logged-in user's chosen dk id,
 * reporting both to the View. The door-list request carries the logged-in phone and a fixed true
 * flag. Both methods close any open loading on result or error but never open one. On failure both
 * print the stack trace and then call onDoorListFailed with an empty string.
 */
package com.quanedex.SMProject.Customer.Activities.accesstoken.presenter;

import com.quanedex.SMProject.Customer.Activities.accesstoken.bean.DoorListBean;
import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.CommonStateBean;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.utils.StringUtil;

import io.reactivex.disposables.Disposable;

public class OpenDoorListPresenter extends BasePresenter<OpenDoorListPresenter.View> {

    public interface View extends IBaseViewer {
        void onDoorListSuccess(DoorListBean bean);
        void onDoorListFailed(String message);
        void onCheckServiceSuccess(CommonStateBean bean);
    }

    public void getEquiqListMj(String neteaseId) {//网络版的门禁列表

        // With no logged-in phone, or with an empty neteaseId, the method returns before any
        // request and without a callback.
        if(Consts.LoginUserPhone().equals("")){
            return;
        }

        if(StringUtil.isEmpty(neteaseId)){
            return;
        }
        String userPhone = Consts.LoginUserPhone();
        Disposable disposable = PropApi.getInstance().getEquiqListMJ(neteaseId, userPhone,true)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(doorListBean -> {
                    mView.dimissLoading();
                })
                .subscribe((bean) -> {
                    mView.onDoorListSuccess(bean);
                }, (throwable) -> {
                    throwable.printStackTrace();
                    mView.dimissLoading();
                    mView.onDoorListFailed("");
                });
        mCompositeDisposable.add(disposable);
    }

    public void getCheckService() {
        // The id sent comes from Consts.LoginUserChoosedDkId() at call time; a failure also goes
        // to onDoorListFailed because the View declares no separate failure callback for this
        // check.
        Disposable disposable = PropApi.getInstance().checkService(Consts.LoginUserChoosedDkId())
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(command -> {
                    mView.dimissLoading();
                })
                .subscribe((bean) -> {
                    mView.onCheckServiceSuccess(bean);
                }, (throwable) -> {
                    throwable.printStackTrace();
                    mView.dimissLoading();
                    mView.onDoorListFailed("");
                });
        mCompositeDisposable.add(disposable);
    }
}
