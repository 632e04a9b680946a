/*
 * Sends the service screen's PropApi requests and reports each result to the attached View. Every
 * request goes through RxSchedulersHelper.applySchedulers, passes its response to the matching
 * callback, and reports failures with an empty message; each subscription is added to
 * mCompositeDisposable. checkHasHouse is a two-step chain: it asks getUserHouses first and falls
 * back to checkHasMenJinHouse when that returns no ids or fails. Neither step ever reports a
 * missing house, so the View only hears about the true case.
 */
package com.quanedex.SMProject.Customer.Activities.ui;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.DynamicUrlBean;
import com.quanedex.SMProject.Customer.entities.ErrandVaildBean;
import com.quanedex.SMProject.Customer.entities.ServiceNoticeBean;
import com.quanedex.SMProject.Customer.entities.TianyanOpenBean;
import com.quanedex.SMProject.Customer.entities.UserHouseRequestBean;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.utils.SPUtil;

import io.reactivex.disposables.Disposable;

public class ServicePresenter extends BasePresenter<ServicePresenter.View> {


    public void getDynamicUrl() {
        Disposable disposable = PropApi.getInstance().getDynamicUrl()
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(v -> {})
                .subscribe(dynamicUrlBean -> mView.onDynamicUrlSuccess(dynamicUrlBean),
                        e -> mView.onDynamicUrlFailed(""));
        mCompositeDisposable.add(disposable);
    }

    /**
     * The divide code comes from refreshDivide, which calls this only when the code is non-empty.
     */
    public void tianyanIsOpen(String divideCode) {
        Disposable disposable = PropApi.getInstance().tianyanIsOpen(divideCode)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(v -> {})
                .subscribe(tianyanOpenBean -> mView.onTianyanOpenSuccess(tianyanOpenBean),
                        e -> mView.onTianyanOpenFailed(""));
        mCompositeDisposable.add(disposable);
    }

    public void getUserHousesByUser(String userId,String dkOrgId){
        Disposable disposable= PropApi.getInstance().getUserHousesByUser(userId,dkOrgId)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(v->{})
                .subscribe(userHouseRequestBean -> mView.onUserHousesByUserSuccess(userHouseRequestBean),
                        e->mView.onTianyanOpenFailed(""));
        mCompositeDisposable.add(disposable);
    }

    public void getShequNotice(String dkId) {
        Disposable disposable = PropApi.getInstance().getNotice(dkId)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(v -> {

                })
                .subscribe(shequNotice -> {
                            mView.onShequNoticeSucceed(shequNotice);
                        }, e -> {
                            mView.onShequNoticeFailed("");
                        }
                );
        mCompositeDisposable.add(disposable);
    }

    public void checkErrandVaild(String dkId){
        Disposable disposable = PropApi.getInstance().checkErrandVaild(dkId)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(v -> {})
                .subscribe(errandVaildBean -> mView.onCheckErrandVaildSuc(errandVaildBean),
                        e -> mView.onCheckErrandVaildFaild(""));
        mCompositeDisposable.add(disposable);
    }

    /**
     * The user id and phone are read when the call is made, so they reflect the currently stored
     * login.
     */
    public void checkHasHouse() {
        final String userID = SPUtil.getInstance().getValue("USERID");
        final String phoneNum = Consts.LoginUserPhone();
        Disposable disposable = PropApi.getInstance().getUserHouses(userID, phoneNum, false)
                .compose(RxSchedulersHelper.applySchedulers())
                .subscribe(usrHouseIDs -> {
                    String ids = usrHouseIDs.getValue();
                    // For example, "12,34" gives a length of 2 and reports true; an empty string
                    // splits into one empty element, but the length check keeps len at 0, so the
                    // fallback runs.
                    String[] idsArr = ids.split(",");
                    int len = 0;
                    if (ids.length() > 0) {
                        len = idsArr.length;
                    }
                    if (len > 0) {
                        mView.dimissLoading();
                        mView.onCheckHouseSucceed(true);
                    } else {
                        checkHasMenJinHouse();
                    }
                }, error -> {
                    checkHasMenJinHouse();
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * A null response returns without dismissing loading; a false state or an empty list dismisses
     * loading but sends no callback, so the View's earlier house flag stays.
     */
    private void checkHasMenJinHouse() {
        Disposable disposable = PropApi.getInstance().getHousesInfoByIDs()
                .compose(RxSchedulersHelper.applySchedulers())
                .subscribe(houseInfos -> {
                    if (houseInfos == null) {
                        return;
                    }
                    mView.dimissLoading();

                    if (!houseInfos.isState()) {

                    } else//成功
                    {
                        if (houseInfos.getValue() != null && houseInfos.getValue().size() > 0) {
                            mView.onCheckHouseSucceed(true);
                        } else {

                        }
                    }
                }, e -> {
                    // Loading is dismissed before the error is passed to handleThrowable.
                    mView.dimissLoading();
                    boolean tokenError = handleThrowable(e);
                    if (tokenError) {
                        return;
                    }
                });
        mCompositeDisposable.add(disposable);
    }




    /**
     * Callbacks the presenter invokes with each result; failure callbacks from this presenter
     * always receive an empty string.
     */
    public interface View extends IBaseViewer {

        void onTianyanOpenSuccess(TianyanOpenBean tianyanOpenBean);

        void onTianyanOpenFailed(String s);

        void onDynamicUrlSuccess(DynamicUrlBean dynamicUrlBean);

        void onDynamicUrlFailed(String s);

        void onShequNoticeSucceed(ServiceNoticeBean shequNotice);

        void onShequNoticeFailed(String msg);

        void onCheckErrandVaildSuc(ErrandVaildBean errandVaildBean);

        void onCheckErrandVaildFaild(String e);

        void onCheckHouseSucceed(boolean has);

        void onUserHousesByUserSuccess(UserHouseRequestBean userHouseRequestBean);
    }
}
