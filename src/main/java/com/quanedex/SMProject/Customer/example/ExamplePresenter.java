/*
 * Sends a string through PropApi.doExample and reports to the attached View. It shows loading,
 * wraps the string in a PropReq and subscribes. Status 0 goes to OnExampleSuccess with the body,
 * and anything else goes to OnExampleFailed. The subscription goes into the inherited disposable
 * container.
 */
package com.quanedex.SMProject.Customer.example;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.entities.Example;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.PropReq;

import io.reactivex.disposables.Disposable;

public class ExamplePresenter extends BasePresenter<ExamplePresenter.View> {

    public interface View extends IBaseViewer {
        void OnExampleSuccess(Example example);
        void OnExampleFailed(String failed);
    }

    public void doExample(String data) {
        mView.showLoading("");
        PropReq<String> propReq = new PropReq<>();
        propReq.setData(data);
        // doOnNext hides loading before the subscriber runs. Errors skip it, so the error branch
        // hides loading itself and reports an empty message.
        Disposable disposable = PropApi.getInstance().doExample(propReq)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(propResp -> mView.dimissLoading())
                .subscribe(propResp -> {
                    // Comparing from the literal makes a null status fail instead of throwing; a
                    // status of "1" likewise yields "Example Failed".
                    if ("0".equals(propResp.getStatus())) mView.OnExampleSuccess(propResp.getBody());
                    else mView.OnExampleFailed("Example Failed");
                }, throwable -> {
                    mView.dimissLoading();
                    mView.OnExampleFailed("");
                });
        mCompositeDisposable.add(disposable);
    }
}
