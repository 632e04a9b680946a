/*
 * Runs the household check for the tab screen. isHouseHold skips null or empty keys, calls
 * PropApi.isHouseHold with RxSchedulersHelper scheduling, and passes the BaseBean or the error to
 * the View, whose interface declares just these two callbacks.
 */
package com.quanedex.SMProject.Customer.Activities.mine;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.entities.BaseBean;
import com.quanedex.SMProject.Customer.http.PropApi;

import io.reactivex.disposables.Disposable;

public class MineTabFragmentPresenter extends BasePresenter<MineTabFragmentPresenter.View> {

    public void isHouseHold(String keys){
        if (keys == null||keys.equals("")) return;
        Disposable temp = PropApi.getInstance()
                .isHouseHold(keys)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(baseBean -> {
                })
                .subscribe(baseBean -> {
                    mView.onHouseHoldSuccess(baseBean);
                },throwable -> {
                    if (!handleThrowable(throwable)) {
                        // Unlike the mine screen presenter, the failure callback gets the
                        // throwable's message, which can be null, and only when handleThrowable
                        // returns false.
                        mView.onHouseHoldFile(throwable.getMessage());
                    }
                });
        mCompositeDisposable.add(temp);
    }
    public interface View extends IBaseViewer {


        //请求成功
        void onHouseHoldSuccess(BaseBean baseBean);
        //请求失败
        void onHouseHoldFile(String msg);

    }
}
