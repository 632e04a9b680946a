/*
 * Makes three PropApi calls, each reporting through its own success and failure pair on the View:
 * the item list (geList), an address update (updateYzAddress) and the address list for a phone
 * number (getYzAddress). Only updateYzAddress shows a loading message before its call, though all
 * three dismiss loading on both outcomes. The failure text differs by call: empty for the list,
 * "操作失败" (operation failed) for the update, and "获取地址失败" (failed to get address) for the address
 * query. All subscriptions go into mCompositeDisposable.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay.presenter;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.entities.WebVipRequestBean;
import com.quanedex.SMProject.Customer.entities.YouzanAddressListBean;
import com.quanedex.SMProject.Customer.entities.YouzanListBean;
import com.quanedex.SMProject.Customer.http.PropApi;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class YouzanPresenter extends BasePresenter<YouzanPresenter.View> {
    public interface View extends IBaseViewer {

        void onQueryListSuccess(List<YouzanListBean> bean);
        void onQueryListFailed(String msg);

        void onUpdateSuccess(WebVipRequestBean bean);
        void onUpdateFailed(String msg);

        void onQueryAddressListSuccess(YouzanAddressListBean bean);
        void onQueryAddressListFailed(String msg);
    }

    /**
     * 获取有赞列表
     */

    public void geList() {



        // Takes no arguments and receives a List<YouzanListBean>. Loading is dismissed in doOnNext
        // before onQueryListSuccess runs.
        Disposable disposable = PropApi.getInstance().geList()
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(bean -> {

                    mView.dimissLoading();
                })
                .subscribe(bean -> mView.onQueryListSuccess(bean), throwable -> {

                    mView.dimissLoading();

                    mView.onQueryListFailed("");

                });
        mCompositeDisposable.add(disposable);
    }


    public void updateYzAddress(boolean isDefaultAddress,
                                String userName, String phoneNum, String provinceName, String cityName,
                                String countyName, String defaultAddress, String postalCode,
                                String community, String address) {
        mView.showLoading("银行托收解绑中");
        // All ten parameters are forwarded to updateYzAddress in the same order they arrive.
        Disposable disposable = PropApi.getInstance().updateYzAddress(isDefaultAddress, userName, phoneNum, provinceName, cityName, countyName, defaultAddress, postalCode, community, address)
                .compose(RxSchedulersHelper.applySchedulers())
                .subscribe((bean) -> {

                    mView.dimissLoading();

                    mView.onUpdateSuccess(bean);

                },(throwable -> {

                    mView.dimissLoading();
                    // onUpdateFailed fires only when handleThrowable returns false, so a handled
                    // error leaves the View with just the dismissed loading.
                    boolean isHandle = handleThrowable(throwable);
                    if (!isHandle) {
                        mView.onUpdateFailed("操作失败");
                    }

                }));
        mCompositeDisposable.add(disposable);
    }


    /**
     * 获取有赞地址列表
     */
    public void queryApplyInfo(String phoneNum) {



        // Queries getYzAddress with only the phone number. Results go to onQueryAddressListSuccess
        // after doOnNext has dismissed loading.
        Disposable disposable = PropApi.getInstance().getYzAddress(phoneNum)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(bean -> {

                    mView.dimissLoading();
                })
                .subscribe(bean -> mView.onQueryAddressListSuccess(bean), throwable -> {

                    mView.dimissLoading();

                    // Every error lands here, because handleThrowable is not consulted on this
                    // path.
                    mView.onQueryAddressListFailed("获取地址失败");

                });
        mCompositeDisposable.add(disposable);
    }

}
