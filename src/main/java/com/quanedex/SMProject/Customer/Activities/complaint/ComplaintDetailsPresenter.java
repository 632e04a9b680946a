/*
 * Requests one complaint's details by process instance id through PropApi and shows a loading
 * message while waiting. The result, or a failure with an empty message, goes to the attached
 * View, and the subscription joins the base presenter's shared composite.
 */
package com.quanedex.SMProject.Customer.Activities.complaint;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.entities.ComplaintDetails;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.PropReq;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ComplaintDetailsPresenter extends BasePresenter<ComplaintDetailsPresenter.View> {

    /**
     * The id is sent unchanged. mView must already be attached, because showLoading runs
     * immediately.
     */
    public void queryComplaintDetails(String proInstId) {
        mView.showLoading("获取投诉详情");
        new PropReq<>();

        Disposable disposable = PropApi.getInstance().getComplaintDetails(proInstId)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(new Consumer<ComplaintDetails>() {
                    @Override
                    public void accept(ComplaintDetails complaintGeneral) throws Exception {
                        mView.dimissLoading();
                    }
                })
                .subscribe(new Consumer<ComplaintDetails>() {
                               @Override
                               public void accept(ComplaintDetails commonStateBean) throws Exception {
                                   mView.onComplaintDetailsSuccee(commonStateBean);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.dimissLoading();
                                // Passes an empty message; ComplaintDetailsActivity shows its own
                                // fixed text regardless.
                                mView.onComplaintDetailsFailed("");
                            }
                        }
                );

        mCompositeDisposable.add(disposable);
    }


    /**
     * Implemented by ComplaintDetailsActivity, which binds the details on success and closes
     * itself on failure.
     */
    public interface View extends IBaseViewer {
        void onComplaintDetailsSuccee(ComplaintDetails m_cityList);

        void onComplaintDetailsFailed(String msg);
    }
}
