/*
 * Loads the data behind the camera broadcast screen: the user's houses, regional base data, the
 * camera list for a village and facility type, the open status, a camera's video URL and a system
 * dictionary entry. Each public method makes one PropApi call through RxSchedulersHelper and hands
 * the result to the matching View callback. Failures pass an empty string to a failure callback,
 * and every subscription goes into mCompositeDisposable. Some methods hide the loading indicator
 * and some never touch it. The presenter enforces no order between its calls.
 */
package com.quanedex.SMProject.Customer.Activities.newcomplaint;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.entities.MineHouseIDs;
import com.quanedex.SMProject.Customer.entities.SystemDataResp;
import com.quanedex.SMProject.Customer.entities.TianyanBaseBean;
import com.quanedex.SMProject.Customer.entities.TianyanListBean;
import com.quanedex.SMProject.Customer.entities.TianyanOpenBean;
import com.quanedex.SMProject.Customer.entities.TianyanUrlBean;
import com.quanedex.SMProject.Customer.entities.UserHouseRequestBean;
import com.quanedex.SMProject.Customer.entities.VillageInfos;
import com.quanedex.SMProject.Customer.http.PropApi;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CameraBroadcastPresenter extends BasePresenter<CameraBroadcastPresenter.View> {

    public interface View extends IBaseViewer {
        void onTianyanOpenSuccess(TianyanOpenBean ty);
        void onUserHousesByUserSuccess(UserHouseRequestBean uh);
        void onTianyanOpenFailed(String msg);
        void onTianyanUrlBeanSuccess(TianyanUrlBean ty);
        void onTianyanLogSuccess(List<SystemDataResp> msg);
        void onMineHouseSucceed(VillageInfos infosOld);
        void onMineHouseFailed(String msg);
        void regionalBasicDataSucceed(TianyanBaseBean tybb);
        void getUserHousesForface(MineHouseIDs ids);
        void cameraListSucceed(TianyanListBean tybb);
        void cameraListFailed(String msg);

    }

    /**
     * The success callback gets the raw response, and errors are reported through
     * onTianyanOpenFailed, which is shared with tianyanIsOpen and getVideoUrl. A caller cannot
     * tell from the callback which of these requests failed.
     */
    public void getUserHousesByUser(String userID, String phone) {

        final Disposable disposable = PropApi.getInstance()
                .getUserHousesByUser(userID,phone)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(resp -> {
                })
                .subscribe(resp -> {
                    mView.onUserHousesByUserSuccess(resp);
                }, throwable -> {
                    mView.onTianyanOpenFailed("");
                });
        mCompositeDisposable.add(disposable);
    }

    public void getRegionalBasicData() {

        final Disposable disposable = PropApi.getInstance()
                .getRegionalBasicData()
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(resp -> {
                    // The loading indicator is hidden in doOnNext, so it is already gone when
                    // regionalBasicDataSucceed runs. The error path hides it separately because
                    // doOnNext never fires on error.
                    mView.dimissLoading();
                })
                .subscribe(resp -> {
                    mView.regionalBasicDataSucceed(resp);
                }, throwable -> {
                    mView.dimissLoading();
                    mView.onMineHouseFailed("");
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * The loading is hidden on success and failure alike. A failure is reported only through
     * cameraListFailed with an empty message.
     */
    public void getCameraList(String villageid, String facilityType) {

        final Disposable disposable = PropApi.getInstance()
                .getCameraList(villageid,facilityType)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(resp -> {
                    mView.dimissLoading();
                })
                .subscribe(resp -> {
                    mView.cameraListSucceed(resp);
                }, throwable -> {
                    mView.dimissLoading();
                    mView.cameraListFailed("");
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * No loading indicator is shown or hidden here, so a caller that displayed one must dismiss it
     * in the callbacks.
     */
    public void tianyanIsOpen(String ids) {

        final Disposable disposable = PropApi.getInstance()
                .tianyanIsOpen(ids)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(resp -> {
                })
                .subscribe(resp -> {
                    mView.onTianyanOpenSuccess(resp);
                }, throwable -> {
                    mView.onTianyanOpenFailed("");
                });
        mCompositeDisposable.add(disposable);
    }
    /**
     * On failure this reports onTianyanOpenFailed, not a URL-specific callback.
     */
    public void getVideoUrl(String cameraId) {

        final Disposable disposable = PropApi.getInstance()
                .getVideoUrl(cameraId)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(resp -> {
                })
                .subscribe(resp -> {
                    mView.onTianyanUrlBeanSuccess(resp);
                }, throwable -> {
                    mView.onTianyanOpenFailed("");
                });
        mCompositeDisposable.add(disposable);
    }
    public void getTianyanLogo() {
        // The dictionary type key for this request is fixed and cannot be changed by the caller.
        String type="spl-fmt";
        final Disposable disposable = PropApi.getInstance()
                .getSystemDictionary(type)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(resp -> {
                    mView.dimissLoading();
                })
                .subscribe(resp -> {
                    mView.onTianyanLogSuccess(resp);
                }, throwable -> {
                    // On error only the loading is hidden and no View callback fires, so the
                    // screen gets no failure signal for this request.
                    mView.dimissLoading();
                });
        mCompositeDisposable.add(disposable);
    }
}
