/*
 * Loads one page of complaints for a View: the request goes to PropApi, passes through
 * applySchedulers, and the view is told of success or failure after its loading indicator is
 * dismissed. Each subscription is kept in the inherited mCompositeDisposable.
 */
package com.quanedex.SMProject.Customer.Activities.complaint;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.entities.ComplaintList;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.Requests.QueryReq;

import io.reactivex.disposables.Disposable;

public class ComplaintListPresenter extends BasePresenter<ComplaintListPresenter.View> {
    public interface View extends IBaseViewer {
        void onComplaintListSuccee(ComplaintList complaintList);
        void onComplaintListFailed(String reason);
    }

    public void queryComplaintList(QueryReq queryReq) {
        Disposable disposable = PropApi.getInstance()
                .getComplaintList(queryReq)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(complaintList -> mView.dimissLoading())
                .subscribe(complaintList -> mView.onComplaintListSuccee(complaintList),
                        throwable -> {
                            // Errors dismiss loading here as well, since doOnNext runs only for
                            // delivered results; the view receives an empty reason.
                            mView.dimissLoading();
                            mView.onComplaintListFailed("");
                        }
                );

        mCompositeDisposable.add(disposable);
    }

}
