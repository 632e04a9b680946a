/*
 * Wraps three door-access network calls around the attached View: fetching the visitor list,
 * removing a visitor and sending a temporary code. Each method reads the isNewDoor flag from the
 * application object and asks PropApi for an observable. It then applies the shared scheduler
 * transformer and subscribes with success and error consumers that call back into mView. Every
 * subscription goes into mCompositeDisposable, inherited from BasePresenter, so a view must be
 * attached before any call.
 */
package com.quanedex.SMProject.Customer.Activities.accesstoken.presenter;

import com.quanedex.SMProject.Customer.Activities.accesstoken.bean.VisitorListBean;
import com.quanedex.SMProject.Customer.PropApplication;
import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.CommonBean;
import com.quanedex.SMProject.Customer.entities.CommonStateBean;
import com.quanedex.SMProject.Customer.http.PropApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 访客列表相关接口
 */
public class VisitorsListPresenter extends BasePresenter<VisitorsListPresenter.View> {

    public VisitorsListPresenter() {
        super();
    }


    /**
     * Callbacks the presenter drives: each success callback runs per emitted result, and each
     * failed callback runs once when the request errors.
     */
    public interface View extends IBaseViewer {
        void onVisitorsListSucceed(VisitorListBean visitorList);
        void onVisitorsListFailed(String msg);
        void removeVisitorSucceed(int position, CommonBean result);
        void removeVisitorFailed(String msg);

        void onSendTempPwdSucceed(CommonStateBean data);
        void onSendTempPwdFailed(String msg);
    }

    public void getVisitorList(){
        String DKId = Consts.LoginUserChoosedDkId();
        String DKPhone = Consts.LoginUserPhone();//登录手机号
        boolean isNew = PropApplication.getPropApplication().isNewDoor();

        // Visitors are looked up by the logged-in phone plus the chosen project id, both read from
        // Consts at call time; doOnNext hides the loading indicator before the subscriber hands
        // the list to the view.
        Disposable disposable = PropApi.getInstance().getVisitorList(
                DKPhone, DKId, isNew).compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(new Consumer<VisitorListBean>() {
                    @Override
                    public void accept(VisitorListBean result) throws Exception {
                        mView.dimissLoading();
                    }
                }).subscribe(new Consumer<VisitorListBean>() {
                    @Override
                    public void accept(VisitorListBean result) throws Exception {
                        mView.onVisitorsListSucceed(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    mView.dimissLoading();
                        // The throwable is dropped, so the view receives an empty string and must
                        // supply its own message.
                        mView.onVisitorsListFailed("");
                    }
                });
        mCompositeDisposable.add(disposable);
    }


    /**
     * position is never sent to the server; the closure keeps it and hands it back in
     * removeVisitorSucceed so the view knows which row to drop.
     */
    public void removeVistor(final int position,String visitorId) {
        mView.showLoading("移除访客");
        boolean isNew = PropApplication.getPropApplication().isNewDoor();

        Disposable disposable = PropApi.getInstance().removeVistor(
                visitorId  , isNew).compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(new Consumer<CommonBean>() {
                    @Override
                    public void accept(CommonBean result) throws Exception {
                        mView.dimissLoading();
                    }
                }).subscribe(new Consumer<CommonBean>() {
                    @Override
                    public void accept(CommonBean result) throws Exception {
                        mView.removeVisitorSucceed(position, result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    mView.dimissLoading();
                        mView.removeVisitorFailed("");
                    }
                });
        mCompositeDisposable.add(disposable);
    }



    /**
     * 发送临时码
     */
    public void sendTmpPassword(String proName, String buildingId, String cardNum, String name, String phone) {
        mView.showLoading("发送临时码中...");
        boolean isNew = PropApplication.getPropApplication().isNewDoor();

        Disposable disposable = PropApi.getInstance().sendTmpPassword(proName,buildingId,cardNum,
                name, phone, isNew).compose(RxSchedulersHelper.applySchedulers())
                .subscribe(new Consumer<CommonStateBean>() {
                    @Override
                    public void accept(CommonStateBean result) throws Exception {
                        mView.dimissLoading();
                        mView.onSendTempPwdSucceed(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dimissLoading();
                        // Unlike the other two methods, errors are first offered to
                        // handleThrowable from the base class, and the view hears
                        // onSendTempPwdFailed only when that returns false.
                        if(!handleThrowable(throwable)) {
                            mView.onSendTempPwdFailed("");
                        }
                    }
                });
        mCompositeDisposable.add(disposable);
    }




}
