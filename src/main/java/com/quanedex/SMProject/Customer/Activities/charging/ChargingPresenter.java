/*
 * Sends a request through RequestData for a URL the caller built, then forwards either the raw
 * body string or the error message to the attached ChargingView. The type string is passed through
 * untouched, so the view can tell its requests apart.
 */
package com.quanedex.SMProject.Customer.Activities.charging;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.http.net.RequestData;
import com.quanedex.SMProject.Customer.http.net.okhttp.callback.ResponseCallBack;

import okhttp3.Call;

public class ChargingPresenter extends BasePresenter<ChargingPresenter.ChargingView> {

    public void getChargeData(String url,final String type) {
        RequestData.getRequest(url, new ResponseCallBack(){

            @Override
            public void onError(Call call, Exception e, int id) {
                // The message may be null for exceptions created without one.
                mView.onError(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                mView.setChargeData(response,type);
            }
        });
    }

    interface ChargingView extends IBaseViewer {
        void setChargeData(String data,String type);

        void onError(String msg);
    }
}
