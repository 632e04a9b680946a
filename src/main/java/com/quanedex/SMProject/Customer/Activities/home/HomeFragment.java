/*
 * Builds and drives the home tab. onCreateView binds the views with ButterKnife, sets up adapters
 * and click handlers, then creates a HomePresenter, attaches this fragment as its view and fires
 * the first requests, so the presenter exists before any callback or refresh path runs. Results
 * come back through the HomePresenter.View callbacks, which refill the lists the adapters hold by
 * reference and toggle panel visibility. refreshDivide runs on creation, on resume and when the
 * page becomes visible; it re-reads the chosen community from SPUtil and re-requests market
 * authorization only when that id changes. Authorization responses feed refreshSJ, which rebuilds
 * the secondary carousel and function images, and requestSJPermission, which offers a switch to a
 * community found by location.
 */
package com.quanedex.SMProject.Customer.Activities.home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.github.mmin18.widget.RealtimeBlurView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.demo.common.util.Constant;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quanedex.SMProject.Customer.Activities.TabActivity;
import com.quanedex.SMProject.Customer.Activities.charging.ChargingGuideFragment;
import com.quanedex.SMProject.Customer.Activities.mine.MineFragment;
import com.quanedex.SMProject.Customer.Activities.ui.ComingSoonActivity;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.RouterManager;
import com.quanedex.SMProject.Customer.adapter.HomeQianggouAdapter;
import com.quanedex.SMProject.Customer.adapter.MallSelectionAdapter;
import com.quanedex.SMProject.Customer.bases.AppConfig;
import com.quanedex.SMProject.Customer.bases.BaseFragment;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.DynamicUrlBean;
import com.quanedex.SMProject.Customer.entities.GoodsCategoryBean;
import com.quanedex.SMProject.Customer.entities.GoodsListBean;
import com.quanedex.SMProject.Customer.entities.HomeActiveBean;
import com.quanedex.SMProject.Customer.entities.QianggouBean;
import com.quanedex.SMProject.Customer.entities.QuestionListBean;
import com.quanedex.SMProject.Customer.entities.SJMarketBean;
import com.quanedex.SMProject.Customer.entities.SystemDataResp;
import com.quanedex.SMProject.Customer.entities.WebVipRequestBean;
import com.quanedex.SMProject.Customer.http.GetUcOrgReq;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.Result.BannerResp;
import com.quanedex.SMProject.Customer.utils.DisplayUtil;
import com.quanedex.SMProject.Customer.utils.GridItemDecoration;
import com.quanedex.SMProject.Customer.utils.LocationManager;
import com.quanedex.SMProject.Customer.utils.MessageEvent;
import com.quanedex.SMProject.Customer.utils.ResourcesUtil;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.StringUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.quanedex.SMProject.Customer.view.CustomRecyclerView;
import com.quanedex.SMProject.Customer.view.GlideRoundTransform;
import com.quanedex.SMProject.Customer.view.HorizontalTabLayout;
import com.quanedex.SMProject.Customer.view.LinearDividerItemDecoration;
import com.quanedex.SMProject.Customer.view.MyXBanner;
import com.quanedex.SMProject.Customer.view.tabpagers.TabItemClickListener;
import com.quanedex.SMProject.Customer.view.tabpagers.TabPagersLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.commonsdk.internal.crash.UMCrashManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseFragment implements HomePresenter.View {

    /**
     * Pull-to-refresh container. Its spinner is stopped by onBannerSucceed, onBannerFailed and
     * onGoodsListSucceed, not by the refresh listener itself.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Main carousel. Image loading reads m_bannerImages and clicks read mBannerValue, both by the
     * carousel position.
     */
    @BindView(R.id.banner)
    MyXBanner banner;
    /**
     * Custom dot row for the main carousel, rebuilt on every successful banner response because
     * the carousel's own points are turned off.
     */
    @BindView(R.id.bannerDots)
    LinearLayout m_bannerDots;

    /**
     * Secondary carousel, built by refreshSJ from the type 1 life items of a market authorization
     * response.
     */
    @BindView(R.id.sj_banner)
    MyXBanner sjBanner;
    /**
     * Dot row for the secondary carousel, shown only when it has more than one banner.
     */
    @BindView(R.id.sj_bannerDots)
    LinearLayout sjBannerDots;
    /**
     * Horizontal flash-sale strip whose adapter reads qianggouList.
     */
    @BindView(R.id.rv_qianggou)
    CustomRecyclerView rvQianggou;
    /**
     * Community notice list whose adapter reads communityPicList and communityTitleList.
     */
    @BindView(R.id.rv_community)
    CustomRecyclerView rvCommunity;

    /**
     * Two-column grid of four fixed life-service images, set up by initLife.
     */
    @BindView(R.id.rv_life)
    RecyclerView rvLife;

    /**
     * Questionnaire entry, hidden when the question list is empty or fails to load.
     */
    @BindView(R.id.ll_questionnaire)
    RelativeLayout ll_questionnaire;
    /**
     * Opens duiba_qianggou_header, or the coming-soon screen when that link is empty.
     */
    @BindView(R.id.tv_qianggou_more)
    TextView tvQianggouMore;
    /**
     * Scan button. It needs a login and a chosen community before it opens the charging list.
     */
    @BindView(R.id.iv_scan_code)
    ImageView ivScanCode;
    /**
     * First icon grid with four columns, rebuilt whenever HomeLiveData emits.
     */
    @BindView(R.id.tab_pagers_1)
    TabPagersLayout tabPagers_1;
    /**
     * Second icon grid. Unlike the first, its taps are routed without a login check.
     */
    @BindView(R.id.tab_pagers_2)
    TabPagersLayout tabPagers_2;

    /**
     * Shows the name of the community found from the device location, inside the top locate panel.
     */
    @BindView(R.id.tv_locate_address)
    TextView tvLocateAddress;
    /**
     * Tapping this applies the located community as the chosen one. Its listener is replaced on
     * each location response that shows the panel.
     */
    @BindView(R.id.ll_locate_change)
    LinearLayout llLocateChange;
    /**
     * First function image, bound to the first type 2 life item in refreshSJ.
     */
    @BindView(R.id.iv_sjxsh)
    ImageView ivSjxsh;
    /**
     * Second function image, shown only when refreshSJ finds two or more type 2 life items.
     */
    @BindView(R.id.iv_sqhd)
    ImageView ivSqhd;

    /**
     * Visible only when the last notice response carried at least one picture.
     */
    @BindView(R.id.community_panel)
    LinearLayout communityPanel;
    /**
     * Top bar holding the current community name. onCreateView sets its height to the status bar
     * height plus 44dp.
     */
    @BindView(R.id.switchVillage)
    LinearLayout switchVillage;

    /**
     * Flash-sale section, visible only when the last response had at least one item.
     */
    @BindView(R.id.qianggou_panel)
    LinearLayout qianggouPanel;
    /**
     * Ad image that opens the duiba_jingxuan_header link.
     */
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    /**
     * Ad container, hidden by every flash-sale response.
     */
    @BindView(R.id.ad_panel)
    FrameLayout adPanel;
    /**
     * Blur behind the top bar. It gets the same height so both cover the status bar area.
     */
    @BindView(R.id.blurView)
    RealtimeBlurView blurView;

    /**
     * Secondary carousel frame. refreshSJ resizes it to the screen width less 30dp, at a 345:95
     * aspect.
     */
    @BindView(R.id.sj_banner_panel)
    RelativeLayout sjBannerPanel;
    /**
     * Function image panel, hidden when a response has no type 2 life items.
     */
    @BindView(R.id.sj_funcs_panel)
    LinearLayout sjFuncPanel;

    /**
     * Two-column product grid, filled by onGoodsListSucceed for the selected category.
     */
    @BindView(R.id.rv_mall_sel)
    RecyclerView rvMallSel;
    /**
     * Banner offering a switch to the community found by location. Any authorization error hides
     * it.
     */
    @BindView(R.id.top_locate_panel)
    LinearLayout topLocatePanel;

    /**
     * Online-sale block. It gets data only when some entry lists goods; otherwise it is hidden.
     */
    @BindView(R.id.home_online_sale_layout)
    HomeOnlineSaleLayout homeOnlineSaleLayout;

    /**
     * Dismisses the locate panel without storing anything.
     */
    @BindView(R.id.iv_locate_cancel)
    ImageView ivLocateCancel;
    /**
     * Whole market section, hidden when an authorization response reaching refreshSJ has a false
     * state.
     */
    @BindView(R.id.sjmark_panel)
    LinearLayout sjmarkPanel;
    /**
     * Category header of the product selection, hidden with the grid when no categories arrive.
     */
    @BindView(R.id.select_by_shequ)
    LinearLayout select_by_shequ;
    /**
     * Category tabs built from onGoodsCategorySucceed. Tapping one loads that category's goods.
     */
    @BindView(R.id.horizon_tab_layout)
    HorizontalTabLayout horizonTabLayout;
    /**
     * Spinner shown while a category's goods load and hidden when they arrive.
     */
    @BindView(R.id.mall_progress_bar)
    ProgressBar mallProgressBar;
    /**
     * Logs an event, then opens the same duiba_jingxuan_header link as ivAd.
     */
    @BindView(R.id.iv_jingxuan)
    ImageView ivJingxuan;

    /**
     * Frame around the product grid; onGoodsCategorySucceed shows or hides it together with
     * select_by_shequ.
     */
    @BindView(R.id.rv_mall_sel_fl)
    FrameLayout rv_mall_sel_fl;
    /**
     * Current community label, cut by limitTextWithDot to 20. requestSJPermission also compares
     * the located name against its text.
     */
    @BindView(R.id.currentVillage)
    TextView currentVillage;

    /**
     * Community id the market authorization was last requested for. refreshDivide compares the
     * chosen id against it to skip repeat requests, and the locate switch overwrites it.
     */
    String mCurDkId;
    /**
     * Null until onCreateView creates it, so refreshDivide and the refresh listener depend on that
     * order.
     */
    HomePresenter m_presenter;
    /**
     * Set once setHeight has registered its layout listener, so later calls do nothing.
     */
    boolean istabPagers = false;

    public HomeFragment() {

    }

    /**
     * Replaced with a fresh list on each successful banner response. The carousel adapter reads it
     * by position.
     */
    ArrayList<String> m_bannerImages;
    /**
     * Dot views of the main carousel, cleared and refilled by initBannerDot.
     */
    List<ImageView> m_bannerDotsImageViews = new ArrayList<>();

    /**
     * The community lists are cleared and refilled in place, so the adapter built in initCommunity
     * keeps seeing the same list objects.
     */
    private List<String> communityPicList=new ArrayList<>();

    private List<String> communityTitleList = new ArrayList<>();

    /**
     * Items of the last successful banner response. The click handler reads each item's title and
     * page from it by position.
     */
    private List<BannerResp.BannerItem> mBannerValue=new ArrayList<>();

    /**
     * Latest question list, written by onQuestionListBeanSuccess.
     */
    private List<QuestionListBean> questionListBeanList=null;

    /**
     * Backing list of the flash-sale adapter, refilled in place by onQianggouSuccess.
     */
    private List<QianggouBean.ValueBean> qianggouList=new ArrayList<>();

    private HomeQianggouAdapter homeQianggouAdapter;

    private HomeCommunityAdapter communityAdapter;

    /**
     * Notice items whose page a community click opens, looked up by the tapped position.
     */
    private List<BannerResp.BannerItem> communityValues =new ArrayList<>();

    private MallSelectionAdapter mallSelectionAdapter;

    /**
     * Backing list of the product grid adapter, refilled in place for each category.
     */
    private List<GoodsListBean.ValueBean.DataBeanX.ListBean.DataBean> mallSelectionRespList=new ArrayList<>();
    /**
     * Link type and URL of the last tapped function image. They are stored before getWebVip so
     * onWebVip can build the final URL, and a later tap overwrites them.
     */
    private int clickFinalUrlType;
    private String clickFinalUrl;

    /**
     * Refreshes the community header when the tab becomes visible, and re-fetches dynamic URLs if
     * they are still missing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only after onCreateView has run, because the views and presenter it touches do not
        // exist before that.
        if(getUserVisibleHint()&&isCread){
            refreshDivide();
            // Dynamic URLs are fetched again only while both duiba_home_link and jiankang_link are
            // still empty, for example after a first fetch that failed silently.
            if(m_presenter != null && StringUtil.isEmpty(AppConfig.getInstance().duiba_home_link) && StringUtil.isEmpty(AppConfig.getInstance().jiankang_link)) {
                m_presenter.getDynamicUrl();//链接为空时，可见时重新获取动态URL
            }
        }
    }
    /**
     * Set true in onCreateView and not reset by this class; it guards setUserVisibleHint.
     */
    private boolean isCread =false;

    /**
     * Binds views, wires every handler and creates the adapters, then creates the presenter and
     * issues the first requests. The adapters must exist first because presenter callbacks notify
     * them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home2, container, false);
        ButterKnife.bind(this, root);
        // Only pull-down refresh is used; the page has no paging.
        refreshLayout.setEnableLoadMore(false);
        isCread = true;
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refresh) {
                // A refresh re-requests most sections but not dynamic URLs or type keys. The
                // spinner stops on banner success or failure, or on goods list success.
                m_presenter.getmjCarFlag();
                m_presenter.getBanner();//刷新banner
                m_presenter.getCommunity();//刷新社群公告
                m_presenter.getQianggou();//刷新抢购
                m_presenter.getHomeShopActive();
                m_presenter.getGoodsCategory();
                m_presenter.getQuestionList();
                // No authorization request is made if mCurDkId is still empty.
                requestSJPermissionFor(HomeFragment.this.mCurDkId);
            }
        });
        // The built-in indicator is off; m_bannerDots is drawn instead.
        banner.setPointsIsVisible(false);
        //点击banner跳转页面
        banner.setOnItemClickListener((banner1, position) -> {
            String page = mBannerValue.get(position).getPage();
            String title = mBannerValue.get(position).getTitle();
            // Two fixed titles route to fixed screens after a login check. When Consts.gotoLogin()
            // returns true, the click stops there.
            if("帮助中心".equals(title)){
                if(Consts.gotoLogin()) {
                    return;
                }
                ARouter.getInstance().build("/activity/settings/helpCenter").navigation();
            }else if("银联缴费".equals(title)){
                if(Consts.gotoLogin()) {
                    return;
                }
                Consts.gotoEvent("home_shjf");
                ARouter.getInstance().build("/activity/bill/choose/houses").navigation();
            }else {
                // Any other item needs a page; an empty one makes the click do nothing.
                if (StringUtil.isEmpty(page)) {
                    return;
                }
                // The lifePay page asks for login only when no phone number is stored.
                if(page.equals("maojia://lifePay")) {
                    if(Consts.LoginUserPhone().equals("")) {
                        if(Consts.gotoLogin()) {
                            return ;
                        }
                    }
                }
                RouterManager.parse(getActivity(), page, false, true, true);
                Consts.gotoEvent("homeBanner");
            }
        });
        // Kept hidden until a banner response with images arrives.
        m_bannerDots.setVisibility(View.GONE);
        banner.setmAdapter((banner1, imageView, position) -> {
            // Each image gets 6dp rounded corners.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtil.dp2px(getActivity(), 6)));
            Glide.with(getActivity()).load(m_bannerImages.get(position)).apply(options).into((ImageView) imageView);
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the custom dots in step with the visible page.
                HomeFragment.this.updateDotStatus(position,m_bannerDotsImageViews);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The top bar height is the status bar height plus 44dp. For example, a 72px status bar
        // plus 44dp at density 3 (132px) gives 204px.
        int paddingTop = DisplayUtil.getStatusBarHeight(getActivity()) + DisplayUtil.dp2px(getActivity(), 44);
        // Side padding is 15dp and top padding equals the status bar height, so the bar's content
        // sits below the status bar.
        switchVillage.setPadding(DisplayUtil.dp2px(getActivity(), 15), DisplayUtil.getStatusBarHeight(getActivity()), DisplayUtil.dp2px(getActivity(), 15), 0);
        switchVillage.getLayoutParams().height = paddingTop;
        blurView.getLayoutParams().height = paddingTop;
        // The refresh layout gets the same top padding so scrolled content starts below the bar
        // and the blur.
        refreshLayout.setPadding(0, paddingTop, 0, 0);
        ll_questionnaire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = Consts.LoginUserPhone();
                // The questionnaire URL carries the login phone and a fixed channel value, with
                // divideId and gridId left empty.
                String url = Consts.commonBaseUrl + "/wx-work/#/questionnaireLogin?mobile=" + mobile + "&divideId=&gridId=&channel=" + "mjapp";
                RouterManager.parseWeb(getActivity(), url, "调研问卷", false, true, false);
            }
        });
        switchVillage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the community picker in its list-all mode.
                ARouter.getInstance().build("/activity/villages/villageforall")
                        .withBoolean("isFromFace",false)
                        .withString("dataflag", "all")
                        .navigation();
            }
        });
        ivScanCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Consts.gotoLogin()) {
                    return;
                }

                Consts.gotoEvent("home_scan");
                // Charging needs a chosen community. Without one, a toast explains this and
                // nothing opens.
                if (TextUtils.isEmpty(Consts.LoginUserChoosedDkId())) {
                    ToastUtil.show("请先选择小区才可以使用充电桩功能!");
                    return;
                }

                ARouter.getInstance().build("/activity/charging/CommonList").withString("intent_page_title", "智能充电桩")
                        .withString("scan_code_entry", "Scan code entry").navigation();
            }
        });
        ivAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the link without logging an event, unlike ivJingxuan.
                RouterManager.parseWeb(getActivity(), AppConfig.getInstance().duiba_jingxuan_header, "", false, true, false);
            }
        });
        ivJingxuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Consts.gotoEvent("scjx");
                RouterManager.parseWeb(getActivity(), AppConfig.getInstance().duiba_jingxuan_header, "", false, true, false);
            }
        });
        // First grid uses 4 columns, icon size 40 and text size 12. Each tap requires login before
        // TabDataManager routes by position.
        tabPagers_1.setColumnsNum(4).setList(TabDataManager.mHomeTabDataList_1).setPicSize(40).setTextSize(12)
                .setItemClickListener(new TabItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        if (Consts.gotoLogin()) {
                            return;
                        }
                        TabDataManager.getInstance().goTo(getActivity(), position);
                    }
                })
                .build();

        // The observer is tied to the view lifecycle. Each emission rebuilds the first grid from
        // the current list, which onTypeKeySuccess can replace.
        HomeLiveData.getInstance().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                tabPagers_1.setList(TabDataManager.mHomeTabDataList_1).build();
            }
        });

        tabPagers_2.setColumnsNum(4).setList(TabDataManager.mHomeTabDataList_2).setPicSize(40).setTextSize(12)
                .setItemClickListener(new TabItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        TabDataManager.getInstance().goTo(getActivity(), position);
                    }
                })
                .build();
        // Adapters are created before the presenter so its callbacks find them in place.
        initMallSelection();
        //抢购
        initHomeQianggou();
        //社群公告
        initCommunity();
        //生活服务
        initLife();
        m_presenter = new HomePresenter();
        m_presenter.attachView(this);
        // The car flag is requested even without network.
        m_presenter.getmjCarFlag();
        // Sets mCurDkId from the stored choice, which the authorization request below reuses.
        refreshDivide();
        // Without network only a toast is shown and no section is requested here. Pull-to-refresh
        // can request them later.
        if(!NetworkUtil.NET_ENBLE){
            ToastUtil.show("当前无网络，请打开数据网络");
        }else{
            requestSJPermissionFor(mCurDkId);
            m_presenter.getBanner();
            m_presenter.getDynamicUrl();
            m_presenter.getCommunity();
            m_presenter.getQianggou();
            m_presenter.getHomeShopActive();
            // Two system type keys are requested; onTypeKeySuccess tells the replies apart by the
            // key passed back.
            m_presenter.getByTypeKey("mjyzym");
            m_presenter.getByTypeKey("showMenu");
            m_presenter.getGoodsCategory();
        }
        // The location lookup starts here only when the fine location permission is already held.
        if(hasPermission(Constant.ACCESS_FINE_LOCATION)){
            getSJMarketAuth();
        }
        return root;
    }

    private boolean parseDebugUrl(View view) {
        // Routes to a fixed URL and returns true.
        RouterManager.parse(getActivity(), "http://203.0.113.10:8080/ckvue/");
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 999 with result code 998, and routes the returned result
        // string.
        if (requestCode == 999 && resultCode == 998) {
            if (data != null) {
                String s = data.getStringExtra("result");
                RouterManager.parse(getActivity(), s);
            }
        }
    }

    /**
     * Syncs the header with the stored community choice. It may look up the org flag, updates the
     * label, refreshes the questionnaire list, and re-requests market authorization when the
     * chosen id changed.
     */
    @Override
    public void refreshDivide() {
        super.refreshDivide();
        String sDK=Consts.LoginUserChoosedDkName();
        // When ChoosedDKFlag12 is empty or absent, the org flag is fetched by divide code and
        // MessageEvent(4) is posted on EventBus.
        String ChoosedDKFlag = SPUtil.getInstance().getLoginUserValue("ChoosedDKFlag12");
        if(ChoosedDKFlag == null || ChoosedDKFlag.length() == 0) {
            String ChoosedDKDivideCode = SPUtil.getInstance().getLoginUserValue("ChoosedDKDivideCode");
            m_presenter.getUCOrgByDivideCode(ChoosedDKDivideCode);
            EventBus.getDefault().post(new MessageEvent(4));
        }
        // With no chosen name, the label shows a placeholder and the house org query is skipped.
        if(TextUtils.isEmpty(sDK)) {
            sDK="请选择小区";
        }else{
            m_presenter.queryMineHousesOrg();
        }
        currentVillage.setText(StringUtil.limitTextWithDot(sDK, 20));
        String currentDK=Consts.LoginUserChoosedDkId();
        // The question list is re-requested on every call, and so on every resume.
        m_presenter.getQuestionList();

        // Skips empty ids and ids equal to mCurDkId. For example, with mCurDkId null and chosen
        // "A", A is requested; a later resume with "A" does nothing; a switch to "B" requests B.
        if(!TextUtils.isEmpty(currentDK)){
            if(!TextUtils.equals(mCurDkId,currentDK)){
                mCurDkId=currentDK;
                requestSJPermissionFor(mCurDkId);
            }
        }
    }

    /**
     * Asks for both location permissions; RxPermissions emits true only if all are granted. Each
     * location then reported by LocationManager triggers requestSJPermission with its coordinates.
     */
    public void getSJMarketAuth() {
        RxPermissions rxPermissions = new RxPermissions(HomeFragment.this);
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        LocationManager.getInstance().start(getActivity(), new LocationManager.OnAddressListener() {
                            @Override
                            public void onLocation(BDLocation bdLocation) {
                                //拿到位置信息，按经纬度查询小区
                                requestSJPermission(null,bdLocation.getLatitude(),bdLocation.getLongitude(),false);
                            }
                        });
                    }
                });
    }

    /**
     * Re-syncs the community choice, for example after returning from the picker that
     * switchVillage opens.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshDivide();
    }

    /**
     * Requests market authorization for a community id. Success goes to refreshSJ and failure
     * hides the locate panel; an empty id does nothing.
     */
    private void requestSJPermissionFor(String divideId) {
        if (StringUtil.isEmpty(divideId)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("divideId", divideId);
        Disposable d = PropApi.getInstance().getSJMarketAuth(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sjMarketBean -> {
                    refreshSJ(sjMarketBean);
                }, throwable -> {
                    throwable.printStackTrace();
                    topLocatePanel.setVisibility(View.GONE);
                });
        // The subscription is registered through addDisposable when the host is a TabActivity.
        if(getActivity() instanceof TabActivity) {
            ((TabActivity) getActivity()).addDisposable(d);
            ((TabActivity) getActivity()).addDisposable(d);
        }
    }

    /**
     * 按小区id或经纬度查询小区权限信息
     */
    final void requestSJPermission(String divideId,Double lat,Double lng,boolean isLatLng) {
        // The query uses coordinates when divideId is empty and divideId otherwise. An empty
        // divideId with a null latitude returns without a request.
        Map<String, Object> map = new HashMap<>();
        if(TextUtils.isEmpty(divideId)){
            // A null latitude means no usable location.
            if(lat==null || lat.equals("")){
                return;
            }
            map.put("lat", lat);
            map.put("lng",lng);//纬度lat 经度lng
        }else{
            if (StringUtil.isEmpty(divideId)) {
                return;
            }
            map.put("divideId", divideId);
        }

        // Calls the same endpoint requestSJPermissionFor uses, here usually by coordinates. This
        // response reaches refreshSJ only if the user taps the switch.
        Disposable disposable = PropApi.getInstance().getSJMarketAuth(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sjMarketBean -> {
                    //小区id不是当前小区时，才可能显示“切换小区”
                    if (!TextUtils.equals(mCurDkId,sjMarketBean.getValue().getProjectId())) {
                        //当接口返回的projectName为空的时候直接隐藏“顶部定位切换小区”
                        if(!StringUtil.isEmpty(sjMarketBean.getValue().getProjectName())) {
                            //当前小区名和定位小区名不一致的时候，才展示顶部切换定位小区选项
                            String projectName=sjMarketBean.getValue().getProjectName();
                            // The name check is a prefix test against the label text. For example,
                            // label "Maple Court" with located "Maple Court East" hides the panel,
                            // while "Oak Yard" shows it.
                            if(currentVillage!=null && projectName!=null && projectName.startsWith(currentVillage.getText().toString().trim()))
                            {
                                topLocatePanel.setVisibility(View.GONE);
                            }
                            else
                            {
                                topLocatePanel.setVisibility(View.VISIBLE);
                            }

                            // The label wraps the located project name in quotes.
                            tvLocateAddress.setText("定位显示在”" + sjMarketBean.getValue().getProjectName() + "”");
                            //点击切换小区
                            llLocateChange.setOnClickListener(view -> {
                                // Switching hides the panel and rebuilds the market section from
                                // this same response. It then updates the label and mCurDkId and
                                // stores the choice under the login user's keys.
                                topLocatePanel.setVisibility(View.GONE);
                                refreshSJ(sjMarketBean);
                                currentVillage.setText(StringUtil.limitTextWithDot(sjMarketBean.getValue().getProjectName(),20));
                                mCurDkId = sjMarketBean.getValue().getProjectId();
                                // The choice flag is set to "1" before the id and name keys are
                                // written.
                                SPUtil.getInstance().setLoginUserValue("ChoosedDKFlag", "1");
                                SPUtil.getInstance().setLoginUserValue("ChoosedDKID", sjMarketBean.getValue().getProjectId());

                                //记录小区的zoneCode
                                Consts.setDKZoneCode(sjMarketBean.getValue().getZoneCode());

                                // Both the org id key and the project id key take the project id.
                                SPUtil.getInstance().setLoginUserValue("ChoosedDKOrgID", sjMarketBean.getValue().getProjectId());
                                SPUtil.getInstance().setLoginUserValue("ChoosedDKDivideName", sjMarketBean.getValue().getProjectName());
                                SPUtil.getInstance().setLoginUserValue("ChoosedDKDivideCode", sjMarketBean.getValue().getProjectCode());

                                // The *Main keys and the MainLiveData update are written only for
                                // flag "2" or "3", or a non-empty zone code.
                                if ("2".equals(sjMarketBean.getValue().getFlag()) || "3".equals(sjMarketBean.getValue().getFlag())||StringUtil.isNoEmpty(sjMarketBean.getValue().getZoneCode())) {
                                    SPUtil.getInstance().setLoginUserValue("ChoosedDKDivideNameMain", sjMarketBean.getValue().getProjectName());
                                    SPUtil.getInstance().setLoginUserValue("ChoosedDKProjectIDMain", sjMarketBean.getValue().getProjectId());
                                    SPUtil.getInstance().setLoginUserValue("ChoosedDKDivideCodeMain", sjMarketBean.getValue().getProjectCode());
                                    SPUtil.getInstance().setLoginUserValue("ChoosedDKOrgIDMain", sjMarketBean.getValue().getProjectId());
                                    SPUtil.getInstance().setLoginUserValue("UserChoosedDFlagMain", sjMarketBean.getValue().getFlag());
                                    SPUtil.getInstance().setLoginUserValue("ChoosedDKZoneCodeMain", sjMarketBean.getValue().getZoneCode());
                                    MainLiveData.getInstance().updateDivide(sjMarketBean.getValue().getZoneCode());
                                }
                                // Same org lookup and MessageEvent(4) as refreshDivide, keyed by
                                // the project code.
                                m_presenter.getUCOrgByDivideCode(sjMarketBean.getValue().getProjectCode());
                                EventBus.getDefault().post(new MessageEvent(4));
                            });

                            //获取当前小区提供的权益列表
                            List<String> finalRights = new ArrayList<>();

                            if (sjMarketBean.getValue().getAuth() != null) {
                                for (SJMarketBean.ValueBean.AuthBean auth : sjMarketBean.getValue().getAuth()) {
                                    if (auth.getCode() != null) {
                                        finalRights.add(auth.getCode());
                                    }
                                }
                            }
                            boolean[]show={false,false};
                            // Pages for the wdjy_link and ygj_link codes are copied into
                            // AppConfig. With duplicate codes the last one wins; a missing code
                            // leaves the old value.
                            if (sjMarketBean.getValue().getAuth() != null) {
                                for (SJMarketBean.ValueBean.AuthBean bean:sjMarketBean.getValue().getAuth()) {
                                    if ("wdjy_link".equals(bean.getCode())) {
                                        AppConfig.getInstance().wdjy_link = bean.getPage();
                                        show[0]=true;
                                    }
                                    if ("ygj_link".equals(bean.getCode())) {
                                        AppConfig.getInstance().ygj_link = bean.getPage();
                                        show[1]=true;
                                    }
                                }
                            }

                            // Cancel only hides the panel; nothing is stored.
                            ivLocateCancel.setOnClickListener(view -> topLocatePanel.setVisibility(View.GONE));
                        }else {
                            topLocatePanel.setVisibility(View.GONE);
                        }
                    } else {
                        topLocatePanel.setVisibility(View.GONE);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    topLocatePanel.setVisibility(View.GONE);
                });
        // Registered with the hosting TabActivity, as in requestSJPermissionFor.
        if(getActivity() instanceof TabActivity) {
            ((TabActivity) getActivity()).addDisposable(disposable);
        }
    }

    /**
     * Two columns with 8dp spacing; the adapter holds mallSelectionRespList.
     */
    private void initMallSelection() {
        mallSelectionAdapter=new MallSelectionAdapter(getActivity(),mallSelectionRespList);
        GridLayoutManager layoutManager=new GridLayoutManager(getActivity(),2);
        rvMallSel.setLayoutManager(layoutManager);
        rvMallSel.addItemDecoration(new GridItemDecoration(2, DisplayUtil.dp2px(getActivity(), 8)));
        rvMallSel.setAdapter(mallSelectionAdapter);
    }

    /**
     * Horizontal flash-sale strip with a 10 divider. A tap opens the tapped item's page from
     * qianggouList.
     */
    private void initHomeQianggou() {
        homeQianggouAdapter=new HomeQianggouAdapter(getActivity(),qianggouList);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvQianggou.setLayoutManager(layoutManager);
        rvQianggou.setAdapter(homeQianggouAdapter);
        rvQianggou.addItemDecoration(new LinearDividerItemDecoration(getActivity(), 10, 0));
        homeQianggouAdapter.setOnItemClickListener(new HomeQianggouAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String page = qianggouList.get(position).getPage();
                RouterManager.parseWeb(getActivity(), page, "", false, true, true);
            }
        });
        tvQianggouMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String hrefWithV = AppConfig.getInstance().duiba_qianggou_header;
                if(StringUtil.isEmpty(hrefWithV)) {
                    ComingSoonActivity.goTo(getContext(),false);
                }else {
                    RouterManager.parseWeb(getActivity(), AppConfig.getInstance().duiba_qianggou_header, "", false, true, true);
                }
            }
        });
    }

    /**
     * A notice tap logs an event and opens the page of the communityValues entry at the tapped
     * position.
     */
    private void initCommunity() {
        communityAdapter=new HomeCommunityAdapter(getActivity(),communityPicList,communityTitleList);
        rvCommunity.setAdapter(communityAdapter);
        rvCommunity.addItemDecoration(new LinearDividerItemDecoration(getActivity(), 10, 0));
        communityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Consts.gotoEvent("gzhtw");//社区公告统计
                String page = communityValues.get(position).getPage();
                RouterManager.parse(getActivity(), page, false, false, true);
            }
        });
    }

    /**
     * Applies a market authorization response; null input returns at once. It toggles service
     * entry 297 and stores link pages. When the state is true, it rebuilds the secondary carousel,
     * its dots and up to two function images from the life items, appending the stored token to
     * some links.
     */
    public void refreshSJ(SJMarketBean sjMarketBean) {
        if(sjMarketBean == null){
            return;
        }
//        1.服务tab列表中是否显示对应的tab
        String token = SPUtil.getInstance().getValue("TOKEN");
        // Entry 297 of mServiceTabDataList is shown when the state is true and hidden otherwise.
        if (sjMarketBean == null) {
            TabDataManager.showHideTab2(TabDataManager.mServiceTabDataList, 297 ,false);
        }else{
            if (!sjMarketBean.isState()) {
                TabDataManager.showHideTab2(TabDataManager.mServiceTabDataList, 297 ,false);
            } else {
                TabDataManager.showHideTab2(TabDataManager.mServiceTabDataList, 297 ,true);
            }
        }

        // 2.记录权益链接
        if (sjMarketBean == null) {
            if(getActivity() instanceof TabActivity) {
                MineFragment mineFragment = ((TabActivity) getActivity()).mineFragment;
            }
        } else if (sjMarketBean.isState()) {
            // Link pages are recorded only for a true state.
            List<String> finalRights = new ArrayList<>();
            if (sjMarketBean.getValue().getAuth() != null) {
                for (SJMarketBean.ValueBean.AuthBean auth : sjMarketBean.getValue().getAuth()) {
                    if (auth.getCode() != null) {
                        finalRights.add(auth.getCode());
                    }
                }
            }
            boolean[] show={false,false};
            if (sjMarketBean.getValue().getAuth() != null) {
                for (SJMarketBean.ValueBean.AuthBean bean:sjMarketBean.getValue().getAuth()) {
                    if ("wdjy_link".equals(bean.getCode())) {
                        AppConfig.getInstance().wdjy_link = bean.getPage();
                        show[0]=true;
                    }
                    if ("ygj_link".equals(bean.getCode())) {
                        AppConfig.getInstance().ygj_link = bean.getPage();
                        show[1]=true;
                    }
                }
            }
        }
        if(sjMarketBean == null){
            sjmarkPanel.setVisibility(View.GONE);
            return;
        }
        // A false state hides the whole section and leaves the carousel untouched.
        if (!sjMarketBean.isState()) {
            sjmarkPanel.setVisibility(View.GONE);
            return;
        }
        //替换sjbanner的图片
        List<SJMarketBean.ValueBean.LifeBean> bannerBeans = new ArrayList<>();
        List<SJMarketBean.ValueBean.LifeBean> funcBeans=new ArrayList<>();
        List<String> sjBannerImages = new ArrayList<>();
        // Life items are split by type: 1 for banners, 2 for function images, and 3 sets
        // shiji_link with the token. For example, types [1,2,1,3] give two banners, one function
        // image and a new shiji_link; other types are ignored.
        for (SJMarketBean.ValueBean.LifeBean lifeBean : sjMarketBean.getValue().getLife()) {
            if(lifeBean.getType()==1) {
                bannerBeans.add(lifeBean);
                // The carousel takes a parallel list of page strings. Empty ones go here, since
                // clicks read bannerBeans instead.
                sjBannerImages.add("");
            }
            if(lifeBean.getType()==2) {
                funcBeans.add(lifeBean);
            }
            if(lifeBean.getType()==3){
                AppConfig.getInstance().shiji_link = lifeBean.getUrl()+"&token="+token;
            }
        }
        // Old pages are removed before the new data is set.
        sjBanner.removeAllViews();
        sjBanner.setData(bannerBeans, sjBannerImages);
        // The state is true at this point, so the section is made visible.
        sjmarkPanel.setVisibility(sjMarketBean.isState() ? View.VISIBLE : View.GONE);
        int screenWidth = DisplayUtil.getScreenWidth(getActivity());
        final int bannerWidth = screenWidth - DisplayUtil.dp2px(getActivity(), 30);
        // The height keeps a 345:95 ratio. A 1080px screen less 30dp (90px) gives width 990 and
        // height 990*95/345 = 272 after integer division.
        int bannerHeight = bannerWidth * 95 / 345;
        final ViewGroup.LayoutParams layoutParams = sjBannerPanel.getLayoutParams();
        if(layoutParams != null){
            layoutParams.width = bannerWidth;
            layoutParams.height = bannerHeight;
            sjBannerPanel.setLayoutParams(layoutParams);
        }
        sjBanner.setPointsIsVisible(false);
        //点击banner跳转页面
        sjBanner.setOnItemClickListener((banner1, position) -> {
            // Clicks require login, log an event and ignore items without a URL. linkType 0 uses
            // the URL as is; other types append the token.
            if(Consts.gotoLogin()) {
                return;
            }
            Consts.gotoEvent("sjbanner");
            if (TextUtils.isEmpty(bannerBeans.get(position).getUrl())) {
                return;
            }
            String url;
            if (bannerBeans.get(position).getLinkType() == 0) {
                url = bannerBeans.get(position).getUrl();
            } else {
                url = bannerBeans.get(position).getUrl() + "&token=" + token;
            }
            if(StringUtil.isEmpty(url)) {
                ComingSoonActivity.goTo(getContext(),false);
            }else {
                RouterManager.parseWebWithNoJump(getActivity(), url, false);
            }
        });
        sjBanner.setmAdapter((banner1, imageView, position) -> {
            // Images are rounded to 6dp and center-cropped.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtil.dp2px(getActivity(), 6))).centerCrop();
            try {
                // picSrc holds a JSON array of path entries. Only the first path is loaded,
                // prefixed with the image base URL; malformed JSON is logged and the slot is left
                // empty.
                String picSrc = bannerBeans.get(position).getPicSrc();
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<BannerResp.BannerItemPathInfo>>() {
                }.getType();
                List<BannerResp.BannerItemPathInfo> bannerItemPathInfos = gson.fromJson(picSrc, type);
                if (bannerItemPathInfos != null && !bannerItemPathInfos.isEmpty()) {
                    String path = bannerItemPathInfos.get(0).getPath();
                    Glide.with(HomeFragment.this.getActivity()).load( AppConfig.getImageBasicURL() + path).apply(options).into((ImageView) imageView);
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        });
        // One dot per banner at dotNormalWidth, with margins of half that width at the sides and
        // bottom and a quarter on top. For example, an 8px width gives 4px sides and bottom and
        // 2px top.
        int width = (int) ResourcesUtil.getDimen(getActivity(), R.dimen.dotNormalWidth);
        sjBannerDots.removeAllViews();
        List<ImageView> imageViewList = new ArrayList<>();
        for (int i = 0; i < bannerBeans.size(); i++) {
            ImageView iv = new ImageView(getActivity());
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(width, width);
            int margin = width / 2;
            dotParams.leftMargin = margin;
            dotParams.rightMargin = margin;
            dotParams.topMargin = width / 4;
            dotParams.bottomMargin = margin;
            iv.setLayoutParams(dotParams);
            imageViewList.add(iv);
            sjBannerDots.addView(iv);
        }
        sjBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Same styling as updateDotStatus, on the local dot list. The selected dot is
                // widened to dotSelectLongWidth at full alpha; the others get normal width at 0.3.
                for (int i = 0; i < imageViewList.size(); i++) {
                    ImageView imageView = imageViewList.get(i);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    if (i == position) {
                        layoutParams.width = (int) ResourcesUtil.getDimen(getActivity(), R.dimen.dotSelectLongWidth);
                        imageView.setBackgroundResource(R.drawable.bg_selected_dot);
                        imageView.setAlpha(1.f);
                    } else {
                        layoutParams.width = (int) ResourcesUtil.getDimen(getActivity(), R.dimen.dotNormalWidth);
                        imageView.setBackgroundResource(R.drawable.bg_normal_dot);
                        imageView.setAlpha(0.3f);
                    }
                    imageView.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // With no function items, the function panel is hidden.
        if(funcBeans.isEmpty()){
            sjFuncPanel.setVisibility(View.GONE);
        }else{
            sjFuncPanel.setVisibility(View.VISIBLE);
            ImageView[] funcImages;
            // One item shows only ivSjxsh. Two or more show both images, and items beyond the
            // second are not used.
            if(funcBeans.size()==1) {
                funcImages=new ImageView[]{
                    ivSjxsh
                };
                ivSjxsh.setVisibility(View.VISIBLE);
                ivSqhd.setVisibility(View.GONE);
            }else{
                funcImages=new ImageView[]{
                        ivSjxsh,ivSqhd
                };
                ivSjxsh.setVisibility(View.VISIBLE);
                ivSqhd.setVisibility(View.VISIBLE);
            }
            for (int j = 0; j < funcImages.length; j++) {
                try {
                    String picSrc = funcBeans.get(j).getPicSrc();
                    Gson gson = new Gson();
                    Type type = new TypeToken<ArrayList<BannerResp.BannerItemPathInfo>>() {}.getType();
                    List<BannerResp.BannerItemPathInfo> bannerItemPathInfos = gson.fromJson(picSrc, type);
                    // A missing or empty path list skips that image, leaving it without a new
                    // click handler.
                    if (bannerItemPathInfos == null || bannerItemPathInfos.isEmpty()) {
                        continue;
                    }
                    final BannerResp.BannerItemPathInfo bannerItemPathInfo = bannerItemPathInfos.get(0);
                    // Each image takes half the screen less 40dp, at a 167:70 ratio. For example,
                    // 1080px less 120px gives 480 wide and 480*70/167 = 201 high.
                    final int imageWidth = (screenWidth - DisplayUtil.dp2px(getActivity(), 40)) / 2;
                    int imageHeight = imageWidth * 70 / 167;
                    ViewGroup.LayoutParams imageParams = funcImages[j].getLayoutParams();
                    if(imageParams != null){
                        imageParams.width = imageWidth;
                        imageParams.height = imageHeight;
                        funcImages[j].setLayoutParams(imageParams);
                    }
                    Glide.with(HomeFragment.this.getActivity())
                            .load(AppConfig.getImageBasicURL() + bannerItemPathInfo.getPath())
                            .transform(new CenterCrop(), new GlideRoundTransform(getActivity(), 6))
                            .into(funcImages[j]);
                    // A copy of j for use inside the click listener.
                    int finalJ = j;
                    funcImages[j].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Consts.gotoLogin()) {
                                return;
                            }
                            // The URL and type are stored before the async getWebVip call;
                            // onWebVip uses whatever the last tap stored.
                            clickFinalUrl = funcBeans.get(finalJ).getUrl();
                            clickFinalUrlType = funcBeans.get(finalJ).getLinkType();
                            int linkType=funcBeans.get(finalJ).getLinkType();
                            // The event name depends on whether the item title contains a fixed
                            // keyword.
                            if(funcBeans.get(finalJ).getTitle().contains("社群")) {
                                Consts.gotoEvent("home_shiji_activity");
                            }else{
                                Consts.gotoEvent("home_shiji_newLife");
                            }
                            m_presenter.getWebVip();
                        }
                    }
                    );
                }catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }
        // The carousel frame shows with at least one banner; the dots only with two or more.
        sjBannerPanel.setVisibility(bannerBeans.size()>0?View.VISIBLE:View.GONE);
        sjBannerDots.setVisibility(bannerBeans.size()>1?View.VISIBLE:View.GONE);
    }

    /**
     * Four fixed drawables in a two-column grid. Each cell is half the screen less 40dp wide at a
     * 503:201 ratio, so 480px wide gives 480*201/503 = 191 high; one LayoutParams instance is
     * shared by all cells.
     */
    private void initLife() {
        List<Integer> lifeImgList = new ArrayList<>();
        int lifeImg1 = R.drawable.ic_home_life_5;
        lifeImgList.add(lifeImg1);
        int lifeImg2 = R.drawable.ic_home_life_6;
        lifeImgList.add(lifeImg2);
        int lifeImg3 = R.drawable.ic_home_life_7;
        lifeImgList.add(lifeImg3);
        int lifeImg4 = R.drawable.ic_home_life_8;
        lifeImgList.add(lifeImg4);
        int itemWidth = (DisplayUtil.getScreenWidth(getActivity()) - DisplayUtil.dp2px(getActivity(), 40)) / 2;
        int itemHeight = itemWidth * 201 / 503;
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(itemWidth, itemHeight);
        CommonAdapter<Integer> homeLifeAdapter = new CommonAdapter<Integer>(getActivity(), R.layout.item_home_life, lifeImgList) {
            @Override
            protected void onBindData(BaseViewHolder holder, Integer s, int position) {
                ImageView imageView = (ImageView) holder.getView(R.id.iv_bg);
                imageView.setImageResource(s);
                holder.itemView.setLayoutParams(lp);
                // The item view id is set to its drawable resource id.
                holder.itemView.setId(s);
            }
        };
        homeLifeAdapter.setOnItemClickListener(new com.ck.project.utilmodule.base.recycleradapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions 0 to 3 follow the drawable order. Each opens its AppConfig link, or
                // the coming-soon screen when that link is empty.
                switch (position) {
                    case 0:
                        String myd_link = AppConfig.getInstance().myd_link;
                        if (StringUtil.isEmpty(myd_link)) {
                            ComingSoonActivity.goTo(getContext(),false);
                            // Returning here skips the home_life event below.
                            return;
                        } else {
                            Consts.gotoEvent("home_mYUEd");
                            RouterManager.parseWebWithComingSoon(getActivity(), myd_link,null,false);
                        }
                        break;
                    case 1:
                        String msjs_link = AppConfig.getInstance().msjs_link;
                        if (StringUtil.isEmpty(msjs_link)) {
                            ComingSoonActivity.goTo(getContext(),false);
                            return;
                        } else {
                            Consts.gotoEvent("home_msjs");
                            RouterManager.parseWebWithComingSoon(getActivity(), msjs_link,null,false);
                        }
                        break;
                    case 2:
                        String budongchan_link = AppConfig.getInstance().budongchan_link;
                        if (StringUtil.isEmpty(budongchan_link)) {
                            ComingSoonActivity.goTo(getContext(),false);
                            return;
                        } else {
                            Consts.gotoEvent("home_bdcfw");
                            RouterManager.parseWebWithComingSoon(getActivity(), budongchan_link,null,false);
                        }
                        break;
                    case 3:
                        String jfgl_link = AppConfig.getInstance().jfgl_link;
                        if (StringUtil.isEmpty(jfgl_link)) {
                            ComingSoonActivity.goTo(getContext(),false);
                            return;
                        } else {
                            Consts.gotoEvent("home_jfgl");
                            RouterManager.parseWebWithComingSoon(getActivity(), jfgl_link, null,false);
                        }
                        break;
                    case 10:
                        if(Consts.gotoLogin()) {
                            return;
                        }
                        String duiba_home_link = AppConfig.getInstance().duiba_home_link;
                        if (StringUtil.isEmpty(duiba_home_link)) {
                            ComingSoonActivity.goTo(getContext(),false);
                            return;
                        } else {
                            Consts.gotoEvent("scrk");
                            RouterManager.parseWeb(getActivity(), duiba_home_link, "", false, true, true);
                        }
                        break;
                    case 11:
                        if(Consts.gotoLogin()) {
                            return;
                        }
                        String qiandaoHref = AppConfig.getInstance().duiba_qiandao_link;
                        if(StringUtil.isEmpty(qiandaoHref)) {
                            ComingSoonActivity.goTo(getContext(),false);
                            return;
                        }else {
                            Consts.gotoEvent("home_qiandao");//首页——每日签到
                            RouterManager.parseWeb(getActivity(), qiandaoHref, "每日签到", false, true, true);
                        }
                        break;
                    case 12:
                        String hwtj_href=AppConfig.getInstance().hwtj_link;
                        if(StringUtil.isEmpty(hwtj_href)) {
                            ComingSoonActivity.goTo(getContext(),false);
                            return;
                        }else {
                            Consts.gotoEvent("home_hwtj");
                            RouterManager.parseWeb(getActivity(), hwtj_href, "好物推荐", false, true, true);
                        }
                        break;
                    case 13:
                        if(Consts.gotoLogin()) {
                            return;
                        }
                        String jffls_link_href=AppConfig.getInstance().jffls_link;
                        if(StringUtil.isEmpty(jffls_link_href)) {
                            ComingSoonActivity.goTo(getContext(),false);
                            return;
                        }else {
                            Consts.gotoEvent("jffls");
                            RouterManager.parseWeb(getActivity(), jffls_link_href, "福利社", false, true, true);
                        }
                        break;
                }
                // Logged after a link opens, and also for positions without a case.
                Consts.gotoEvent("home_life");
            }
        });
        rvLife.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvLife.addItemDecoration(new GridItemDecoration(2, DisplayUtil.dp2px(getActivity(), 10)));
        rvLife.setAdapter(homeLifeAdapter);
        // Nested scrolling is off so the grid moves with its scrolling parent instead of handling
        // scrolls itself.
        rvLife.setNestedScrollingEnabled(false);
    }

    /**
     * Appends num dot views to imageViews and to the layout, then marks the first as selected.
     * Callers clear imageViews first because views are appended, not replaced.
     */
    private void initDots(List<ImageView> imageViews, LinearLayout linearLayout, int num) {
        int width = (int) ResourcesUtil.getDimen(getActivity(), R.dimen.dotNormalWidth);
        linearLayout.removeAllViews();
        for (int i = 0; i < num; i++) {
            ImageView iv = new ImageView(getActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
            int margin = width / 2;
            layoutParams.leftMargin = margin;
            layoutParams.rightMargin = margin;
            layoutParams.topMargin = width / 4;
            layoutParams.bottomMargin = margin;
            iv.setLayoutParams(layoutParams);
            imageViews.add(iv);
            linearLayout.addView(iv);
        }
        updateDotStatus(0,imageViews);
    }

    /**
     * The dot at position gets dotSelectLongWidth, the selected background and full alpha; the
     * rest get dotNormalWidth, the normal background and 0.3 alpha. A position outside the list
     * leaves every dot unselected.
     */
    private void updateDotStatus(int position, List<ImageView> imageViews) {
        for (int i = 0; i < imageViews.size(); i++) {
            ImageView imageView = imageViews.get(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            if (i == position) {
                layoutParams.width = (int) ResourcesUtil.getDimen(getActivity(), R.dimen.dotSelectLongWidth);
                imageView.setBackgroundResource(R.drawable.bg_selected_dot);
                imageView.setAlpha(1.f);
            } else {
                layoutParams.width = (int) ResourcesUtil.getDimen(getActivity(), R.dimen.dotNormalWidth);
                imageView.setBackgroundResource(R.drawable.bg_normal_dot);
                imageView.setAlpha(0.3f);
            }
            imageView.setLayoutParams(layoutParams);
        }
    }

    private void initBannerDot(ArrayList<String> bannerImages) {
        // Clearing first keeps indexes matching the new dots. Otherwise the old views would
        // precede them and page 0 would select a removed view.
        m_bannerDotsImageViews.clear();
        initDots(m_bannerDotsImageViews,m_bannerDots,bannerImages.size());
    }

    /**
     * Failure hides the carousel and its dots and stops the refresh spinner.
     */
    @Override
    public void onBannerFailed(String msg) {
        banner.setVisibility(View.GONE);
        m_bannerDots.setVisibility(View.GONE);
        refreshLayout.finishRefresh();
    }

    /**
     * A null response is ignored; otherwise the value list is handed to AppConfig.setDynamicUrl.
     */
    @Override
    public void onDynamicUrlSuccess(DynamicUrlBean bean) {
        if(bean == null){
            return;
        }
        List<DynamicUrlBean.ValueBean> value = bean.getValue();
        AppConfig.getInstance().setDynamicUrl(value);
    }

    @Override
    public void onDynamicUrlFailed(String msg) {
    }

    @Override
    public void onQianggouSuccess(QianggouBean resp) {
        // The list is cleared even when the value is null, which empties the strip.
        qianggouList.clear();
        if(resp.getValue()!=null) {
            qianggouList.addAll(resp.getValue());
        }
        homeQianggouAdapter.notifyDataSetChanged();
        // The panel shows only with at least one item; the ad panel is hidden in every case.
        if(resp.getValue()!=null) {
            if (resp.getValue().size() <= 0) {
                qianggouPanel.setVisibility(View.GONE);
                adPanel.setVisibility(View.GONE);
            } else {
                qianggouPanel.setVisibility(View.VISIBLE);
                adPanel.setVisibility(View.GONE);
            }
        }else{
            qianggouPanel.setVisibility(View.GONE);
            adPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onQianggouFailed(String msg) {

    }

    @Override
    public void onShequNoticeSucceed(BannerResp resp) {
        // Responses with a false state are ignored and the old notices stay.
        if (resp.isState()) {
            communityValues.clear();
            communityValues.addAll(resp.getValue());
            communityPicList.clear();
            communityTitleList.clear();
            // Pictures come from getPathInfos(3) and titles from each item's content. The panel
            // shows only when there is at least one picture.
            for (BannerResp.BannerItemPathInfo pathsrc : resp.getPathInfos(3)) {
                communityPicList.add(AppConfig.getImageBasicURL() + pathsrc.getPath());
            }
            for (BannerResp.BannerItem bannerItem : communityValues) {
                communityTitleList.add(bannerItem.getContent());
            }
            if (communityPicList.size() > 0) {
                communityPanel.setVisibility(View.VISIBLE);
            } else {
                communityPanel.setVisibility(View.GONE);
            }
            communityAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onShequNoticeFailed(String msg) {

    }

    @Override
    public void onHomeShopActiveSucceed(HomeActiveBean resp) {
        // The layout gets data only when at least one entry has one or more goods. Otherwise, or
        // with no entries, it is hidden.
        if(resp!=null && resp.getValue()!=null && resp.getValue().size()!=0){
            List<HomeActiveBean.ValueBean> value = resp.getValue();
            boolean canShow=false;
            if(value!=null && value.size()!=0){
                for (HomeActiveBean.ValueBean valueBean : value) {
                    List<HomeActiveBean.GoodBean> goodsList = valueBean.getGoodsList();
                    if(goodsList!=null && goodsList.size()>=1) {
                        canShow=true;
                    }
                }
            }
            if(canShow){
                homeOnlineSaleLayout.setData(resp,homeOnlineSaleLayout);
            }else {
                homeOnlineSaleLayout.setVisibility(View.GONE);
            }
        }else{
            homeOnlineSaleLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHomeShopActiveFailed(String msg) {

    }

    @Override
    public void onGoodsCategorySucceed(GoodsCategoryBean resp) {
        // Needs code 200 and at least one category; otherwise the selection header and grid are
        // hidden.
        if(resp!=null && resp.getCode()==200 && resp.getValue()!=null && resp.getValue().size()!=0){
            select_by_shequ.setVisibility(View.VISIBLE);
            rv_mall_sel_fl.setVisibility(View.VISIBLE);
            final List<GoodsCategoryBean.ValueBean> valueBeanList = resp.getValue();
            List<String> tabItemList=new ArrayList<>();
            for (GoodsCategoryBean.ValueBean valueBean : valueBeanList) {
                tabItemList.add(valueBean.getName());
            }
            horizonTabLayout.setTabItemList(tabItemList).setItemClickListener(new TabItemClickListener() {
                @Override
                public void onClick(int position) {
                    mallProgressBar.setVisibility(View.VISIBLE);
                    // INVISIBLE keeps the grid's space while the spinner shows, so the layout
                    // below does not jump.
                    rvMallSel.setVisibility(View.INVISIBLE);
                    m_presenter.getGoodsList(String.valueOf(valueBeanList.get(position).getId()));
                }
            }).build();
            // The first category loads at once.
            if(!valueBeanList.isEmpty()){
                mallProgressBar.setVisibility(View.VISIBLE);
                m_presenter.getGoodsList(String.valueOf(valueBeanList.get(0).getId()));
            }
        }else{
            select_by_shequ.setVisibility(View.GONE);
            rv_mall_sel_fl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGoodsCategoryFailed(String msg) {

    }

    @Override
    public void onGoodsListSucceed(GoodsListBean resp) {
        // A non-200 code leaves the old list and the spinner as they are.
        if (resp.getCode() != 200) {
            return;
        }
        try {
            // A null anywhere along the nested chain throws. The catch logs the error and reports
            // it through UMCrashManager.
            List<GoodsListBean.ValueBean.DataBeanX.ListBean.DataBean> goodDataList = resp.getValue().getData().getList().getData();
            mallSelectionRespList.clear();
            mallSelectionRespList.addAll(goodDataList);
            mallSelectionAdapter.notifyDataSetChanged();
            // The refresh spinner stops here only on success.
            refreshLayout.finishRefresh();
            mallProgressBar.setVisibility(View.GONE);
            rvMallSel.setVisibility(View.VISIBLE);
        }catch(Exception e){
            e.printStackTrace();
            UMCrashManager.reportCrash(getActivity(), e);
        }
    }

    @Override
    public void onGoodsListFailed(String msg) {

    }

    @Override
    public void onWebVip(WebVipRequestBean bean) {
        // A null or empty value opens the coming-soon screen.
        if(bean==null || StringUtil.isEmpty(bean.getValue())) {
            ComingSoonActivity.goTo(getContext(),false);
            return;
        }
        // isVip is 1 when the value has more than one character and 0 otherwise; for example "1"
        // gives 0 and "12" gives 1.
        int isVip = bean.getValue()!=null && bean.getValue().length()>1 ? 1 : 0;
        String token = SPUtil.getInstance().getValue("TOKEN");
        String mobile = Consts.LoginUserPhone();
        String secretAccount=Consts.getSecretAccount();
        // With no stored URL, the coming-soon screen opens.
        if(StringUtil.isNoEmpty(clickFinalUrl)) {
            String url = clickFinalUrl;
            // Only linkType 1 gets token, isVip, mobile and secretAccount appended after "&";
            // other types open the URL unchanged.
            if (clickFinalUrlType == 1) {
                url = clickFinalUrl + "&token=" + token+"&isVip=" + isVip+"&mobile="+mobile+"&secretAccount="+secretAccount;
            }
            RouterManager.parseWebWithNoJump(getContext(), url, false,true);
        }else {
            ComingSoonActivity.goTo(getContext(),false);
        }
    }

    @Override
    public void onQuestionListBeanSuccess(List<QuestionListBean> bean) {
        // The entry is shown only for a non-empty list.
        if(bean==null || bean.size()==0) {
            ll_questionnaire.setVisibility(View.GONE);
            Log.i("TAG", "onQuestionListBeanFailed: 000");
        }else {
            Log.i("TAG", "onQuestionListBeanFailed: 00 VISIBLE");
            ll_questionnaire.setVisibility(View.VISIBLE);
        }
        questionListBeanList=bean;
    }

    @Override
    public void onQuestionListBeanFailed(String msg) {
        Log.i("TAG", "onQuestionListBeanFailed: "+msg);
        ll_questionnaire.setVisibility(View.GONE);
    }

    @Override
    public void onBannerSucceed(BannerResp resp) {
        // A false state leaves the carousel as it was, but the spinner still stops below.
        if (resp.isState()) {
            mBannerValue.clear();
            mBannerValue.addAll(resp.getValue());
            m_bannerImages= new ArrayList<>();
            ArrayList<String> pageUrls = new ArrayList<>();
            // Images come from getPathInfos(2), prefixed with the image base URL, and the page
            // list gets one empty string per image.
            final List<BannerResp.BannerItemPathInfo> pathInfos = resp.getPathInfos(2);
            DisplayUtil.getImageSize(pathInfos,banner);
            for (BannerResp.BannerItemPathInfo pathsrc : pathInfos) {
                m_bannerImages.add(AppConfig.getImageBasicURL() + pathsrc.getPath());
                pageUrls.add("");
            }
            if(m_bannerImages.size()>0) {
                banner.setVisibility(View.VISIBLE);
                m_bannerDots.setVisibility(View.VISIBLE);
            }else {
                banner.setVisibility(View.GONE);
                m_bannerDots.setVisibility(View.GONE);
            }
            // Dots are rebuilt for the new image count before the data is set.
            initBannerDot(m_bannerImages);
            banner.removeAllViews();
            banner.setData(m_bannerImages, pageUrls);
        }
        refreshLayout.finishRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onGetUcOrgSuccess(GetUcOrgReq req) {
        // A true state stores the value passed through Integer.valueOf and formatted with %d, so 3
        // is stored as "3". A false state stores "1".
        String slt = req.isState() ? String.format("%d", Integer.valueOf(req.getValue())) : "1";
        SPUtil.getInstance().setLoginUserValue("ChoosedDKFlag", slt);
    }

    @Override
    public void onGetUcOrgFailed(String msg) {
        // Failure stores "1", the same as a false state.
        SPUtil.getInstance().setLoginUserValue("ChoosedDKFlag", "1");
    }

    @Override
    public void onTypeKeySuccess(List<SystemDataResp> resp, String typeKey) {
        // Only the first entry is read.
        if(resp==null || resp.size()==0 || resp.get(0)==null) return;
        SystemDataResp systemDataResp = resp.get(0);
        if (systemDataResp == null) {
            return;
        }
        if ("showMenu".equals(typeKey)) {
            // showMenu with any key but "1" rebuilds the home tab data and emits HomeLiveData. The
            // observer in onCreateView then rebuilds the first grid.
            if(!"1".equals(systemDataResp.getKey())) {
                //重新获取并初始化tab数据
                TabDataManager.initHomeTabData(false);
                HomeLiveData.getInstance().updateTabData();
            }
        } else if ("mjyzym".equals(typeKey)) {
            // The mjyzym key is stored under JumpsmShibinCom.
            SPUtil.getInstance().setValue("JumpsmShibinCom", systemDataResp.getKey());
        }
    }

    @Override
    public void getmjCarFlagSuccess(String bean) {
        // Empty flags are ignored, keeping the previous one.
        if(StringUtil.isNoEmpty(bean)) {
            Consts.setCarFlag(bean);
        }
    }

    @Override
    public void onTypeKeyFailed(String msg) {

    }

    @Override
    public void getmjCarFlagFailed(String msg) {
        
    }

    /**
     * Runs once per fragment, and only after tabPagers_1 exists. It waits for the next layout
     * pass, removes its listener so it fires once, and passes the grid's on-screen top y to the
     * guide fragment.
     */
    private void setHeight(ChargingGuideFragment fragment) {
        if(istabPagers){
            return;
        }
        if(tabPagers_1==null){
            return;
        }
        istabPagers = true;
        tabPagers_1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tabPagers_1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //获取控件的高度
                int width = tabPagers_1.getHeight();
                int[] location = new int[2];
                tabPagers_1.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                fragment.setHeight(y);
            }
        });
    }

    /**
     * Waits one second, then calls setHeight on the main thread; a null fragment is ignored.
     */
    public void setMB(ChargingGuideFragment guideFragment) {
        if(guideFragment == null){
            return;
        }
        // timer emits once and then completes, so onComplete is where the delayed work runs.
        Observable.timer(1,TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        setHeight(guideFragment);
                    }
                });
    }
}
