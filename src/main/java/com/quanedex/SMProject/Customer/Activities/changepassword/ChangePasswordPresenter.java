/*
 * Sends the change-password request and relays the outcome to the attached view. A loading
 * indicator is shown before the call, and the stream schedulers come from RxSchedulersHelper. The
 * indicator is dismissed on either a response or an error. The subscription joins the shared
 * mCompositeDisposable inherited from BasePresenter.
 */
package com.quanedex.SMProject.Customer.Activities.changepassword;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.http.ChangePasswordResp;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.Requests.ChangePasswordReq;

import io.reactivex.disposables.Disposable;

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordPresenter.View> {

    /**
     * The contract an activity implements to receive the result of changePassword.
     */
    public interface View extends IBaseViewer {
        void onChangePasswordSucceed(ChangePasswordResp resp);

        void onChangePasswordFailed(String err);
    }

    public void changePassword(String phone, String oldPassword, String password) {
        // The constructor arguments are phone, old password, new password, in that order.
        ChangePasswordReq changePasswordReq = new ChangePasswordReq(phone,oldPassword, password);
        mView.showLoading("修改密码");
        Disposable subscribe = PropApi.getInstance().changePassword(changePasswordReq)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(completed -> {
                    mView.dimissLoading();
                })
                .subscribe(resp -> {
                            mView.onChangePasswordSucceed(resp);
                        },
                        err -> {
                            mView.dimissLoading();
                            // Falls back to toString when the throwable carries no message, so the
                            // view never receives null.
                            mView.onChangePasswordFailed(err.getMessage() != null ? err.getMessage() : err.toString());
                        });
        // Tracking the subscription in the shared composite lets the base presenter dispose it
        // with the presenter.
        mCompositeDisposable.add(subscribe);
    }
}
