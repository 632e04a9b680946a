/*
 * Sends three requests keyed on the logged-in user through PropApi and hands each outcome to one
 * of a pair of View callbacks. A JPEG-shrinking helper sits alongside them. Each request method
 * first checks the logged-in phone and returns at once when it is empty, so the view then gets
 * neither callback. Each subscription is added to the mCompositeDisposable inherited from
 * BasePresenter, so the subscriptions can be disposed together.
 */
package com.quanedex.SMProject.Customer.Activities.home;

import android.graphics.Bitmap;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.WebVipRequestBean;
import com.quanedex.SMProject.Customer.entities.YouZanBean;
import com.quanedex.SMProject.Customer.http.PropApi;

import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;

public class MallPresenter extends BasePresenter<MallPresenter.View> {

    public void getYzOpenId() {
        if(Consts.LoginUserPhone().equals("")){
            return;
        }
        String user_id = Consts.GetLoginUserID();
        Disposable mDisposable = PropApi.getInstance()
                .getYzOpenId(user_id)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(resp -> {
                })
                .subscribe(resp -> {
                    mView.getYzOpenIdSuccess(resp);
                }, e -> {
                    // The view receives the throwable's message, which can be null when the error
                    // carries none.
                    mView.getYzOpenIdFailed(e.getMessage());
                });

        mCompositeDisposable.add(mDisposable);
    }

    public void addYzOpenId(String open_id) {
        if(Consts.LoginUserPhone().equals("")){
            return;
        }
        String user_id = Consts.GetLoginUserID();
        Disposable mDisposable = PropApi.getInstance()
                .addYzOpenId(user_id,open_id)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(resp -> {
                })
                .subscribe(resp -> {
                    mView.addYzOpenIdSuccess(resp);
                }, e -> {
                    mView.addYzOpenIdFailed(e.getMessage());
                });

        mCompositeDisposable.add(mDisposable);
    }

    public void updateAuth() {
        if(Consts.LoginUserPhone().equals("")){
            return;
        }
        String user_id = Consts.GetLoginUserID();
        Disposable mDisposable = PropApi.getInstance()
                .updateAuth(user_id)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(resp -> {
                })
                .subscribe(resp -> {
                    mView.updateAuthSuccess(resp);
                }, e -> {
                    // Unlike the other two requests, a failure here passes an empty string, not
                    // the error's message.
                    mView.updateAuthFailed("");
                });

        mCompositeDisposable.add(mDisposable);
    }

    public interface View extends IBaseViewer {

        void getYzOpenIdSuccess(YouZanBean resp);

        void getYzOpenIdFailed(String msg);

        void addYzOpenIdSuccess(WebVipRequestBean resp);

        void addYzOpenIdFailed(String msg);

        void updateAuthSuccess(WebVipRequestBean resp);

        void updateAuthFailed(String msg);
    }

    /**
     * Re-encodes the bitmap as JPEG at falling quality until it is small enough, and returns null
     * for a null bitmap.
     */
    private byte[] bitmapToBytes(Bitmap bitmap) {
        if(bitmap == null) {
            return null;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        int options = 100;
        // Size is counted in whole KB, so the loop runs while the output is 33792 bytes or more;
        // for example, 40000 bytes gives 39, so quality drops from 100 to 96 and it encodes again.
        while (output.toByteArray().length / 1024 > 32) {
            options -= 4;
            output.reset();
            // Quality falls by 4 on each pass and reaches 0 after 25 passes; the stream has just
            // been reset, so the method then returns an empty array.
            if (options <= 0) {
                break;
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, output);
        }
        return output.toByteArray();
    }
}
