/*
 * Submits an appraisal through PropApi and reports the result to the attached view. It shows a
 * loading indicator and applies the shared schedulers. The indicator is hidden when a response
 * arrives or an error occurs, and then onAppraiseSucceed or onAppraiseFailed is called. The
 * subscription is kept in mCompositeDisposable.
 */
package com.quanedex.SMProject.Customer.Activities.appraise;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.entities.AppraiseResp;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.PropReq;
import com.quanedex.SMProject.Customer.http.Requests.AppraiseResponse;

import io.reactivex.disposables.Disposable;

public class AppraiseNewPresenter extends BasePresenter<AppraiseNewPresenter.View> {
	public interface View extends IBaseViewer {
		void onAppraiseSucceed(AppraiseResp resp);

		void onAppraiseFailed(String message);
	}

	/**
	 * attachView must already have set mView; check is passed unchanged to postComplete.
	 */
	public void postAppraise(AppraiseResponse appraiseResp, boolean check) {
		mView.showLoading("提交评价");
		new PropReq<>();
		Disposable dis = PropApi.getInstance()
				.postComplete(appraiseResp,check)
				.compose(RxSchedulersHelper.applySchedulers())
				.doOnNext(resp -> mView.dimissLoading())
				.subscribe(resp -> {
					// doOnNext has already dismissed the loading indicator; the response is passed
					// on even when its state is false.
					mView.onAppraiseSucceed(resp);
				}, throwable -> {
					// On error the indicator is dismissed here, and the failure callback gets an
					// empty message.
					mView.dimissLoading();
					mView.onAppraiseFailed("");
				});
		mCompositeDisposable.add(dis);
	}
}
