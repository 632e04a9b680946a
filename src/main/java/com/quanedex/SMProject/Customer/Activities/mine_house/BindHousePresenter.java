/*
 * Builds the request objects for binding a house and a face to a house, for checking a house's
 * bound phone and for getting SMS codes. It sends them through PropApi and reports each outcome to
 * the attached View. Every method follows the same shape: show a loading message, subscribe with
 * RxSchedulersHelper's schedulers, and dismiss loading on success or error. Each then calls one
 * success or one failure callback and adds the subscription to mCompositeDisposable. mView must be
 * attached before any of these calls.
 */
package com.quanedex.SMProject.Customer.Activities.mine_house;

import com.quanedex.SMProject.Customer.PropApplication;
import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.Auth;
import com.quanedex.SMProject.Customer.entities.ClientIdSMS;
import com.quanedex.SMProject.Customer.entities.CommonStateBean;
import com.quanedex.SMProject.Customer.entities.CommonStatus;
import com.quanedex.SMProject.Customer.http.BindFaceToHouseResponse;
import com.quanedex.SMProject.Customer.http.NewGetSMSResponser;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.Requests.BindFaceToHouseCodeRequest;
import com.quanedex.SMProject.Customer.http.Requests.BindHouseReq;
import com.quanedex.SMProject.Customer.http.Requests.GetClientIdReq;
import com.quanedex.SMProject.Customer.http.Requests.GetSMSCodeRequest;

import io.reactivex.disposables.Disposable;

public class BindHousePresenter extends BasePresenter<BindHousePresenter.View> {
  /**
   * Callbacks for the activity. Failure callbacks in this class are always given an empty string,
   * never the error's message.
   */
  public interface View extends IBaseViewer {
    void onBindMineHouseSucceed(CommonStatus r);

    void onBindMineHouseFailed(String msg);

    void OnLandSuccesss(Auth mineResult);

    void OnLandFailed(String msg);
    void OnSmsCodeSuccess(ClientIdSMS clientId);
    void OnSmsCodeFailed(String msg);

    void OnBindFaceSuccess(BindFaceToHouseResponse mineResult);
    void OnBindFaceFailed(String msg);

    void OnCheckHouseBindedPhoneSuccess(CommonStateBean responser);
    void OnCheckHouseBindedPhoneFailed(String s);

    void OnMenjinSmsCodeSuccess(NewGetSMSResponser mineResult);
  }

  /**
   * Copies the arguments into a BindHouseReq. Note the pairings: mouseID goes to houseId,
   * smsCodeID to messageId, smsCode to verCode, relationShip to relation, cardNo to idCard and
   * phoneNO to mobile.
   */
  public void bindMineHouse(String memberId, String mouseID, String smsCodeID, String smsCode,
                            String relationShip, String cardNo, String phoneNO){
    BindHouseReq bindHouseReq = new BindHouseReq();
    bindHouseReq.setHouseId(mouseID);
    bindHouseReq.setMemberId(memberId);
    bindHouseReq.setMessageId(smsCodeID);
    bindHouseReq.setVerCode(smsCode);
    bindHouseReq.setRelation(relationShip);
    bindHouseReq.setIdCard(cardNo);
    bindHouseReq.setMobile(phoneNO);

    mView.showLoading("绑定我的房产");
    // This call goes through PropApi.getInstance(), while the other requests here use
    // getNoneHeaderInstance().
    Disposable disposable = PropApi.getInstance().bindMineHouse(bindHouseReq)
        .compose(RxSchedulersHelper.applySchedulers())
        .doOnNext((r) -> mView.dimissLoading())
        .subscribe((r) -> mView.onBindMineHouseSucceed(r), (e) -> {
          mView.dimissLoading();
          mView.onBindMineHouseFailed("");
        });
    mCompositeDisposable.add(disposable);
  }


  /**
   * 将人脸绑定到房屋
   * @param housePhone
   */
  public void bindFaceToHouse(String housePhone, String messageId, String code,
      String divideCode, String buildingCode, String unitCode, String houseCode) {
    BindFaceToHouseCodeRequest bindFaceToHouseCodeRequest = new BindFaceToHouseCodeRequest();
    // The user name falls back to the logged-in phone when the stored name is null or empty. For
    // example, a name of "" with phone "13800000000" sends "13800000000" as the user name.
    String userName = Consts.LoginUserName();
    if (userName == null || userName.length() == 0) {
      userName = Consts.LoginUserPhone();
    }
    bindFaceToHouseCodeRequest.setUserName(userName);
    // Two phones are sent: phoneNoR is the logged-in user's phone and phoneNo is the house phone
    // passed in.
    bindFaceToHouseCodeRequest.setPhoneNoR(Consts.LoginUserPhone());
    bindFaceToHouseCodeRequest.setPhoneNo(housePhone);
    //有验证码时才带上消息ID和验证码
    if (code != null) {
      bindFaceToHouseCodeRequest.setMessageId(messageId);
      bindFaceToHouseCodeRequest.setCode(code);
    }
    // The divide code in the request is read from Consts.LoginUserChoosedDkDivideCode().
    bindFaceToHouseCodeRequest.setDivideCode(Consts.LoginUserChoosedDkDivideCode());
    bindFaceToHouseCodeRequest.setBuildingCode(buildingCode);
    bindFaceToHouseCodeRequest.setUnitCode(unitCode);
    bindFaceToHouseCodeRequest.setHouseCode(houseCode);
    mView.showLoading("绑定中...");
    Disposable disposable = PropApi.getNoneHeaderInstance().bindFaceToHouse(bindFaceToHouseCodeRequest)
        .compose(RxSchedulersHelper.applySchedulers())
        .doOnNext((r) -> mView.dimissLoading())
        .subscribe((r) -> mView.OnBindFaceSuccess(r), (e) -> {
          mView.dimissLoading();
          mView.OnBindFaceFailed("");
        });
    mCompositeDisposable.add(disposable);
  }


  /**
   * 查询房屋已绑定的手机
   * @param divideCode
   */
  public void checkHouseHasPhone(String divideCode) {
    mView.showLoading("正在加载");
    // The argument is passed straight to the API, and the response reaches the view as a
    // CommonStateBean.
    Disposable disposable = PropApi.getNoneHeaderInstance().checkHouseBindedPhone(divideCode)
        .compose(RxSchedulersHelper.applySchedulers())
        .doOnNext((r) -> mView.dimissLoading())
        .subscribe((r) -> mView.OnCheckHouseBindedPhoneSuccess(r), (e) -> {
          mView.dimissLoading();
          mView.OnCheckHouseBindedPhoneFailed("");
        });
    mCompositeDisposable.add(disposable);
  }


  //获取验证码
  public void getClientId(String mobile, String orgId) {
    // orgId is sent in the request's houseId field.
    GetClientIdReq req = new GetClientIdReq();
    req.setMobile(mobile);
    req.setHouseId(orgId);
    mView.showLoading("获取验证码");
    Disposable disposable = PropApi.getNoneHeaderInstance().sendGetClientId(req)
        .compose(RxSchedulersHelper.applySchedulers())
        .doOnNext((r) -> mView.dimissLoading())
        .subscribe((r) -> mView.OnSmsCodeSuccess(r), (e) -> {
          mView.dimissLoading();
          mView.OnSmsCodeFailed("");
        });
    mCompositeDisposable.add(disposable);
  }



  /**
   * 获取添加门禁的验证码
   * @param housePhone
   * @param divideCode
   */
  public void getMenjinClientId(String housePhone, String divideCode) {
    PropApplication.getPropApplication().isNewDoor();

    GetSMSCodeRequest getSMSCodeRequest = new GetSMSCodeRequest();
    // As in bindFaceToHouse, the divide code is read from Consts rather than taken from the
    // argument.
    getSMSCodeRequest.setDivideCode(Consts.LoginUserChoosedDkDivideCode());
    getSMSCodeRequest.setPhoneNo(housePhone);
    mView.showLoading("获取验证码");
    Disposable disposable = PropApi.getNoneHeaderInstance().getBindFaceSMS(getSMSCodeRequest)
        .compose(RxSchedulersHelper.applySchedulers())
        .doOnNext((r) -> mView.dimissLoading())
        .subscribe((r) -> mView.OnMenjinSmsCodeSuccess(r), (e) -> {
          mView.dimissLoading();
          mView.OnSmsCodeFailed("");
        });
    mCompositeDisposable.add(disposable);
  }


}
