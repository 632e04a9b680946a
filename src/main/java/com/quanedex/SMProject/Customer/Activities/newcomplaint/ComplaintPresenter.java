/*
 * Presenter for the complaint screen. It uploads a complaint, loads the complaint types and loads
 * the user's houses. Each call shows a loading message, runs a PropApi request and hides the
 * loading once it succeeds or fails, then reports to the View. Both house queries use two requests
 * in a chain: first the user's house IDs are fetched, and only if that value is non-empty are the
 * house details fetched for the chosen organisation. The loading stays visible across both
 * requests. Subscriptions are kept in mCompositeDisposable.
 */
package com.quanedex.SMProject.Customer.Activities.newcomplaint;

import android.text.TextUtils;

import com.quanedex.SMProject.Customer.PropApplication;
import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.ComplaintTypeResp;
import com.quanedex.SMProject.Customer.entities.RepairResp;
import com.quanedex.SMProject.Customer.entities.VillageInfos;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.PropReq;
import com.quanedex.SMProject.Customer.http.Requests.ComplaintReq;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.StringUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ComplaintPresenter extends BasePresenter<ComplaintPresenter.View> {

    public interface View extends IBaseViewer {
        void onComplaintUploadedSuccee(RepairResp msg);
        void onComplaintUploadedFailed(String msg);
        void onComplaintTypeSucceed(List<ComplaintTypeResp> list);
        void onComplaintTypeFailed(String msg);
        void onMineHouseSucceed(VillageInfos infos);
        void onMineHouseFailed(String msg);
    }

    /**
     * The complaint object is passed straight to the API. A failure reports an empty message after
     * the loading is hidden.
     */
    public void uploadComplaint(ComplaintReq complaint) {
        mView.showLoading("提交投诉");

        PropReq<List<ComplaintReq>> request = new PropReq<>();

        final Disposable disposable = PropApi.getInstance()
                .uploadComplaint(complaint)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(resp -> {
                    mView.dimissLoading();
                })
                .subscribe(resp -> {
                    mView.onComplaintUploadedSuccee(resp);
                }, throwable -> {
                    mView.dimissLoading();
                    mView.onComplaintUploadedFailed("");
                });
        mCompositeDisposable.add(disposable);
    }

    public void getComplaintType() {
        mView.showLoading("获取投诉类型");

        PropReq<String> request = new PropReq<>();

        // The complaint types come from the server under a fixed dictionary key.
        final Disposable disposable = PropApi.getInstance()
                .getComplaintType("workorder_type_and_line")
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(resp -> {
                    mView.dimissLoading();
                })
                .subscribe(resp -> {
                    mView.onComplaintTypeSucceed(resp);
                }, throwable -> {
                    mView.dimissLoading();
                    mView.onComplaintTypeFailed("");
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * This variant always passes false as the third getUserHouses argument, whatever the
     * application's door setting is.
     */
    public void queryMineHousesOrgUsingOld() {
        mView.showLoading("获取我的房产列表");
        String userId = SPUtil.getInstance().getValue("USERID");

        String phone = Consts.LoginUserPhone();
        // With no stored user ID, no request is made; only the loading is hidden.
        if (StringUtil.isEmpty(userId)) {
            mView.dimissLoading();
            return;
        }
        final Disposable disposable = PropApi.getInstance()
                .getUserHouses(userId, phone,false)
                .compose(RxSchedulersHelper.applySchedulers())
                .subscribe(resp -> {
                    String houseIds = resp.getValue();
                    // A null or empty ID value counts as having no houses. The View then gets
                    // onMineHouseSucceed(null), so it must treat null as an empty result, not as
                    // an error.
                    if (houseIds != null && houseIds.length() > 0) {
                        queryMineHouseInfosWithOrgId(houseIds);
                    } else {
                        mView.dimissLoading();
                        mView.onMineHouseSucceed(null);
                    }
                }, throwable -> {
                    mView.dimissLoading();
                    // onMineHouseFailed is called only when handleThrowable returns false, so a
                    // handled error leaves the View with no failure callback.
                    boolean handled = handleThrowable(throwable);
                    if (!handled) {
                        mView.onMineHouseFailed("");
                    }

                });
        mCompositeDisposable.add(disposable);
    }

    public void queryMineHousesOrg() {
        mView.showLoading("获取我的房产列表");

        String userId = SPUtil.getInstance().getValue("USERID");
        if (TextUtils.isEmpty(userId)) {
            mView.dimissLoading();
            return;
        }

        String phone = Consts.LoginUserPhone();
        // Unlike the older variant, this one passes the application's isNewDoor flag to the
        // house-ID request.
        boolean newDoor = PropApplication.getPropApplication().isNewDoor();
        if (StringUtil.isEmpty(userId)) {
            return;
        }

        final Disposable disposable = PropApi.getInstance()
                .getUserHouses(userId, phone,newDoor)
                .compose(RxSchedulersHelper.applySchedulers())
                .subscribe(resp -> {
                    String houseIds = resp.getValue();
                    if (houseIds != null && houseIds.length() > 0) {
                        queryMineHouseInfosWithOrgId(houseIds);
                    } else {
                        mView.dimissLoading();
                        mView.onMineHouseSucceed(null);
                    }
                }, throwable -> {
                    mView.dimissLoading();
                    boolean handled = handleThrowable(throwable);
                    if (!handled) {
                        mView.onMineHouseFailed("");
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * This request ends the loading that the calling query started. It combines the house IDs with
     * the organisation ID the logged-in user chose.
     */
    private void queryMineHouseInfosWithOrgId(String houseIds) {
        final Disposable disposable = PropApi.getInstance()
                .getHousesInfoByIDsAndOrgIdUsingOld(houseIds, Consts.LoginUserChoosedDkOrgId())
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(resp -> {
                    mView.dimissLoading();
                })
                .subscribe(resp -> {
                    mView.onMineHouseSucceed(resp);
                }, throwable -> {
                    // Errors here skip handleThrowable and always call onMineHouseFailed.
                    mView.dimissLoading();
                    mView.onMineHouseFailed("");
                });
        mCompositeDisposable.add(disposable);
    }
}
