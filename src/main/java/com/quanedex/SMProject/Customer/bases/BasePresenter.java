/*
 * Keeps the attached view and a CompositeDisposable, and runs a three-step refresh of the
 * door-device data for the chosen Dk. getCheckServiceFlag asks PropApi about the chosen Dk id and
 * passes the boolean state it gets to getDivideCode. getDivideCode looks up an org value by divide
 * code and, only when that state or the stored flag has changed, saves both and calls
 * getEquiqList, which stores the device list as JSON in Consts. Each request is added to the
 * composite so that detachView cancels it. attachView must therefore run before any request or
 * detachView, because it creates the composite.
 */
package com.quanedex.SMProject.Customer.bases;

import android.content.Intent;

import com.google.gson.GsonBuilder;
import com.quanedex.SMProject.Customer.Activities.accesstoken.bean.DoorListBean;
import com.quanedex.SMProject.Customer.Activities.login.PasswardLoginActivity;
import com.quanedex.SMProject.Customer.PropApplication;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.CommonStateBean;
import com.quanedex.SMProject.Customer.http.GetUcOrgReq;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.utils.SPUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import retrofit2.HttpException;

public abstract class BasePresenter<V> implements IBasePresenter<V> {
    /**
     * Set in attachView and null from detachView until the next attachView.
     */
    protected V mView;

    /**
     * Created once, on the first attachView, and then reused. clear() disposes the subscriptions
     * it holds but leaves the container usable, so a later attach can add new ones.
     */
    protected CompositeDisposable mCompositeDisposable;

    @Override
    public void attachView(V view) {
        this.mView = view;
        if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void detachView() {
        this.mView = null;
        // Clearing cancels requests still in flight, so their callbacks don't run once the view is
        // gone.
        mCompositeDisposable.clear();
    }

    /**
     * Returns true only for an HTTP 401 response, after sending the user to the password login
     * screen. Every other error, including failures that are not HTTP errors, returns false so the
     * caller can handle it.
     */
    public Boolean handleThrowable(Throwable throwable){
        // 判断token是否过期
        if (throwable instanceof HttpException) {
            if (((HttpException) throwable).code() == 401) {
                Intent intent = new Intent(PropApplication.getPropApplication(), PasswardLoginActivity.class);
                // NEW_TASK is needed because the application context, not an Activity, starts the
                // screen. CLEAR_TOP removes the activities above an existing login screen in its
                // task.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PropApplication.getPropApplication().startActivity(intent);
                return true;
            }
        }
        return false;
    }

    public interface View extends IBaseViewer {
        void OnDoTestFailed();
        void OnSuccess();
    }

    public void getCheckServiceFlag()
    {
        // A null response is ignored. On error the stack trace is printed and the chain stops
        // there, so getDivideCode is not called.
        Disposable disposable = PropApi.getInstance().checkService(Consts.LoginUserChoosedDkId())
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(new Consumer<CommonStateBean>() {
                    @Override
                    public void accept(CommonStateBean s) {
                    }
                }).subscribe(new Consumer<CommonStateBean>() {
                    @Override
                    public void accept(CommonStateBean req)  {
                        if(req!=null)
                        {
                            getDivideCode(req.isState());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    public void getDivideCode(final boolean state)
    {
        Disposable disposable = PropApi.getInstance().getUCOrgByDivideCode(Consts.LoginUserChoosedDkDivideCode())
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(new Consumer<GetUcOrgReq>() {
                    @Override
                    public void accept(GetUcOrgReq s) {
                    }
                }).subscribe(new Consumer<GetUcOrgReq>() {
                    @Override
                    public void accept(GetUcOrgReq req)  {
                        // The flag defaults to "1" when the response state is false. Otherwise the
                        // value is formatted as a decimal integer, so a value of 3 gives "3".
                        String ChoosedDKFlag="1";
                        if(req.isState())
                        {
                            ChoosedDKFlag = String.format("%d",req.getValue());
                        }
                        // The device list is fetched again only if the service state differs from
                        // the cached open-door flag, or the new flag string differs from the
                        // stored one. For example, state true with cached true, stored "1" and new
                        // "1" does nothing, while a new value "2" saves "2" and refetches.
                        if((state!=Consts.getOpenDoorFlag()) || (!SPUtil.getInstance().getLoginUserValue("ChoosedDKFlag").equals(ChoosedDKFlag)) )
                        {
                            //保存设备信息
                            SPUtil.getInstance().setLoginUserValue("ChoosedDKFlag",ChoosedDKFlag);
                            // Both values are saved before getEquiqList runs, so the next check
                            // compares against them.
                            Consts.setOpenDoorFlag(state);
                            getEquiqList();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    public void getEquiqList()
    {
        String dkId = Consts.LoginUserChoosedDkId();
        // With an empty stored phone no request is made, and the cached door list stays as it was.
        if(Consts.LoginUserPhone().equals(""))
        {
            return;
        }

        String phone = Consts.LoginUserPhone();
        boolean isNewDoor = PropApplication.getPropApplication().isNewDoor();
        //获取设备列表
        Disposable disposable = PropApi.getInstance().getEquiqList(dkId,phone,isNewDoor)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(new Consumer<DoorListBean>() {


                    @Override
                    public void accept(DoorListBean s) {

                    }
                }).subscribe(new Consumer<DoorListBean>() {
                    @Override
                    public void accept(DoorListBean t) {
                        Consts.setOpenDoor(new GsonBuilder().disableHtmlEscaping().create().toJson(t));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
        mCompositeDisposable.add(disposable);
    }
}
