package com.quanedex.SMProject.Customer.Activities.login;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.entities.Auth;
import com.quanedex.SMProject.Customer.entities.BaseRequestBean;
import com.quanedex.SMProject.Customer.entities.SmsCode;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.Requests.SmsCodeReq;
import com.quanedex.SMProject.Customer.http.Requests.SmsLoginReq;

import io.reactivex.disposables.Disposable;

/**
 * Wraps the login network calls and passes their results to a View. Each method builds a request,
 * runs it through RxSchedulersHelper.applySchedulers and reports the result or error through a
 * View callback. Both outcomes dismiss the loading indicator. Each subscription goes into
 * mCompositeDisposable from BasePresenter, and mView must be attached before any method is called.
 */
public class LoginPresenter extends BasePresenter<LoginPresenter.View> {

    /**
     * Success and failure callbacks are made for each request. Every failure passes an empty
     * message string.
     */
    public interface View extends IBaseViewer {
        void OnSmsCodeSuccess(SmsCode result);
        void OnSmsCodeFailed(String exceptionMsg);
        void OnAuthSuccess(Auth result);
        void OnLandSuccesss(Auth result);
        void OnAuthFailed(String exceptionMsg);

        void getUserData(BaseRequestBean bean);
        void getUserDataError(String s);
    }


    /**
     * Uses the instance from getNoneHeaderInstance. Loading is shown first, and doOnNext dismisses
     * it before OnSmsCodeSuccess runs.
     */
    public void sendVerifyCodeSMS(String mobile, String type) {
        SmsCodeReq sendVerifyCodeReq_ = new SmsCodeReq();
        sendVerifyCodeReq_.setMobile(mobile);
        sendVerifyCodeReq_.setType(type);
        mView.showLoading("获取验证码");
        Disposable disposable = PropApi.getNoneHeaderInstance().sendVerifyCodeSMS(sendVerifyCodeReq_)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(c -> mView.dimissLoading())
                .subscribe(result -> mView.OnSmsCodeSuccess(result), error -> {
                    mView.dimissLoading();
                    // An error dismisses loading itself, since doOnNext only runs for emitted
                    // items.
                    mView.OnSmsCodeFailed("");
                });
        mCompositeDisposable.add(disposable);
    }
    /**
     * The same flow as sendVerifyCodeSMS, but it adds captchaId to the request and calls the
     * sendVerifyCodeSMS2 endpoint.
     */
    public void sendVerifyCodeSMS2(String mobile, String type, String captchaId) {
        SmsCodeReq sendVerifyCodeReq_ = new SmsCodeReq();
        sendVerifyCodeReq_.setMobile(mobile);
        sendVerifyCodeReq_.setType(type);
        sendVerifyCodeReq_.setCaptchaId(captchaId);
        mView.showLoading("获取验证码");
        Disposable disposable = PropApi.getNoneHeaderInstance().sendVerifyCodeSMS2(sendVerifyCodeReq_)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(c -> mView.dimissLoading())
                .subscribe(result -> mView.OnSmsCodeSuccess(result), error -> {
                    mView.dimissLoading();
                    mView.OnSmsCodeFailed("");
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * loadingMsg is used only as the text of the loading indicator. msgId should come from a prior
     * OnSmsCodeSuccess.
     */
    public void authByVerifyCode(String loadingMsg, String mobile, String code, String msgId) {
        SmsLoginReq smsLoginReq_ = new SmsLoginReq();
        smsLoginReq_.setMobile(mobile);
        smsLoginReq_.setCode(code);
        smsLoginReq_.setMsgId(msgId);
        smsLoginReq_.setNeedEncrypMobile(1);

        mView.showLoading(loadingMsg);
        // On success the view gets OnAuthSuccess. An error dismisses the loading indicator
        // and calls OnAuthFailed with an empty message.
        Disposable disposable = PropApi.getNoneHeaderInstance().authByVerifyCode(smsLoginReq_)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(c -> mView.dimissLoading())
                .subscribe(result -> mView.OnAuthSuccess(result), error -> {
                    mView.dimissLoading();
                    mView.OnAuthFailed("");
                });
        mCompositeDisposable.add(disposable);
    }



    public void isMember(String mobile){
        // Unlike the other calls, this uses getInstance rather than getNoneHeaderInstance and
        // never calls showLoading, yet it still dismisses loading on both paths.
        Disposable disposable = PropApi.getInstance().isMobile(mobile)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(c -> mView.dimissLoading())
                .subscribe(result -> mView.getUserData(result), error -> {
                    mView.dimissLoading();
                    mView.getUserDataError("");
                });
        mCompositeDisposable.add(disposable);
    }

}
