/*
 * Carries out the login requests and reports results through the View callbacks. passwardLand
 * posts the credentials through RequestData and parses the raw reply itself. wxBind and YJLogin
 * run PropApi Observables on the schedulers from RxSchedulersHelper and keep their subscriptions
 * in mCompositeDisposable. Every flow calls mView, so attachView must run before any request
 * starts.
 */
package com.quanedex.SMProject.Customer.Activities.login;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.Auth;
import com.quanedex.SMProject.Customer.entities.BaseRequestBean;
import com.quanedex.SMProject.Customer.entities.User;
import com.quanedex.SMProject.Customer.entities.WxUserInfo;
import com.quanedex.SMProject.Customer.entities.YjLoginAuth;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.net.RequestData;
import com.quanedex.SMProject.Customer.http.net.okhttp.callback.ResponseCallBack;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class PasswardLoginPresenter extends BasePresenter<PasswardLoginPresenter.View> {
    private Gson mGson = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * Implemented by the login activity; each request below answers through one or more of these
     * callbacks.
     */
    public interface View extends IBaseViewer {
        void OnLandSuccesss(Auth auth);
        void OnLandFailed(String errorString);
        void isWxBind(BaseRequestBean baseRequestBean);
        void showWXKey(Object wxDataObject);

        /**
         * 一键登录
         */
        void OnYjLoginSuccesss(YjLoginAuth yjLoginAuth);

        /**
         * 一键登录
         */
        void OnYjLoginFile(YjLoginAuth yjLoginAuth);
    }

    public void passwardLand(String account, String password) {
        User user = new User();
        user.setUsername(account);
        user.setPassword(password);
        user.setNeedEncrypMobile(1);
        user.setDeviceId(Consts.getAppDeviceId());
        // Loading is shown before the request and dismissed on both the error path and the
        // response path.
        mView.showLoading("登录中");
        RequestData.apiLogin(mGson.toJson(user), new ResponseCallBack(){
            public void onError(Call call, Exception e, int id)
            {
                mView.OnLandFailed(e.getMessage());
                mView.dimissLoading();
            }

            public void onResponse(String response)
            {
                Gson gson = new Gson();
                JSONObject job = null;
                // fastjson is used only to test for a token key; an unparsable body leaves job
                // null and counts as a failure.
                try {
                    job = JSON.parseObject(response);
                } catch (Exception e) {
                }
                if(job != null && job.containsKey("token")){
                    // Gson then maps the same raw text onto Auth, so the token key decides success
                    // and Auth decides the fields.
                    Auth auth = gson.fromJson(response, Auth.class);
                    mView.OnLandSuccesss(auth);
                }else{
                    mView.OnLandFailed("");
                }
                mView.dimissLoading();
            }
        });
    }

    public void getWxKey(){
    }

    public void wxBind(Activity context, WxUserInfo wxUserInfo) {
        // A null profile returns with no callback and no change to the loading state.
        if(wxUserInfo == null) {
            return;
        }

        Observable<? extends BaseRequestBean> activityObservable = PropApi.getNoneHeaderInstance().wxBind(wxUserInfo);
        activityObservable = activityObservable.compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(hxAccount -> {
                    mView.dimissLoading();
                });
        Disposable disposable = activityObservable.subscribe(baseRequestBean -> {
            mView.isWxBind(baseRequestBean);
        }, error -> {
            mView.dimissLoading();
            mView.OnLandFailed("");
        });
        // Kept in the presenter's shared container together with the other subscriptions.
        mCompositeDisposable.add(disposable);
    }

    /**
     * 一键登录
     */
    public void YJLogin(String loginToken) {
        if (loginToken== null){
            return;
        }
        // The body is a one-key JSON object; for example, token abc becomes {"loginToken":"abc"}.
        Map<String, Object> params = new HashMap<>();
        params.put("loginToken", loginToken);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(params);
        Observable<YjLoginAuth> activityObservable = PropApi.getNoneHeaderInstance().yjlogin(jsonStr);
        activityObservable = activityObservable.compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(hxAccount -> {
                    mView.dimissLoading();
                    // Only a reply other than 200 is a failure; a 200 goes on to OnYjLoginSuccesss.
                    if (hxAccount.getCode() != 200) {
                        mView.OnYjLoginFile(hxAccount);
                    }
                });
        // Runs for every reply after the doOnNext step, including replies with a non-200 code that
        // were already passed to OnYjLoginFile.
        Disposable disposable = activityObservable.subscribe(baseRequestBean -> {
            mView.OnYjLoginSuccesss(baseRequestBean);
        }, error -> {
            // Errors dismiss loading and report through OnLandFailed with an empty message rather
            // than through a one-key callback.
            mView.dimissLoading();
            mView.OnLandFailed("");
        });
        mCompositeDisposable.add(disposable);
    }
}
