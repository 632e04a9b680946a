/*
 * Queries bill history and bill details and reports them to an attached view through callbacks.
 * The two history queries serialize their request to JSON with one shared Gson and call the same
 * queryBillHistoryV3 endpoint, so both end in onBillHistorySucceedV3 or onBillHistoryFailedV3.
 * Loading is shown at the start and dismissed on the first response or on error.
 * queryBillHistorySelect shows no loading of its own and has no failure callback. Each
 * subscription is stored in mCompositeDisposable.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.http.BillHistoryRespV3;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.Requests.BillHistoryReqV3;
import com.quanedex.SMProject.Customer.http.Requests.BillHistoryReqV3Inter;
import com.quanedex.SMProject.Customer.http.SelectBillDetailsResp;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class BillHistoryPresenter extends BasePresenter<BillHistoryPresenter.View> {
    private Gson mGson = new GsonBuilder().disableHtmlEscaping().create();

    public interface View extends IBaseViewer {
        void onBillHistorySucceedV3(BillHistoryRespV3 billHistoryResp);
        void onBillHistoryFailedV3(String msg);

        void onSeclecSucceed(SelectBillDetailsResp billHistoryResp);
    }

    public void queryBilHistorylListV3(BillHistoryReqV3 billHistoryReq, BillHistoryReqV3Inter billHistoryReqInter) {
        mView.showLoading("获取缴费历史");

        String toJson = "";
        // Only one request object is sent: billHistoryReqInter is used when billHistoryReq is
        // null, otherwise billHistoryReq is used.
        if (billHistoryReq == null) {
             toJson = mGson.toJson(billHistoryReqInter);
        }else {
             toJson = mGson.toJson(billHistoryReq);
        }

        Disposable disposable = PropApi.getInstance().queryBillHistoryV3(toJson)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(respV3 -> mView.dimissLoading())
                .subscribe(respV3 -> mView.onBillHistorySucceedV3(respV3),
                        throwable -> {
                            mView.dimissLoading();
                            if (!handleThrowable(throwable)) mView.onBillHistoryFailedV3(throwable.getMessage());
                        });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Both raw maps are wrapped in one map under the keys "pageBean" and "params", so the body
     * looks like {"pageBean":{…},"params":{…}}.
     */
    public void queryBilHistorylListV3new(HashMap params, HashMap pageBean) {
        mView.showLoading("获取缴费历史");

        HashMap hashMap = new HashMap();
        hashMap.put("pageBean",pageBean);
        hashMap.put("params",params);
        Disposable disposable = PropApi.getInstance().queryBillHistoryV3(mGson.toJson(hashMap))
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(respV3 -> mView.dimissLoading())
                .subscribe(respV3 -> mView.onBillHistorySucceedV3(respV3),
                                   throwable -> {
                                    mView.dimissLoading();
                                    if (!handleThrowable(throwable)) mView. onBillHistoryFailedV3(throwable.getMessage());
                                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * No loading is shown here, yet a response or error still calls dimissLoading. Errors go only
     * to handleThrowable, so the view gets no failure callback.
     */
    public void queryBillHistorySelect(String divideId) {
        Disposable disposable = PropApi.getInstance().queryBillHistorySelect(divideId)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(respV3 -> mView.dimissLoading())
                .subscribe(respV3 -> mView.onSeclecSucceed(respV3),
                        throwable -> {
                            mView.dimissLoading();
                            handleThrowable(throwable);
                        });
        mCompositeDisposable.add(disposable);
    }
}
