/*
 * Builds the "mine" screen from one layout: user header, order and service badge grids, a
 * property-staff strip, a mall picks list, a service grid and a four-page pager of house,
 * resident, parking and car child fragments. Lazy load, visibility changes, resume and reload all
 * go through setUpData, which resets the house state and sends requests to an MVP presenter. The
 * presenter answers through the View callbacks here, which update views, the badge counts kept in
 * TabDataManager's shared lists, and the child pages. House results arrive once per source and are
 * merged into dataList; the household check then passes the merged count to the first two pages.
 * The contact-service entry runs an RxJava chain that looks up a keeper's phone and falls back to
 * a fixed number. initViews must run first, because setUpData uses the presenter and the fragments
 * array that it creates.
 */
package com.quanedex.SMProject.Customer.Activities.mine;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.base.recycleradapter.OnItemClickListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.Activities.TabActivity;
import com.quanedex.SMProject.Customer.Activities.Web.YouzanWebActivity;
import com.quanedex.SMProject.Customer.Activities.home.MineLiveData;
import com.quanedex.SMProject.Customer.Activities.home.TabDataManager;
import com.quanedex.SMProject.Customer.Activities.profile.ProfileActivity;
import com.quanedex.SMProject.Customer.Activities.repair.RepairListActivity;
import com.quanedex.SMProject.Customer.RouterManager;
import com.quanedex.SMProject.Customer.adapter.CustomFragmentPagerAdapter;
import com.quanedex.SMProject.Customer.adapter.MineListAdapter;
import com.quanedex.SMProject.Customer.bases.AppConfig;
import com.quanedex.SMProject.Customer.bases.BaseActivity;
import com.quanedex.SMProject.Customer.bases.BaseLazyFragment;
import com.quanedex.SMProject.Customer.common.ARouterUtils;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.BaseBean;
import com.quanedex.SMProject.Customer.entities.Butler;
import com.quanedex.SMProject.Customer.entities.HouseButler;
import com.quanedex.SMProject.Customer.entities.MineGoodsList;
import com.quanedex.SMProject.Customer.entities.MineHouseIDs;
import com.quanedex.SMProject.Customer.entities.MyCarNumBean;
import com.quanedex.SMProject.Customer.entities.OrderNumberBean;
import com.quanedex.SMProject.Customer.entities.PMList;
import com.quanedex.SMProject.Customer.entities.SJMarketBean;
import com.quanedex.SMProject.Customer.entities.VillageInfos;
import com.quanedex.SMProject.Customer.entities.VillageInfos.Info;
import com.quanedex.SMProject.Customer.entities.WorkListCountBean;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.Result.UserDataResp;
import com.quanedex.SMProject.Customer.http.QuaneDexJFResp;
import com.quanedex.SMProject.Customer.utils.DisplayUtil;
import com.quanedex.SMProject.Customer.utils.GridItemDecoration;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.StringUtil;
import com.quanedex.SMProject.Customer.view.CircleImageView;
import com.quanedex.SMProject.Customer.view.tabpagers.CircularTabPagersLayout;
import com.quanedex.SMProject.Customer.view.tabpagers.TabItemBean;
import com.quanedex.SMProject.Customer.view.tabpagers.TabItemClickListener;
import com.quanedex.SMProject.Customer.view.tabpagers.TabPagersLayout;
import com.umeng.commonsdk.internal.crash.UMCrashManager;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Passed to MineFragmentPresenter.attachView in initView, so the presenter reports every result
 * through the View methods implemented below.
 */
public class MineFragment extends BaseLazyFragment implements MineFragmentPresenter.View {
    /**
     * Rebuilt on each successful user-data load, holding the whole response under the key "data".
     */
    Bundle userDataBundle;

    // sliding tabs
    private CustomFragmentPagerAdapter fragmentPagerAdapter;
    /**
     * Holds the four pager pages in a fixed order: house, resident, parking, car. setUpData,
     * onHouseHoldSuccess and onCarNumSuccess cast indices 0 to 3 to those concrete types, so this
     * order must match initViewPager. The field stays null until initViewPager runs.
     */
    private Fragment[] fragments;

    /**
     * no_pm and hava_pm are switched together by onPMList and onPMFailed, so that exactly one of
     * the two panels shows.
     */
    @BindView(R.id.no_pm)
    View no_pm;
    @BindView(R.id.hava_pm)
    View hava_pm;
    /**
     * Opens the same staff evaluation page that mp_titl opens when there is no staff data.
     */
    @BindView(R.id.staffref)
    View staffref;

    @BindView(R.id.sliding_tabs)
    SlidingTabLayout sliding_tabs;
    @BindView(R.id.sliding_tabs_viewpager)
    ViewPager sliding_tabs_viewpager;

    @BindView(R.id.personName)
    TextView m_personName;
    @BindView(R.id.personPhone)
    TextView m_personPhone;
    @BindView(R.id.mineFangchanParent)
    TextView m_mineFangchanParent;
    @BindView(R.id.personIcon)
    CircleImageView m_personIcon;
    @BindView(R.id.personInfoParent)
    RelativeLayout m_personInfoParent;
    @BindView(R.id.settingsParent)
    ImageView m_settingsParent;
    @BindView(R.id.rv_mall_sel)
    RecyclerView rvMallSel;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_me_grid)
    RecyclerView rvMeGrid;
    @BindView(R.id.tv_due)
    TextView tvDue;
    @BindView(R.id.tv_adv_pay)
    TextView tvAdvPay;
    @BindView(R.id.my_repair)
    TextView tvMyRepair;
    @BindView(R.id.ll_call_wuye)
    LinearLayout llCallWuye;
    @BindView(R.id.tv_wuye_phone)
    TextView tvWuyePhone;
    @BindView(R.id.personPhone_flag)
    ImageView personPhone_flag;

    /**
     * tabPagers_1 shows the order badges with ids 272 to 276. tabPagers_2 shows the
     * mMineTabDataList_2 entries with badge ids 277 to 281.
     */
    @BindView(R.id.tab_pagers_1)
    TabPagersLayout tabPagers_1;
    @BindView(R.id.tab_pagers_2)
    TabPagersLayout tabPagers_2;

    /**
     * Starts with mMineTabDataList_2 in initTagPagers, then onPMList and onPMFailed replace it
     * with the property-staff list.
     */
    @BindView(R.id.tab_pagers_3)
    CircularTabPagersLayout tabPagers_3;
    @BindView(R.id.user_is_login_img)
    ImageView user_is_login_img;
    @BindView(R.id.mp_titl)
    TextView mp_titl;
    @BindView(R.id.iv_rule)
    RelativeLayout iv_rule;
    @BindView(R.id.smb_rl)
    RelativeLayout smb_rl;
    @BindView(R.id.tv_more_order)
    TextView tvMoreOrder;
    @BindView(R.id.tv_smcoin)
    TextView tvSmcoin;
    @BindView(R.id.mall_ll)
    LinearLayout mall_ll;
    private MineFragmentPresenter mMineFragmentPresenter;
    private MineListAdapter mallSelectionAdapter;
    /**
     * Kept in a field so initTagPagers can remove the earlier registration before adding a new
     * one. Without this, each view rebuild would stack one more observer on the shared
     * MineLiveData.
     */
    private Observer<String> mineObserver;
    /**
     * Set when the views are bound and cleared by the first visible setUserVisibleHint call, so
     * that call runs the one initial load after view creation.
     */
    private boolean isRead = false;
    private List<MineGoodsList.ValueBean> mallSelectionRespList = new ArrayList<>();
    private List<Pair<Integer, String>> meGridList = new ArrayList<>();
    private List<Info> menjinHouseList = new ArrayList<>();
    private List<Info> oldHouseList = new ArrayList<>();
    /**
     * The merged house list built by onMineHouseSucceed. Its size is what the house and resident
     * pages receive.
     */
    private List<Info> dataList = new ArrayList<>();

    @Override
    protected int setContentId() {
        return R.layout.fragment_mine;
    }


    /**
     * Delegates to refreshDivide, so a lazy load only resets the screen when no login phone is
     * stored.
     */
    @Override
    protected void onLazyLoad() {
        refreshDivide();
    }

    /**
     * 未登录时清空角标并重新加载数据
     */
    @Override
    public void refreshDivide() {
        // The base behaviour runs first. Clearing the badges and loading with index 1 happens only
        // when the login phone is empty.
        super.refreshDivide();
        if (StringUtil.isEmpty(Consts.LoginUserPhone())) {
            setTagNumNull();
            setUpData(1);
        }
    }

    @Override
    protected void initViews(View view) {
        // Marks that the views now exist, so the next setUserVisibleHint(true) can load data. A
        // visibility hint that arrived earlier found isRead false and skipped loading.
        this.isRead = true;
        initView();
        initViewPager();
    }

    /**
     * When the fragment becomes visible, the first call after view creation loads data once. After
     * that, while logged out, each showing resets badges 278 and 279 and reloads. Every visible
     * showing also refreshes the service grid.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isRead) {
            isRead = false;
            setUpData(2);
        }
        if (isVisibleToUser) {
            if (StringUtil.isEmpty(Consts.LoginUserPhone()) && mMineFragmentPresenter != null) {
                try {
                    // Sets the counts for ids 278 and 279 to -1 and rebuilds pager 2. Any
                    // exception here is only printed, so the badge reset and reload below still
                    // run.
                    TabDataManager.changeTabMsgNum(TabDataManager.mMineTabDataList_2, 278, -1);
                    TabDataManager.changeTabMsgNum(TabDataManager.mMineTabDataList_2, 279, -1);
                    tabPagers_2.build();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setTagNumNull();
                setUpData(3);
            }
            // Runs on every showing, logged in or not. It rebuilds the service grid from the
            // current divide id.
            requestSJPermission();
        }
    }

    /**
     * A plain public method, not a lifecycle override, so it acts only when called. It does
     * nothing unless the fragment is visible, and then it resets badges 278 and 279, zeroes all
     * badges and reloads with index 4.
     */
    public void onResumed() {
        if (isVisible()) {
            try {
                TabDataManager.changeTabMsgNum(TabDataManager.mMineTabDataList_2, 278, -1);
                TabDataManager.changeTabMsgNum(TabDataManager.mMineTabDataList_2, 279, -1);
                tabPagers_2.build();
                setTagNumNull();
            } catch (Exception e) {
                e.printStackTrace();
            }
            setUpData(4);
        }
    }

    /**
     * Loads with index -1. The index is only written to the log, so it shows which entry point
     * started a load.
     */
    public void reload() {
        setUpData(-1);
    }

    /**
     * The household value from the last onHouseHoldSuccess. It is passed to the child pages and to
     * their factories in initViewPager.
     */
    private String mViewPagerValue = "";
    /**
     * The index only tags the log line. Every caller gets the same loading behaviour, and
     * mMineFragmentPresenter must already be attached.
     */
    private void setUpData(int index) {
        Log.i("TAG", "setUpData:   " + index);
        // While logged out, the child pages are emptied before any request goes out. Only
        // fragments[0] is null-checked; the casts of indices 1 to 3 rely on initViewPager having
        // filled the whole array.
        if (StringUtil.isEmpty(Consts.LoginUserPhone())) {
            if (fragments != null) {
                HouseFragment houseFragment = (HouseFragment) fragments[0];
                if (houseFragment != null) {
                    houseFragment.upData(0, "");
                    CatFragment catFragment = (CatFragment) fragments[1];
                    catFragment.upData(0, "");
                    CarPositionFragment carFragment = (CarPositionFragment) fragments[2];
                    carFragment.upData("");
                    MyCarNumFragment carNumFragment = (MyCarNumFragment) fragments[3];
                    carNumFragment.upData("");
                }
            }
        }
        // The property-staff list and the mall picks are requested whether or not a user is logged
        // in.
        mMineFragmentPresenter.getPMList(Consts.GetLoginUserID());
        mMineFragmentPresenter.getMineProductsList();
        // These must be cleared before queryMineHouses, because its callbacks merge both house lists into dataList.
        // Otherwise houses from an earlier load would be counted again.
        menjinHouseList.clear();
        oldHouseList.clear();
        dataList.clear();
        houseNum = 0;
        // The results arrive through onMineHouseSucceed once per house source, each time merging
        // into the lists cleared just above.
        mMineFragmentPresenter.queryMineHouses(null);
        // While logged out, the header, badges and coin balance are reset to guest defaults.
        // Otherwise the four user-specific requests are sent, keyed by the login phone or the user
        // id.
        if (StringUtil.isEmpty(Consts.LoginUserPhone())) {
            setUserName(null);
            setTagNumNull();
            tvSmcoin.setText("");
            setUserPhoto("", "");
        } else {
            mMineFragmentPresenter.getUserData(Consts.LoginUserPhone());
            mMineFragmentPresenter.queryQuaneDexJF(Consts.LoginUserPhone());
            mMineFragmentPresenter.getOrderNumber(Consts.LoginUserPhone());
            mMineFragmentPresenter.getWorkListBydefKeyCount(Consts.GetLoginUserID());
        }
    }

    /**
     * initMallSelection runs first so its adapter exists before any products response. The
     * presenter is attached before the listeners and refresh handler that use it.
     */
    private void initView() {
        initMallSelection();
        mMineFragmentPresenter = new MineFragmentPresenter();
        mMineFragmentPresenter.attachView(this);
        // The house-list entry is hidden here. Its click route is still set below, so it acts only
        // if it is made visible.
        m_mineFangchanParent.setVisibility(View.GONE);
        m_mineFangchanParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/activity/house/list").navigation();
             }
        });

        smb_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true result from Consts.gotoLogin() ends the click here. The same guard comes
                // before each login-only action in this class.
                if (Consts.gotoLogin()) return;
                Consts.gotoEvent("me_trade_info ");

                Consts.gotoEvent("mine_smb");
                ARouter.getInstance().build("/activity/quanedex/home").navigation();

            }
        });
        staffref.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored TOKEN is appended as a query parameter to the staff evaluation page
                // under commonBaseUrl, and RouterManager opens it.
                String token = SPUtil.getInstance().getValue("TOKEN");
                Log.i("TAGip 路径---", "onClick: " + Consts.commonBaseUrl);
                RouterManager.parse(getActivity(), Consts.commonBaseUrl + "/miniprogram/H5_page/dist/staffEvalution.html#/staffEvalution?" +
                        "token=" + token);

            }
        });
        mp_titl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Consts.gotoLogin()) {
                    // "暂无信息" is the text onPMList sets when a house is bound but no staff is
                    // listed, so that case opens the evaluation page. Any other prompt text means
                    // no bound house, so the house-binding screen opens instead.
                    if (mp_titl.getText().toString().equals("暂无信息")) {
                        String token = SPUtil.getInstance().getValue("TOKEN");
                        RouterManager.parse(getActivity(), Consts.commonBaseUrl + "/miniprogram/H5_page/dist/staffEvalution.html#/staffEvalution?" +
                                "token=" + token);
                    } else {
                        // The flag is set before navigating with request code 100.
                        // onActivityResult checks only the result code, not this request code.
                        Consts.NewDoorTianYanBind = "NEWDOORTIANYANBINDFLAG";
                        ARouter.getInstance().build("/activity/house/bind").navigation(getActivity(), 100);
                    }
                }
            }

        });
        iv_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Consts.gotoEvent("me_trade_detail");
                SMCoinRuleDialog.showLoading(getActivity(), Consts.commonBaseUrl + "/miniprogram/H5_page/dist/smbrules.html", null);
            }
        });
        user_is_login_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Consts.gotoLogin();
                Consts.gotoEvent("mine_userImage");

            }
        });
        m_settingsParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Consts.gotoLogin()) return;
                Consts.gotoEvent("mine_set");

                // Request code 777 is not checked on return. Only a result code of 2 is acted on
                // in onActivityResult.
                ARouter.getInstance().build("/activity/settings").navigation(getActivity(),777);
            }
        });
        tvDue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/activity/bill/choose/houses").navigation();
            }
        });
        tvMyRepair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RepairListActivity.goTo(getActivity(), true);
            }
        });
        tvAdvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/activity/bill/choose/houses")
                        .withString("goToPath", "go_to_adv_pay")
                        .navigation();
            }
        });

        llCallWuye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed. Empty text does nothing, and a missing dialer app is only
                // printed.
                String phoneNum = tvWuyePhone.getText().toString().trim();
                if (!TextUtils.isEmpty(phoneNum)) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + phoneNum);
                        intent.setData(data);
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        m_personIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // userPhotoUrl holds a full image URL, "男", "女" or an empty string, depending on
                // the last setUserPhoto call.
                ChangeHeadActivity.start(getContext(), userPhotoUrl);
            }
        });

        m_personName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guest placeholder "游客" set by setUserName, or an empty name, sends the user
                // to login. Any other name opens the profile screen.
                if (!m_personName.getText().equals("游客") && !m_personName.getText().equals("")) {
                    Intent intent = new Intent(getContext(), ProfileActivity.class);
                    startActivity(intent);
                } else {
                    Consts.gotoLogin();
                }
            }
        });

        tvMoreOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Consts.gotoLogin()) return;

                Consts.gotoEvent("mine_qbdd");
                ARouter.getInstance().build("/activity/yzbill/list")
                        .withInt("with_tag", 0)
                        .navigation();
            }
        });
        initTagPagers();

        if (getActivity() instanceof TabActivity) {
            ((TabActivity) getActivity()).checkIsCompany(Consts.LoginUserChoosedDkId());
        }
        // Pull-to-refresh reloads only user data, points, order counts, work-list counts and mall
        // picks, not houses or staff. The spinner stops when getUserDataSuccess or
        // getUserDataFailure, mineProductsList or onWorkListCountFailed runs.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pulls while hidden, or before the presenter exists, are ignored. In that case no
                // request is sent and nothing here finishes the refresh.
                if (!isVisible()) {
                    return;
                }
                if (mMineFragmentPresenter == null) {
                    return;
                }
                mMineFragmentPresenter.getUserData(Consts.LoginUserPhone());
                mMineFragmentPresenter.queryQuaneDexJF(Consts.LoginUserPhone());
                mMineFragmentPresenter.getOrderNumber(Consts.LoginUserPhone());
                mMineFragmentPresenter.getWorkListBydefKeyCount(Consts.GetLoginUserID());
                mMineFragmentPresenter.getMineProductsList();
            }
        });
    }

    /**
     * The adapter keeps a reference to mallSelectionRespList. mineProductsList must therefore
     * change that same list in place and notify the adapter, not assign a new list.
     */
    private void initMallSelection() {
        // Lays the picks out in two columns with 8dp spacing.
        mallSelectionAdapter = new MineListAdapter(getActivity(), mallSelectionRespList);
        rvMallSel.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvMallSel.addItemDecoration(new GridItemDecoration(2, DisplayUtil.dp2px(getActivity(), 8)));
        rvMallSel.setAdapter(mallSelectionAdapter);
        // Nested scrolling is turned off so the outer refresh layout handles scrolling.
        rvMallSel.setNestedScrollingEnabled(false);
    }

    /**
     * The three grids are configured by chained setters and only drawn after build(). Any later
     * change to their lists needs another build() call to show.
     */
    private void initTagPagers() {
        tabPagers_1.setColumnsNum(5)
                .setTextSize(12)
                .setPicSize(24)
                .setTextColor(R.color.color_grey_666666)
                .setList(TabDataManager.mMineTabDataList_1)
                .setItemClickListener(new TabItemClickListener() {
                    @Override
                    public void onClick(int id) {
                        // Clicks in pager 1 require login. Clicks in pager 2 call TabDataManager
                        // directly, without that guard.
                        if (Consts.gotoLogin()) return;
                        TabDataManager.getInstance().goTo(getActivity(), id);
                    }
                })
                .build();

        tabPagers_2.setColumnsNum(5)
                .setTextSize(12)
                .setPicSize(24)
                .setLayoutManagerType(0)
                .setTextColor(R.color.color_grey_666666)
                .setList(TabDataManager.mMineTabDataList_2)
                .setItemClickListener(new TabItemClickListener() {
                    @Override
                    public void onClick(int id) {
                        TabDataManager.getInstance().goTo(getActivity(), id);
                    }
                })
                .build();

        // Four columns showing staff photos and names. Its click handler only shows a toast with
        // the item id.
        tabPagers_3.setColumnsNum(4)
                .setTextSize(12)
                .setPicSize(24)
                .setLayoutManagerType(0)
                .setTextColor(R.color.color_grey_666666)
                .setList(TabDataManager.mMineTabDataList_2)
                .setItemClickListener(new TabItemClickListener() {
                    @Override
                    public void onClick(int id) {
                        ToastHelper.showToast(getActivity(), "click id " + id);
                    }
                })
                .build();

        // Removes the previous observer so that a rebuilt view does not add a second one.
        if (mineObserver != null) {
            MineLiveData.getInstance().removeObserver(mineObserver);
        }
        mineObserver = new Observer<String>() {
            @Override
            public void onChanged(String obj) {
                // The posted string is ignored. Any change rebuilds pager 2 from the shared
                // mMineTabDataList_2, which TabDataManager.changeTabMsgNum updates elsewhere.
                tabPagers_2.setList(TabDataManager.mMineTabDataList_2)
                        .build();
            }
        };
        // Bound to the host activity's lifecycle, so the observer stays active as long as the
        // activity, not just this fragment's view.
        MineLiveData.getInstance().observe(getActivity(), mineObserver);
    }

    /**
     * @param display display[0] 是否显示“我的借阅”，display[1] 是否显示“悦管家”
     */
    public void refreshMeGrid(boolean display[]) {
        // Positions depend on the flags: 0 is help and 1 is contact. With only display[1], three
        // items result and position 2 is the butler link. With both flags, position 2 is borrowing
        // and 3 is the butler link. With only display[0], position 2 is borrowing.
        meGridList.clear();
        meGridList.add(new Pair(R.drawable.icon_help, "帮助中心"));
        meGridList.add(new Pair(R.drawable.ic_me_lxkf, "联系客服"));
        // The optional entries are added in this order, so the click handler below works out what
        // position 2 means from display[0].
        if (display[0])
            meGridList.add(new Pair(R.drawable.ic_me_wdjy, "我的借阅"));
        if (display[1])
            meGridList.add(new Pair(R.drawable.ic_me_ygj, "悦管家"));
        CommonAdapter<Pair<Integer, String>> adapter = new CommonAdapter<Pair<Integer, String>>(getActivity(), R.layout.item_mine_grid, meGridList) {
            @Override
            protected void onBindData(BaseViewHolder holder, Pair<Integer, String> item, int position) {
                ImageView iv = (ImageView) holder.getView(R.id.iv_pic);
                iv.setImageResource(item.first);
                holder.setText(R.id.tv_name, item.second);
                TextView tvTitle = holder.getTextView(R.id.tv_name_title);
                // The title row shows only for the contact-service item.
                tvTitle.setVisibility(item.second.equals("联系客服") ? View.VISIBLE : View.GONE);
                // Each item view takes its drawable resource id as its view id.
                holder.itemView.setId(item.first);
            }
        };

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String url = "";
                // Help opens its route directly. The url assigned in that case does not reach the
                // web opener, which runs only for positions 2 and 3.
                switch (position) {
                    case 0:
                        if (Consts.gotoLogin()) return;
                        Consts.gotoEvent("mine_help");
                        Consts.gotoEvent("mine_bzzx");
                        url = AppConfig.getInstance().helpcenter_link;
                        ARouter.getInstance().build("/activity/settings/helpCenter").navigation();
                        break;
                    case 1:
                        // A guest dials the fixed default number directly. A logged-in user goes
                        // through queryHouse to find a keeper's phone.
                        if (Consts.LoginUserPhone().equals("")) {
                            startTel("400-000-0000", getActivity());
                        } else {
                            queryHouse(Consts.LoginUserChoosedDkId(), getActivity());

                            Consts.gotoEvent("home_lxhj");
                        }
                        break;
                }
                switch (position) {
                    case 10:
                        if (Consts.gotoLogin()) return;
                        Consts.gotoEvent("mine_wdyhq");
                        url = ARouterUtils.yzCollectionUrl;
                        YouzanWebActivity.goTo(getContext(), url, true, false, "我的优惠券");
                        break;
                    case 11:
                        if (Consts.gotoLogin()) return;
                        Consts.gotoEvent("mine_wdkq");
                        url = ARouterUtils.yzCartUrl;
                        YouzanWebActivity.goTo(getContext(), url, true, false, "我的卡券");
                        break;
                    case 2:
                        if (Consts.gotoLogin()) return;
                        if (display[0])
                            url = AppConfig.getInstance().wdjy_link;
                        else
                            url = AppConfig.getInstance().ygj_link;
                        break;
                    case 3:
                        if (Consts.gotoLogin()) return;
                        url = AppConfig.getInstance().ygj_link;
                        break;
                }
                // Positions 2 and 3 open the link chosen above, which was stored in AppConfig by
                // requestSJPermission.
                if (position == 2 || position == 3) {
                    RouterManager.parseWebWithComingSoon(MineFragment.this.getActivity(), url, null, false);
                }
            }
        });
        // The adapter is built even when the grid view is not bound. In that case it is dropped
        // here without being attached.
        if (rvMeGrid == null)
            return;
        rvMeGrid.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rvMeGrid.setLayoutManager(gridLayoutManager);
        com.quanedex.SMProject.Customer.view.GridItemDecoration gridItemDecoration = new com.quanedex.SMProject.Customer.view.GridItemDecoration
                .Builder(getActivity())
                //设置分割线的宽度、高度
                .setHorizontalSpan(R.dimen.common_vew_column_padding)
                .setVerticalSpan(R.dimen.common_vew_raw_padding)
                .setColorResource(R.color.divider)
                .setShowLastLine(false)
                .build();
        // A decoration is added only when none is present. refreshMeGrid runs on every showing, so
        // adding one each time would stack the spacing.
        if (rvMeGrid.getItemDecorationCount() > 0) {
            if (rvMeGrid.getItemDecorationAt(0) == null)
                rvMeGrid.addItemDecoration(gridItemDecoration);
        } else {
            rvMeGrid.addItemDecoration(gridItemDecoration);
        }
    }

    /**
     * Caches the profile fields in SPUtil, then updates the name, avatar and refresh state. A null
     * response returns before any of this, so the refresh spinner is not stopped.
     */
    @Override
    public void getUserDataSuccess(UserDataResp userInfoResult) {
        if (userInfoResult == null)
            return;
        SPUtil.getInstance().setValue("Identity", userInfoResult.getIdCard());
        SPUtil.getInstance().setValue("RealName", userInfoResult.getFullname());
        SPUtil.getInstance().setValue("Sex", userInfoResult.getSex());
        SPUtil.getInstance().setValue("Birthday", userInfoResult.getBirthday());
        SPUtil.getInstance().setValue("Photo", userInfoResult.getPhoto());
        // A missing nickname is stored as an empty string, so later readers of "NickName" never
        // see null.
        if (userInfoResult.getNickName() == null || userInfoResult.getNickName().equals("")) {
            SPUtil.getInstance().setValue("NickName", "");
        } else {
            SPUtil.getInstance().setValue("NickName", userInfoResult.getNickName());
        }
        setUserName(userInfoResult);
        String sex = userInfoResult.getSex() == null ? "" : userInfoResult.getSex();
        String photo = userInfoResult.getPhoto() == null || userInfoResult.getPhoto().equals("") ? "" : userInfoResult.getPhoto();
        // Three photo cases. A value starting with "http" (which includes https) is used as is. An
        // empty value falls back to the default for the user's sex. Anything else is treated as a
        // relative path: "a/b.jpg" becomes getImageBasicURL() + "a/b.jpg".
        if (photo.startsWith("http")) {
            setUserPhoto(photo, sex);
        } else if (photo.equals("")) {
            setUserPhoto("", sex);
        } else {
            setUserPhoto(AppConfig.getImageBasicURL() + userInfoResult.getPhoto(), sex);
        }
        userDataBundle = new Bundle();
        userDataBundle.putSerializable("data", userInfoResult);
        if (isVisible() && refreshLayout != null)
            refreshLayout.finishRefresh();
    }

    private String userPhotoUrl = "";

    /**
     * With an empty url, Glide still loads the empty string. The error and placeholder drawables
     * are the same image, so the chosen default appears either way. For a known sex, userPhotoUrl
     * becomes the sex marker that ChangeHeadActivity receives.
     */
    private void setUserPhoto(String url, String sex) {
        userPhotoUrl = url;
        if (url != null && !url.equals("")) {
            // Used for any non-empty url. Whenever this branch is taken, userPhotoUrl stays the
            // url.
            Glide.with(getContext()).load(url).apply(new RequestOptions().error(R.drawable.user_unlogin).placeholder(R.drawable.user_unlogin)).into(m_personIcon);
        } else if (sex.equals("男")) {
            userPhotoUrl = "男";
            Glide.with(getContext()).load(url).apply(new RequestOptions().error(R.drawable.me_default_man).placeholder(R.drawable.me_default_man)).into(m_personIcon);
        } else if (sex.equals("女")) {
            userPhotoUrl = "女";
            Glide.with(getContext()).load(url).apply(new RequestOptions().error(R.drawable.me_default_woman).placeholder(R.drawable.me_default_woman)).into(m_personIcon);
        } else {
            Glide.with(getContext()).load(url).apply(new RequestOptions().error(R.drawable.user_unlogin).placeholder(R.drawable.user_unlogin)).into(m_personIcon);
        }
    }

    /**
     * Created with the no-argument Handler constructor, so it uses the looper of the thread that
     * builds the fragment. It expects the new photo location under "data_string", which
     * onActivityResult forwards from the result extras.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Bundle data = msg.getData();
                String photoString = (String) data.get("data_string");
                Glide.with(getActivity()).load(photoString).into(m_personIcon);
            }
        }
    };

    /**
     * Returns early without changes when the fragment is detached or the phone flag or login image
     * views are not bound.
     */
    public void setUserName(UserDataResp userData) {
        if (getActivity() == null)
            return;
        if (personPhone_flag == null)
            return;
        if (user_is_login_img == null)
            return;
        // null means a guest: the stored USERACCOUNT is removed, placeholder texts are shown, and
        // the login image replaces the phone flag.
        if (userData == null) {
            SPUtil.getInstance().removeValue("USERACCOUNT");
            m_personName.setText("游客");
            m_personPhone.setText("登录获取更多权限");
            personPhone_flag.setVisibility(View.GONE);
            user_is_login_img.setVisibility(View.VISIBLE);
        } else {
            user_is_login_img.setVisibility(View.GONE);
            // An empty nickname shows a prompt to set one. The phone shown comes from Consts, not
            // from userData.
            if (userData.getNickName() == null || userData.getNickName().length() < 1) {
                m_personName.setText("点击设置昵称");
            } else {
                m_personName.setText(userData.getNickName());
            }
            m_personPhone.setText(Consts.LoginUserPhone());
            personPhone_flag.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getUserDataFailure(String msg) {
        ToastHelper.showToast(getContext(), (msg == null ? "获取用户信息失败" : msg));
        if (isVisible() && refreshLayout != null)
            refreshLayout.finishRefresh();
    }

    /**
     * Fills the five order badges (ids 272 to 276) from the nested counts and redraws pager 1.
     */
    @Override
    public void onOrderNumberSuccess(OrderNumberBean orderBean) {
        // Any code other than 200 leaves the existing badges unchanged.
        if (orderBean.getCode() != 200) {
            return;
        }
        // A null anywhere in the value/data/count chain throws part way through. Badges set before
        // that point keep their new values, and the exception is printed and reported to the crash
        // manager.
        try {
            TabDataManager.changeTabMsgNum(TabDataManager.mMineTabDataList_1, 272, orderBean.getValue().getData().getCount().getPayment());
            TabDataManager.changeTabMsgNum(TabDataManager.mMineTabDataList_1, 273, orderBean.getValue().getData().getCount().getDelivery());
            TabDataManager.changeTabMsgNum(TabDataManager.mMineTabDataList_1, 274, orderBean.getValue().getData().getCount().getReceived());
            TabDataManager.changeTabMsgNum(TabDataManager.mMineTabDataList_1, 275, orderBean.getValue().getData().getCount().getComment());
            TabDataManager.changeTabMsgNum(TabDataManager.mMineTabDataList_1, 276, orderBean.getValue().getData().getCount().getRefund());
            if (tabPagers_1 != null)
                tabPagers_1.build();
        } catch (Exception e) {
            e.printStackTrace();
            UMCrashManager.reportCrash(getActivity(), e);
        }
    }

    /**
     * Zeroes all ten badges across both lists, then redraws whichever pagers are bound. It is used
     * for the logged-out state.
     */
    private void setTagNumNull() {
        try {
            TabDataManager.changeTabMsgNum(TabDataManager.mMineTabDataList_1, 272, 0);
            TabDataManager.changeTabMsgNum(TabDataManager.mMineTabDataList_1, 273, 0);
            TabDataManager.changeTabMsgNum(TabDataManager.mMineTabDataList_1, 274, 0);
            TabDataManager.changeTabMsgNum(TabDataManager.mMineTabDataList_1, 275, 0);
            TabDataManager.changeTabMsgNum(TabDataManager.mMineTabDataList_1, 276, 0);
            TabDataManager.changeTabMsgNum(TabDataManager.mMineTabDataList_2, 277, 0);
            TabDataManager.changeTabMsgNum(TabDataManager.mMineTabDataList_2, 278, 0);
            TabDataManager.changeTabMsgNum(TabDataManager.mMineTabDataList_2, 279, 0);
            TabDataManager.changeTabMsgNum(TabDataManager.mMineTabDataList_2, 280, 0);
            TabDataManager.changeTabMsgNum(TabDataManager.mMineTabDataList_2, 281, 0);

            if(tabPagers_1 != null)
                tabPagers_1.build();
            if(tabPagers_2 != null)
                tabPagers_2.build();
        }
        catch (Exception e){
            e.printStackTrace();
            UMCrashManager.reportCrash(getActivity(), e);
        }
    }

    /**
     * pager 2 maps the counts onto its own items through setNum. Failures are only printed.
     */
    @Override
    public void onWorkListCountSuccess(WorkListCountBean workListBydefKeyCount) {

        try {
            if(tabPagers_2 != null) {
                tabPagers_2.setNum(workListBydefKeyCount);
                tabPagers_2.build();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A failed count only stops the refresh spinner. The badges keep their previous values.
     */
    @Override
    public void onWorkListCountFailed(String errMsg) {
        if (isVisible() && refreshLayout != null)
            refreshLayout.finishRefresh();
    }

    /**
     * 根据返回数据显示‘商城精选’板块
     *
     * @param respList 精选商品数据
     */
    @Override
    public void mineProductsList(MineGoodsList respList) {
        // While hidden, the response is dropped, and the spinner and list are left as they were.
        if (!isVisible()) return;
        if (refreshLayout != null)
            refreshLayout.finishRefresh();
        // The section shows only for a successful, non-empty response. Its items are copied into
        // the list the adapter already holds.
        if (respList != null && respList.isState() && respList.getValue() != null && respList.getValue().size() > 0) {
            mall_ll.setVisibility(View.VISIBLE);
            mallSelectionRespList.clear();
            mallSelectionRespList.addAll(respList.getValue());
            mallSelectionAdapter.notifyDataSetChanged();
        } else {
            mall_ll.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the staff strip and shows the prompt to bind a house first.
     */
    @Override
    public void onPMFailed(String msg) {
        tabPagers_3.clear().build();
        hava_pm.setVisibility(View.GONE);
        no_pm.setVisibility(View.VISIBLE);
        mp_titl.setText("请至【我的-我的房产】绑定房产后，给物业员工评价吧");
    }

    /**
     * Three outcomes. No value, or no bound house, shows the bind-house prompt. A bound house with
     * no staff shows "暂无信息", which changes what mp_titl opens. A bound house with staff fills the
     * strip.
     */
    @Override
    public void onPMList(PMList enity) {
        tabPagers_3.clear().build();
        if (enity == null || enity.getValue() == null) {
            hava_pm.setVisibility(View.GONE);
            no_pm.setVisibility(View.VISIBLE);
            mp_titl.setText("请至【我的-我的房产】绑定房产后，给物业员工评价吧");
        } else {
            // An empty list falls into this branch, so the next branch only sees a non-empty one.
            if (enity.getValue().isBindHouse() && (enity.getValue().getUserList() == null || enity.getValue().getUserList().size() == 0)) {//有房产但是没数据 提示暂无信息
                hava_pm.setVisibility(View.GONE);
                no_pm.setVisibility(View.VISIBLE);
                mp_titl.setText("暂无信息");
            } else if (enity.getValue().isBindHouse() && enity.getValue().getUserList() != null) {
                List<TabItemBean> list = new ArrayList<>();
                for (PMList.ValueBean.SubBean sub : enity.getValue().getUserList()) {
                    if (sub == null)
                        continue;
                    // Null entries are skipped. Each staff entry takes the next TAB_ID_160 value,
                    // and nothing in this class resets it, so ids keep rising across loads: two
                    // entries get 352 and 353, and the next load uses 354 and 355.
                    list.add(new TabItemBean(TAB_ID_160++, sub.getPhoto(), sub.getFullName()));
                }
                tabPagers_3.setList(list).build();
                hava_pm.setVisibility(View.VISIBLE);
                no_pm.setVisibility(View.GONE);
            } else {
                hava_pm.setVisibility(View.GONE);
                no_pm.setVisibility(View.VISIBLE);
                mp_titl.setText("请至【我的-我的房产】绑定房产后，给物业员工评价吧");
            }
        }
    }


    /**
     * Reset to 0 in setUpData and incremented once per house callback, so it counts the house
     * responses since the last load.
     */
    public int houseNum = 0;
    /**
     * The starting id for staff items in tabPagers_3, advanced by onPMList.
     */
    public int TAB_ID_160 = 352;

    /**
     * Called once per house source: is_MENJIN_OLD true for the door-access list, false for the old
     * list. Each call replaces only its own list, then rebuilds dataList from both lists.
     * isHouseHold is requested on every call, so onHouseHoldSuccess
     * passes the dataList size as it stands after that call.
     */
    @Override
    public void onMineHouseSucceed(VillageInfos villageInfos, boolean is_MENJIN_OLD) {

        // The household check is sent before the merge below. onHouseHoldSuccess reads dataList as
        // it stands when that answer arrives.
        mMineFragmentPresenter.isHouseHold(Consts.LoginUserPhone());
        ++houseNum;
        if (villageInfos != null) {
            if (is_MENJIN_OLD) {
                // A null value is stored as an empty list, so the merge still runs with whatever
                // the other source has returned.
                menjinHouseList = villageInfos.getValue() != null ? villageInfos.getValue() : new ArrayList<Info>();
            } else {
                oldHouseList = villageInfos.getValue() != null ? villageInfos.getValue() : new ArrayList<Info>();
            }
        } else if (is_MENJIN_OLD) {
            menjinHouseList = new ArrayList<>();
        } else {
            oldHouseList = new ArrayList<>();
        }

        // Both fields were set just above, so the merge always runs after any callback.
        if (menjinHouseList == null || oldHouseList == null) return;
        // The merge is rebuilt from scratch on each callback. Old-source entries come first, and
        // door-access entries are appended after them.
        dataList.clear();
        dataList.addAll(oldHouseList);
        boolean mark;
        // 门禁房产与老接口房产相同时只标记老接口那条，不重复加入
        for (Info item1 : menjinHouseList) {
            mark = false;
            for (Info item2 : oldHouseList) {
                // Matches case-insensitively on three pairs: divide id with platDivideId, building
                // code with building name, and house code. For example, door-access {D1, B2, 101}
                // matches old {d1, b2, 101}: the old entry's flag is set to 3 and dataList counts
                // one house, not two.
                if (item1.getDivideId().equalsIgnoreCase(item2.getPlatDivideId()) && item2.getBuildingName().equalsIgnoreCase(item1.getBuildingCode()) && item2.getHouseCode().equalsIgnoreCase(item1.getHouseCode())) {
                    item2.setFlag(3);
                    mark = true;
                    break;
                }
            }
            if (!mark)
                dataList.add(item1);
        }
    }

    /**
     * A response that is missing or not successful leaves the parking page unchanged.
     */
    @Override
    public void onCarNumSuccess(MyCarNumBean carNumBean) {
        if (carNumBean==null||!carNumBean.isState()){
           return;
        }
        CarPositionFragment carFragment = (CarPositionFragment) fragments[2];
        MyCarNumFragment carNumFragment = (MyCarNumFragment) fragments[3];
        // The parking page receives "1" when at least one car is returned, and "" otherwise.
        if (carNumBean.getValue()!=null&&carNumBean.getValue().size()>=1){
            carFragment.upData(String.valueOf(1));
        }else{
            carFragment.upData("");
        }
    }

    /**
     * A null bean is ignored, and the pages keep their previous values.
     */
    @Override
    public void onHouseHoldSuccess(BaseBean beanData) {
        if (beanData != null) {
            mViewPagerValue = beanData.getValue();
            // Stores haveHouselist as true only when the value is exactly "1".
            SPUtil.getInstance().setBooleanValue("haveHouselist",Boolean.valueOf("1".equals(mViewPagerValue)));
            HouseFragment houseFragment = (HouseFragment) fragments[0];
            // For example, value "1" with three merged houses calls upData(3, "1") on both the
            // house and resident pages.
            houseFragment.upData(dataList.size(), mViewPagerValue);
            CatFragment catFragment = (CatFragment) fragments[1];
            catFragment.upData(dataList.size(), mViewPagerValue);
        }
    }

    @Override
    public void onCarNumFile(String fail) {


    }

    @Override
    public void onHouseHoldFile(String fail) {

    }

    @Override
    public void onMineHouseFailed(String msg) {

    }

    @Override
    public void onOrderNumberFailed(String msg) {

    }

    /**
     * Shows the point balance only when the response succeeded and the account flag is 1. In every
     * other case the text is "0".
     */
    @Override
    public void onQuaneDexJFSucceed(QuaneDexJFResp resp) {//目前展示 SMB积分
        String bal = "0";
        if (resp.isState()) {
            QuaneDexJFResp.ValueBean value = resp.getValue();
            if (value.getEnabledFlag() == 1) {//启用
                double balance = value.getPointBalance();//积分余额
                // The "#.00" pattern drops the leading zero for values below one: 0.5 formats as
                // ".50", while 12.5 formats as "12.50".
                DecimalFormat decimalFormat = new DecimalFormat("#.00");//保留两位小数
                bal = decimalFormat.format(balance);
            }
        }
        // Both zero forms, ".00" and "0.00", are shown as "0".
        bal = bal.equals(".00") || bal.equals("0.00") ? "0" : bal;
        tvSmcoin.setText(bal);//只展示SM币
    }

    @Override
    public void onQuaneDexJFFailed(String msg) {
    }

    /**
     * Reacts to any request code. Only the result code decides.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result extras are handed to the handler as message 1, and the handler loads
        // "data_string" into the avatar.
        if (resultCode == 2) {
            Bundle bund = data.getExtras();
            Message msg = new Message();
            msg.setData(bund);
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }

    /**
     * Rebuilds the service grid from the divide id's granted codes. "wdjy_link" and "ygj_link"
     * each store their page URL in AppConfig and switch on one optional entry.
     */
    private void  requestSJPermission(){
        Map<String, Object> paramsWithTime = new HashMap<>();
        String dkId = Consts.LoginUserChoosedDkId();
        // Without a divide id, the grid keeps only the two fixed entries, and no request is sent.
        if (TextUtils.isEmpty(dkId)) {
            refreshMeGrid(new boolean[]{false, false});
        }
        // This repeats the empty check for a null-or-empty id, so the request runs only with a
        // real divide id.
        if (dkId == null || dkId.equals(""))
            return;
        paramsWithTime.put("divideId", dkId);
        Disposable disposable = PropApi.getInstance()
                .getSJMarketAuth(paramsWithTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SJMarketBean>() {
                    @Override
                    public void accept(SJMarketBean bean) throws Exception {
                        List<String> auth = new ArrayList<>();
                        if (bean.getValue().getAuth() != null) {
                            for (SJMarketBean.ValueBean.AuthBean authBean : bean.getValue().getAuth()) {
                                if (authBean.getCode() != null) {
                                    auth.add(authBean.getCode());
                                }
                            }
                        }
                        boolean[] result = new boolean[]{false, false};
                        // A code seen more than once overwrites the stored link with the last
                        // page, but its entry is added only once.
                        for(SJMarketBean.ValueBean.AuthBean authBean : bean.getValue().getAuth()){
                            if("wdjy_link".equals(authBean.getCode())){
                                AppConfig.getInstance().wdjy_link = authBean.getPage();
                                result[0]=true;
                            }
                            if("ygj_link".equals(authBean.getCode())){
                                AppConfig.getInstance().ygj_link = authBean.getPage();
                                result[1]=true;
                            }
                        }
                        // Runs on the main thread because of observeOn, so the grid views can be
                        // touched directly.
                        refreshMeGrid(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Any request failure falls back to the grid with only help and contact.
                        refreshMeGrid(new boolean[]{false, false});
                    }
                });
        // The subscription is handed to TabActivity only when that is the host. Otherwise nothing
        // here keeps it for disposal.
        if (getActivity() instanceof TabActivity) {
            ((TabActivity) getActivity()).addDisposable(disposable);
        }
    }

    /**
     * 初始化“我的房产/住户/车位/车辆”分页
     */
    private void initViewPager() {
        // The titles map one to one onto the fragments array, so both must keep the same order.
        String[] tabTitleArr = new String[]{"我的房产", "我的住户", "我的车位", "我的车辆"};
        fragments = new Fragment[]{HouseFragment.newInstance(dataList.size(), mViewPagerValue), CatFragment.newInstance(dataList.size(), mViewPagerValue),
                CarPositionFragment.newInstance(dataList.size(), mViewPagerValue), MyCarNumFragment.newInstance(dataList.size(), mViewPagerValue)};
        // Each page is built with dataList's size and mViewPagerValue as they stand when the views
        // are created. Later values reach the pages only through upData.
        fragmentPagerAdapter = new CustomFragmentPagerAdapter(getActivity().getSupportFragmentManager(), tabTitleArr, fragments);
        sliding_tabs_viewpager.setAdapter(fragmentPagerAdapter);
        sliding_tabs.setViewPager(sliding_tabs_viewpager);
        sliding_tabs.setTabSpaceEqual(true);
        sliding_tabs_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageSelected(int position) {
                // ViewPager does not resume a page when it is selected. Calling onResume directly
                // makes the newly selected page refresh itself.
                fragments[position].onResume();
                updateTabView(position);
            }
        });
    }

    /**
     * 更新选中的 tab的字体、大小
     *
     * @param position 当前选中的
     */
    private void updateTabView(int position) {
        //埋点
        if (position == 2) {
            // Fires the tracking event only for the parking page at position 2.
            Consts.gotoEvent("mine_wdcw");
        }
        // The selected title is set to 16sp and every other title to 14sp, both converted to
        // pixels first.
        int childCount = sliding_tabs.getTabCount();
        for (int i = 0; i < childCount; i++) {
            TextView tabView = sliding_tabs.getTitleView(i);
            if (i == position) {
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.sp2px(16));
            } else {
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.sp2px(14));
            }
        }
    }



    /**
     * 查询房屋管家电话并拨打，查不到时拨打默认客服电话
     */
    private void queryHouse(String divideId, Activity context) {
        // Without a divide id, the default number is dialed. Without a stored USERID, nothing is
        // dialed at all. Errors anywhere in the chain are printed and the default number is
        // dialed.
        if (TextUtils.isEmpty(divideId)) {
            // Without a divide id, the default number is dialed without any request.
            startTel("400-000-0000", context);
            return;
        }
        String userId = SPUtil.getInstance().getValue("USERID");
        String mobile = Consts.LoginUserPhone();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // Each step returns either a keeper lookup or a house lookup. The final subscriber tells
        // HouseButler and Butler results apart by type. The context must be a BaseActivity so the
        // subscription can be registered.
        Disposable disposable = PropApi.getInstance().getUserHouses(userId, mobile, false)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<MineHouseIDs, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(MineHouseIDs mineHouseIDs) throws Exception {
                        // The house ids come URL-encoded and are decoded as UTF-8. If decoding
                        // throws, ids stays in its encoded form.
                        String ids = mineHouseIDs.getValue();
                        try {
                            if (ids != null) {
                                ids = URLDecoder.decode(ids, "utf8");
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // A value of one character or less counts as no houses, and only the
                        // divide's common keeper is looked up.
                        if (ids == null || ids.length() <= 1) {
                            return PropApi.getInstance().getCommonKeepers(divideId);
                        } else {
                            return PropApi.getInstance().getHousesInfoByIDsAndOrgIdUsingOld(ids, Consts.LoginUserChoosedDkOrgId());

                        }
                    }
                })
                .flatMap(new Function<Object, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Object o) throws Exception {
                        // A failed house lookup goes straight to the common keeper. Successful
                        // houses are joined into an id list for the house keepers request.
                        if (o instanceof VillageInfos) {
                            VillageInfos villageInfos = (VillageInfos) o;
                            if (!villageInfos.isState())
                                return PropApi.getInstance().getCommonKeepers(divideId);
                            List<Info> value = villageInfos.getValue();
                            if (value != null && value.size() > 0) {
                                // Each id is prefixed with a comma and the first comma is then cut
                                // off. For ids 5 and 9, the string ",5,9" becomes "5,9".
                                String ids = "";
                                for (Info b : value) {
                                    ids += ",";
                                    ids += b.getId();
                                }
                                ids = ids.substring(1);
                                return PropApi.getInstance().getHousesKeepers(divideId, ids);
                            }
                        } else if (o instanceof  Butler) {
                            // A common keeper found at this step has its mobile stored in
                            // TabDataManager unless it starts with "400". The flow then falls
                            // through to a fresh common keeper lookup.
                            Butler butler = (Butler) o;
                            if (butler.getValue()!=null&& butler.getValue().getMobile()!=null){
                                String phone = butler.getValue().getMobile();
                                if(!phone.startsWith("400"))
                                    TabDataManager.getInstance().setKeeperMobile(phone);
                            }
                        }
                        // Also reached when the house lookup succeeds with an empty list.
                        return PropApi.getInstance().getCommonKeepers(divideId);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Uses only the first house keeper. A missing mobile, or one starting with
                        // "400", leads to a second lookup through getUserPhone.
                        if (o instanceof HouseButler) {
                            if (o != null) {
                                List<HouseButler.Info> list = ((HouseButler) o).getValue();
                                // A first entry without a mobile also goes to getUserPhone.
                                if (list != null && list.size() > 0 && list.get(0).getMobile() != null) {
                                    String tell = list.get(0).getMobile();
                                    if (tell!=null&&!tell.startsWith("400"))
                                        startTel(tell, context);
                                    else
                                        getUserPhone(context,divideId);
                                } else {
                                    getUserPhone(context,divideId);
                                }
                            }
                        } else if (o instanceof  Butler) {
                            // A common keeper result is dialed directly unless its mobile is
                            // missing or starts with "400". In those cases the default number is
                            // dialed.
                            Butler b = (Butler) o;
                            if (b.getValue() != null) {
                                if (b.getValue().getMobile() != null) {
                                    String tell = b.getValue().getMobile();
                                    if (tell != null&&!tell.startsWith("400"))
                                        startTel(tell, context);
                                    else
                                        startTel("400-000-0000", context);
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
                        // An error at any stage of the chain is printed and ends in the default
                        // number.
                        throwable.printStackTrace();
                        startTel("400-000-0000", context);
                    }
                });
        ((BaseActivity) context).addDisposable(disposable);
    }

    /**
     * Looks up the divide's common keeper and dials its mobile. A missing keeper, missing mobile,
     * "400" prefix or request error all dial the default number.
     */
    private void getUserPhone(Activity context,String divideId) {
        Disposable disposable = PropApi.getInstance().getCommonKeepers(divideId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Butler>() {
                    @Override
                    public void accept(Butler b) throws Exception {
                        if (b != null && b.getValue() != null) {
                            String ph = b.getValue().getMobile();
                            // A mobile starting with "400" is never dialed as a keeper number. The
                            // default number is used in its place.
                            if (ph != null&&!ph.startsWith("400"))
                                startTel(ph, context);
                            else
                                startTel("400-000-0000", context);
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

    /**
     * Opens the dialer with the number filled in but does not place the call. When no app handles
     * ACTION_DIAL, the exception is only printed.
     */
    private void startTel(String phoneNum, Activity context) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phoneNum);
            intent.setData(data);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
