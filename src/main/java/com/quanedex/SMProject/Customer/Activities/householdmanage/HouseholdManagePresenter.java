/*
 * Fetches house and resident data for the household screen and reports each outcome to the
 * attached View. queryMineHouses first gets a string of house ids for the stored user, then hands
 * it to queryMineHouseInfos, which loads the house details; the loading indicator shown at the
 * start is dismissed only when that chain ends. getHouseholdList and deleteHousehold each make one
 * request and call back with the raw reply. Every subscription goes into mCompositeDisposable, and
 * callbacks use mView, so attachView must come first.
 */
package com.quanedex.SMProject.Customer.Activities.householdmanage;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.CommonStateBean;
import com.quanedex.SMProject.Customer.entities.HouseholeListBean;
import com.quanedex.SMProject.Customer.entities.VillageInfos;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.StringUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class HouseholdManagePresenter extends BasePresenter<HouseholdManagePresenter.View> {

    /**
     * 获取我的房产列表(建面/租户的房产)
     */
    public void queryMineHouses(String phoneNumber) {
        mView.showLoading("获取我的房产列表");
        String userID = SPUtil.getInstance().getValue("USERID");
        // Without a stored user id nothing is requested and no callback fires; only the loading is
        // dismissed.
        if (StringUtil.isEmpty(userID)) {
            mView.dimissLoading();
            return;
        }
        // Whatever was passed in is replaced by the logged-in user's phone.
        phoneNumber = Consts.LoginUserPhone();
        Disposable disposable = PropApi.getInstance().getUserHouses(userID, phoneNumber, false)
                .compose(RxSchedulersHelper.applySchedulers())
                .subscribe(mineHouses -> {
                    String value = mineHouses.getValue();
                    // A non-empty id string starts the second request and keeps the loading shown;
                    // an empty or null one reports null, which the activity treats as no houses.
                    if (value != null && value.length() > 0) {
                        queryMineHouseInfos(value);
                    } else {
                        mView.dimissLoading();
                        mView.onMineHouseSucceed(null, false);
                    }
                }, throwable -> {
                    mView.dimissLoading();
                    // Failures that handleThrowable reports as handled get no further callback.
                    boolean handled = handleThrowable(throwable);
                    if (!handled) {
                        mView.onMineHouseFailed("");
                    }
                });
        // Kept with the presenter's other subscriptions so they can be disposed together.
        mCompositeDisposable.add(disposable);
    }

    /**
     * 查询我的房产列表信息(建面/租户的房产)
     */
    private void queryMineHouseInfos(String ids) {
        Disposable disposable = PropApi.getInstance().getHousesInfoByIDs(ids)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(housesInfoReturn -> mView.dimissLoading())
                .subscribe(housesInfoReturn -> {
                    if (housesInfoReturn == null) {
                        return;
                    }
                    List<VillageInfos.Info> infos = housesInfoReturn.getValue();
                    if (infos != null) {
                        for (VillageInfos.Info info : infos) {
                            // 1-建面/租户房屋列表
                            info.setFlag(1);
                        }
                    }
                    // hasCheckRestLogin is false on this path.
                    mView.onMineHouseSucceed(housesInfoReturn, false);
                }, throwable -> {
                    mView.dimissLoading();
                    mView.onMineHouseFailed("msg");
                });
        mCompositeDisposable.add(disposable);
    }

    private void queryMineHouseInfos() {
        Disposable disposable = PropApi.getInstance().getHousesInfoByIDs()
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(housesInfo -> mView.dimissLoading())
                .subscribe(housesInfo -> {
                    List<VillageInfos.Info> infos = housesInfo.getValue();
                    if (infos != null) {
                        for (VillageInfos.Info info : infos) {
                            // Houses from this id-less query are flagged 2, unlike the 1 used for
                            // the id-based query, and are reported with hasCheckRestLogin true.
                            info.setFlag(2);
                        }
                    }
                    mView.onMineHouseSucceed(housesInfo, true);
                }, throwable -> {
                    mView.dimissLoading();
                    mView.onMineHouseFailed("msg");
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * 查询住户列表
     * divideId
     * houseId
     */
    public void getHouseholdList( String divideId,  String houseId) {
        Disposable disposable = PropApi.getInstance().getHouseholdList(divideId,houseId)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(lockcardGetReturn -> mView.dimissLoading())
                .subscribe(lockcardGetReturn -> {
                    mView.onHouseholdListSucceed(lockcardGetReturn);
                }, throwable -> {
                    mView.dimissLoading();
                    // Failures go through onMineHouseFailed, not a resident-specific callback.
                    mView.onMineHouseFailed("msg");
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * 删除住户
     * householdId
     */
    public void deleteHousehold( String householdId) {
        Disposable disposable = PropApi.getInstance().deleteHousehold(householdId)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(bean -> mView.dimissLoading())
                .subscribe(bean -> {
                    mView.onDeleteHouseholdSucceed(bean);
                }, throwable -> {
                    mView.dimissLoading();
                    // The message argument is fixed; the activity shows its own text.
                    mView.onDeleteFailed("msg");
                });
        mCompositeDisposable.add(disposable);
    }

    private void checkHasMenJinHouse() {
        Disposable disposable = PropApi.getInstance().getHousesInfoByIDs()
                .compose(RxSchedulersHelper.applySchedulers())
                .subscribe(housesInfo -> {
                    if (housesInfo == null) {
                        return;
                    }
                    mView.dimissLoading();
                    // onCheckHouseSucceed is called only with true, when state is true and at
                    // least one house is returned; any other reply produces no callback.
                    if (housesInfo == null || !housesInfo.isState() || housesInfo.getValue() == null
                            || housesInfo.getValue().size() <= 0) {
                        return;
                    }
                    mView.onCheckHouseSucceed(true);
                }, throwable -> {
                    mView.dimissLoading();
                    handleThrowable(throwable);
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Callbacks this presenter invokes; HouseholdManageActivity implements them.
     */
    public interface View extends IBaseViewer {

        void onMineHouseSucceed(VillageInfos villageInfos, boolean hasCheckRestLogin);

        void onMineHouseFailed(String message);

        void onCheckHouseSucceed(boolean hasHouse);

        void onHouseholdListSucceed(HouseholeListBean lockcardGetReturn);

        void onDeleteHouseholdSucceed(CommonStateBean lockcardGetReturn);

        void onDeleteFailed(String message);



    }
}
