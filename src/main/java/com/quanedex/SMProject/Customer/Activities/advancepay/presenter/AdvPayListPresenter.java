/*
 * Sends the prepaid-fee screen's network requests through PropApi and hands each result to the
 * View callbacks declared at the bottom. Every method builds the same chain: apply the shared
 * RxSchedulersHelper transformer, optionally hide the loading indicator in doOnNext, pass the item
 * to a success callback, and on error hide loading and call a failure callback with an empty
 * message. Each subscription is added to mCompositeDisposable from BasePresenter. mView must be
 * attached before any request method is called.
 */
package com.quanedex.SMProject.Customer.Activities.advancepay.presenter;

import android.widget.TextView;

import com.quanedex.SMProject.Customer.Activities.advancepay.bean.AdvPayListBean;
import com.quanedex.SMProject.Customer.Activities.advancepay.bean.AdvPayTimeBean;
import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.entities.HouseButler;
import com.quanedex.SMProject.Customer.http.ImmediatePaymentResp;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.Requests.ImmPaymentReq;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class AdvPayListPresenter extends BasePresenter<AdvPayListPresenter.View> {

	/**
	 * position, textView and isYearComputer are never sent to the server. They are captured by the
	 * closure and handed back unchanged to onQueryTimeSuccess, so the view can open the period
	 * picker for the row that asked.
	 */
	public void queryPayTime(final int position, final TextView textView, final int isYearComputer) {
		Disposable disposable = PropApi.getInstance()
				.queryAdvPayTime()
				.compose(RxSchedulersHelper.<AdvPayTimeBean>applySchedulers())
				.doOnNext(new Consumer<AdvPayTimeBean>() {
					@Override
					public void accept(AdvPayTimeBean myHouseBeans) throws Exception {
						mView.dimissLoading();
					}
				})
				.subscribe(new Consumer<AdvPayTimeBean>() {
					@Override
					public void accept(AdvPayTimeBean beans) throws Exception {
						mView.onQueryTimeSuccess(beans, position, textView, isYearComputer);
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						mView.dimissLoading();
						mView.onQueryTimeFailed("");
					}
				});
		// Adding the disposable to the presenter's composite ties the request's lifetime to the
		// presenter.
		mCompositeDisposable.add(disposable);
	}

	/**
	 * The HouseButler response is forwarded whole; the view picks which keeper entry to use.
	 */
	public void getHousesKeepers(String divideId,String houseSfid){
		Disposable disposable = PropApi.getInstance().getHousesKeepers(divideId,houseSfid)
				.compose(RxSchedulersHelper.<HouseButler>applySchedulers())
				.doOnNext(new Consumer<HouseButler>() {
					@Override
					public void accept(HouseButler msgList) throws Exception {
					}
				})
				.subscribe(new Consumer<HouseButler>() {
							   @Override
							   public void accept(HouseButler houseButler) throws Exception {
								   mView.onHousesKeepersSuccess(houseButler);
							   }
						   },
						new Consumer<Throwable>() {
							@Override
							public void accept(Throwable throwable) throws Exception {
								mView.dimissLoading();
								mView.onHousesKeepersFailed("");
							}
						});
		mCompositeDisposable.add(disposable);
	}

	public void getAdvFeeItems(String houseId) {
		// The loading indicator is shown before subscribing and is hidden on both paths: in
		// doOnNext for success and in the error consumer for failure.
		mView.showLoading("获取预缴费收费项列表");
		Disposable disposable = PropApi.getInstance().getAdvFeeItems(houseId)
				.compose(RxSchedulersHelper.<AdvPayListBean>applySchedulers())
				.doOnNext(new Consumer<AdvPayListBean>() {
					@Override
					public void accept(AdvPayListBean advPayListBean) throws Exception {
						mView.dimissLoading();
					}
				})
				.subscribe(new Consumer<AdvPayListBean>() {
							   @Override
							   public void accept(AdvPayListBean advPayListBean) throws Exception {
								   mView.onFeeItemsSuccess(advPayListBean);
							   }
						   },
						new Consumer<Throwable>() {
							@Override
							public void accept(Throwable throwable) throws Exception {
								mView.dimissLoading();
								mView.onFeeItemsFailed("");
							}
						});
		mCompositeDisposable.add(disposable);
	}

	/**
	 * Submits the request assembled by the view's payCheck. The view inspects the response to
	 * decide whether to launch the mini program.
	 */
	public void immediatePayment2(ImmPaymentReq req) {
		mView.showLoading("缴费确认");
		Disposable disposable = PropApi.getInstance().immediatePayment2(req)
				.compose(RxSchedulersHelper.<ImmediatePaymentResp>applySchedulers())
				.doOnNext(new Consumer<ImmediatePaymentResp>() {
					@Override
					public void accept(ImmediatePaymentResp advPayListBean) throws Exception {
						mView.dimissLoading();
					}
				})
				.subscribe(new Consumer<ImmediatePaymentResp>() {
							   @Override
							   public void accept(ImmediatePaymentResp advPayListBean) throws Exception {
								   mView.onImmediatePaymentSucceed(advPayListBean);
							   }
						   },
						new Consumer<Throwable>() {
							@Override
							public void accept(Throwable throwable) throws Exception {
								mView.dimissLoading();
								// handleThrowable from BasePresenter gets the error first. The
								// generic failure callback runs only when it returns false.
								if (!handleThrowable(throwable))
									mView.onImmediatePaymentFailed("");
							}
						});
		mCompositeDisposable.add(disposable);
	}

	/**
	 * Contract the screen implements, with one success and one failure callback per request. This
	 * presenter always passes an empty string to the failure callbacks.
	 */
	public interface View extends IBaseViewer {

		void onQueryTimeSuccess(AdvPayTimeBean bean, int position, TextView textView, int isYearComputer);

		void onQueryTimeFailed(String msg);

		void onHousesKeepersSuccess(HouseButler houseButler);

		void onHousesKeepersFailed(String msg);

		void onFeeItemsSuccess(AdvPayListBean advPayListBean);

		void onFeeItemsFailed(String msg);

		void onImmediatePaymentSucceed(ImmediatePaymentResp data);

		void onImmediatePaymentFailed(String msg);

	}

}
