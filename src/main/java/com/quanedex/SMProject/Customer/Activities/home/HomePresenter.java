/*
 * Drives the home screen's network loading. Each public method builds one PropApi call, moves it
 * onto the schedulers from RxSchedulersHelper, and reports the result to the attached View through
 * a matching success or failure callback. Every failure callback receives an empty message, so the
 * view gets no server error text from them. queryMineHousesOrg looks up the user's houses and
 * chains into getHousesKeepers, which writes the keeper's phone into TabDataManager instead of
 * calling the view. getWebVip hands its errors to handleThrowable. Methods that need a logged-in
 * user return without sending a request when the stored id or phone is empty.
 */
package com.quanedex.SMProject.Customer.Activities.home;

import android.text.TextUtils;

import com.quanedex.SMProject.Customer.PropApplication;
import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.DynamicUrlBean;
import com.quanedex.SMProject.Customer.entities.GoodsCategoryBean;
import com.quanedex.SMProject.Customer.entities.GoodsListBean;
import com.quanedex.SMProject.Customer.entities.HomeActiveBean;
import com.quanedex.SMProject.Customer.entities.HouseButler;
import com.quanedex.SMProject.Customer.entities.MineHouseIDs;
import com.quanedex.SMProject.Customer.entities.QianggouBean;
import com.quanedex.SMProject.Customer.entities.QuestionListBean;
import com.quanedex.SMProject.Customer.entities.SystemDataResp;
import com.quanedex.SMProject.Customer.entities.WebVipRequestBean;
import com.quanedex.SMProject.Customer.http.GetUcOrgReq;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.Result.BannerResp;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.StringUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter for the home screen. Each request is added to mCompositeDisposable so the
 * subscriptions are held together.
 */
public class HomePresenter extends BasePresenter<HomePresenter.View> {

    /**
     * These are the callbacks the presenter invokes on mView. Most requests have a success and a
     * failure method; onWebVip has no failure partner.
     */
    public interface View extends IBaseViewer {
        void onBannerSucceed(BannerResp bean);


        void onBannerFailed(String msg);



        void onShequNoticeSucceed(BannerResp bean);


        void onShequNoticeFailed(String msg);



        void onQianggouSuccess(QianggouBean bean);

        void onQianggouFailed(String msg);
        void onQuestionListBeanSuccess(List<QuestionListBean> bean);

        void onQuestionListBeanFailed(String msg);

        void onDynamicUrlFailed(String msg);

        void onDynamicUrlSuccess(DynamicUrlBean dynamicUrlBean);

        void onHomeShopActiveFailed(String msg);

        void onHomeShopActiveSucceed(HomeActiveBean homeActiveBean);
        void onGoodsCategoryFailed(String msg);

        void onGoodsCategorySucceed(GoodsCategoryBean homeActiveBean);
        void onGoodsListFailed(String msg);

        void onGoodsListSucceed(GoodsListBean homeActiveBean);

        void onWebVip(WebVipRequestBean bean);
        void onGetUcOrgSuccess(GetUcOrgReq bean);
        void onGetUcOrgFailed(String msg);
        /**
         * typeKey is the key that was passed to getByTypeKey, echoed back so one view can tell
         * apart the answers to several key lookups.
         */
        void onTypeKeySuccess(List<SystemDataResp> bean,String typeKey);
        void onTypeKeyFailed(String s);
        void getmjCarFlagSuccess(String bean);
        void getmjCarFlagFailed(String msg);
    }

    /**
     * 查询业主绑定的房产，并据此更新管家信息
     */
    public void queryMineHousesOrg() {
        String userId = SPUtil.getInstance().getValue("USERID");
        String userPhone = Consts.LoginUserPhone();
        PropApplication.getPropApplication().isNewDoor();
        // Without a stored user id the method returns before any request is made.
        if (StringUtil.isEmpty(userId)) {//userId为空
            return;
        }
        // The flag passed to getUserHouses is false. The response carries the house ids as one
        // comma-separated string.
        Disposable disposable = PropApi.getInstance().getUserHouses(userId, userPhone, false)
                .compose(RxSchedulersHelper.<MineHouseIDs>applySchedulers())
                .subscribe(resp -> {
                    if (resp != null && !TextUtils.isEmpty(resp.getValue())) {
                        // Only the first id is used. Example: the value "A,B" splits to ["A","B"]
                        // and keepers are queried for "A". The value "," splits to an empty array,
                        // because String.split drops trailing empty strings, so the length check
                        // stops the call.
                        String[] houseIds = resp.getValue().split(",");
                        int count = houseIds.length;
                        if (houseIds.length > 0) {
                            //更新管家信息
                            getHousesKeepers(Consts.LoginUserChoosedDkId(), houseIds[0]);
                        }
                    }
                }, e -> {
                    // On failure the loading indicator is closed and the error goes to the shared
                    // handler; the view gets no dedicated callback.
                    mView.dimissLoading();
                    handleThrowable(e);
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * 获取房产管家
     * @param id  房子所属division id
     * @param houseId  业主绑定的房子ID
     */
    public void getHousesKeepers(String id, String houseId) {
        // The error handler is empty, so a failed lookup leaves the stored keeper phone as it was.
        Disposable disposable = PropApi.getInstance().getHousesKeepers(id, houseId)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(houseButler -> {

                })
                .subscribe((HouseButler results) -> {
                    if (results == null) {
                        return;
                    }
                    List<HouseButler.Info> infos  = results.getValue();
                    if (infos != null && infos.size() > 0) {//有管家信息
                        // Only the first keeper counts. A mobile starting with "400", such as
                        // 400xxxxxxx, is not stored and the previous value stays; a number like
                        // 139xxxxxxxx replaces it.
                        String mobile = infos.get(0).getMobile();
                        if (mobile != null && !mobile.startsWith("400")) {//有管家电话
                            //更新管家信息
                            TabDataManager.getInstance().setKeeperMobile(mobile);
                        }
                    }
                }, throwable -> {

                });
        mCompositeDisposable.add(disposable);
    }
    /**
     * Fetches the banners. Success passes the response straight to the view, and any error becomes
     * onBannerFailed with an empty message.
     */
    public void getBanner() {
        Disposable disposable = PropApi.getInstance().getBanners()
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(bannerResp -> {
                })
                .subscribe(banner -> {
                    mView.onBannerSucceed(banner);
                }, throwable -> {
                    mView.onBannerFailed("");
                });
        mCompositeDisposable.add(disposable);
    }
    /**
     * Fetches the dynamic URL data, with the same success and empty-message failure handling.
     */
    public void getDynamicUrl() {
        Disposable disposable = PropApi.getInstance().getDynamicUrl()
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(bannerResp -> {
                })
                .subscribe(banner -> {
                    mView.onDynamicUrlSuccess(banner);
                }, throwable -> {
                    mView.onDynamicUrlFailed("");
                });
        mCompositeDisposable.add(disposable);
    }
    /**
     * Fetches the flash-sale data for onQianggouSuccess, or reports onQianggouFailed on error.
     */
    public void getQianggou() {
        Disposable disposable = PropApi.getInstance().getQianggou()
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(bannerResp -> {
                })
                .subscribe(banner -> {
                    mView.onQianggouSuccess(banner);
                }, throwable -> {
                    mView.onQianggouFailed("");
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * 社区公告
     */
    public void getCommunity() {
        Disposable disposable = PropApi.getInstance().getShequNotice()
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(bannerResp -> {
                })
                .subscribe(banner -> {
                    mView.onShequNoticeSucceed(banner);
                }, throwable -> {
                    mView.onShequNoticeFailed("");
                });
        mCompositeDisposable.add(disposable);
    }
    /**
     * Fetches the home shop activity data. Success hands over the whole HomeActiveBean unchanged,
     * and errors become onHomeShopActiveFailed.
     */
    public void getHomeShopActive() {

        Disposable disposable = PropApi.getInstance().getHomeShopActive()
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(bannerResp -> {
                })
                .subscribe(homeActive -> {
                    mView.onHomeShopActiveSucceed(homeActive);
                }, throwable -> {
                    mView.onHomeShopActiveFailed("");
                });
        mCompositeDisposable.add(disposable);
    }
    /**
     * Fetches the goods categories, with the same success and failure handling.
     */
    public void getGoodsCategory() {

        Disposable disposable = PropApi.getInstance().getGoodsCategory()
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(bannerResp -> {
                })
                .subscribe(homeActive -> {
                    mView.onGoodsCategorySucceed(homeActive);
                }, throwable -> {
                    mView.onGoodsCategoryFailed("");
                });
        mCompositeDisposable.add(disposable);
    }

    public void getQuestionList() {
        // Sends no request when no phone is logged in; otherwise the phone is sent under the key
        // "mobile".
        if  (StringUtil.isEmpty(Consts.LoginUserPhone())) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", Consts.LoginUserPhone());
        Disposable disposable = PropApi.getInstance().getQuestionList(params)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(new Consumer<List<QuestionListBean>>() {
                    @Override
                    public void accept(List<QuestionListBean> bannerResp) throws Exception {

                    }
                })
                .subscribe(newQuestion -> {
                    mView.onQuestionListBeanSuccess(newQuestion);
                }, throwable -> {
                    mView.onQuestionListBeanFailed("");
                });
        mCompositeDisposable.add(disposable);
    }
    /**
     * The category id is passed straight through to PropApi, and the goods list comes back
     * unchanged.
     */
    public void getGoodsList(String id) {

        Disposable disposable = PropApi.getInstance().getGoodsList(id)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(bannerResp -> {
                })
                .subscribe(goods -> {


                    mView.onGoodsListSucceed(goods);
                }, throwable -> {
                    mView.onGoodsListFailed("");
                });
        mCompositeDisposable.add(disposable);
    }
    public void getWebVip() {
        // Only an empty-string phone stops the call here.
        if(Consts.LoginUserPhone().equals("")){
            return;
        }
        String mCurrentMobile = Consts.LoginUserPhone();
        Disposable disposable = PropApi.getInstance().webIsVip(mCurrentMobile)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(new Consumer<WebVipRequestBean>() {
                    @Override
                    public void accept(WebVipRequestBean phone) throws Exception {

                    }
                })
                .subscribe(banner -> {
                    mView.onWebVip(banner);
                }, throwable -> {
                    // Errors are not reported through the View interface; handleThrowable receives
                    // them instead.
                    handleThrowable(throwable);
                });
        mCompositeDisposable.add(disposable);
    }
    public void getUCOrgByDivideCode(String houseId){

        Disposable disposable = PropApi.getInstance().getUCOrgByDivideCode(houseId)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(bannerResp -> {
                    // doOnNext runs before the subscriber's success callback, and the error branch
                    // also dismisses, so the loading indicator closes on either outcome.
                    mView.dimissLoading();
                })
                .subscribe(newHouse -> {
                    mView.onGetUcOrgSuccess(newHouse);
                }, throwable -> {
                    throwable.printStackTrace();
                    mView.dimissLoading();
                    mView.onGetUcOrgFailed("");
                });
        mCompositeDisposable.add(disposable);
    }
    public void getByTypeKey(String item){

        Disposable disposable = PropApi.getInstance().getByTypeKey(item)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(bannerResp -> {
                    // Loading is handled as in getUCOrgByDivideCode, closing before the success
                    // callback or inside the error branch.
                    mView.dimissLoading();
                })
                .subscribe(bean -> {
                    // item is passed back with the list so the view knows which key this answer is
                    // for.
                    mView.onTypeKeySuccess(bean,item);
                }, throwable -> {
                    throwable.printStackTrace();
                    mView.dimissLoading();
                    mView.onTypeKeyFailed("");
                });
        mCompositeDisposable.add(disposable);
    }
    /**
     * The result is a plain string handed to getmjCarFlagSuccess; errors become getmjCarFlagFailed
     * with an empty message.
     */
    public void getmjCarFlag(){

        Disposable disposable = PropApi.getInstance().getmjCarFlag()
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(bannerResp -> {
                })
                .subscribe(banner -> {
                    mView.getmjCarFlagSuccess(banner);
                }, throwable -> {
                    mView.getmjCarFlagFailed("");
                });
        mCompositeDisposable.add(disposable);
    }

}
