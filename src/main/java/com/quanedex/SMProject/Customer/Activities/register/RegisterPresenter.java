/*
 * Sends the register screen's network requests and reports each outcome to the attached View. The
 * four Rx methods share one pattern: call PropApi, apply RxSchedulersHelper, dismiss loading when
 * a result arrives, then hand it to a View callback; on error they dismiss loading and call
 * onRegisterFailed with an empty message. Each subscription goes into mCompositeDisposable so it
 * can be disposed along with the others held there. Password login instead uses RequestData's
 * callback API, and it is the only method here that shows loading itself. All callbacks call mView
 * directly, with no null check.
 */
package com.quanedex.SMProject.Customer.Activities.register;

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
import com.quanedex.SMProject.Customer.entities.BindWxMobile;
import com.quanedex.SMProject.Customer.entities.RegisterResp;
import com.quanedex.SMProject.Customer.entities.User;
import com.quanedex.SMProject.Customer.entities.WxLoginSuccess;
import com.quanedex.SMProject.Customer.entities.WxUserInfo;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.Requests.RegisterReq;
import com.quanedex.SMProject.Customer.http.net.RequestData;
import com.quanedex.SMProject.Customer.http.net.okhttp.callback.ResponseCallBack;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.Call;

/**
 * The View type parameter ties this presenter to the callback interface declared inside it.
 */
public class RegisterPresenter extends BasePresenter<RegisterPresenter.View>{

    private Gson mGson = new GsonBuilder().disableHtmlEscaping().create();



    /**
     * Failures from registration, mobile lookup and both bind calls all arrive at
     * onRegisterFailed; only password login reports through OnLandFailed.
     */
    public interface View extends IBaseViewer {
        public void onRegisterFailed(String msg);
        public void onRegisterSucceed(RegisterResp resp);

        void isMember(BaseRequestBean bean);


        void bindMember(BaseRequestBean bean);

        void loginWxBind(BaseRequestBean success);

        void OnLandSuccesss(Auth model);

        void OnLandFailed(String message);
    }

    /**
     * channel must not be null, because channel.equals would throw. With channel "", only mobile,
     * code, password, device id and msgId are sent, and status, unid and sex are ignored. With any
     * other channel, those three are added together with the channel as registerPath.
     */
    public void postRegister(String mobile,String code,String password,String smgid,int status,String unid,String channel,String sex){
        RegisterReq registerReq = new RegisterReq();
        registerReq.setMobile(mobile);
        registerReq.setCode(code);
        // The request's status is always 1; the status argument is sent as isProprietor instead.
        registerReq.setStatus(1);
        registerReq.setPassword(password);
        registerReq.setDeviceId(Consts.getAppDeviceId());
        registerReq.setMsgId(smgid);

        if (!channel.equals("")){
            registerReq.setIsProprietor(status);
            registerReq.setUnionid(unid);
            registerReq.setRegisterPath(channel);
            registerReq.setSex(sex);
        }

        Disposable disposable = PropApi.getInstance().register(registerReq)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(new Consumer<RegisterResp>() {
                    @Override
                    public void accept(RegisterResp registerResp) throws Exception {
                        mView.dimissLoading();
                    }
                })
                .subscribe( new Consumer<RegisterResp>() {
                    @Override
                    public void accept(RegisterResp resp) throws Exception {
                        mView.onRegisterSucceed(resp);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dimissLoading();
                        mView.onRegisterFailed("");

                    }
                });
        mCompositeDisposable.add(disposable);
    }
    /**
     * Checks the mobile number through isMobile and passes the raw BaseRequestBean to
     * View.isMember. Errors share onRegisterFailed, so the view cannot tell which call failed.
     */
    public void isMember(String mobile){
        Disposable disposable = PropApi.getInstance().isMobile(mobile)
                .compose(RxSchedulersHelper.<BaseRequestBean>applySchedulers())
                .doOnNext(new Consumer<BaseRequestBean>() {
                    @Override
                    public void accept(BaseRequestBean baseRequestBean) throws Exception {
                        mView.dimissLoading();
                    }
                })
                .subscribe( new Consumer<BaseRequestBean>() {
                    @Override
                    public void accept(BaseRequestBean resp) throws Exception {
                        mView.isMember(resp);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dimissLoading();
                        mView.onRegisterFailed("");

                    }
                });
        mCompositeDisposable.add(disposable);
    }




    /**
     * Sends the bind payload as given and hands the response to View.bindMember.
     */
    public void bindMember(BindWxMobile bindWxMobile){
        Disposable disposable = PropApi.getInstance().bindWxMobile(bindWxMobile)
                .compose(RxSchedulersHelper.<BaseRequestBean>applySchedulers())
                .doOnNext(new Consumer<BaseRequestBean>() {
                    @Override
                    public void accept(BaseRequestBean baseRequestBean) throws Exception {
                        mView.dimissLoading();
                    }
                })
                .subscribe( new Consumer<BaseRequestBean>() {
                    @Override
                    public void accept(BaseRequestBean resp) throws Exception {
                        mView.bindMember(resp);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dimissLoading();
                        mView.onRegisterFailed("");

                    }
                });
        mCompositeDisposable.add(disposable);
    }



    /**
     * Uses the no-header PropApi instance, unlike the other calls. The WxLoginSuccess result is
     * passed to loginWxBind, which takes a BaseRequestBean, so WxLoginSuccess must stay assignable
     * to that type.
     */
    public void bindWxLogin(WxUserInfo wxUserInfo){
        Disposable disposable = PropApi.getNoneHeaderInstance().wxBind(wxUserInfo)
                .compose(RxSchedulersHelper.<WxLoginSuccess>applySchedulers())
                .doOnNext(new Consumer<WxLoginSuccess>() {
                    @Override
                    public void accept(WxLoginSuccess baseRequestBean) throws Exception {
                        mView.dimissLoading();
                    }
                })
                .subscribe( new Consumer<WxLoginSuccess>() {
                    @Override
                    public void accept(WxLoginSuccess resp) throws Exception {
                        mView.loginWxBind(resp);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dimissLoading();
                        mView.onRegisterFailed("");

                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * The mobile number is sent as the username with needEncrypMobile set to 1, serialized through
     * mGson, and posted through RequestData.apiLogin.
     */
    public void passwardLand(String mobile,String password){
        User userr = new User();
        userr.setUsername(mobile);
        userr.setPassword(password);
        userr.setNeedEncrypMobile(1);
        userr.setDeviceId(Consts.getAppDeviceId());

        // Loading is shown before the request; each callback path dismisses it.
        mView.showLoading("登录中");


        String userJson = mGson.toJson(userr);

        RequestData.apiLogin(userJson, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Forwards the exception's message, which may be null.
                mView.OnLandFailed(e.getMessage());

                mView.dimissLoading();

            }

            @Override
            public void onResponse(String response) {
                // A default Gson is used for reading the response; the escaping setting only
                // matters when writing JSON.
                Gson modelGson = new Gson();
                JSONObject job = null;
                // fastjson is used only to test for a token key. A parse error is swallowed and
                // leaves job null, so a non-JSON body fails like a body without a token. For
                // example, {"token":"t"} succeeds and {"msg":"x"} leads to OnLandFailed("").
                try {
                    job = JSON.parseObject(response);
                } catch (Exception e) {
                }
                if (job != null && job.containsKey("token")){
                    // The same response text is parsed a second time, by Gson, into the Auth
                    // model.
                    Auth model = modelGson.fromJson(response,Auth.class);
                    mView.OnLandSuccesss(model);
                }else {
                    mView.OnLandFailed("");
                }

                // Loading is dismissed only after the view has handled success or failure.
                mView.dimissLoading();

            }
        });

    }

}
