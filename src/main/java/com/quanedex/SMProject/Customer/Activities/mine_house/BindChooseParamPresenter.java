/*
 * Runs the network lookups for the building, unit and house choice page and reports back through
 * its View callbacks. Each query method shows a loading message and calls a PropApi endpoint with
 * the schedulers from RxSchedulersHelper. It hides the loading when a result arrives and passes
 * that result to a success callback. On error it hides the loading and calls a failure callback
 * with an empty message. Every subscription is added to mCompositeDisposable from BasePresenter,
 * and the View must be attached before any query runs because each one touches mView at once.
 */
package com.quanedex.SMProject.Customer.Activities.mine_house;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.Building;
import com.quanedex.SMProject.Customer.entities.House;
import com.quanedex.SMProject.Customer.entities.Unit;
import com.quanedex.SMProject.Customer.entities.VillageInfos;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.PropReq;
import com.quanedex.SMProject.Customer.http.Requests.QueryReq;
import com.quanedex.SMProject.Customer.http.Result.BuildingResp;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BindChooseParamPresenter extends BasePresenter<BindChooseParamPresenter.View> {
    /**
     * Implemented by the choice activity; the id-based unit and house queries have no failure
     * callback of their own and reuse onQueryUnitFailed and onQueryHouseFailed.
     */
    public interface View extends IBaseViewer {
        void onQueryBuildingSucceed(Building building);
        void onQueryBuildingFailed(String errorMsg);

        void onQueryBuildingNewSucceed(List<BuildingResp> building);
        void onQueryBuildingNewFailed(String errorMsg);

        void onQueryUnitSucceed(Unit unit);
        void onQueryUnitFailed(String errorMsg);

        void onQueryUnitNewSucceed(List<Unit.Info> unit);

        void onQueryHouseSucceed(House house);
        void onQueryHouseFailed(String errorMsg);

        void onQueryHouseNewSucceed(List<VillageInfos.Info> house);
    }



    public void queryBuildingNew(boolean isNew) {
        mView.showLoading("获取楼栋信息");

        // Uses Consts.LoginUserChoosedDkIdMJ() when isNew is true and
        // Consts.LoginUserChoosedDkId() otherwise, then sends that id together with the flag to
        // queryBuildingNew.
        String userChoosedId;
        if (isNew)
        {
            userChoosedId = Consts.LoginUserChoosedDkIdMJ();
        }
        else
        {
            userChoosedId = Consts.LoginUserChoosedDkId();
        }

        // doOnNext runs before the success lambda for each item, so the loading view is gone when
        // the list reaches the activity; the error lambda must dismiss it separately because
        // doOnNext never sees errors.
        Disposable dispose = PropApi.getInstance().queryBuildingNew(userChoosedId, isNew)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(building -> mView.dimissLoading())
                .subscribe(building -> mView.onQueryBuildingNewSucceed(building),
                        throwable -> {
                            mView.dimissLoading();
                            // The message is always empty; the activity's failure handlers ignore
                            // it and show their own text.
                            mView.onQueryBuildingNewFailed("");
                        });
        // Kept in the composite so this request can be disposed together with the presenter's
        // other subscriptions.
        mCompositeDisposable.add(dispose);
    }

    /**
     * Filter-based building query that answers through onQueryBuildingSucceed and
     * onQueryBuildingFailed.
     */
    public void queryBuilding(QueryReq queryReq) {
        mView.showLoading("获取楼栋信息");

        PropReq request = new PropReq();
        Disposable dispose = PropApi.getInstance().queryBuilding(queryReq)
                    .compose(RxSchedulersHelper.applySchedulers())
                    .doOnNext(building -> mView.dimissLoading())
                    .subscribe(building -> mView.onQueryBuildingSucceed(building),
                            throwable -> {
                                mView.dimissLoading();
                                mView.onQueryBuildingFailed("");
                            });
        mCompositeDisposable.add(dispose);
    }

    /**
     * Overload the activity chooses when isNew is false; the QueryReq carries the building filter,
     * and the answer is a Unit whose rows are listed.
     */
    public void queryUnit(QueryReq queryReq) {
        mView.showLoading("获取单元信息");

        PropReq request = new PropReq();
        Disposable dispose = PropApi.getInstance().queryUnit(queryReq)
                    .compose(RxSchedulersHelper.applySchedulers())
                    .doOnNext(unit -> mView.dimissLoading())
                    .subscribe(unit -> mView.onQueryUnitSucceed(unit),
                            throwable -> {
                                mView.dimissLoading();
                                mView.onQueryUnitFailed("");
                            });
        mCompositeDisposable.add(dispose);
    }

    public void queryHouse(QueryReq queryReq) {
        mView.showLoading("获取房产列表");

        PropReq request = new PropReq();
        Disposable dispose = PropApi.getInstance().queryHouse(queryReq)
                    .compose(RxSchedulersHelper.applySchedulers())
                    .doOnNext(house -> mView.dimissLoading())
                    .subscribe(house -> mView.onQueryHouseSucceed(house),
                            throwable -> {
                                mView.dimissLoading();
                                mView.onQueryHouseFailed("");
                            });
        mCompositeDisposable.add(dispose);
    }

    /**
     * Id-based overload used when isNew is true; on success it passes a plain list to
     * onQueryUnitNewSucceed.
     */
    public void queryUnit(String buildingId) {
        mView.showLoading("获取单元信息");

        PropReq request = new PropReq();
        Disposable dispose = PropApi.getInstance().queryUnitNew(buildingId)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(unit -> mView.dimissLoading())
                .subscribe(unit -> mView.onQueryUnitNewSucceed(unit),
                        throwable -> {
                            mView.dimissLoading();
                            mView.onQueryUnitFailed("");
                        });
        mCompositeDisposable.add(dispose);
    }

    /**
     * Id-based house query used when isNew is true; the list goes to onQueryHouseNewSucceed and
     * errors go to onQueryHouseFailed.
     */
    public void queryHouse(String unitId) {
        mView.showLoading("获取房产列表");

        PropReq request = new PropReq();
        Disposable dispose = PropApi.getInstance().queryHouseNew(unitId)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(house -> mView.dimissLoading())
                .subscribe(house -> mView.onQueryHouseNewSucceed(house),
                        throwable -> {
                            mView.dimissLoading();
                            mView.onQueryHouseFailed("");
                        });
        mCompositeDisposable.add(dispose);
    }

}
