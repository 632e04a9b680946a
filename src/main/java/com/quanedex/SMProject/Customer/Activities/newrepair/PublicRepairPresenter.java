/*
 * Runs the repair and errand submissions and the owned-house lookup for its View. Each request
 * calls PropApi, goes through RxSchedulersHelper's schedulers, and reports back only through the
 * View callbacks. Each subscription is added to mCompositeDisposable from BasePresenter. On
 * success the loading indicator is dismissed in doOnNext, before the result callback runs, and on
 * error it is dismissed in the error handler. The house lookup takes two requests: first the
 * user's house ids, then, if there are any, the house details for the org chosen at login, with
 * one loading indicator covering both.
 */
package com.quanedex.SMProject.Customer.Activities.newrepair;

import com.quanedex.SMProject.Customer.PropApplication;
import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.RepairResp;
import com.quanedex.SMProject.Customer.entities.VillageInfos;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.PropReq;
import com.quanedex.SMProject.Customer.http.Requests.RepairReq;
import com.quanedex.SMProject.Customer.utils.SPUtil;

import io.reactivex.disposables.Disposable;

public class PublicRepairPresenter extends BasePresenter<PublicRepairPresenter.View>
{
    public interface View extends IBaseViewer
    {
        void onRepairUploadedSuccee(RepairResp data);
        void onRepairUploadedFailed(String msg);

        void onMineHouseSucceed(VillageInfos houses);
        void onMineHouseFailed(String msg);
    }


    /**
     * The repair and errand uploads both report through onRepairUploadedSuccee and
     * onRepairUploadedFailed, so the view cannot tell from the callback alone which upload
     * finished.
     */
    public void uploadRepair(RepairReq req){
        mView.showLoading("提交报修");
        new PropReq<>();
        Disposable disposable = PropApi.getInstance().uploadRepair(req)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(data ->
                {
                    // Dismissing here means the spinner is already gone when
                    // onRepairUploadedSuccee runs, so the view can open a new screen or dialog
                    // without closing it first.
                    mView.dimissLoading();

                })
                .subscribe(data ->
                {
                    mView.onRepairUploadedSuccee(data);
                }, error ->
                {
                    mView.dimissLoading();
                    // The failure message is always empty, so the view must supply its own error
                    // text.
                    mView.onRepairUploadedFailed("");
                });

        mCompositeDisposable.add(disposable);
    }

    /**
     * Follows the same flow as uploadRepair but posts to the errand endpoint.
     */
    public void uploadPaotui(RepairReq req){
        mView.showLoading("提交跑腿服务");
        new PropReq<>();
        Disposable disposable = PropApi.getInstance().uploadPaotui(req)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(data ->
                {
                    mView.dimissLoading();

                })
                .subscribe(data ->
                {
                    mView.onRepairUploadedSuccee(data);
                }, error ->
                {
                    mView.dimissLoading();
                    mView.onRepairUploadedFailed("");
                });

        mCompositeDisposable.add(disposable);
    }


    /**
     * Called only from queryMineHousesOrg once house ids are known, so it shows no loading
     * indicator of its own and closes the one that method opened.
     */
    private void queryMineHouseInfosWithOrgId(String ids){
        Disposable disposable = PropApi.getInstance()
                .getHousesInfoByIDsAndOrgIdUsingOld(ids, Consts.LoginUserChoosedDkOrgId())
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(infos ->
                {
                    mView.dimissLoading();

                })
                .subscribe(infos ->
                {
                    mView.onMineHouseSucceed(infos);

                }, error ->
                {
                    mView.dimissLoading();
                    mView.onMineHouseFailed("");
                });

        mCompositeDisposable.add(disposable);
    }

    public void queryMineHousesOrg(){
        mView.showLoading("获取我的房产列表");

        String userID = SPUtil.getInstance().getValue("USERID");
        String phone = Consts.LoginUserPhone();
        PropApplication.getPropApplication().isNewDoor();

        Disposable disposable = PropApi.getInstance().getUserHouses(userID, phone, false)
                .compose(RxSchedulersHelper.applySchedulers())
                .subscribe(userHouses ->
                {
                    // The id string goes to the second request unchanged.
                    String dkIds = userHouses.getValue();
                    // A null or empty id list ends the flow here, and the view gets
                    // onMineHouseSucceed(null), so that callback must accept null.
                    if(dkIds != null && dkIds.length() > 0){

                        queryMineHouseInfosWithOrgId(dkIds);
                    }else {
                        mView.dimissLoading();
                        mView.onMineHouseSucceed(null);
                    }
                }, throwable ->
                {
                    mView.dimissLoading();
                    // The shared BasePresenter handler gets the first look at the error, and
                    // onMineHouseFailed is called only when handleThrowable returns false.
                    if(!handleThrowable(throwable)) {
                        mView.onMineHouseFailed("");
                    }
                });

        mCompositeDisposable.add(disposable);
    }
}
