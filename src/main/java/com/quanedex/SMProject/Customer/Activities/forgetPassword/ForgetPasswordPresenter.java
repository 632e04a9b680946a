/*
 * Turns the activity's requests into calls on the header-less API instance and reports results
 * through the View callbacks. Both methods follow the same pattern. Each builds a request, shows
 * loading, applies the shared schedulers, hides loading, calls the success or failure callback,
 * and adds the subscription to mCompositeDisposable. The activity attaches itself before calling
 * either method.
 */
package com.quanedex.SMProject.Customer.Activities.forgetPassword;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.entities.SmsCode;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.Requests.ForgetPasswordReq;
import com.quanedex.SMProject.Customer.http.Requests.SmsCodeReq;
import com.quanedex.SMProject.Customer.http.Result.ForgetPasswordResp;

import io.reactivex.disposables.Disposable;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordPresenter.View> {

    /**
     * sendCodeType is passed through unchanged as the request type. The returned SmsCode goes to
     * the view, whose value later becomes msgId.
     */
    public void sendVerifyCodeSMS(String phone, String sendCodeType) {
        SmsCodeReq smsCodeReq = new SmsCodeReq();
        smsCodeReq.setMobile(phone);
        smsCodeReq.setType(sendCodeType);

        mView.showLoading("获取验证码");
        Disposable disposable = PropApi.getNoneHeaderInstance().sendVerifyCodeSMS(smsCodeReq)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(code -> mView.dimissLoading())
                .subscribe(code -> {
                    mView.OnSmsCodeSuccess(code);
                }, throwable -> {
                    mView.dimissLoading();
                    // The error path hides loading itself, since doOnNext never runs on error. The
                    // view receives an empty message, not the throwable.
                    mView.OnSmsCodeFailed("");
                });

        // The subscription is tracked in the composite so it shares the presenter's lifetime.
        mCompositeDisposable.add(disposable);
    }

    /**
     * ss is set as the code, msgid as the message id, and pattern as the new password.
     */
    public void forgetPassword(String phone, String ss, String msgid, String pattern) {
        ForgetPasswordReq forgetPasswordReq = new ForgetPasswordReq();
        forgetPasswordReq.setMobile(phone);
        forgetPasswordReq.setCode(ss);
        forgetPasswordReq.setMsgId(msgid);
        forgetPasswordReq.setNewPwd(pattern);

        mView.showLoading("修改密码");
        Disposable disposable = PropApi.getNoneHeaderInstance().forgetPassword(forgetPasswordReq)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(resp -> mView.dimissLoading())
                .subscribe(resp -> {
                    mView.onChangePasswordSucceed(resp);
                }, throwable -> {
                    mView.dimissLoading();
                    // As with the SMS call, the throwable is not forwarded; the view gets an empty
                    // string.
                    mView.onChangePasswordFailed("");
                });

        mCompositeDisposable.add(disposable);
    }

    /**
     * Callbacks implemented by the activity; success callbacks run after loading has been
     * dismissed.
     */
    public interface View extends IBaseViewer {
        void OnSmsCodeSuccess(SmsCode code);

        void OnSmsCodeFailed(String msg);

        void onChangePasswordSucceed(ForgetPasswordResp forgetPasswordResp);

        void onChangePasswordFailed(String msg);
    }

}
