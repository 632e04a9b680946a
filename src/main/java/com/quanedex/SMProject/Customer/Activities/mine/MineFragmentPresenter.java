/*
 * Drives the mine screen's network requests. Each public method checks its input, calls a PropApi
 * endpoint, applies RxSchedulersHelper scheduling, forwards the result or failure to the View
 * callbacks, and registers the subscription in mCompositeDisposable. Most failures reach the view
 * only when handleThrowable returns false, and failure messages are either empty or "msg".
 * queryMineHouses is the one chained flow: it fetches the user's house ids, then fans out to one
 * or two house-info requests, each of which tags the returned entries with its own flag value.
 */
package com.quanedex.SMProject.Customer.Activities.mine;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.BaseBean;
import com.quanedex.SMProject.Customer.entities.MineGoodsList;
import com.quanedex.SMProject.Customer.entities.MyCarNumBean;
import com.quanedex.SMProject.Customer.entities.OrderNumberBean;
import com.quanedex.SMProject.Customer.entities.PMList;
import com.quanedex.SMProject.Customer.entities.VillageInfos;
import com.quanedex.SMProject.Customer.entities.WorkListCountBean;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.Result.UserDataResp;
import com.quanedex.SMProject.Customer.http.QuaneDexJFResp;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.StringUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MineFragmentPresenter extends BasePresenter<MineFragmentPresenter.View> {

    /**
     * A null or empty id returns without a request. The loading indicator is dismissed in doOnNext
     * before success and again in the error branch, which reports an empty message without
     * consulting handleThrowable.
     */
    public void getUserData(String userId){
        if (userId == null || userId.equals(""))return;
        Disposable temp = PropApi.getInstance()
                .getUserData("1", userId)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(userDataResp -> mView.dimissLoading())
                .subscribe(userDataResp -> {
                    mView.getUserDataSuccess(userDataResp);
                }, throwable -> {
                    mView.getUserDataFailure("");
                    mView.dimissLoading();
                });
        mCompositeDisposable.add(temp);
    }

    /**
     * Follows the same pattern as the other counters: no request for a null or empty id, and the
     * view's failure callback runs only if handleThrowable returns false.
     */
    public void queryQuaneDexJF(String userId){
        if (userId == null|| userId.equals(""))return;
        Disposable temp = PropApi.getInstance()
                .queryQuaneDexHomeUser(userId)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(loginResp -> {

                })
                .subscribe(loginResp -> {
                    mView.onQuaneDexJFSucceed(loginResp);
                }, throwable -> {
                    if(!handleThrowable(throwable)){
                        mView.onQuaneDexJFFailed("");
                    }

                });
        mCompositeDisposable.add(temp);
    }

    public void getOrderNumber(String userId){
        if (userId == null|| userId.equals(""))return;
        Disposable temp = PropApi.getInstance()
                .getOrderNumber(userId)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(orderNumberBean -> {

                })
                .subscribe(orderNumberBean -> {
                    mView.onOrderNumberSuccess(orderNumberBean);
                }, throwable -> {
                    // Prints the stack trace whether or not handleThrowable consumes the error.
                    throwable.printStackTrace();
                    if(!handleThrowable(throwable)){
                        mView.onOrderNumberFailed("");
                    }
                });
        mCompositeDisposable.add(temp);
    }

    public void getWorkListBydefKeyCount(String userId){
        if (userId == null|| userId.equals(""))return;
        Disposable temp = PropApi.getInstance()
                .getWorkListBydefKeyCount(userId)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(workListCountBean -> {

                })
                .subscribe(workListCountBean -> {
                    mView.onWorkListCountSuccess(workListCountBean);
                }, throwable -> {
                    if(!handleThrowable(throwable)){
                        mView.onWorkListCountFailed("");
                    }

                });
        mCompositeDisposable.add(temp);
    }
    /**
     * Takes no id, so it always issues the request.
     */
    public void getMineProductsList(){
        Disposable temp = PropApi.getInstance()
                .mineProductsList()
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(resp -> {
                })
                .subscribe(resp -> {
                    mView.mineProductsList(resp);
                }, throwable -> {
                    if(!handleThrowable(throwable)){
                        mView.onWorkListCountFailed("");
                    }

                });
        mCompositeDisposable.add(temp);
    }

    /**
     * The phone number, not the user id, keys this request; a null or empty phone sends nothing.
     */
    public void getPMList(String userPhone){
        if (userPhone == null|| userPhone.equals(""))return;
        Disposable temp = PropApi.getInstance()
                .getPMList(userPhone)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(PMInfoBean -> {

                })
                .subscribe(PMInfoBean ->{
                    mView.onPMList(PMInfoBean);
                }, throwable -> {
                    if (!handleThrowable(throwable)){
                        mView.onPMFailed("");
                    }
                });
        mCompositeDisposable.add(temp);
    }

    /**
     * The flag matters only after the id lookup: "pay" in any letter case skips the second,
     * id-free house-info request.
     */
    public void queryMineHouses(String flag) {
        // Reads the stored user id and the login phone. With no stored id it returns before
        // showing loading, so no dismiss is needed.
        String userId = SPUtil.getInstance().getValue( "USERID" );
        String userPhone = Consts.LoginUserPhone();
        if (StringUtil.isEmpty( userId)) {
            return;
        }
        mView.showLoading("获取我的房产列表");
        //获取用户云端房产ids
        Disposable temp = PropApi.getInstance().getUserHouses(userId,userPhone,false)
                .compose( RxSchedulersHelper.applySchedulers())
                .subscribe(ds -> {
                    String ids=ds.getValue();
                    // Non-empty ids fetch their details, and that request later ends loading.
                    // Otherwise loading ends here and the view gets a null result marked not
                    // local.
                    if(ids!=null && ids.length()>0){
                        queryMineHouseInfos( ids);
                    }else{
                        mView.dimissLoading();
                        mView.onMineHouseSucceed(null, false);
                    }

                    // Example: flag "PAY" with ids "12,34" issues only
                    // queryMineHouseInfos("12,34"), while flag null issues that and
                    // queryMineHouseInfos(), so the view can receive two onMineHouseSucceed calls
                    // in either order.
                    if(flag!=null && flag.equalsIgnoreCase("pay")){
                        return;
                    }
                    queryMineHouseInfos();
                }, throwable -> {
                    // A failed id lookup ends loading here, since no follow-up request runs.
                    mView.dimissLoading();
                    if(!handleThrowable(throwable)){
                        mView.onMineHouseFailed("");
                    }
                });
        mCompositeDisposable.add(temp);
    }
    /**
     * Loads house details with no ids, tags each entry with flag 2, and reports them with islocal
     * true. A null response counts as a failure.
     */
    private void queryMineHouseInfos() {
        Disposable temp = PropApi.getInstance().getHousesInfoByIDs()
                .compose( RxSchedulersHelper.applySchedulers())
                .doOnNext(infos -> mView.dimissLoading())
                .subscribe(ds -> {
                    if (ds == null) {
                        mView.onMineHouseFailed("msg");
                    } else {
                        List<VillageInfos.Info> list= ds.getValue();
                        // A null list is passed on untouched, so the view must accept a
                        // VillageInfos whose value is null.
                        if(list!=null){
                            for(VillageInfos.Info info:list){
                                info.setFlag(2);
                            }
                        }
                        mView.onMineHouseSucceed(ds,true);
                    }
                }, throwable -> {
                    mView.dimissLoading();
                    mView.onMineHouseFailed("msg");
                });
        mCompositeDisposable.add(temp);
    }
    /**
     * Loads the details for the given ids, tags each entry with flag 1, and reports them with
     * islocal false, so the view can tell which request a result came from.
     */
    private void queryMineHouseInfos(String ids) {
        Disposable temp = PropApi.getInstance().getHousesInfoByIDs(ids)
                .compose( RxSchedulersHelper.applySchedulers())
                .doOnNext(infos -> mView.dimissLoading())
                .subscribe(ds -> {
                    if (ds == null) {
                        mView.onMineHouseFailed("msg");
                    } else {
                        List<VillageInfos.Info> list= ds.getValue();
                        if(list!=null){
                            for(VillageInfos.Info info:list){
                                info.setFlag(1);
                            }
                        }
                        mView.onMineHouseSucceed(ds,false);
                    }
                }, throwable -> {
                    mView.dimissLoading();
                    mView.onMineHouseFailed("msg");
                });
        mCompositeDisposable.add(temp);
    }

    /**
     * keys is passed to the endpoint as given; null or empty keys send nothing.
     */
    public void isHouseHold(String keys){
        if (keys == null||keys.equals("")) return;
        Disposable temp = PropApi.getInstance()
                .isHouseHold(keys)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(baseBean -> {
                })
                .subscribe(baseBean -> {
                    mView.onHouseHoldSuccess(baseBean);
                },throwable -> {
                    if (!handleThrowable(throwable)) {
                        mView.onHouseHoldFile("");
                    }
                });
        mCompositeDisposable.add(temp);
    }
    /**
     * Callbacks the presenter invokes on the view after each request. showLoading and
     * dimissLoading are not declared here and come through IBaseViewer.
     */
    public interface View extends IBaseViewer {

        //getUserData请求成功
        void getUserDataSuccess(UserDataResp resp);
        //getUserData请求失败
        void getUserDataFailure(String msg);

        /**
         * Receives the result of queryQuaneDexHomeUser, which queryQuaneDexJF requests.
         */
        void onQuaneDexJFSucceed(QuaneDexJFResp resp);
        void onQuaneDexJFFailed(String msg);



        //OrderNumberSuccess请求成功
        void onOrderNumberSuccess(OrderNumberBean orderNumberBean);
        //OrderNumberFailed请求失败
        void onOrderNumberFailed(String msg);

        //WorkListCountBean请求成功
        void onWorkListCountSuccess(WorkListCountBean workListCountBean);
        //WorkListCountBean请求失败
        void onWorkListCountFailed(String msg);


        /**
         * Receives the product list loaded by getMineProductsList.
         */
        void mineProductsList(MineGoodsList resp);

        //PMListBean请求成功
        void onPMList(PMList PMListBean);
        //pmListBean请求失败
        void onPMFailed(String msg);

        //宅邸列表请求成功
        void onMineHouseSucceed(VillageInfos villageInfos, boolean islocal);
        //宅邸列表请求失败
        void onMineHouseFailed(String msg);

        //请求成功
        void onHouseHoldSuccess(BaseBean baseBean);
        //请求失败
        void onHouseHoldFile(String msg);

        //请求成功
        void onCarNumSuccess(MyCarNumBean myCarNumBean);
        //请求失败
        void onCarNumFile(String msg);

    }
}
