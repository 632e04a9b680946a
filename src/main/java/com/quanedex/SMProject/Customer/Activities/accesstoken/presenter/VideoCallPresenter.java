/*
 * Resolves a house from a device id and opens a door, forwarding each result to the View. openDoor
 * shows a loading message, reads the logged-in phone and the application's isNewDoor flag at call
 * time, and closes the loading on success or error before its callback runs. Subscriptions join
 * mCompositeDisposable.
 */
package com.quanedex.SMProject.Customer.Activities.accesstoken.presenter;

import com.quanedex.SMProject.Customer.Activities.accesstoken.bean.HouseIdByEIdBean;
import com.quanedex.SMProject.Customer.PropApplication;
import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.CommonBean;
import com.quanedex.SMProject.Customer.http.PropApi;

import io.reactivex.disposables.Disposable;

public class VideoCallPresenter extends BasePresenter<VideoCallPresenter.View> {

    public interface View extends IBaseViewer {
        void onHouseInfoSucceed(HouseIdByEIdBean bean);
        void onHouseInfoFailed(String message);
        void onDoorOpenSuccess(CommonBean bean);
        void onDoorOpenFailed(String message);
    }

    //通过设备id获取房屋id
    public void getHouseInfoByEId(String eid) {
        // No loading is shown and the doOnNext step does nothing, so success calls
        // onHouseInfoSucceed directly; the error path still calls dimissLoading, which closes any
        // loading opened elsewhere.
        Disposable disposable = PropApi.getInstance().getHouseInfoByEId(eid)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(houseIdByEIdBean -> {//接口请求到数据后
                })
                .subscribe((bean) -> {
                    mView.onHouseInfoSucceed(bean);
                }, (throwable) -> {
                    mView.dimissLoading();
                    mView.onHouseInfoFailed("");
                });
        mCompositeDisposable.add(disposable);
    }

    public void openDoor(String equipDoorNo) {
        mView.showLoading("开门中...");
        String userPhone = Consts.LoginUserPhone();
        boolean newdoor = PropApplication.getPropApplication().isNewDoor();

        Disposable disposable = PropApi.getInstance().openDoor(equipDoorNo, userPhone, newdoor)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(bean -> {//接口请求到数据后
                    mView.dimissLoading();//切断进度条
                })
                .subscribe((bean) -> {
                    mView.onDoorOpenSuccess(bean);
                }, (throwable) -> {
                    mView.dimissLoading();//切断进度条
                    // The failure callback receives an empty string; the throwable itself is
                    // dropped.
                    mView.onDoorOpenFailed("");
                });
        mCompositeDisposable.add(disposable);
    }
}
