/*
 * Builds the entry lists for three grids of tappable entries, each entry an id with an icon and a
 * title, and turns a tapped id into navigation. The static lists are filled by the init methods
 * and then edited in place by changeTab, showHideTab, showHideTab2 and the message-count helpers,
 * so any view holding a list sees those edits. goTo switches on the same ids as the lists and does
 * one of four things: routes through ARouter, opens a web page, opens the phone dialer, or first
 * runs a network check. The shared singleton holds state across taps: the last staff mobile, a
 * cached charging-service answer, a retry counter for the door SDK session and a disposable
 * container. The Rx chains in goTo and in the keeper lookup run their requests on the io scheduler
 * and hand their disposables to the calling BaseActivity.
 */
package com.quanedex.SMProject.Customer.Activities.home;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ck.jr_lib.JRSDKApp;
import com.ck.jr_lib.utils.OnCallBackListener;
import com.google.gson.Gson;
import com.quanedex.SMProject.Customer.Activities.HealthyBar.HealthyReportActivity;
import com.quanedex.SMProject.Customer.Activities.Web.WebActivity;
import com.quanedex.SMProject.Customer.Activities.advancepay.view.CommentHintDialog;
import com.quanedex.SMProject.Customer.Activities.charging.other.DialogUtils;
import com.quanedex.SMProject.Customer.Activities.repair.RepairListActivity;
import com.quanedex.SMProject.Customer.Activities.ui.ComingSoonActivity;
import com.quanedex.SMProject.Customer.PropApplication;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.RouterManager;
import com.quanedex.SMProject.Customer.bases.AppConfig;
import com.quanedex.SMProject.Customer.bases.BaseActivity;
import com.quanedex.SMProject.Customer.bases.CustomConfirmDialog;
import com.quanedex.SMProject.Customer.bases.CustomProgressDialog;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.Butler;
import com.quanedex.SMProject.Customer.entities.CommonStateBean;
import com.quanedex.SMProject.Customer.entities.HouseButler;
import com.quanedex.SMProject.Customer.entities.IsRegisterBean;
import com.quanedex.SMProject.Customer.entities.MineHouseIDs;
import com.quanedex.SMProject.Customer.entities.ServiceBean;
import com.quanedex.SMProject.Customer.entities.ServiceBean.TabBean;
import com.quanedex.SMProject.Customer.entities.VillageInfos;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.net.RequestData;
import com.quanedex.SMProject.Customer.http.net.okhttp.callback.ResponseCallBack;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.StringUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.quanedex.SMProject.Customer.view.tabpagers.TabItemBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public class TabDataManager {
    /**
     * The single shared instance. It is volatile so that the double-checked locking in getInstance
     * gives other threads a fully built object.
     */
    private volatile static TabDataManager instance;
    /**
     * Holds only refreshJRSDK's subscriptions. goTo's visitor branch creates it just before it
     * first calls refreshJRSDK, so subscriptions made before that are not kept here.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Counts refreshJRSDK attempts on the shared instance. Only a successful gsLogin after a
     * user-info fetch resets it to zero, and it limits the retry path in that method's error
     * handler.
     */
    private int retryTimes;

    /**
     * Base for the car-space, car and meter web pages that goTo builds. Each page path is appended
     * directly and starts with a slash, so this value must not end with one.
     */
    public final String cheBaseUrl = "https://h5.app.example/miniprogram/H5_page/dist";
    /**
     * Holds the last address built by goTo's car and meter branches. Each such tap overwrites it,
     * and nothing else in this class reads it.
     */
    public String cheUrl = "";

    public TabDataManager() {
    }

    /**
     * Creates the shared instance on first use. The second null check inside the lock stops two
     * threads that both saw null from each creating an instance.
     */
    public static TabDataManager getInstance() {
        if (instance == null) {
            synchronized (TabDataManager.class) {
                if (instance == null) {
                    instance = new TabDataManager();
                }
            }
        }
        return instance;
    }

    // 首页Tab
    public static final int TAB_ID_HOME_SHJF = 256;
    /**
     * Ids for the first grid group. goTo uses many of these ids, across all three groups, as case
     * labels, and Java requires those labels to be distinct, so a new id must not reuse any value
     * already taken.
     */
    public static final int TAB_ID_HOME_HNBX = 257;
    public static final int TAB_ID_HOME_LXGJ = 258;
    public static final int TAB_ID_HOME_SJXSH = 259;
    public static final int TAB_ID_HOME_CRGL = 260;
    public static final int TAB_ID_HOME_WDFC = 261;
    public static final int TAB_ID_HOME_JFSC = 262;
    public static final int TAB_ID_HOME_MRQD = 263;
    public static final int TAB_ID_HOME_HWTJ = 264;
    public static final int TAB_ID_HOME_FLS = 265;
    /**
     * The two rows of the first group. They are static and mutable, initHomeTabData clears and
     * refills them, and the helper methods below change entries in place.
     */
    public static List<TabItemBean> mHomeTabDataList_1 = new ArrayList<>();
    public static List<TabItemBean> mHomeTabDataList_2 = new ArrayList<>();

    // 我的Tab
    public static final int TAB_ID_MINE_DFK = 272;
    /**
     * Ids for the second group. The id written in hex sits apart from the decimal run, and like
     * every other id it must not equal any other case label in goTo.
     */
    public static final int TAB_ID_MINE_DFH = 273;
    public static final int TAB_ID_MINE_DSH = 274;
    public static final int TAB_ID_MINE_DPJ = 275;
    public static final int TAB_ID_MINE_TK = 276;
    public static final int TAB_ID_MINE_WDFC = 277;
    public static final int TAB_ID_MINE_WDBX = 278;
    public static final int TAB_ID_MINE_WDTS = 279;
    public static final int TAB_ID_MINE_DJZD = 280;
    public static final int TAB_ID_MINE_YHTS = 281;
    public static final int TAB_ID_MINE_CHARGING = 320;
    public static final int TAB_ID_MINE_CHARGING_PIPLE = 0x1181;
    public static final int TAB_ID_MINE_CARNUM = 323;
    public static final int TAB_ID_MINE_CARNUM_PAY = 325;
    public static final int TAB_ID_MINE_BILL_PAY = 326;
    public static final int TAB_ID_MINE_BILL_HISTORY = 327;
    /**
     * The two rows of the second group, rebuilt by initMineTabData. They follow the same shared,
     * edit-in-place rules as the first group's rows.
     */
    public static List<TabItemBean> mMineTabDataList_1 = new ArrayList<>();
    public static List<TabItemBean> mMineTabDataList_2 = new ArrayList<>();

    // 服务Tab
    public static final int TAB_ID_SERVICE_SHJF = 288;
    /**
     * Ids for the third group. The three PANEL ids label whole panels, and the rest label single
     * entries inside panels. showHideTab2 searches both levels with a single id.
     */
    public static final int TAB_ID_SERVICE_WDFC = 289;
    public static final int TAB_ID_SERVICE_LXGJ = 290;
    public static final int TAB_ID_SERVICE_KHTS = 291;
    public static final int TAB_ID_SERVICE_RLRL = 292;
    public static final int TAB_ID_SERVICE_FKSQ = 293;
    public static final int TAB_ID_SERVICE_CRGL = 294;
    public static final int TAB_ID_SERVICE_HNBX = 295;
    public static final int TAB_ID_SERVICE_GQBX = 296;
    public static final int TAB_ID_SERVICE_SJXSH = 297;
    public static final int TAB_ID_SERVICE_ZHGL = 321;
    public static final int TAB_ID_SERVICE_CARP = 322;
    public static final int TAB_ID_SERVICE_BDCFW = 304;
    public static final int TAB_ID_SERVICE_GHJY = 305;
    public static final int TAB_ID_SERVICE_SMJD = 306;
    public static final int TAB_ID_SERVICE_SMLY = 307;
    public static final int TAB_ID_SERVICE_JKGL = 308;
    public static final int TAB_ID_SERVICE_CARP_PAY = 324;
    public static final int TAB_ID_SERVICE_WUYE_PANEL = 309;
    public static final int TAB_ID_SERVICE_WEIXIU_PANEL = 310;
    public static final int TAB_ID_SERVICE_YOUXIANG_PANEL = 311;
    public static final int TAB_ID_SERVICE_TY = 312;
    public static final int TAB_ID_MJ_GL = 313;
    public static final int TAB_ID_SERVICE_PTFW = 0x1226;
    /**
     * Service panels in display order, rebuilt by initServiceTabData. getServiceTabDataList
     * returns them filtered by each panel's show flag.
     */
    public static List<ServiceBean> mServiceTabDataList = new ArrayList<>();

    /**
     * Caches a positive answer from checkoutChargeService. Once it is true, intentChargePage skips
     * the network check, and no code in this class sets it back to false.
     */
    private boolean checkoutChargeStatus;
    /**
     * Created on the first charging hint and then reused, so the click listener in setChargeHint
     * dismisses the dialog this helper showed most recently.
     */
    private DialogUtils dialogUtils;

    public static List<ServiceBean> getServiceTabDataList() {
        // Returns a new list, so callers can trim or reorder it without touching
        // mServiceTabDataList. The panels in it are the same objects, and their inner entries are
        // not filtered by the entries' own show flags.
        List<ServiceBean> result = new ArrayList<>();
        for (ServiceBean serviceTabData : mServiceTabDataList) {
            if (serviceTabData.isShow()) {
                result.add(serviceTabData);
            }
        }
        return result;
    }

    public static void initHomeTabData(boolean isHangZhou) {

        // Each row is cleared before it is filled, so repeated calls rebuild the rows instead of
        // appending to them. The first row mixes ids from the home, service and personal groups,
        // and a tap on one of them reaches goTo's case for that id.
        mHomeTabDataList_1.clear();
        mHomeTabDataList_1.add(new TabItemBean(TAB_ID_HOME_SHJF, R.drawable.ic1_home_pay, "物业缴费"));

        mHomeTabDataList_1.add(new TabItemBean(TAB_ID_SERVICE_CARP_PAY, R.drawable.ic1_car_pay, "车位缴费"));

        mHomeTabDataList_1.add(new TabItemBean(TAB_ID_MINE_CARNUM_PAY, R.drawable.ic1_stopcar_pay, "停车缴费"));

        mHomeTabDataList_1.add(new TabItemBean(TAB_ID_MINE_BILL_PAY, R.drawable.ic1_bill_pay, "仪表充值"));

        // Four entries in a fixed order. changeTab keeps these positions when it swaps an entry,
        // so the order set here is the order the grid keeps.
        mHomeTabDataList_2.clear();
        mHomeTabDataList_2.add(new TabItemBean(TAB_ID_SERVICE_KHTS, R.drawable.ic_khts, "客户投诉"));
        mHomeTabDataList_2.add(new TabItemBean(TAB_ID_HOME_HNBX, R.drawable.ic1_home_bsbx, "报事报修"));
        mHomeTabDataList_2.add(new TabItemBean(TAB_ID_SERVICE_FKSQ, R.drawable.ic1_home_gffw, "访客申请"));
        mHomeTabDataList_2.add(new TabItemBean(TAB_ID_SERVICE_LXGJ, R.drawable.ic1_home_lxgj, "联系管家"));
    }

    public static void initMineTabData() {
        // Rebuilds both rows of the second group from scratch. The first row's five ids all lead
        // goTo to the same routed list, which tells them apart only by a with_tag value from 1 to
        // 5.
        mMineTabDataList_1.clear();
        mMineTabDataList_1.add(new TabItemBean(TAB_ID_MINE_DFK, R.drawable.ic_me_dfk, "待付款"));
        mMineTabDataList_1.add(new TabItemBean(TAB_ID_MINE_DFH, R.drawable.ic_me_dfh, "待发货"));
        mMineTabDataList_1.add(new TabItemBean(TAB_ID_MINE_DSH, R.drawable.ic_me_dsh, "待收货"));
        mMineTabDataList_1.add(new TabItemBean(TAB_ID_MINE_DPJ, R.drawable.ic_me_dpj, "待评价"));
        mMineTabDataList_1.add(new TabItemBean(TAB_ID_MINE_TK, R.drawable.ic_me_tk, "退款/售后"));

        mMineTabDataList_2.clear();

        // These rows give icons as drawable resource ids. The service panels below name their
        // icons by strings instead.
        mMineTabDataList_2.add(new TabItemBean(TAB_ID_MINE_WDBX, R.drawable.ic_me_wdbx, "我的报修"));
        mMineTabDataList_2.add(new TabItemBean(TAB_ID_MINE_DJZD, R.drawable.ic_me_djzd, "待缴账单"));
        mMineTabDataList_2.add(new TabItemBean(TAB_ID_MINE_BILL_HISTORY, R.drawable.ic_kp_history, "开票记录"));
        mMineTabDataList_2.add(new TabItemBean(TAB_ID_MINE_WDTS, R.drawable.ic_me_wdts, "我的投诉"));

    }

    public static void initServiceTabData() {
        // Clearing first stops repeated calls from duplicating panels. Each panel is a ServiceBean
        // with a background name, an icon name, a title and its own list of TabBean entries.
        mServiceTabDataList.clear();

        List<TabBean> mServiceSmyxTabDataList;

        //物业服务
        List<TabBean> mServiceWyTabDataList = new ArrayList<>();
        mServiceWyTabDataList.add(new TabBean(TAB_ID_SERVICE_WDFC, "ic_wdfc", "我的房产"));
        mServiceWyTabDataList.add(new TabBean(TAB_ID_SERVICE_ZHGL, "ic_zhgl", "住户管理"));
        mServiceWyTabDataList.add(new TabBean(TAB_ID_SERVICE_CARP, "ic_cwgl", "车位管理"));
        mServiceWyTabDataList.add(new TabBean(TAB_ID_MINE_CARNUM, "ic_clgl", "车辆管理"));
        mServiceWyTabDataList.add(new TabBean(TAB_ID_SERVICE_LXGJ, "ic_lxgj", "联系管家"));
        mServiceWyTabDataList.add(new TabBean(TAB_ID_SERVICE_KHTS, "ic_khts", "客户投诉"));
        mServiceWyTabDataList.add(new TabBean(TAB_ID_SERVICE_PTFW, "ic_ptfw", "跑腿服务"));
        // The first, second and third panels are all built with TAB_ID_SERVICE_WUYE_PANEL. A
        // search by that id in showHideTab2 therefore stops at the first of them.
        ServiceBean serviceBean = new ServiceBean(TAB_ID_SERVICE_WUYE_PANEL, "ic_service_bg_wuye", "ic_wyfu", "物业服务", mServiceWyTabDataList);
        // 生活缴费
        List<TabBean> mServiceLifeTabDataList = new ArrayList<>();

        mServiceLifeTabDataList.add(new TabBean(TAB_ID_SERVICE_SHJF, "ic_shjf", "物业缴费"));
        mServiceLifeTabDataList.add(new TabBean(TAB_ID_SERVICE_CARP_PAY, "ic_cwjf", "车位缴费"));
        mServiceLifeTabDataList.add(new TabBean(TAB_ID_MINE_CARNUM_PAY, "ic_tcjf", "停车缴费"));
        mServiceLifeTabDataList.add(new TabBean(TAB_ID_MINE_BILL_PAY, "ic_ybcz_southeast", "仪表充值"));

        ServiceBean lifeServiceBean = new ServiceBean(TAB_ID_SERVICE_WUYE_PANEL, "ic_service_bg_weixiu", "ic_shihuojf", "生活缴费", mServiceLifeTabDataList);
        // 智慧社区
        List<TabBean> mServiceSmtyTabDataList = new ArrayList<>();
        mServiceSmtyTabDataList.add(new TabBean(TAB_ID_SERVICE_FKSQ, "ic_fksq", "访客申请"));
        mServiceSmtyTabDataList.add(new TabBean(TAB_ID_SERVICE_RLRL, "ic_rlsb", "人脸录入"));
        mServiceSmtyTabDataList.add(new TabBean(TAB_ID_MJ_GL, "ic_mjgll", "门禁管理"));
        ServiceBean communityServiceBean = new ServiceBean(TAB_ID_SERVICE_WUYE_PANEL, "ic_service_bg_zhsq", "ic_zfsq", "智慧社区", mServiceSmtyTabDataList);
        // 维修服务
        List<TabBean> mServiceWxTabDataList = new ArrayList<>();
        mServiceWxTabDataList.add(new TabBean(TAB_ID_SERVICE_HNBX, "ic_hnbx", "户内报修"));
        mServiceWxTabDataList.add(new TabBean(TAB_ID_SERVICE_GQBX, "ic_gqbx", "公区报修"));
        ServiceBean repairServiceBean = new ServiceBean(TAB_ID_SERVICE_WEIXIU_PANEL, "ic_service_bg_weixiu", "ic_wxfu", "维修服务", mServiceWxTabDataList);

        // 优享服务
        mServiceSmyxTabDataList = new ArrayList<>();
        mServiceSmyxTabDataList.add(new TabBean(TAB_ID_SERVICE_SJXSH, "ic_sj", "世集", true));
        mServiceSmyxTabDataList.add(new TabBean(TAB_ID_SERVICE_BDCFW, "ic_bdcfw", "不动产服务"));
        mServiceSmyxTabDataList.add(new TabBean(TAB_ID_SERVICE_GHJY, "ic_ghjy", "光核教育"));
        mServiceSmyxTabDataList.add(new TabBean(TAB_ID_SERVICE_SMJD, "ic_smjd", "优居酒店"));
        mServiceSmyxTabDataList.add(new TabBean(TAB_ID_SERVICE_SMLY, "ic_smjy", "优居乐园"));
        ServiceBean smyxServiceBean = new ServiceBean(TAB_ID_SERVICE_YOUXIANG_PANEL, "ic_service_bg_smyx", "ic_smyx", "优居优享", mServiceSmyxTabDataList);

        // The order in which panels are added here is the display order, and getServiceTabDataList
        // keeps it.
        mServiceTabDataList.add(serviceBean);
        mServiceTabDataList.add(lifeServiceBean);
        mServiceTabDataList.add(communityServiceBean);
        mServiceTabDataList.add(repairServiceBean);
        mServiceTabDataList.add(smyxServiceBean);
    }

    public static void changeTab(List<TabItemBean> tabs, int oldId, int newId, int newIcon, String title) {
        if (tabs == null) {
            return;
        }
        if (tabs.isEmpty()) {
            return;
        }
        // Each entry whose id equals oldId is removed and a new TabItemBean is put at the same
        // index. The list size never changes, so the loop bound stays valid. State set on the old
        // object, such as a message count or a show flag, is not carried over. Example: [A(256),
        // B(257)] with oldId 257 becomes [A, new item], with the new item at index 1. A null or
        // empty list is left as it is.
        int size = tabs.size();
        for (int i = 0; i < size; i++) {
            if (tabs.get(i).getId() == oldId) {
                tabs.remove(i);
                tabs.add(i, new TabItemBean(newId, newIcon, title));
            }
        }
    }


    public static void showHideTab(List<TabItemBean> tabs, int id, boolean isShow) {
        if (tabs == null) {
            return;
        }
        if (tabs.isEmpty()) {
            return;
        }
        int size = tabs.size();
        // Only the first entry with a matching id gets its show flag set, and then the loop stops.
        // The entry stays in the list, so readers of the list must honour the flag.
        for (int i = 0; i < size; i++) {
            if (tabs.get(i).getId() == id) {
                tabs.get(i).setShow(isShow);
                break;
            }
        }

    }

    public static void showHideTab2(boolean isShow) {
        // Sets the show flag for TAB_ID_SERVICE_TY in the shared service panels.
        showHideTab2(mServiceTabDataList, TAB_ID_SERVICE_TY, isShow);
    }

    public static void showHideTab2(List<ServiceBean> tabs, int id, boolean isShow) {
        if (tabs == null) {
            return;
        }
        if (tabs.isEmpty()) {
            return;
        }
        int size = tabs.size();
        // Each panel's own id is checked first, and a match sets that panel's flag and ends the
        // whole search. Otherwise the panel's entries are scanned. The inner break leaves only
        // that panel, so the outer loop goes on and an entry id found in several panels would be
        // set in each. Null entries are skipped.
        for (ServiceBean serviceBean : tabs) {
            if (serviceBean.getId() == id) {
                serviceBean.setShow(isShow);
                break;
            } else {
                for (TabBean tabBean : serviceBean.getTabBean()) {
                    if (tabBean != null && tabBean.getId() == id) {
                        tabBean.setShow(isShow);
                        break;
                    }
                }
            }
        }
    }


    public static void changeTabMsgNum(List<TabItemBean> tabs, int id, int num) {
        if (tabs == null) {
            return;
        }
        if (tabs.isEmpty()) {
            return;
        }
        int size = tabs.size();
        // Stops at the first matching entry. A count of zero or less leaves the stored count
        // unchanged, so this method cannot clear a badge back to zero.
        for (int i = 0; i < size; i++) {
            if (tabs.get(i).getId() == id) {
                if (num > 0) {
                    tabs.get(i).setMsgNum(num);
                }
                break;
            }
        }
    }

    public void setKeeperMobile(String keeper_mobile) {
        if (keeper_mobile == null) {
            return;
        }
        // A null mobile is ignored. A number starting with 400 replaces the in-memory value only.
        // Any other number is also saved under the "telPhone" preference, so it outlives the
        // process.
        if (!keeper_mobile.startsWith("400")) {
            SPUtil getInstance = SPUtil.getInstance();
            getInstance.setValue("telPhone", keeper_mobile);
        }
        keeperMobile = keeper_mobile;
    }

    /**
     * Uses the same rules as changeTabMsgNum: only the first entry with a matching id changes, and
     * only when num is above zero.
     */
    public static void checkNum(List<TabItemBean> tabs, int id, int num) {
        if (tabs == null) {
            return;
        }
        if (tabs.isEmpty()) {
            return;
        }
        int size = tabs.size();
        for (int i = 0; i < size; i++) {
            if (tabs.get(i).getId() == id) {
                if (num > 0) {
                    tabs.get(i).setMsgNum(num);
                }
                break;
            }
        }
    }

    /**
     * Returns the last number passed to setKeeperMobile. Before any call it returns the fixed
     * number this field starts with.
     */
    public String getKeeperMobile() {
        return this.keeperMobile;
    }

    /**
     * Starts as the same fixed number that goTo and the keeper lookup dial when no staff mobile is
     * found.
     */
    private String keeperMobile = "400-000-0000";

    /**
     * Routes a tapped entry by its id, and an id with no case does nothing. Branches that check
     * Consts.gotoLogin() stop when it returns true. Callers should pass a BaseActivity: the
     * visitor, face-entry and registration branches act only when context is one, and the keeper
     * lookup casts to it without a check.
     */
    public void goTo(Activity context, int id) {
        // All preference reads happen once, at the start, so every branch sees the same account,
        // user id, token and door flag for this tap. userId and userid read the same key.
        String account = SPUtil.getInstance().getValue("USERACCOUNT");
        String userId = SPUtil.getInstance().getValue("USERID");
        String token = SPUtil.getInstance().getValue("TOKEN");
        String userPhone = Consts.LoginUserPhone();
        String userid = SPUtil.getInstance().getValue("USERID");
        String doorkeperFlag = SPUtil.getInstance().getLoginUserValue("ChoosedDKFlag");
        // isNewDoor together with door flag "3", or door flag "2" on its own, lets the visitor and
        // face-entry branches skip the house check.
        boolean isNewDoor = PropApplication.getPropApplication().isNewDoor();
        switch (id) {
            case TAB_ID_SERVICE_PTFW:
                ARouter.getInstance()
                            .build("/activity/errendservice/add")
                            .navigation();
                break;
            // The five order-status ids differ only in their event key and in the with_tag value,
            // 1 to 5, that is passed to the same routed list.
            case TAB_ID_MINE_DFK:
                if (Consts.gotoLogin()) {
                    return;
                }
                Consts.gotoEvent("mine_Udfk");
                StringUtil.isNoEmpty("");
                ARouter
                        .getInstance()
                        .build("/activity/yzbill/list")
                        .withInt("with_tag", 1)
                        .navigation();
                break;
            case TAB_ID_MINE_DFH:
                if (Consts.gotoLogin()) {
                    return;
                }
                Consts.gotoEvent("mine_Udfh");
                StringUtil.isNoEmpty("");
                ARouter
                        .getInstance()
                        .build("/activity/yzbill/list")
                        .withInt("with_tag", 2)
                        .navigation();

                break;
            case TAB_ID_MINE_DSH:
                if (Consts.gotoLogin()) {
                    return;
                }
                Consts.gotoEvent("mine_Udsh");
                StringUtil.isNoEmpty("");
                ARouter
                        .getInstance()
                        .build("/activity/yzbill/list")
                        .withInt("with_tag", 3)
                        .navigation();
                break;
            case TAB_ID_MINE_DPJ:
                if (Consts.gotoLogin()) {
                    return;
                }
                Consts.gotoEvent("mine_Udpj");
                StringUtil.isNoEmpty("");
                ARouter
                        .getInstance()
                        .build("/activity/yzbill/list")
                        .withInt("with_tag", 4)
                        .navigation();
                break;
            case TAB_ID_MINE_TK:
                if (Consts.gotoLogin()) {
                    return;
                }
                Consts.gotoEvent("mine_Utk");
                StringUtil.isNoEmpty("");
                ARouter
                        .getInstance()
                        .build("/activity/yzbill/list")
                        .withInt("with_tag", 5)
                        .navigation();
                break;
            // The two payment ids open the same house chooser and differ only in the event key
            // they record.
            case TAB_ID_HOME_SHJF:
                Consts.gotoEvent("home_wyjf");
                ARouter.getInstance().build("/activity/bill/choose/houses").navigation();
                break;
            case TAB_ID_SERVICE_SHJF:
                Consts.gotoEvent("service_wyjf");
                ARouter.getInstance().build("/activity/bill/choose/houses").navigation();
                break;
            case TAB_ID_HOME_HNBX:
                Consts.gotoEvent("home_hnbx");
                ARouter.getInstance().build("/activity/new/inside/repair").navigation();
                break;
            case TAB_ID_SERVICE_GQBX:
                Consts.gotoEvent("service_gqbx");
                ARouter.getInstance().build("/activity/new/repair/public").navigation();
                break;
            case TAB_ID_HOME_LXGJ:
                // With no stored login phone, the fixed number is dialled at once. Otherwise
                // queryHouse looks up a staff mobile for the chosen community id.
                if (Consts.LoginUserPhone().equals("")) {
                    startTel("400-000-0000", context);
                    return;
                }
                Consts.gotoEvent("home_lxhj");
                String info = Consts.LoginUserChoosedDkId();
                queryHouse(info, context);
                break;
            // Four ids share the charging flow. intentChargePage needs a chosen community and,
            // until a positive answer is cached, a server check.
            case TAB_ID_HOME_CRGL:
            case TAB_ID_HOME_JFSC:
            case TAB_ID_MINE_CHARGING:
            case TAB_ID_MINE_CHARGING_PIPLE:
                intentChargePage(context);
                break;
            case TAB_ID_HOME_SJXSH:
                // An empty link opens ComingSoonActivity and no web page. Otherwise the link is
                // handed to RouterManager without a title.
                if (TextUtils.isEmpty(AppConfig.getInstance().shiji_link)) {
                    ComingSoonActivity.goTo(context);
                    break;
                }

                Map<String, String> shiJiMap = new HashMap<>();
                shiJiMap.put("account", account);
                shiJiMap.put("name", "世集新生活");

                Consts.gotoEvent("service_smyx");
                RouterManager.parseWebWithNoJump(context, AppConfig.getInstance().shiji_link, false, false);
                break;
            case TAB_ID_HOME_WDFC:
                Consts.gotoEvent("service_myhouse");
                ARouter.getInstance()
                        .build("/activity/house/list")
                        .navigation();
                break;

            case TAB_ID_SERVICE_FKSQ:
                Consts.gotoEvent("home_fksq");
                // The order of checks matters. An empty door flag ends the branch silently, and a
                // missing community name shows a toast. Only after both pass is the SDK session
                // refreshed, and then navigation is chosen.
                if (SPUtil.getInstance().getLoginUserValue("ChoosedDKFlag").equals("")) {
                    return;
                }
                String dkName = Consts.LoginUserChoosedDkName();
                if (dkName == null || dkName.equals("")) {
                    ToastUtil.show("请选择小区");
                    return;
                }
                String dkZoneCode = Consts.getDkZoneCode();
                // The container is created before refreshJRSDK so that the call's subscription is
                // kept. With no zone code the SDK step is skipped, but navigation still goes
                // ahead.
                if (!TextUtils.isEmpty(dkZoneCode)) {
                    if (mCompositeDisposable == null) {
                        mCompositeDisposable = new CompositeDisposable();
                    }
                    refreshJRSDK(Consts.LoginUserPhone(), dkZoneCode);
                }
                if (context instanceof BaseActivity) {
                    // Flag "2", or flag "3" with the new-door setting, opens the visitor list
                    // directly. Any other flag first needs the user's houses.
                    if ("2".equals(doorkeperFlag) || ("3".equals(doorkeperFlag) && isNewDoor)) {
                        ARouter
                                .getInstance()
                                .build("/activity/accesstoken/visitorslist")
                                .navigation();
                        break;
                    }
                    if (StringUtil.isEmpty(userId)) return;
                    Disposable disposable = PropApi.getInstance()
                            .getUserHousesForface(userId, userPhone, doorkeperFlag)
                            .subscribeOn(Schedulers.io())
                            .filter(new Predicate<MineHouseIDs>() {
                                @Override
                                public boolean test(MineHouseIDs houseIds) throws Exception {
                                    // A null response, a null value or a house-id value of one
                                    // character or less counts as no house. The toast shows and
                                    // the filter drops the item, so the success consumer never
                                    // navigates. Example: an empty value or a one-character value
                                    // is dropped, and "12" passes.
                                    if (houseIds == null || houseIds.getValue() == null || houseIds.getValue().length() <= 1) {
                                        ToastUtil.showCenter("您还没绑定房产，快去添加吧～");
                                        return false;
                                    }
                                    return true;
                                }
                            })
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<MineHouseIDs>() {
                                @Override
                                public void accept(MineHouseIDs houseIds) throws Exception {
                                    ARouter.getInstance()
                                            .build("/activity/accesstoken/visitorslist")
                                            .navigation();
                                }
                            }, new Consumer<Throwable>() {
                                // A request error shows the same no-house toast, so the user sees
                                // one message for both cases.
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    ToastUtil.showCenter("您还没绑定房产，快去添加吧～");
                                    throwable.printStackTrace();
                                }
                            });
                    ((BaseActivity) context).addDisposable(disposable);
                }

                break;

            case TAB_ID_SERVICE_RLRL:
                String dkName1 = Consts.LoginUserChoosedDkName();


                // Face entry needs a chosen community name. It also needs a door flag other than
                // empty or "1", and those two flags get the not-yet-available toast.
                if (dkName1 != null && !"".equals(dkName1)) {
                    if (SPUtil.getInstance().getLoginUserValue("ChoosedDKFlag").equals("")
                            || SPUtil.getInstance().getLoginUserValue("ChoosedDKFlag").equals("1")
                            ) {
                        ToastUtil.show("该小区尚未开通人脸设备，敬请期待");
                        return;
                    }
                    if (context instanceof BaseActivity) {
                        if ("2".equals(doorkeperFlag) || ("3".equals(doorkeperFlag) && isNewDoor)) {
                            ARouter
                                    .getInstance()
                                    .build("/activity/accesstoken/faceentry")
                                    .navigation();
                            break;
                        }
                        if (StringUtil.isEmpty(userid)) return;
                        Disposable disposable = PropApi.getInstance()
                                .getUserHousesForface(userid, userPhone, doorkeperFlag)
                                .subscribeOn(Schedulers.io())
                                .filter(new Predicate<MineHouseIDs>() {
                                    @Override
                                    public boolean test(MineHouseIDs houseIds) throws Exception {
                                        // Unlike the visitor branch, any non-empty value passes
                                        // here, so a one-character value counts as a house.
                                        if (!TextUtils.isEmpty(houseIds.getValue())) {
                                            return true;
                                        }
                                        ToastUtil.showCenter("您还没绑定房产，快去添加吧～");
                                        return false;
                                    }
                                })
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<MineHouseIDs>() {
                                    @Override
                                    public void accept(MineHouseIDs houseIds) throws Exception {
                                        ARouter.getInstance()
                                                .build("/activity/accesstoken/faceentry")
                                                .navigation();
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        throwable.printStackTrace();
                                    }
                                });
                        ((BaseActivity) context).addDisposable(disposable);
                    }

                } else {
                    ToastUtil.show("请选择小区");
                }
                break;

            case TAB_ID_SERVICE_HNBX:
                Consts.gotoEvent("service_hnbx");
                ARouter.getInstance().build("/activity/new/inside/repair").navigation();
                break;
            case TAB_ID_SERVICE_SJXSH:
                if (TextUtils.isEmpty(AppConfig.getInstance().shiji_link)) {
                    ComingSoonActivity.goTo(context);
                    break;
                }
                RouterManager.parseWebWithNoJump(context, AppConfig.getInstance().shiji_link, false, false);

                Map<String, String> shiJiServiceMap = new HashMap<>();
                shiJiServiceMap.put("account", account);
                shiJiServiceMap.put("name", "世集新生活");

                Consts.gotoEvent("service_smyx");
                break;

            case TAB_ID_SERVICE_CRGL:
                // Runs two chained requests: the user's houses, then the registration check. A
                // user with no house is sent to the bind screen with request code 100, and the
                // chain ends there.
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).addDisposable(PropApi.getInstance()
                            .getUserHouses(SPUtil.getInstance().getValue("USERID"), userPhone, false)
                            .subscribeOn(Schedulers.io())
                            .filter(new Predicate<MineHouseIDs>() {
                                @Override
                                public boolean test(MineHouseIDs houseIds) throws Exception {
                                    if (!TextUtils.isEmpty(houseIds.getValue())) {
                                        return true;
                                    }
                                    ToastUtil.showCenter("您还没绑定房产，快去添加吧～");
                                    ARouter.getInstance()
                                            .build("/activity/house/bind")
                                            .withString("type", "bind")
                                            .navigation(context, 100);
                                    return false;
                                }
                            })
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .flatMap(new Function<MineHouseIDs, ObservableSource<IsRegisterBean>>() {
                                @Override
                                public ObservableSource<IsRegisterBean> apply(MineHouseIDs houseIds) throws Exception {
                                    // Reads the id and account again inside the chain, not the
                                    // values read at the start of goTo.
                                    String user_id = SPUtil.getInstance().getValue("USERID");
                                    String account = SPUtil.getInstance().getValue("USERACCOUNT");
                                    return PropApi.getInstance()
                                            .isRegistered(account, user_id);
                                }
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<IsRegisterBean>() {
                                @Override
                                public void accept(IsRegisterBean bean) throws Exception {
                                    String user_id = SPUtil.getInstance().getValue("USERID");
                                    String account = SPUtil.getInstance().getValue("USERACCOUNT");
                                    String userName = SPUtil.getInstance().getValue("USERNAME");
                                    // Puts token, user id, account and name in the query before
                                    // the fragment marker. Example with user id 7:
                                    // ...epidemic.html?token=T&userId=7&account=A&username=N#/,
                                    // with Consts.commonBaseUrl added in front.
                                    StringBuilder url = new StringBuilder()
                                            .append("/miniprogram/H5_page/dist/epidemic.html?token="
                                                    + token
                                                    + "&userId=" + user_id
                                                    + "&account=" + account
                                                    + "&username=" + userName
                                                    + "#/");

                                    // An unregistered user opens the path as built. A registered
                                    // user gets "code" added after the fragment marker, so the
                                    // address ends in "#/code".
                                    if (!bean.isState()) {
                                        RouterManager.parse(context, Consts.commonBaseUrl + url);
                                    } else {
                                        RouterManager.parse(context, Consts.commonBaseUrl + url + "code");
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                // Any failure in either request, or in building the address, ends
                                // here with the fetch-failed toast.
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                    ToastUtil.show("获取用户申请失败");
                                }
                            }));
                }
                break;

            case TAB_ID_SERVICE_LXGJ:
                // Does the same lookup as the home keeper id, but it gates on Consts.gotoLogin()
                // rather than on an empty stored phone.
                if (Consts.gotoLogin()) {
                    return;
                }
                Consts.gotoEvent("home_lxhj");

                String dkId = Consts.LoginUserChoosedDkId();
                queryHouse(dkId, context);
                break;
            case TAB_ID_SERVICE_KHTS:
                if (Consts.gotoLogin()) {
                    return;
                }
                ARouter.getInstance().build("/activity/new/complaint").navigation();
                break;
            case TAB_ID_SERVICE_BDCFW://不动产服务

                Consts.gotoEvent("service_bdcfw");
                // The event is recorded first. An empty link then opens ComingSoonActivity with
                // false. Otherwise RouterManager.parse opens the link.
                if (TextUtils.isEmpty(AppConfig.getInstance().budongchan_link)) {
                    ComingSoonActivity.goTo(context, false);
                    return;
                }


                Map<String, String> smjdMap = new HashMap<>();
                smjdMap.put("account", account);
                smjdMap.put("name", "不动产服务");

                Consts.gotoEvent("service_smyx");
                RouterManager.parse(context, AppConfig.getInstance().budongchan_link, false, false, false);
                break;
            case TAB_ID_SERVICE_GHJY://光核教育

                // No link check here. The empty case is left to parseWebWithComingSoon, which also
                // receives the page title.
                Consts.gotoEvent("service_ghjy");
                Map<String, String> jiaoYuMap = new HashMap<>();
                jiaoYuMap.put("account", account);
                jiaoYuMap.put("name", "光核教育");

                Consts.gotoEvent("service_smyx");
                RouterManager.parseWebWithComingSoon(context, AppConfig.getInstance().guanghe_link, "光核教育", false);
                break;
            case TAB_ID_SERVICE_SMJD:
                Consts.gotoEvent("service_smjd");
                // The AppConfig value checked for emptiness is also the address WebActivity opens.
                if (TextUtils.isEmpty(AppConfig.getInstance().quanedex_hotel_img)) {
                    ComingSoonActivity.goTo(context, false);
                    return;
                }

                Map<String, String> hotelShopMap = new HashMap<>();
                hotelShopMap.put("account", account);
                hotelShopMap.put("name", "优居酒店");

                Consts.gotoEvent("service_smyx");
                WebActivity.goTo(context, AppConfig.getInstance().quanedex_hotel_img, true, false, false, "优居酒店");
                break;
            case TAB_ID_SERVICE_SMLY:
                Consts.gotoEvent("service_smly");
                if (TextUtils.isEmpty(AppConfig.getInstance().shimaoleyuan_link)) {
                    ComingSoonActivity.goTo(context, false);
                    return;
                }

                Map<String, String> smleMap = new HashMap<>();
                smleMap.put("account", account);
                smleMap.put("name", "优居乐园");

                Consts.gotoEvent("service_smyx");
                WebActivity.goTo(context, AppConfig.getInstance().shimaoleyuan_link, true, false, "优居乐园");
                break;
            case TAB_ID_SERVICE_JKGL:
                // The event is recorded before the login check, so it is logged even when the
                // branch stops.
                Consts.gotoEvent("service_jkgl");
                if (Consts.gotoLogin()) {
                    return;
                }

                Map<String, String> jiankangMap = new HashMap<>();
                jiankangMap.put("account", account);
                jiankangMap.put("name", "健康管理");

                Consts.gotoEvent("service_smyx");

                // Opens the health report screen directly with an explicit Intent, not through the
                // router.
                context.startActivity(new Intent(context, HealthyReportActivity.class));

                break;

            case TAB_ID_HOME_FLS:
                if (Consts.gotoLogin()) {
                    return;
                }
                Consts.gotoEvent("jffls");
                // After the login check, the configured link opens through RouterManager.parseWeb
                // with its title. No empty-link check is made first.
                RouterManager.parseWeb(context, AppConfig.getInstance().jffls_link, "福利社", false, true, true);
                break;
            case TAB_ID_SERVICE_CARP:
                //车位管理
                Consts.gotoEvent("service_cwgl");
                if (Consts.gotoLogin()) {
                    return;
                }
                // A car flag of exactly "0" opens ComingSoonActivity. Any other value, including
                // empty or null, builds the address. Example: user id 42 and token T give
                // cheBaseUrl + "/car_parkings.html#/?type=manage&progra=app&id=42&token=T".
                if (!String.valueOf(0).equals(Consts.getCarFlag())) {
                    cheUrl = "";

                    cheUrl = cheBaseUrl + "/car_parkings.html#/?type=manage&progra=app" + "&id=" + userId + "&token=" + token;
                    RouterManager.parseWeb(context,
                            cheUrl,
                            "车位管理", false, false, true);


                } else {
                    ComingSoonActivity.goTo(context, false);
                }
                break;
            case TAB_ID_MINE_CARNUM:
                Consts.gotoEvent("service_clgl");
                if (Consts.gotoLogin()) {
                    return;
                }
                // Uses the same car-flag rule as the branch above, but the page is my_cars with
                // type=manage.
                if (!String.valueOf(0).equals(Consts.getCarFlag())) {
                    cheUrl = "";

                    cheUrl = cheBaseUrl + "/my_cars.html#/?type=manage&progra=app" + "&id=" + userId + "&token=" + token;
                    RouterManager.parseWeb(context,
                            cheUrl,
                            "车辆管理", false, false, true);

                } else {
                    ComingSoonActivity.goTo(context, false);
                }
                break;
            case TAB_ID_SERVICE_ZHGL:
                Consts.gotoEvent("service_zhgl");
                // The stored "haveHouselist" flag chooses between the household list and a confirm
                // dialog. The dialog's confirm button opens the bind screen with request code 100,
                // and its cancel button does nothing.
                if (SPUtil.getInstance().getBooleanValue("haveHouselist")) {
                    ARouter
                            .getInstance()
                            .build("/activity/householdManage/list")
                            .navigation();
                } else {
                    CustomConfirmDialog.showLoading(context, new CustomConfirmDialog.CustomConfirmInterface() {
                        @Override
                        public void confirmSureButtonClick() {
                            ARouter
                                    .getInstance()
                                    .build("/activity/house/bind")
                                    .navigation(context, 100);
                        }

                        @Override
                        public void confirmCancalButtonClick() {

                        }
                    }, "未绑定房产，请先绑定房产", "去绑定");
                }
                break;
            case TAB_ID_SERVICE_CARP_PAY:
                if (Consts.gotoLogin()) {
                    return;
                }
                // Both event keys are recorded only when the car flag allows the page. The address
                // is car_parkings with type=pay.
                if (!String.valueOf(0).equals(Consts.getCarFlag())) {
                    Consts.gotoEvent("home_cwjf");
                    Consts.gotoEvent("service_cwjf");
                    cheUrl = "";
                    cheUrl = cheBaseUrl + "/car_parkings.html#/?type=pay&progra=app" + "&id=" + userId + "&token=" + token;
                    RouterManager.parseWeb(context,
                            cheUrl,
                            "车位缴费", false, false, true);
                } else {
                    ComingSoonActivity.goTo(context, false);
                }


                break;
            case TAB_ID_MINE_BILL_PAY:
                if (Consts.gotoLogin()) {
                    return;
                }
                Consts.gotoEvent("home_ybcz");
                Consts.gotoEvent("service_ybcz");
                cheUrl = "";
                // Meter top-up has no car-flag check. Its address puts choseHouse into the
                // fragment before the query: cheBaseUrl +
                // "/car_parkings.html#/choseHouse?type=manage&progra=app&id=...&token=...".
                cheUrl = cheBaseUrl + "/car_parkings.html#/" + "choseHouse" + "?type=manage&progra=app" + "&id=" + userId + "&token=" + token;
                RouterManager.parseWeb(context,
                        cheUrl,
                        "仪表充值", false, false, true);

                break;
            case TAB_ID_MINE_BILL_HISTORY:

                if (Consts.gotoLogin()) {
                    return;
                }

                Consts.gotoEvent("mine_kpjl");

                // An empty houseId is passed to the invoice history screen.
                ARouter
                        .getInstance()
                        .build("/activity/invoice/history")
                        .withString("houseId", "")
                        .navigation();
                break;
            case TAB_ID_MINE_CARNUM_PAY:
                if (Consts.gotoLogin()) {
                    return;
                }

                // Uses the car-flag rule again. The address is my_cars with type=pay, and the
                // events are recorded only when the page opens.
                if (!String.valueOf(0).equals(Consts.getCarFlag())) {
                    Consts.gotoEvent("home_tcjf");
                    Consts.gotoEvent("service_tcjf");
                    cheUrl = "";
                    cheUrl = cheBaseUrl + "/my_cars.html#/?type=pay&progra=app" + "&id=" + userId + "&token=" + token;
                    RouterManager.parseWeb(context,
                            cheUrl,
                            "停车缴费", false, false, true);
                } else {
                    ComingSoonActivity.goTo(context, false);
                }
                break;
            case TAB_ID_MINE_YHTS:
                Consts.gotoEvent("mine_yhts");
                // Opens the same house chooser as the bill branches, plus a goToPath extra.
                ARouter
                        .getInstance()
                        .build("/activity/bill/choose/houses")
                        .withString("goToPath", "go_to_auto_pay")
                        .navigation();
                break;
            case TAB_ID_MINE_WDBX:
                Consts.gotoEvent("mine_wdbx");
                RepairListActivity.goTo(context, true);
                break;
            case TAB_ID_MINE_DJZD:
                Consts.gotoEvent("me_service_bill_payment");
                ARouter
                        .getInstance()
                        .build("/activity/bill/choose/houses")
                        .navigation();
                break;
            case TAB_ID_MINE_WDFC:
            // Both my-house ids open the same house list with no event recorded.
            case TAB_ID_SERVICE_WDFC:
                ARouter
                        .getInstance()
                        .build("/activity/house/list")
                        .navigation();
                break;
            case TAB_ID_MINE_WDTS:
                Consts.gotoEvent("mine_wdts");
                // Opens the complaint list with go_to_onprocess set to true.
                ARouter.getInstance()
                        .build("/activity/complaint/list")
                        .withBoolean("go_to_onprocess", true)
                        .navigation();
                break;
            case TAB_ID_SERVICE_TY:
                if (Consts.gotoLogin()) {
                    return;
                }
                // When the stored flag is false, Consts.NewDoorTianYanBind is set before the
                // prompt, so it is already in place when the confirm button opens the bind screen.
                if (!SPUtil.getInstance().getBooleanValue("NEWDOORTIANYANISHOUSER")) {
                    Consts.NewDoorTianYanBind = "NEWDOORTIANYANBINDFLAG";
                    CommentHintDialog.showLoading(context, new CommentHintDialog.CustomConfirmInterface() {
                        @Override
                        public void confirmSureButtonClick() {
                            ARouter
                                    .getInstance()
                                    .build("/activity/house/bind")
                                    .navigation(context, 100);
                        }

                        @Override
                        public void confirmCloseButtonClick() {

                        }
                    }, true, "该小区尚未绑定房产，请前往绑定", "绑定");
                } else {
                    // With the flag set, a chosen community name is still needed before the camera
                    // screen opens.
                    String dkName2 = Consts.LoginUserChoosedDkName();
                    if (dkName2 == null || dkName2.equals("")) {
                        ToastUtil.show("请选择小区");
                        return;
                    }
                    ARouter
                            .getInstance()
                            .build("/activity/new/camerabroadcast")
                            .navigation();
                }
                break;


        }
    }


    /**
     * Does nothing unless both mobile and communityId are non-empty. Each call increments
     * retryTimes, wraps the SDK's callback-based getUserInfo in an Observable, and passes a
     * returned result to gsLogin. Only a successful gsLogin resets the counter.
     */
    private void refreshJRSDK(String mobile, String communityId) {
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(communityId)) {
            retryTimes++;

            // The Publisher adapts the SDK callbacks: onSuccess emits the result as an item, and
            // onFailure signals an error to the chain.
            Disposable disposable = Observable.fromPublisher(new Publisher<String>() {
                @Override
                public void subscribe(Subscriber<? super String> s) {
                    JRSDKApp.getInstance().getUserInfo(communityId, new OnCallBackListener() {
                        @Override
                        public void onSuccess(String result) {
                            s.onNext(result);
                        }

                        @Override
                        public void onFailure(Throwable error) {
                            s.onError(error);
                        }
                    });
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String result) throws Exception {
                            JRSDKApp.getInstance().gsLogin(result, new OnCallBackListener() {
                                @Override
                                public void onSuccess(String result) {
                                    retryTimes = 0;
                                }

                                @Override
                                public void onFailure(Throwable error) {

                                }
                            });
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Retry rule: on an error, while retryTimes is 3 or less, userLogin
                            // runs, and if it succeeds this method is called again, which raises
                            // the counter. Trace from 0: fetches run with the counter at 1, 2, 3
                            // and 4, and the error at 4 stops, so there are at most four fetches.
                            // A failed userLogin ends retries early. After retries are used up, a
                            // later call gets one fetch and no retry, until a gsLogin succeeds.
                            if (retryTimes <= 3) {
                                JRSDKApp.getInstance().userLogin(mobile, communityId, new OnCallBackListener() {
                                    @Override
                                    public void onSuccess(String result) {
                                        refreshJRSDK(mobile, communityId);
                                    }

                                    @Override
                                    public void onFailure(Throwable error) {
                                    }
                                });
                            }
                        }
                    });
            // The subscription is kept only if goTo created the container first.
            if (mCompositeDisposable != null) {
                mCompositeDisposable.add(disposable);
            }
        }
    }

    /**
     * @方法描述： 查询充电桩开通状态
     */
    private MutableLiveData<String> checkoutChargeService() {
        // Returns a new LiveData that the callback fills once. It gets "1" when the parsed state
        // is true, and "-1" on a request error, a null parse or a false state. The state is also
        // stored in checkoutChargeStatus. The query carries the chosen community id and a fixed
        // key.
        MutableLiveData<String> checkoutChargeData = new MutableLiveData<>();
        String mChooseDkId = Consts.LoginUserChoosedDkId();
        StringBuffer urlBuffer = new StringBuffer("https://api.app.example/app/proxy/customer/api/appConf/v1/bannerConf/checkService")
                .append("?id=")
                .append(mChooseDkId)
                .append("&key=")
                .append("cdzkt");
        RequestData.getRequest(urlBuffer.toString(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                checkoutChargeData.setValue("-1");
            }

            @Override
            public void onResponse(String response) {
                CommonStateBean bean = new Gson().fromJson(response, CommonStateBean.class);
                if (bean == null) {
                    checkoutChargeData.setValue("-1");
                    return;
                }
                checkoutChargeStatus = bean.isState();
                checkoutChargeData.setValue(checkoutChargeStatus ? "1" : "-1");

            }
        });
        return checkoutChargeData;
    }

    /**
     * @方法描述： 错误信息提示
     */
    private void setChargeHint(Context context) {
        // Reuses a single helper. It shows the error layout, fills in its description and button
        // text, and dismisses the dialog when that layout's click listener fires.
        if (dialogUtils == null) {
            dialogUtils = new DialogUtils();
        }
        View mErrorView = dialogUtils.showDialog(context, R.layout.charging_error_hint_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogUtils.dismiss();
            }
        });
        ((TextView) mErrorView.findViewById(R.id.txt_sub_des)).setText("该小区暂未开通充电桩功能,敬请期待～!");
        ((TextView) mErrorView.findViewById(R.id.txt_scan_center)).setText("我知道了");
    }

    /**
     * @方法描述： 跳转充电桩主页
     */
    private void intentChargePage(Activity context) {

        // Both events are recorded, then the checks run. An empty chosen community shows a toast
        // and stops. A cached positive answer navigates at once. Otherwise a progress dialog shows
        // while checkoutChargeService runs.
        Consts.gotoEvent("home_zncd");
        Consts.gotoEvent("service_zncd");
        String mChooseDkId = Consts.LoginUserChoosedDkId();
        if (TextUtils.isEmpty(mChooseDkId)) {
            com.quanedex.SMProject.Customer.utils.ToastUtil.show("请先选择小区才可以使用充电桩功能!");
            return;
        }
        if (checkoutChargeStatus) {
            ARouter.getInstance()
                    .build("/activity/charging/CommonList")
                    .withString("intent_page_title", "智能充电桩")
                    .navigation();
        } else {
            CustomProgressDialog.showLoading(context, "");
            // The cast needs the Activity to be a LifecycleOwner. The observer hides the progress
            // dialog and then shows the hint for any value other than "1", or opens the charging
            // list for "1".
            checkoutChargeService().observe((LifecycleOwner) context, new Observer<String>() {
                @Override
                public void onChanged(String isolatePop) {
                    CustomProgressDialog.stopLoading();
                    if (!TextUtils.equals(isolatePop, "1")) {
                        setChargeHint(context);
                    } else {
                        ARouter.getInstance()
                                .build("/activity/charging/CommonList")
                                .withString("intent_page_title", "智能充电桩")
                                .navigation();
                    }
                }
            });
        }
    }

    private void queryHouse(String info, Activity context) {
        // An empty community id dials the fixed number at once. A missing user id returns
        // silently, with no dial.
        if (TextUtils.isEmpty(info)) {
            startTel("400-000-0000", context);
            return;
        }
        String userId = SPUtil.getInstance().getValue("USERID");
        String userPhone = Consts.LoginUserPhone();
        if (TextUtils.isEmpty(userId)) return;
        Disposable disposable = PropApi.getInstance()
                .getUserHouses(userId, userPhone, false)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<MineHouseIDs, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(MineHouseIDs houseIds) throws Exception {
                        // The house-id value comes URL-encoded and is decoded as UTF-8. A decoded
                        // value longer than one character selects the house-info request for those
                        // ids and the chosen org. Otherwise the general keeper request for the
                        // community is made.
                        String mineHouseIDs = houseIds.getValue();
                        try {
                            if (mineHouseIDs != null) {
                                mineHouseIDs = URLDecoder.decode(mineHouseIDs, "utf8");
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        return (mineHouseIDs != null && mineHouseIDs.length() > 1) ?
                                PropApi.getInstance()
                                        .getHousesInfoByIDsAndOrgIdUsingOld(mineHouseIDs, Consts.LoginUserChoosedDkOrgId()) : PropApi.getInstance().getCommonKeepers(info);
                    }
                })
                .flatMap(new Function<Object, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Object o) throws Exception {
                        // A VillageInfos with a false state falls back to the general keeper
                        // request. If it has entries, their ids are joined: entries 5 and 9 build
                        // ",5,9", and substring(1) gives "5,9" for the house-keepers request. An
                        // empty list falls through to the general request.
                        if (o instanceof VillageInfos) {
                            VillageInfos infos = (VillageInfos) o;
                            if (!infos.isState()) return PropApi.getInstance().getCommonKeepers(info);
                            List<VillageInfos.Info> pinfos = infos.getValue();
                            if (pinfos != null && pinfos.size() > 0) {
                                String ids = "";
                                for (VillageInfos.Info pinfo : pinfos) {
                                    ids += "," + pinfo.getId();
                                }
                                ids = ids.substring(1);
                                return PropApi.getInstance().getHousesKeepers(info, ids);
                            }
                        } else if (o instanceof Butler) {
                            // A Butler result from the first step stores its mobile through
                            // setKeeperMobile when the mobile does not start with 400. The general
                            // keeper request is then made again.
                            Butler butler = ((Butler) o);
                            if (butler.getValue() != null) {
                                if (butler.getValue().getMobile() != null) {
                                    String house_mobile = butler.getValue().getMobile();
                                    if (!house_mobile.startsWith("400")) {
                                        TabDataManager.getInstance()
                                                .setKeeperMobile(house_mobile);
                                    }
                                }
                            }
                        }
                        return PropApi.getInstance().getCommonKeepers(info);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object second) throws Exception {
                        // A HouseButler dials its first entry's mobile unless the mobile starts
                        // with 400. A 400 number, a missing mobile or an empty list goes to
                        // getUserPhone, which asks for the general keeper once more. A result of
                        // any other type dials nothing.
                        if (second instanceof HouseButler) {
                            if (second != null) {
                                List<HouseButler.Info> value = ((HouseButler) second).getValue();
                                if (value != null && value.size() > 0) {
                                    if (value.get(0).getMobile() != null) {
                                        String house_mobile = value.get(0).getMobile();
                                        if (house_mobile != null) {
                                            if (!house_mobile.startsWith("400")) {
                                                startTel(house_mobile, context);
                                            } else {
                                                getUserPhone(context, info);
                                            }
                                        }
                                    } else {
                                        getUserPhone(context, info);
                                    }
                                } else {
                                    getUserPhone(context, info);
                                }
                            }

                        } else if (second instanceof Butler) {
                            // A Butler dials its mobile only when the value and mobile exist and
                            // the mobile does not start with 400. Each other case dials the fixed
                            // number.
                            Butler butler = ((Butler) second);
                            if (butler.getValue() != null) {
                                if (butler.getValue().getMobile() != null) {
                                    String house_mobile = butler.getValue().getMobile();
                                    if (house_mobile != null && !house_mobile.startsWith("400")) {
                                        startTel(house_mobile, context);
                                    } else {
                                        startTel("400-000-0000", context);
                                    }
                                } else {
                                    startTel("400-000-0000", context);
                                }
                            } else {
                                startTel("400-000-0000", context);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error anywhere in the chain dials the fixed number, so a failed
                        // lookup still opens the dialer.
                        throwable.printStackTrace();
                        startTel("400-000-0000", context);
                    }
                });
        ((BaseActivity) context).addDisposable(disposable);

    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call. If no
     * app handles it, the exception is logged and nothing is shown.
     */
    private void startTel(String mobile, Activity context) {
        try {
            Intent intent
                    = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + mobile));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks for the general keeper of the community. A non-null mobile that does not start with 400
     * is dialled. Every other outcome, errors included, dials the fixed number. The cast needs the
     * caller to be a BaseActivity.
     */
    private void getUserPhone(Activity context, String info) {
        Disposable disposable = PropApi.getInstance().getCommonKeepers(info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Butler>() {
                    @Override
                    public void accept(Butler butler) throws Exception {

                        if (butler != null) {
                            if (butler.getValue() != null) {
                                String house_mobile = butler.getValue().getMobile();
                                if (house_mobile != null && !house_mobile.startsWith("400")) {
                                    startTel(house_mobile, context);
                                } else {
                                    startTel("400-000-0000", context);
                                }
                            } else {
                                startTel("400-000-0000", context);
                            }
                        } else {
                            startTel("400-000-0000", context);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        startTel("400-000-0000", context);
                    }
                });
        ((BaseActivity) context).addDisposable(disposable);
    }
}
