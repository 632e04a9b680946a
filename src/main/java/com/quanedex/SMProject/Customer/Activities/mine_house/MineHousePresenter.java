/*
 * Loads the signed-in user's houses in two chained requests and unbinds houses, reporting each
 * outcome to the attached View. A house lookup first fetches the user's house id string and, when
 * it is non-empty, fetches the house details for those ids. In the second request, doOnNext hides
 * the loading indicator before the subscriber tells the View of success. Every subscription is
 * added to the inherited composite disposable, and mView is used at the start of the loading
 * methods and in every callback, so a View must be attached first.
 */
package com.quanedex.SMProject.Customer.Activities.mine_house;

import com.quanedex.SMProject.Customer.PropApplication;
import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.BillList;
import com.quanedex.SMProject.Customer.entities.MineHouseIDs;
import com.quanedex.SMProject.Customer.entities.VillageInfos;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.Requests.UnBindHouseReq;
import com.quanedex.SMProject.Customer.http.Requests.UnBindMenjinHouseReq;
import com.quanedex.SMProject.Customer.utils.SPUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MineHousePresenter extends BasePresenter<MineHousePresenter.View> {

    /**
     * The newDoor argument is fixed by each caller: true from queryMineHouseInfos() and
     * unBindMenjinHouse, and false from both id-based detail lookups and from unBindHouse. The
     * empty-id branch of queryMineHousesOrg passes the application's setting instead.
     */
    public interface View extends IBaseViewer {
        void onMineHouseSucceed(VillageInfos infos, boolean newDoor);

        void onMineHouseFailed(String errorMsg);

        void onUnBindSucceed(MineHouseIDs ds, boolean newDoor);

        void onUnBindFailed(String errorMsg);

        void onBillListSucceed(BillList billList);

        void onBillListFailed(String errorMsg);
    }

    /**
     * Second step of queryMineHousesOrg: fetches details for the id string, scoped by the login
     * user's chosen org id. Unlike queryMineHouseInfos(String), it leaves each info's flag
     * untouched and always reports newDoor as false.
     */
    private void queryMineHouseInfosWithOrgId(String ids) {
        Disposable disposable = PropApi.getInstance()
                .getHousesInfoByIDsAndOrgId(ids, Consts.LoginUserChoosedDkOrgId())
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(vi -> mView.dimissLoading())
                .subscribe(vi -> {
                            mView.onMineHouseSucceed(vi, false);
                        }, throwable -> {
                            // This failure path skips handleThrowable, so every error here reaches
                            // onMineHouseFailed. The indicator is hidden here too, because
                            // doOnNext only covers emissions.
                            mView.dimissLoading();
                            mView.onMineHouseFailed("");
                        }
                );

        mCompositeDisposable.add(disposable);

    }

    /**
     * Second step of queryMineHouses: fetches details for the id string and marks every returned
     * info with flag 1 before handing the whole result to the View.
     */
    private void queryMineHouseInfos(String ids) {
        Disposable disposable = PropApi.getInstance()
                .getHousesInfoByIDs(ids)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(vi -> mView.dimissLoading())
                .subscribe(vi -> {
                            if (vi == null) {
                                return;
                            }
                            List<VillageInfos.Info> infos = vi.getValue();
                            if (infos != null) {
                                for (VillageInfos.Info info : infos
                                ) {
                                    info.setFlag(1);
                                }
                            }
                            mView.onMineHouseSucceed(vi, false);
                        }, throwable -> {
                            mView.dimissLoading();
                            mView.onMineHouseFailed("");
                        }
                );

        mCompositeDisposable.add(disposable);

    }

    /**
     * Entry point for the house list. It shows loading, reads the member id from stored
     * preferences and the account from the login phone, then requests the user's house ids with
     * newDoor false.
     */
    public void queryMineHouses(String phone) {
        mView.showLoading("获取我的房产列表");
        String memberId = SPUtil.getInstance().getValue("USERID");
        String account = Consts.LoginUserPhone();
        Disposable disposable = PropApi.getInstance()
                .getUserHouses(memberId, account,false)
                .compose(RxSchedulersHelper.applySchedulers())
                .subscribe(ds -> {
                            String ids = ds.getValue();
                            // A null or empty id string ends the chain here. Loading is hidden and
                            // success is reported with null infos, so the View receives null for a
                            // user with no houses.
                            if (ids != null && ids.length() > 0) {
                                queryMineHouseInfos(ids);
                            } else {
                                mView.dimissLoading();
                                mView.onMineHouseSucceed(null, false);
                            }
                        },
                        throwable -> {
                            mView.dimissLoading();
                            // When handleThrowable returns true, no failure callback is made; only
                            // errors it leaves unhandled reach onMineHouseFailed.
                            if (!handleThrowable(throwable)) {
                                mView.onMineHouseFailed("");
                            }
                        }
                );

        mCompositeDisposable.add(disposable);
    }

    /**
     * Fetches details without an id list, marks each info with flag 2 and reports newDoor as true.
     * It shows no loading indicator of its own, but still hides it on emission or error.
     */
    public void queryMineHouseInfos() {
        Disposable disposable = PropApi.getInstance().getHousesInfoByIDs()
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(vi -> mView.dimissLoading())
                .subscribe(vi -> {
                            List<VillageInfos.Info> infos = vi.getValue();
                            if (infos != null) {
                                for (VillageInfos.Info info : infos
                                ) {
                                    info.setFlag(2);
                                }
                            }
                            mView.onMineHouseSucceed(vi, true);
                        }, throwable -> {
                            mView.dimissLoading();
                            mView.onMineHouseFailed("");
                        }
                );

        mCompositeDisposable.add(disposable);

    }

    /**
     * Same two-step lookup as queryMineHouses, except that the id request uses the application's
     * new-door setting and the detail step adds the chosen org id.
     */
    public void queryMineHousesOrg() {
        mView.showLoading("获取我的房产列表");
        String memberId = SPUtil.getInstance().getValue("USERID");
        String account = Consts.LoginUserPhone();
        boolean newDoor = PropApplication.getPropApplication().isNewDoor();
        Disposable disposable = PropApi.getInstance()
                .getUserHouses(memberId, account,newDoor)
                .compose(RxSchedulersHelper.applySchedulers())
                .subscribe(ds -> {
                            String ids = ds.getValue();
                            if (ids != null && ids.length() > 0) {
                                queryMineHouseInfosWithOrgId(ids);
                            } else {
                                mView.dimissLoading();
                                // Only this empty branch forwards the newDoor value; the detail
                                // step reports false.
                                mView.onMineHouseSucceed(null, newDoor);
                            }
                        },
                        throwable -> {
                            mView.dimissLoading();
                            if (!handleThrowable(throwable)) {
                                mView.onMineHouseFailed("");
                            }
                        }
                );

        mCompositeDisposable.add(disposable);
    }

    /**
     * Unbinds a house identified by its org, building, unit and house codes, using the stored
     * USERACCOUNT value as the phone number. Success is reported with newDoor true.
     */
    public void unBindMenjinHouse(String orgId, String houseCode, String buildingCode, String unitCode) {
        mView.showLoading("解除绑定房产");
        String account = SPUtil.getInstance().getValue("USERACCOUNT");
        UnBindMenjinHouseReq req = new UnBindMenjinHouseReq();
        req.setPhoneNo(account);
        req.setBuildingCode(buildingCode);
        req.setHouseCode(houseCode);
        req.setOrgId(orgId);
        req.setUnitCode(unitCode);
        Disposable disposable = PropApi.getInstance()
                .unBindHouseMenjin(req)
                .compose(RxSchedulersHelper.applySchedulers())
                .subscribe(
                        ds -> {
                            mView.dimissLoading();
                            mView.onUnBindSucceed(ds, true);
                        },
                        throwable -> {
                            mView.dimissLoading();
                            if (!handleThrowable(throwable)) {
                                mView.onUnBindFailed("");
                            }
                        }
                );
        mCompositeDisposable.add(disposable);

    }
    /**
     * Unbinds by house id, with the stored USERID as the member id. newDoor is passed to the API
     * call, while the success callback always gets false.
     */
    public void unBindHouse(String houseId,boolean newDoor) {
        mView.showLoading("解除绑定房产");
        String account = SPUtil.getInstance().getValue("USERID");
        UnBindHouseReq req = new UnBindHouseReq();
        req.setHouseId(houseId);
        req.setMemberId(account);
        Disposable disposable = PropApi.getInstance()
                .unBindHouse(req,newDoor)
                .compose(RxSchedulersHelper.applySchedulers())
                .subscribe(
                        ds -> {
                            mView.dimissLoading();
                            mView.onUnBindSucceed(ds,false);
                        },
                        throwable -> {
                            mView.dimissLoading();
                            if (!handleThrowable(throwable)) {
                                mView.onUnBindFailed("");
                            }
                        }
                );
        mCompositeDisposable.add(disposable);

    }

    public void queryBillList(int pg, int pageCount,String houseIds){
    }
}
