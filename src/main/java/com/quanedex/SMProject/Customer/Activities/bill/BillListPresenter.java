/*
 * Runs the network calls behind the bill list and payment screens. Each public method builds a
 * request, calls a PropApi endpoint, applies RxSchedulersHelper's schedulers and reports back
 * through one success and failure pair on View. Errors go first to handleThrowable, and the view's
 * failure callback runs only when that returns false. Every subscription is added to
 * mCompositeDisposable, so disposing it cancels requests still in flight. Every method except
 * getPayWayByHouseId's early return calls mView without a null check, so a view must be attached
 * first.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.entities.BaseSBBean;
import com.quanedex.SMProject.Customer.entities.BillList;
import com.quanedex.SMProject.Customer.entities.PayWay;
import com.quanedex.SMProject.Customer.http.ImmediatePaymentResp;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.Requests.BillListReq;
import com.quanedex.SMProject.Customer.http.Requests.ImmediatePayCar;
import com.quanedex.SMProject.Customer.http.Requests.ImmediatePaymentReqV3;
import com.quanedex.SMProject.Customer.http.Requests.MeterPayBean;
import com.quanedex.SMProject.Customer.http.Requests.OweDetailRequest;
import com.quanedex.SMProject.Customer.http.Requests.PayTypeBean;
import com.quanedex.SMProject.Customer.http.Requests.PaymentBillList;
import com.quanedex.SMProject.Customer.http.Requests.TemporaryBillBean;
import com.quanedex.SMProject.Customer.http.Requests.TemporaryListBean;
import com.quanedex.SMProject.Customer.http.Result.OweDetailResp;
import com.quanedex.SMProject.Customer.utils.StringUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillListPresenter extends BasePresenter<BillListPresenter.View> {
    /**
     * Callbacks come in success and failure pairs. onImmediatePaymentSucceed and
     * onImmediatePaymentFailed are shared by immediatePayment, carPayment, electricityPayment and
     * temporaryPayment, so the view must track which payment it started.
     */
    public interface View extends IBaseViewer {
        void onBillListSucceed(BillList billList);

        void onBillListFailed(String errMsg);

        void onOweDetailSucceed(List<OweDetailResp.OweDetail> list);

        void onOweDetailFailed(String errMsg);

        void onPayWaySucceed(PayWay payWay);

        void onPayWayFailed(String errMsg);

        void onImmediatePaymentSucceed(ImmediatePaymentResp payWay);

        void onImmediatePaymentFailed(String errMsg);

        void queryPayTypeBillSucceed(PaymentBillList data);

        void queryPayTypeBillFailed(String errMsg);

        void onYunInfoSucceed(BaseSBBean data);

        void onYunInfoFailed(String errMsg);

        void onParkingSucceed(TemporaryListBean data);

        void onParkingFailed(String errMsg);

        void onPayTypeSucceed(PayTypeBean data);

        void onPayTypFailed(String errMsg);

    }


    /**
     * An empty house id returns at once with no request and no callback. Otherwise the id is sent
     * in the request's id field, no loading dialog is shown, and failure reports an empty message.
     */
    public void getPayWayByHouseId(String houseId) {
        if (StringUtil.isEmpty(houseId)) {
            return;
        }

        BillListReq billListReq = new BillListReq();
        billListReq.id = houseId;

        Disposable disposable = PropApi.getInstance().getPayWayByHouseId(billListReq)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(payTypeBean -> {

                })
                .subscribe(payTypeBean -> mView.onPayTypeSucceed(payTypeBean), throwable -> {
                    if (!handleThrowable(throwable)) {
                        mView.onPayTypFailed("");
                    }
                });
        // Holding the Disposable here lets the presenter cancel the request together with the
        // others.
        mCompositeDisposable.add(disposable);
    }

    /**
     * Shows a loading dialog and dismisses it before either callback. Failure reports an empty
     * message rather than the throwable's text.
     */
    public void queryBillList(String houseId) {
        mView.showLoading("获取缴费列表");
        BillListReq billListReq = new BillListReq();
        billListReq.houseId = houseId;
        Disposable disposable = PropApi.getInstance().queryBill(billListReq)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(billList->{
                })
                .subscribe(billList -> {
                    mView.dimissLoading();
                    mView.onBillListSucceed(billList);
                }, throwable -> {
                    mView.dimissLoading();
                    if (!handleThrowable(throwable)) {
                        mView.onBillListFailed("");
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Sends a BillListReq with no fields set. Both paths dismiss the loading dialog before calling
     * back, and failure reports the throwable's message.
     */
    public void queryPayWay() {
        BillListReq billListReq = new BillListReq();
        Disposable disposable = PropApi.getInstance().queryPayWay(billListReq)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(billList->{
                })
                .subscribe(payWay -> {
                    mView.dimissLoading();
                    mView.onPayWaySucceed(payWay);
                }, throwable -> {
                    mView.dimissLoading();
                    if (!handleThrowable(throwable)) {
                        mView.onPayWayFailed(throwable.getMessage());
                    }
                });
        mCompositeDisposable.add(disposable);

    }

    /**
     * recordIdJson is sent as the request's parkingId. The dialog is dismissed in doOnNext, before
     * the success consumer runs, and success hands the view only the response's data list.
     */
    public void queryOweDetail(String houseId, String itemId, String recordIdJson) {
        mView.showLoading("获取欠费详情");
        OweDetailRequest request = new OweDetailRequest();
        request.houseId = houseId;
        request.feeItemId = itemId;
        request.parkingId = recordIdJson;
        Disposable disposable = PropApi.getInstance().queryOweDetail(request)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(oweDetailResp -> {
                    mView.dimissLoading();
                })
                .subscribe(oweDetailResp -> {
                    mView.onOweDetailSucceed(oweDetailResp.data);
                }, throwable -> {
                    mView.dimissLoading();
                    if (!handleThrowable(throwable)) {
                        mView.onOweDetailFailed(throwable.getMessage());
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Passes type to the endpoint alongside the request. The dialog shown here is closed in
     * doOnNext on success and in the error handler on failure.
     */
    public void immediatePayment(ImmediatePaymentReqV3 reqV3,String type) {
        mView.showLoading("缴费确认");
        Disposable disposable = PropApi.getInstance().immediatePaymentV3(reqV3,type)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(oweDetailResp -> {
                    mView.dimissLoading();
                })
                .subscribe(immediatePaymentResp -> {
                    mView.onImmediatePaymentSucceed(immediatePaymentResp);
                }, throwable -> {
                    mView.dimissLoading();
                    if (!handleThrowable(throwable)) {
                        mView.onImmediatePaymentFailed(throwable.getMessage());
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Shows no dialog of its own but dismisses the loading dialog on both paths before calling
     * back.
     */
    public void getYunPayInfo() {
        Disposable disposable = PropApi.getInstance().getYunPayInfo()
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(oweDetailResp -> {
                    mView.dimissLoading();
                })
                .subscribe(yunPayBean -> {
                    mView.onYunInfoSucceed(yunPayBean);
                }, throwable -> {
                    mView.dimissLoading();
                    if (!handleThrowable(throwable)) {
                        mView.onYunInfoFailed(throwable.getMessage());
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Same flow as immediatePayment, but for a car payment request, and it reports through the
     * same immediate-payment callbacks.
     */
    public void carPayment(ImmediatePayCar req) {
        mView.showLoading("缴费确认");
        Disposable disposable = PropApi.getInstance().carPayment(req)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(oweDetailResp -> {
                    mView.dimissLoading();
                })
                .subscribe(immediatePaymentResp -> {
                    mView.onImmediatePaymentSucceed(immediatePaymentResp);
                }, throwable -> {
                    mView.dimissLoading();
                    if (!handleThrowable(throwable)) {
                        mView.onImmediatePaymentFailed(throwable.getMessage());
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Same flow for a meter (electricity) payment, reporting through the immediate-payment
     * callbacks.
     */
    public void electricityPayment(MeterPayBean req) {
        mView.showLoading("缴费确认");
        Disposable disposable = PropApi.getInstance().electricityPayment(req)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(oweDetailResp -> {
                    mView.dimissLoading();
                })
                .subscribe(immediatePaymentResp -> {
                    mView.onImmediatePaymentSucceed(immediatePaymentResp);
                }, throwable -> {
                    mView.dimissLoading();
                    if (!handleThrowable(throwable)) {
                        mView.onImmediatePaymentFailed(throwable.getMessage());
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Same flow for a temporary bill payment, reporting through the immediate-payment callbacks.
     */
    public void temporaryPayment(TemporaryBillBean req) {
        mView.showLoading("缴费确认");
        Disposable disposable = PropApi.getInstance().temporaryPayment(req)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(oweDetailResp -> {
                    mView.dimissLoading();
                })
                .subscribe(immediatePaymentResp -> {
                    mView.onImmediatePaymentSucceed(immediatePaymentResp);
                }, throwable -> {
                    mView.dimissLoading();
                    if (!handleThrowable(throwable)) {
                        mView.onImmediatePaymentFailed(throwable.getMessage());
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Looks up parking leases by plate number and house id. It shows no dialog but dismisses the
     * loading dialog on both paths.
     */
    public void getParkingLeasesByPlateNumber(String carNum, String houseId) {
        Disposable disposable = PropApi.getInstance().getParkingLeasesByPlateNumber(carNum, houseId)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(temporaryListBean -> {
                    mView.dimissLoading();
                })
                .subscribe(temporaryListBean -> {
                    mView.onParkingSucceed(temporaryListBean);
                }, throwable -> {
                    mView.dimissLoading();
                    if (!handleThrowable(throwable)) {
                        mView.onParkingFailed(throwable.getMessage());
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Sends a map rather than a request object. For houseId "H1" and divideId "D2" it holds
     * divideId mapped to "D2" and houseIdList mapped to a one-element list containing "H1".
     */
    public void queryPayTypeBill(String houseId, String divideId) {
        List<String> houses = new ArrayList<>();
        houses.add(houseId);
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("divideId", divideId);
        objectMap.put("houseIdList", houses);
        Disposable disposable = PropApi.getInstance().queryPayTypeBill(objectMap)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(temporaryListBean -> {
                    mView.dimissLoading();
                })
                .subscribe(temporaryListBean -> {
                    mView.queryPayTypeBillSucceed(temporaryListBean);
                }, throwable -> {
                    mView.dimissLoading();
                    if (!handleThrowable(throwable)) {
                        mView.queryPayTypeBillFailed(throwable.getMessage());
                    }
                });
        mCompositeDisposable.add(disposable);
    }
}
