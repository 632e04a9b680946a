/*
 * Loads the city list, checks a division code, and fetches the organisation for a division code,
 * each through PropApi on the schedulers that RxSchedulersHelper applies. The results go to the
 * attached View. All three methods follow one pattern: doOnNext dismisses the loading indicator,
 * the subscriber passes the item to a success callback, and an error dismisses the indicator and
 * calls a failure callback with an empty message. mView is used directly, so a View must be
 * attached before any call, and every subscription is added to the inherited mCompositeDisposable.
 */
package com.quanedex.SMProject.Customer.Activities.cities;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.entities.City;
import com.quanedex.SMProject.Customer.entities.CommonStateBean;
import com.quanedex.SMProject.Customer.http.GetUcOrgReq;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.PropReq;
import com.quanedex.SMProject.Customer.http.Requests.QueryReq;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * The presenter is typed on its nested View interface, so mView exposes exactly the callbacks
 * declared below.
 */
public class CitiesPresenter extends BasePresenter<CitiesPresenter.View> {

    /**
     * Shows a loading message before the request starts. The doOnNext step hides it on success and
     * the error consumer hides it on failure, so either outcome clears it.
     */
    public void queryCities(QueryReq queryReq) {
        mView.showLoading("获取城市列表");
        new PropReq<>();

        Disposable disposable = PropApi.getInstance().getCities(queryReq)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(new Consumer<List<City>>() {
                    @Override
                    public void accept(List<City> datas) throws Exception {
                        mView.dimissLoading();
                    }
                })
                .subscribe(new Consumer<List<City>>() {
                    @Override
                    public void accept(List<City> bean) throws Exception {
                        mView.onCityListSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dimissLoading();
                        // The Throwable is dropped and the failure is reported with an empty
                        // message, so the View chooses its own wording.
                        mView.onCityListFailed("");
                    }
                });

        // Adding the subscription to the presenter's shared composite ties its lifetime to that
        // composite's disposal.
        mCompositeDisposable.add(disposable);
    }

    /**
     * Sends the division code unchanged and forwards the resulting CommonStateBean to
     * onCheckServiceSuccess. Errors print their stack trace before onCheckServiceFailed is called.
     */
    public void getCheckService(String divide_code) {
        Disposable disposable = PropApi.getInstance().checkService(divide_code)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(new Consumer<CommonStateBean>() {
                    @Override
                    public void accept(CommonStateBean commonStateBean) throws Exception {
                        mView.dimissLoading();
                    }
                })
                .subscribe(new Consumer<CommonStateBean>() {
                    @Override
                    public void accept(CommonStateBean commonStateBean) throws Exception {
                        mView.onCheckServiceSuccess(commonStateBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        mView.dimissLoading();
                        mView.onCheckServiceFailed("");
                    }
                });

        mCompositeDisposable.add(disposable);
    }

    /**
     * Same shape as getCheckService, but the response is a GetUcOrgReq and it is forwarded to
     * onGetUcOrgSuccess.
     */
    public void getUCOrgByDivideCode(String divide_code) {
        Disposable disposable = PropApi.getInstance().getUCOrgByDivideCode(divide_code)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(new Consumer<GetUcOrgReq>() {
                    @Override
                    public void accept(GetUcOrgReq getUcOrgReq) throws Exception {
                        mView.dimissLoading();
                    }
                })
                .subscribe(new Consumer<GetUcOrgReq>() {
                    @Override
                    public void accept(GetUcOrgReq commonStateBean) throws Exception {
                        mView.onGetUcOrgSuccess(commonStateBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        mView.dimissLoading();
                        mView.onGetUcOrgFailed("");
                    }
                });

        mCompositeDisposable.add(disposable);
    }


    /**
     * Callbacks the presenter calls from its subscribers, one success and failure pair per request
     * type. The presenter passes an empty string as every failure message.
     */
    public interface View extends IBaseViewer {
        void onCityListSuccess(List<City> m_cityList);

        void onCityListFailed(String msg);

        void onCheckServiceSuccess(CommonStateBean m_cityList);

        void onCheckServiceFailed(String msg);

        void onGetUcOrgSuccess(GetUcOrgReq model);

        void onGetUcOrgFailed(String msg);
    }
}
