/*
 * Fetches one page of repair records for the attached view. The request goes through PropApi using
 * the shared schedulers. The loading indicator is hidden on either outcome. The response or, on
 * error, an empty message is passed to the view.
 */
package com.quanedex.SMProject.Customer.Activities.repair;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.entities.RepairList;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.PropReq;
import com.quanedex.SMProject.Customer.http.Requests.QueryReq;

import io.reactivex.disposables.Disposable;

public class RepairListPresenter extends BasePresenter<RepairListPresenter.View> {

    public interface View extends IBaseViewer {
        void onRepairListSuccee(RepairList repairList);
        void onRepairListFailed(String msg);
    }

    public void queryRepairList(QueryReq req){
        PropReq<QueryReq> propReq = new PropReq<>();

        Disposable disposable = PropApi.getInstance().getRepairList(req)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(__ ->{ mView.dimissLoading();})
                .subscribe(
                        response -> { mView.onRepairListSuccee(response); },
                        throwable-> { mView.dimissLoading(); mView.onRepairListFailed("");}
                );
        // The subscription is held with the presenter's other subscriptions rather than left
        // unreferenced.
        mCompositeDisposable.add(disposable);
    }
}
