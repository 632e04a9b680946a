/*
 * Runs the three server calls used when binding a face to a house: checking whether a house
 * already has a bound phone, requesting an SMS code, and submitting the binding. Each method shows
 * a loading message, sends its request through PropApi.getNoneHeaderInstance(), closes the loading
 * when a result or error arrives, and reports to the attached View through a success or failure
 * callback. No state is kept between the calls; bindFaceToHouse takes the messageId and code as
 * arguments. Every subscription is added to the inherited mCompositeDisposable.
 */
package com.quanedex.SMProject.Customer.Activities.accesstoken.presenter;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.CommonStateBean;
import com.quanedex.SMProject.Customer.http.BindFaceToHouseResponse;
import com.quanedex.SMProject.Customer.http.NewGetSMSResponser;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.Requests.BindFaceToHouseCodeRequest;
import com.quanedex.SMProject.Customer.http.Requests.GetSMSCodeRequest;

import io.reactivex.disposables.Disposable;

public class BindFaceToHousePresenter extends BasePresenter<BindFaceToHousePresenter.View> {

    /**
     * Each failure callback receives the throwable's getMessage(), which can be null.
     */
    public interface View  extends IBaseViewer{
        void OnBindFaceSuccess(BindFaceToHouseResponse responser);
        void OnBindFaceFailed(String errmsg);
        void OnSmsCodeSuccess(NewGetSMSResponser responser);
        void OnSmsCodeFailed(String errmsg);
        void OnCheckHouseBindedPhoneSuccess(CommonStateBean responser);
        void OnCheckHouseBindedPhoneFailed(String msg);
    }

    public void checkHouseHasPhone(String houseCode){
        mView.showLoading("正在加载");
        Disposable disposable=PropApi.getNoneHeaderInstance().checkHouseBindedPhone(houseCode)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(commonStateBean -> {
                    mView.dimissLoading();
                })
                .subscribe((currentPostResponser)->{
                    mView.OnCheckHouseBindedPhoneSuccess(currentPostResponser);
                },(throwable)->{
                    mView.dimissLoading();
                    mView.OnCheckHouseBindedPhoneFailed(throwable.getMessage());
                });
        mCompositeDisposable.add(disposable);
    }

    public void getSMS(String phoneNo,String userName,String divideCode){
        GetSMSCodeRequest request=new GetSMSCodeRequest();
        request.setDivideCode(divideCode);
        request.setPhoneNo(phoneNo);
        mView.showLoading("获取验证码");
        // Same flow as checkHouseHasPhone: the loading is closed in doOnNext on success and in the
        // error lambda on failure.
        Disposable disposable=PropApi.getNoneHeaderInstance().getBindFaceSMS(request)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(commonStateBean -> {
                    mView.dimissLoading();
                })
                .subscribe((currentPostResponser)->{
                    mView.OnSmsCodeSuccess(currentPostResponser);
                },(throwable)->{
                    mView.dimissLoading();
                    mView.OnSmsCodeFailed(throwable.getMessage());
                });
        mCompositeDisposable.add(disposable);
    }

    public void bindFaceToHouse(String phoneNo,String messageId,String code,String userName,
                                String buildingCode,String unitCode,String houseCode,String divideCode){
        BindFaceToHouseCodeRequest request=new BindFaceToHouseCodeRequest();
        // The binding is recorded under the logged-in user's name, falling back to the logged-in
        // phone when the name is null or empty; for example, an empty stored name sends the stored
        // phone as userName.
        String loginUserName = Consts.LoginUserName();
        if(loginUserName==null||loginUserName.length()==0){
            loginUserName=Consts.LoginUserPhone();
        }
        request.setUserName(loginUserName);
        // phoneNoR is always the logged-in phone, while phoneNo is the number passed in, and the
        // two may differ.
        request.setPhoneNoR(Consts.LoginUserPhone());
        request.setPhoneNo(phoneNo);
        request.setMessageId(messageId);
        request.setCode(code);
        request.setDivideCode(divideCode);
        request.setBuildingCode(buildingCode);
        request.setUnitCode(unitCode);
        request.setHouseCode(houseCode);
        mView.showLoading("绑定中...");
        Disposable disposable=PropApi.getNoneHeaderInstance().bindFaceToHouse(request)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(bindFaceToHouseResponse -> {
                    mView.dimissLoading();
                })
                .subscribe((currentPostResponser)->{
                    mView.OnBindFaceSuccess(currentPostResponser);
                },(throwable)->{
                    mView.dimissLoading();
                    mView.OnBindFaceFailed(throwable.getMessage());
                });
        mCompositeDisposable.add(disposable);
    }
}
