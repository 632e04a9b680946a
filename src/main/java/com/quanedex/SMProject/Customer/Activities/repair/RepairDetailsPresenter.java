/*
 * Loads one repair record for an attached view. queryRepairDetails shows a loading indicator and
 * requests the record by proInstId through PropApi on the helper's schedulers. On a result it
 * hides the indicator and passes the record to onRepairDetailsSuccee; on an error it hides the
 * indicator and calls onRepairDetailsFailed with an empty message.
 */
package com.quanedex.SMProject.Customer.Activities.repair;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.entities.RepairDetails;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.PropReq;

import io.reactivex.disposables.Disposable;

public class RepairDetailsPresenter extends BasePresenter<RepairDetailsPresenter.View> {
  public interface View extends IBaseViewer {
    void onRepairDetailsSuccee(RepairDetails details);
    void onRepairDetailsFailed(String errorMessage);
  }

  public void queryRepairDetails(String proInstId){
    // mView must already be attached; RepairDetailsActivity attaches itself in initData before
    // calling this.
    mView.showLoading("获取报修详情");
    new PropReq<>();

    Disposable disposable = PropApi.getInstance().getRepairDetails(proInstId)
            .compose(RxSchedulersHelper.applySchedulers())
            .doOnNext(details->{
              mView.dimissLoading();
            })
            .subscribe(details->{
              mView.onRepairDetailsSuccee(details);
            },t->{
              mView.dimissLoading();
              mView.onRepairDetailsFailed("");
            });
    // The subscription is kept in the shared mCompositeDisposable instead of being dropped.
    mCompositeDisposable.add(disposable);

  }
}
