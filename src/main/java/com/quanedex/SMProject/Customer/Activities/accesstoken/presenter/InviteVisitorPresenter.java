/*
 * Backs the visitor-invitation screen: loading the user's houses, the allowed visit durations,
 * adding a visitor, applying for a visitor delay, and checking service and QR support for a house.
 * Most methods show a loading message, call PropApi.getInstance() and report to the View. Failures
 * pass an empty string, not the throwable's message. House loading is a two-step chain:
 * queryMineHouses fetches the user's house ids, then calls the private queryMineHouseInfos for
 * their details, and the loading stays visible across both requests. Every subscription joins
 * mCompositeDisposable.
 */
package com.quanedex.SMProject.Customer.Activities.accesstoken.presenter;

import com.quanedex.SMProject.Customer.PropApplication;
import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.CommonBean;
import com.quanedex.SMProject.Customer.entities.CommonStateBean;
import com.quanedex.SMProject.Customer.entities.QuerySupportInfoBean;
import com.quanedex.SMProject.Customer.entities.VillageInfos;
import com.quanedex.SMProject.Customer.entities.VisitorDurationBean;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.StringUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class InviteVisitorPresenter extends BasePresenter<InviteVisitorPresenter.View> {

    public interface View extends IBaseViewer {
        void onMineHouseSucceed(VillageInfos villageInfos);
        void onMineHouseFailed(String errmsg);
        void onVisitDurationSucceed(List<VisitorDurationBean> list);
        void onVisitDurationFailed(String errmsg);
        void onAddVisitorSucceed(CommonBean bean);
        void onAddVisitorFailed(String errmsg);
        void onApplyDelaySucceed(CommonStateBean bean);
        void onApplyDelayFailed(String errmsg);
        void onCheckServiceSuccess(CommonStateBean bean);
        void onCheckServiceFailed(String errmsg);
        void onQueryOrCodeSupportInfoSuccess(QuerySupportInfoBean bean);
    }

    /**
     * Second step of queryMineHouses; houseIds is the non-empty value from getUserHouses. It
     * closes the loading that queryMineHouses opened, and a null result ends without any view
     * callback.
     */
    private void queryMineHouseInfos(String houseIds) {
        Disposable disposable = PropApi.getInstance().getHousesInfoByIDs(houseIds)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(villageInfos -> {
                    mView.dimissLoading();
                })
                .subscribe((infos) -> {
                    if (infos == null) return;
                    mView.onMineHouseSucceed(infos);
                }, (throwable) -> {
                    mView.dimissLoading();
                    mView.onMineHouseFailed("");
                });

        mCompositeDisposable.add(disposable);
    }

    public void queryMineHouses() {
        mView.showLoading("获取我的房产列表");
        // Without a stored USERID the loading is closed and the method returns with no callback,
        // so the view receives neither success nor failure.
        String userId = SPUtil.getInstance().getValue("USERID");
        if (StringUtil.isEmpty(userId)) {
            mView.dimissLoading();
            return;
        }
        Disposable disposable = PropApi.getInstance().getUserHouses(userId,Consts.LoginUserPhone(),false)
                .compose(RxSchedulersHelper.applySchedulers())
                .subscribe((houses) -> {
                    // A null or empty id string means the user has no houses: the loading is
                    // closed here and onMineHouseSucceed receives null. Otherwise the loading
                    // stays open until queryMineHouseInfos finishes.
                    String ids = houses.getValue();
                    if (ids != null && ids.length() > 0) {
                        queryMineHouseInfos(ids);
                    } else {
                        mView.dimissLoading();
                        mView.onMineHouseSucceed(null);
                    }
                }, (throwable) -> {
                    mView.dimissLoading();
                    // When the inherited handleThrowable returns true it has dealt with the error
                    // and onMineHouseFailed is skipped; the loading is closed first either way.
                    if (handleThrowable(throwable))return;
                    mView.onMineHouseFailed("");
                });

        mCompositeDisposable.add(disposable);
    }

    /**
     * Public variant that asks for house details without passing ids and shows no loading itself;
     * its result and error handling match the private overload.
     */
    public void queryMineHouseInfos() {
        Disposable disposable = PropApi.getInstance().getHousesInfoByIDs()
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(villageInfos -> {
                    mView.dimissLoading();
                })
                .subscribe((infos) -> {
                    if (infos == null) return;
                    mView.onMineHouseSucceed(infos);
                }, (throwable) -> {
                    mView.dimissLoading();
                    mView.onMineHouseFailed("");
                });

        mCompositeDisposable.add(disposable);
    }

    public void addVistor(String vistor_name, String vistor_tel, String vistor_cardnum,
                          String construtionCode, String unit, String house, String startTime, String endTime, String remark, boolean sendMessage,
                          boolean isGangkou, int maxTime, boolean isNewDoor) {
        mView.showLoading("新增访客");
        String agentTel = Consts.LoginUserPhone();
        // agentTel is always the logged-in phone and is placed between endTime and remark in the
        // API call; the remaining arguments pass through unchanged.
        Disposable disposable = PropApi.getInstance().addVistor(vistor_name, vistor_tel, vistor_cardnum,
                   construtionCode, unit, house, startTime, endTime, agentTel, remark, sendMessage,
                   isGangkou, maxTime, isNewDoor)
                .compose(RxSchedulersHelper.applySchedulers())
                .subscribe((bean) -> {
                    mView.dimissLoading();
                    mView.onAddVisitorSucceed(bean);
                }, (throwable) -> {
                    mView.dimissLoading();
                    if (handleThrowable(throwable)) return;
                    mView.onAddVisitorFailed("");
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * The loading is closed inside the subscriber rather than in doOnNext, before the list reaches
     * onVisitDurationSucceed.
     */
    public void getVisitDuration() {
        mView.showLoading("获取有效时间中");
        Disposable disposable = PropApi.getInstance().getVisitDuration()
                .compose(RxSchedulersHelper.applySchedulers())
                .subscribe((durationBeen) -> {
                    mView.dimissLoading();
                    mView.onVisitDurationSucceed(durationBeen);
                }, (throwable) -> {
                    mView.dimissLoading();
                    if (handleThrowable(throwable)) return;
                    mView.onVisitDurationFailed("");
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Shows the delay loading text, then delegates by position to the eight-argument addVistor, so
     * house_code becomes houseCode, fzorgxh cardclass, floor sno, unit indate and remark agentTel.
     */
    public void saveAcVistorDelay(String vistor_name, String vistor_tel, String vistor_cardnum,
                                  String house_code, String fzorgxh, String floor, String unit, String remark) {
        mView.showLoading("申请访客延期中...");
        addVistor(vistor_name, vistor_tel, vistor_cardnum, house_code, fzorgxh, floor, unit, remark);
    }

    /**
     * Although it shares its name with the visitor-adding overload, this one calls
     * saveAcVistorDelay and reports through onApplyDelaySucceed or onApplyDelayFailed. It reads
     * isNewDoor at call time and opens no loading of its own, leaving that to saveAcVistorDelay.
     */
    public void addVistor(String vistor_name, String vistor_tel, String vistor_cardnum,
                          String houseCode, String cardclass, String sno,
                          String indate, String agentTel) {
        boolean newDoor = PropApplication.getPropApplication().isNewDoor();
        Disposable disposable = PropApi.getInstance().saveAcVistorDelay(vistor_name, vistor_tel, vistor_cardnum,
                houseCode, cardclass, sno, indate,newDoor, agentTel)
                .compose(RxSchedulersHelper.applySchedulers())
                .subscribe((bean) -> {
                    mView.dimissLoading();
                    mView.onApplyDelaySucceed(bean);
                }, (throwable) -> {
                    mView.dimissLoading();
                    if (handleThrowable(throwable)) return;
                    mView.onApplyDelayFailed("");
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Opens no loading but closes any open one on result or error; on failure the stack trace is
     * printed before onCheckServiceFailed receives an empty string.
     */
    public void getCheckService(String houseCode) {
        Disposable disposable = PropApi.getInstance().checkService(houseCode)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(command -> {
                    mView.dimissLoading();
                })
                .subscribe((bean) -> {
                    mView.onCheckServiceSuccess(bean);
                }, (throwable) -> {
                    throwable.printStackTrace();
                    mView.dimissLoading();
                    mView.onCheckServiceFailed("");
                });
        mCompositeDisposable.add(disposable);
    }



    /**
     * Same pattern as getCheckService with isQr forwarded to the API; a failure goes to
     * onCheckServiceFailed because the View declares no separate failure callback for this query.
     */
    public void queryOrCodeSupportInfo(boolean isQr, String houseCode){
        Disposable disposable = PropApi.getInstance().queryOrCodeSupportInfo(isQr,houseCode)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(bean -> {
                    mView.dimissLoading();
                })
                .subscribe((bean) -> {
                    mView.onQueryOrCodeSupportInfoSuccess(bean);
                }, (throwable) -> {
                    throwable.printStackTrace();
                    mView.dimissLoading();
                    mView.onCheckServiceFailed("");
                });
        mCompositeDisposable.add(disposable);
    }

}
