/*
 * Runs the app's main screen: a bottom bar of five tabs driving a pager whose pages are, in index
 * order, home, service, the door list, the mall and the personal page. currentPosition records the
 * last tab chosen and decides what to reload on resume, on a new intent and on back presses. The
 * screen refreshes per-community data (tab visibility, keeper phone, home popup and the JRSDK
 * login) when the chosen community id changes or a login is announced. It also logs into NimUIKit,
 * opens the call screen for call intents, and runs a 2 s timer after each resume. Presenter
 * results arrive through the View callbacks.
 */
package com.quanedex.SMProject.Customer.Activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ck.jr_lib.JRSDKApp;
import com.ck.jr_lib.dao.MyDatabase;
import com.ck.jr_lib.dao.SaveZCodeBean;
import com.ck.jr_lib.utils.OnCallBackListener;
import com.ck.project.utilmodule.utils.ToastUtils;
import com.belmevel.sdk.utils.PreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.nim.demo.DemoCache;
import com.netease.nim.demo.avchatkit.AVChatProfile;
import com.netease.nim.demo.avchatkit.constant.AVChatExtras;
import com.netease.nim.demo.common.bean.MarketBean;
import com.netease.nim.demo.common.util.Constant;
import com.netease.nim.demo.config.preference.UserPreferences;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.quanedex.SMProject.Customer.Activities.Launch.LaunchActivity;
import com.quanedex.SMProject.Customer.Activities.accesstoken.bean.NeteaseInfoBean;
import com.quanedex.SMProject.Customer.Activities.accesstoken.bean.NeteaseKeyBean;
import com.quanedex.SMProject.Customer.Activities.accesstoken.presenter.NeteasePresenter;
import com.quanedex.SMProject.Customer.Activities.accesstoken.ui.OpenDoorListFragmentForAll;
import com.quanedex.SMProject.Customer.Activities.accesstoken.ui.VideoCallDialogActivity;
import com.quanedex.SMProject.Customer.Activities.advancepay.view.AdvPayHintDialog;
import com.quanedex.SMProject.Customer.Activities.charging.ChargingGuideFragment;
import com.quanedex.SMProject.Customer.Activities.charging.other.MaoRelativeLayout;
import com.quanedex.SMProject.Customer.Activities.home.HomeFragment;
import com.quanedex.SMProject.Customer.Activities.home.HomeLiveData;
import com.quanedex.SMProject.Customer.Activities.home.LoginLiveData;
import com.quanedex.SMProject.Customer.Activities.home.MainLiveData;
import com.quanedex.SMProject.Customer.Activities.home.MineLiveData;
import com.quanedex.SMProject.Customer.Activities.home.ServiceLiveData;
import com.quanedex.SMProject.Customer.Activities.home.TabDataManager;
import com.quanedex.SMProject.Customer.Activities.home.VersionPresenter;
import com.quanedex.SMProject.Customer.Activities.mine.MineFragment;
import com.quanedex.SMProject.Customer.Activities.ui.MallFragment;
import com.quanedex.SMProject.Customer.Activities.ui.ServiceFragment;
import com.quanedex.SMProject.Customer.PropApplication;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.AppConfig;
import com.quanedex.SMProject.Customer.bases.BaseActivity;
import com.quanedex.SMProject.Customer.bases.BaseFragment;
import com.quanedex.SMProject.Customer.bases.CustomConfirmDialog;
import com.quanedex.SMProject.Customer.bases.CustomProgressDialog;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.dialog.CommonDialog;
import com.quanedex.SMProject.Customer.entities.Butler;
import com.quanedex.SMProject.Customer.entities.CommonStateBean;
import com.quanedex.SMProject.Customer.entities.CommonValueBean;
import com.quanedex.SMProject.Customer.entities.EncrypMobileBean;
import com.quanedex.SMProject.Customer.entities.HomeDialogBean;
import com.quanedex.SMProject.Customer.entities.HomeDialogUserBean;
import com.quanedex.SMProject.Customer.entities.HouseButler;
import com.quanedex.SMProject.Customer.entities.MineHouseIDs;
import com.quanedex.SMProject.Customer.entities.VersionResp;
import com.quanedex.SMProject.Customer.entities.Village;
import com.quanedex.SMProject.Customer.entities.VillageInfos;
import com.quanedex.SMProject.Customer.entities.YouZanBean;
import com.quanedex.SMProject.Customer.http.MergeOrgResponse;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.utils.AnimationUtils;
import com.quanedex.SMProject.Customer.utils.DeviceIdUtil;
import com.quanedex.SMProject.Customer.utils.MessageEvent;
import com.quanedex.SMProject.Customer.utils.RotateTextView;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.SPUtils;
import com.quanedex.SMProject.Customer.utils.StringUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.quanedex.SMProject.Customer.utils.Util;
import com.quanedex.SMProject.Customer.view.FloatDragView;
import com.quanedex.SMProject.Customer.view.HomeDialog;
import com.quanedex.SMProject.Customer.view.SelUrlDialog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * 主界面
 */
public class TabActivity extends BaseActivity implements View.OnClickListener, CustomConfirmDialog.CustomConfirmInterface,
        VersionPresenter.View, TabPresenter.View, NeteasePresenter.View {
    @BindView(R.id.img_home)
    ImageView img_home;
    @BindView(R.id.img_service)
    ImageView imgService;
    @BindView(R.id.img_mall)
    ImageView imgMall;
    @BindView(R.id.img_guard)
    ImageView imgGuard;
    @BindView(R.id.img_mine)
    ImageView img_mine;

    @BindView(R.id.tv_home)
    TextView tv_home;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_mall)
    TextView tvMall;
    @BindView(R.id.tv_guard)
    TextView tvGuard;
    @BindView(R.id.tv_mine)
    TextView tv_mine;


    @BindView(R.id.ll_home)
    LinearLayout ll_home;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.ll_mall)
    LinearLayout llMall;
    @BindView(R.id.ll_guard)
    LinearLayout llGuard;

    @BindView(R.id.ll_mine)
    LinearLayout ll_mine;

    /**
     * Pages here change through setCurrentItem calls from the tab handlers and presenter
     * callbacks, each paired with showTabs and a currentPosition update.
     */
    @BindView(R.id.vp_tab)
    DisableSwipeViewPager vp_tab;
    @BindView(R.id.bottom_container)
    LinearLayout bottomContainer;
    @BindView(R.id.rotatee_msg)
    RotateTextView rotatee_msg;
    @BindView(R.id.animation_sure_tv)
    TextView animation_sure_tv;
    @BindView(R.id.animation_ll)
    LinearLayout animation_ll;
    @BindView(R.id.animation_view)
    LinearLayout animation_view;
    /**
     * Hosts the floating help button, and can have its clicks blocked with setNoClick while the
     * charging guide is on top.
     */
    @BindView(R.id.container)
    MaoRelativeLayout container;


    /**
     * Held directly so tab handlers can call reload methods on the page they switch to; each is
     * also an entry in mFragments.
     */
    private HomeFragment homeFragment;//我家
    private ServiceFragment serviceFragment;//服务界面
    private MallFragment mallFragment;//悦生活
    public MineFragment mineFragment;//我的
    private OpenDoorListFragmentForAll openDoorListFragmentForAll;//开门
    /**
     * Order sets the page index of each fragment (0 home to 4 mine), and imgTabs and tvTabs must
     * use the same order.
     */
    private ArrayList<BaseFragment> mFragments = new ArrayList<>(6);
    private MyFragmentPagerAdapter tabAdapter;
    /**
     * Indexed by page position; showTabs walks these arrays, so their length bounds which
     * positions get a highlight.
     */
    private ImageView[] imgTabs;
    private TextView[] tvTabs;
    private TabPresenter tabPresenter;
    private boolean logout = true;
    /**
     * Pending NimUIKit login, kept so onDestroy can abort it before its callback runs on a
     * finished screen.
     */
    private AbortableFuture<LoginInfo> loginRequest;
    /**
     * The single pending 2 s timer from startInterval; null when none is queued.
     */
    private Disposable subscribe;
    /**
     * -1 until a tab is first chosen, so the first tap on home is not ignored even though page 0
     * is already shown.
     */
    private int currentPosition = -1;
    private long lastTime;
    /**
     * HTML escaping is off, so characters such as '<' or '=' stay literal in the house JSON stored
     * with Consts.setHaveOpenDoor.
     */
    private Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Stays null until READ_PHONE_STATE is granted and read, and the 2 s timer passes whatever it
     * holds to setDeviceId.
     */
    private String deviceId;
    /**
     * Counts refreshJRSDK attempts since the last gsLogin success or megType 4 event; errors retry
     * only while it is at most 3.
     */
    private int retryTimes;
    /**
     * Set only by addChargeGuide, and handed to homeFragment in initViewPager as it stands at that
     * moment, possibly null.
     */
    private ChargingGuideFragment guideFragment;


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initHeader() {

    }

    /**
     * Registering with EventBus here pairs with the unregister in onDestroy; without it
     * onMessageEvent never fires.
     */
    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tab);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // A recreated activity gets the pages of the one before back from the fragment manager, and
        // the pager would show those instead of the ones initViewPager builds; they are dropped
        // before their views are made.
        FragmentTransaction restoredPages = getSupportFragmentManager().beginTransaction();
        for (Fragment page : getSupportFragmentManager().getFragments()) {
            if (page instanceof BaseFragment) {
                restoredPages.remove(page);
            }
        }
        restoredPages.commitNow();
        // The intent is only checked on a fresh start, so a recreated screen does not open the
        // call screen again for the same intent.
        if (savedInstanceState == null) {
            boolean isTrans = onNimIntent();
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Fills the static tab lists that the pages read; checkIsCompany later flips entries in
        // these lists and pushes them through the LiveData objects.
        TabDataManager.initHomeTabData(true);
        TabDataManager.initMineTabData();
        TabDataManager.initServiceTabData();
        addLayout();
        // Uses the FloatDragView singleton bound to this activity; onDestroy clears it with
        // setInstance(null).
        FloatDragView.getInstance(TabActivity.this).setShowPic(R.drawable.ic_float_help_center).setShowTextBgColor(R.color.transparent).addFloatDragView(container, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/activity/settings/helpCenter").navigation();
            }
        });
        initViewPager();

        // Without the permission, the request goes out and deviceId stays null here.
        if (hasPermission(Constant.READ_PHONE_STATE)) {
            deviceId = DeviceIdUtil.getDeviceId(this);
            Consts.setAppDeviceId(deviceId);
        } else {
            permission();
        }
        // Polling is started only after initViewPager, and it relies on tabPresenter having been
        // created in initView.
        tabPresenter.startPollingService(this);
    }

    private void permission() {
        // The request goes out for the whole array as soon as any entry is missing; below Android
        // M no runtime request is made.
        String[] PERMISSIONS = new String[]{Manifest.permission.READ_PHONE_STATE};
        for (String str : PERMISSIONS) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(PERMISSIONS, 101);
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes onNimIntent and the 2 s timer read the new extras
        // rather than those the screen was started with.
        setIntent(intent);
        boolean isTrans = onNimIntent();
        // A new intent reaching the mall or personal tab reloads it, since the page would
        // otherwise keep its old content.
        if (currentPosition == 3) {
            mallFragment.reLoad(true);
        }
        if (currentPosition == 4) {
            mineFragment.onResumed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(TabActivity.this);
        startInterval();
        // A one-shot flag: it is cleared as soon as it is read, so the animation overlay shows on
        // one resume only.
        if (SPUtil.getInstance().getValue("needZDL").equals("needZDL")) {
            //显示
            SPUtil.getInstance().setValue("needZDL", "");
            animation_view.setVisibility(View.VISIBLE);
        } else {
            //隐藏
            animation_view.setVisibility(View.GONE);
        }
        // Re-applies the highlight, status bar style and page for tabs 3 and 4 on every resume;
        // other tabs keep their state.
        if (currentPosition == 3) {
            Consts.gotoEvent("AppMe");
            currentPosition = 3;
            showTabs(3);
            vp_tab.setCurrentItem(3, false);
        } else if (currentPosition == 4) {
            Consts.gotoEvent("AppMe");
            currentPosition = 4;
            showTabs(4);
            mineFragment.onResume();
            vp_tab.setCurrentItem(4, false);
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        yzLogin();
        if (currentPosition == 4) {
            mineFragment.onResumed();
        }
    }

    /**
     * 处理Intent
     */
    private boolean onNimIntent() {
        // Returns whether the call screen was opened; every shown caller ignores the result.
        Intent intent = getIntent();
        // The call screen opens only when an AV-chat extra is present and a call is in progress.
        // Removing the action and notification extras keeps later checks from matching on them
        // again. This check also runs from onNewIntent and 2 s after each resume.
        if ((intent.hasExtra("INTENT_ACTION_AVCHAT") ||
                intent.hasExtra(AVChatExtras.EXTRA_FROM_NOTIFICATION)) && AVChatProfile.getInstance().isAVChatting()) {
            intent.removeExtra("INTENT_ACTION_AVCHAT");
            intent.removeExtra(AVChatExtras.EXTRA_FROM_NOTIFICATION);
            Intent i = new Intent();
            i.setClass(this, VideoCallDialogActivity.class);
            // The call's extras (the calling door's id) go on to the call screens.
            i.putExtras(intent);
            startActivity(i);
            return true;
        }
        return false;
    }

    @Override
    protected void initView() {
        // Slot 2 holds views created here and not attached to the layout, so showTabs' enable and
        // color changes for the door tab touch nothing on screen.
        imgTabs = new ImageView[]{img_home, imgService, new ImageView(this), imgMall, img_mine};
        tvTabs = new TextView[]{tv_home, tvService, new TextView(this), tvMall, tv_mine};
        ll_home.setOnClickListener(this);
        llService.setOnClickListener(this);
        llGuard.setOnClickListener(this);
        llMall.setOnClickListener(this);
        ll_mine.setOnClickListener(this);
        animation_sure_tv.setOnClickListener(this);
        animation_view.setOnClickListener(this);
        //注册
        tabPresenter = new TabPresenter();
        // tabPresenter must exist before onPostCreate and the timer use it; it is detached in
        // onDestroy.
        tabPresenter.attachView(this);

        // The listener keeps the bar in step with programmatic page changes and is removed in
        // onDestroy.
        vp_tab.addOnPageChangeListener(mPageChangeListener);
        mNeteasePresenter = new NeteasePresenter();
        mNeteasePresenter.attachView(this);
        mNeteasePresenter.getNeteaseKey();
        tabPresenter.queryMineHousesOrg();
        // The encrypted-mobile request and the second key request go out only when a phone number
        // is stored for the logged-in user.
        if (!Consts.LoginUserPhone().equals("")) {
            mNeteasePresenter.getNeteaseKey();
            tabPresenter.getEncrypMobile();
        }
        PropApplication.getPropApplication().getNeteaseInfo(Consts.LoginUserPhone());
        // Only a change of the chosen community id triggers work, so repeated posts of the same
        // zone code do nothing; mCurDkId is updated first so doRefreshData uses the new id.
        MainLiveData.getInstance().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String zoneCode) {
                String newDkId = Consts.LoginUserChoosedDkId();
                if (!TextUtils.equals(mCurDkId,newDkId)) {
                    mCurDkId = newDkId;
                    for (BaseFragment fragment : mFragments) {
                        // Fragments whose views are not ready yet are skipped; they pick up the
                        // new community when they load.
                        if (fragment != null && fragment.isPrepared) {
                            fragment.refreshDivide();
                        }
                    }
                    doRefreshData(zoneCode);
                }
            }
        });
        LoginLiveData.getInstance().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String str) {
                // Only the exact value "login" refreshes data; any other non-empty value is just
                // logged.
                if(StringUtil.isNoEmpty(str)){
                    if("login".equals(str)){
                        doRefreshData(Consts.getDkZoneCode());
                    }
                    Log.i("TAG====","onChanged: "+str);
                }
            }
        });

        // Seeding mCurDkId before the first refresh means the MainLiveData observer reacts only to
        // later changes of community.
        mCurDkId = Consts.LoginUserChoosedDkId();
        doRefreshData(Consts.getDkZoneCode());

        // Falls back to a fixed prompt when no community name is stored, and cuts the name to 20
        // characters with a dot suffix.
        processNewDoorPrompt();
        yzLogin();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("TAG============", "onActivityResult: "+resultCode);
        // This result code restarts the app from LaunchActivity whatever the request code was.
        if(resultCode==777){//重新登录
            finish();
            startActivity(new Intent(TabActivity.this, LaunchActivity.class));
        }
        // Request code 101 is the same one permission() passes to requestPermissions.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            deviceId = DeviceIdUtil.getDeviceId(this);
            Consts.setAppDeviceId(deviceId);
        }
    }

    private void processNewDoorPrompt() {
        String villageName = Consts.LoginUserChoosedDkName();
        String text = "请选择小区";
        if (!TextUtils.isEmpty(villageName)) {
            text = villageName;
        }
        ((TextView)findViewById(R.id.newdoor_prompt_village)).setText(StringUtil.limitTextWithDot(text, 20));
    }

    /**
     * Two independent halves: a non-empty zone code drives the JRSDK refresh, and a non-empty
     * mCurDkId drives the tab, keeper and popup queries, so either can run without the other.
     */
    private void doRefreshData(String zoneCode){
        if (!TextUtils.isEmpty(zoneCode)) {
            final String dkZoneCode = zoneCode;
            // The phone is stored under "gs_account" before the SDK refresh starts.
            PreferencesUtils.putString(TabActivity.this, "gs_account", Consts.LoginUserPhone());
            // Whatever the lookup returns, including null or an error, refreshJRSDK runs with the
            // same phone and zone code, always on the main thread.
            Disposable disposable = MyDatabase.getInstance().zCodeDao().selectByMeterId(zoneCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<SaveZCodeBean>() {
                        @Override
                        public void accept(SaveZCodeBean zCodeBean) throws Exception {
                            if (zCodeBean == null || StringUtil.isEmpty(zCodeBean.getToken())) {
                                refreshJRSDK(Consts.LoginUserPhone(), dkZoneCode);
                            } else {
                                refreshJRSDK(Consts.LoginUserPhone(), dkZoneCode);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            refreshJRSDK(Consts.LoginUserPhone(), dkZoneCode);
                        }
                    });
            // Registered with the base activity so the subscription can be disposed with the
            // screen.
            addDisposable(disposable);
        }
        if (!TextUtils.isEmpty(mCurDkId)) {
            checkIsCompany(mCurDkId);
            queryHouse(mCurDkId);
            refreshHomeDialog(mCurDkId);
        }
    }
    /**
     * The community id the screen last refreshed for; compared in the MainLiveData observer to
     * skip duplicate updates.
     */
    private String mCurDkId;
    /**
     * Empty phone or zone code aborts before the counter moves. Trace from retryTimes 0: call 1
     * sets 1 and fails, so userLogin runs and calls again (2), then 3, then 4; a fourth failure
     * sees 4 > 3 and stops, giving at most four getUserInfo attempts.
     */
    private void refreshJRSDK(String phone, String zoneCode) {
        if(TextUtils.isEmpty(phone) || TextUtils.isEmpty(zoneCode)){
            return;
        }
        retryTimes++;
        // Wraps the callback-style getUserInfo as a stream, turning its success into onNext and
        // its failure into onError for the consumers below.
        Disposable disposable = Observable.fromPublisher(new Publisher<String>() {
            @Override
            public void subscribe(final Subscriber<? super String> s) {
                JRSDKApp.getInstance().getUserInfo(zoneCode, new OnCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        s.onNext(result);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        s.onError(e);
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // The user info string from the SDK is passed straight to gsLogin.
                        JRSDKApp.getInstance().gsLogin(s, new OnCallBackListener() {
                            @Override
                            public void onSuccess(String result) {
                                // Only a successful gsLogin resets the counter, so later refreshes
                                // get a full set of retries again.
                                retryTimes = 0;
                            }

                            @Override
                            public void onFailure(Throwable e) {

                            }
                        });


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Retries go through userLogin first, and a failed userLogin ends the
                        // chain with no further attempt.
                        if (retryTimes <= 3) {
                            JRSDKApp.getInstance().userLogin(phone, zoneCode, new OnCallBackListener() {
                                @Override
                                public void onSuccess(String result) {
                                    refreshJRSDK(phone, zoneCode);
                                }

                                @Override
                                public void onFailure(Throwable e) {

                                }
                            });
                        }
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Written inside the zip function on an io thread and read by the main-thread consumer; they
     * carry the popup image data between the two stages.
     */
    private String picSrc = "";
    private String picUrl = "";

    /**
     * 首页弹框
     */
    private void refreshHomeDialog(String dkId) {
        // Needs both a community id and a stored USERID; with either empty no request is made.
        if (TextUtils.isEmpty(dkId)) {
            return;
        }
        String userId = SPUtil.getInstance().getValue("USERID");

        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // Both requests must return before the decision runs, and the popup is considered only
        // when both report a true state and the config has a value.
        Disposable disposable = Observable.zip(PropApi.getInstance().getHomeDialog(dkId)
                , PropApi.getInstance().getHomeDialogUser(userId)
                , new BiFunction<HomeDialogBean, HomeDialogUserBean, Boolean>() {
                    @Override
                    public Boolean apply(HomeDialogBean homeDialogBean, HomeDialogUserBean homeDialogUserBean) throws Exception {
                        boolean flag = false;
                        if (homeDialogBean.isState() && homeDialogUserBean.isState()) {
                            if (homeDialogBean.getValue() != null) {
                                picSrc = homeDialogBean.getValue().getPicSrc();
                                picUrl = homeDialogBean.getValue().getPicUrl();
                                int configType = homeDialogBean.getValue().getAlterType();
                                long logTime = homeDialogUserBean.getValue();
                                // Type 2 shows every time; type 1 shows when the logged time is at
                                // least 86,400,000 ms (24 h) old, so a log 30 h ago (108,000,000
                                // ms) shows and one 5 h ago does not; type 3 shows only when the
                                // logged time is 0; any other type never shows.
                                if (configType == 2) {
                                    flag = true;
                                } else if (configType == 1) {
                                    if (System.currentTimeMillis() - logTime >= 24 * 60 * 60 * 1000) {
                                        flag = true;
                                    }
                                } else if (configType == 3) {
                                    if (logTime == 0) {
                                        flag = true;
                                    }
                                }
                            }
                        }
                        return flag;
                    }
                }).subscribeOn(Schedulers.io())
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean aBoolean) throws Exception {
                        return aBoolean;
                    }
                })
                .flatMap(new Function<Boolean, Observable<CommonStateBean>>() {
                    @Override
                    public Observable<CommonStateBean> apply(Boolean aBoolean) throws Exception {
                        // Records the showing on the server before the popup opens, so later type
                        // 1 and 3 checks see a non-zero time.
                        return PropApi.getInstance().saveHomeDialogUser(userId);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonStateBean>() {
                    @Override
                    public void accept(CommonStateBean commonStateBean) throws Exception {
                        // picSrc must look like a JSON array; the popup then uses the first
                        // entry's path with picUrl, whatever state the save returned.
                        if (picSrc != null && picSrc.startsWith("[") && picSrc.endsWith("]")) {
                            List<HomeDialogBean.PicBean> picBeanList = new Gson().fromJson(picSrc, new TypeToken<List<HomeDialogBean.PicBean>>() {
                            }.getType());
                            HomeDialog.showLoading(TabActivity.this, picBeanList.get(0).getPath(), picUrl);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error, including a failed save, clears the image fields and shows
                        // nothing.
                        picSrc = "";
                        picUrl = "";
                        throwable.printStackTrace();
                    }
                });
        addDisposable(disposable);

    }

    /**
     * 检查是否是公寓
     */
    public void checkIsCompany(String dkId) {
        // Needs a logged-in phone and a non-empty community id; otherwise no request is made.
        String loginUserId = Consts.LoginUserPhone();
        if (loginUserId.equals("")) {
            return;
        }
        if (dkId == null || dkId.equals("")) {
            return;
        }
        Disposable subscribe = PropApi.getInstance()
                .checkIsCompany(dkId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonValueBean>() {
                    @Override
                    public void accept(CommonValueBean bean) throws Exception {
                        if (bean == null) return;
                        if (!bean.isState()) return;
                        // A value of exactly 1 hides or shows one fixed set of entries across the
                        // three tab lists; any other value applies the opposite visibility to the
                        // same entries.
                        if (bean.getValue() == 1) {
                            TabDataManager.showHideTab(TabDataManager.mHomeTabDataList_1, 257, false);
                            TabDataManager.showHideTab(TabDataManager.mHomeTabDataList_1, 261, true);
                            TabDataManager.showHideTab2(TabDataManager.mServiceTabDataList, 291, false);
                            TabDataManager.showHideTab2(TabDataManager.mServiceTabDataList, 295, false);
                            TabDataManager.showHideTab2(TabDataManager.mServiceTabDataList, 296, false);
                            TabDataManager.showHideTab2(TabDataManager.mServiceTabDataList, 310, false);
                            TabDataManager.showHideTab(TabDataManager.mMineTabDataList_2, 278, false);
                            TabDataManager.showHideTab(TabDataManager.mMineTabDataList_2, 279, false);
                        } else {
                            TabDataManager.showHideTab(TabDataManager.mHomeTabDataList_1, 257, true);
                            TabDataManager.showHideTab(TabDataManager.mHomeTabDataList_1, 261, false);
                            TabDataManager.showHideTab2(TabDataManager.mServiceTabDataList, 291, true);
                            TabDataManager.showHideTab2(TabDataManager.mServiceTabDataList, 295, true);
                            TabDataManager.showHideTab2(TabDataManager.mServiceTabDataList, 296, true);
                            TabDataManager.showHideTab2(TabDataManager.mServiceTabDataList, 310, true);
                            TabDataManager.showHideTab(TabDataManager.mMineTabDataList_2, 278, true);
                            TabDataManager.showHideTab(TabDataManager.mMineTabDataList_2, 279, true);
                        }
                        // The three LiveData objects push the edited lists to the pages, which
                        // would otherwise keep their old tab entries.
                        HomeLiveData.getInstance().updateTabData();
                        MineLiveData.getInstance().updateTabData();
                        ServiceLiveData.getInstance().updateTabData();
                    }


                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        addDisposable(subscribe);
    }

    //查询自己的房子是否需要管家
    private void queryHouse(String dkId) {
        // Needs both a community id and a stored USERID before any request goes out.
        if (TextUtils.isEmpty(dkId))
            return;
        String userId = SPUtil.getInstance().getValue("USERID");
        if (TextUtils.isEmpty(userId))
            return;
        Disposable disposable = PropApi.getInstance()
                .getUserHouses(userId)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<VillageInfos, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(VillageInfos villageInfos) throws Exception {
                        if (villageInfos != null) {
                            List<VillageInfos.Info> info = villageInfos.getValue();
                        }
                        // No houses means the community-wide keepers are queried; otherwise
                        // details are fetched for the first house only, using the chosen
                        // community's org id.
                        List<VillageInfos.Info> tempList = villageInfos.getValue();
                        if (tempList == null || tempList.size() < 1) {
                            //查询小区管家
                            return PropApi.getInstance().getCommonKeepers(dkId);
                        }
                        //查询房子管家
                        return PropApi.getInstance().getHousesInfoByIDsAndOrgIdUsingOld(tempList.get(0).getHouseId(), Consts.LoginUserChoosedDkOrgId());
                    }
                })
                .flatMap(new Function<Object, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Object object) throws Exception {
                        // The second step tells the first step's result apart by its runtime type
                        // and always returns another request.
                        if (object instanceof VillageInfos) {
                            VillageInfos villageInfos = (VillageInfos) object;
                            // A failed house-details response falls back to the community keepers.
                            if (!villageInfos.isState()) {
                                return PropApi.getInstance().getCommonKeepers(dkId);
                            }

                            List<VillageInfos.Info> list = villageInfos.getValue();
                            if (list != null && list.size() > 0) {
                                String houseIds = "";
                                for (VillageInfos.Info data : list) {
                                    houseIds = houseIds + "," + data.getId();
                                }
                                // Joining builds a leading comma that is cut off here; ids 11 and
                                // 12 give ",11,12" and then "11,12".
                                houseIds = houseIds.substring(1);
                                //请求房子管家
                                return PropApi.getInstance().getHousesKeepers(dkId, houseIds);
                            }
                            return PropApi.getInstance().getCommonKeepers(dkId);
                        } else if (object instanceof Butler) {
                            //请求小区管家
                            Butler butler = (Butler) object;
                            if (butler.getValue() != null && butler.getValue().getMobile() != null) {
                                String mobile = butler.getValue().getMobile();
                                // Numbers starting with "400" are never stored as the keeper
                                // mobile, here or in the final consumer.
                                if (!mobile.startsWith("400")) {
                                    TabDataManager.getInstance().setKeeperMobile(mobile);
                                }
                            }
                        }

                        // Reached by the Butler path and by any other type, so the final result
                        // there is another community-keepers response.
                        return PropApi.getInstance().getCommonKeepers(dkId);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        // The final response sets the keeper mobile from the first house keeper or
                        // from the community keeper; errors are only printed and leave the stored
                        // mobile unchanged.
                        if (object instanceof HouseButler) {
                            //房子管家
                            if (object != null) {
                                List<HouseButler.Info> list = ((HouseButler) object).getValue();
                                if (list != null && list.size() > 0 && list.get(0).getMobile() != null) {
                                    String mobile = list.get(0).getMobile();
                                    if(mobile!=null && !mobile.startsWith("400")){
                                        TabDataManager.getInstance().setKeeperMobile(mobile);
                                    }
                                }
                            }

                        } else if (object instanceof Butler) {
                            //公共管家
                            Butler butler = (Butler) object;
                            if (butler != null && butler.getValue() != null && butler.getValue().getMobile() != null) {
                                String mobile = butler.getValue().getMobile();
                                if(mobile!=null && !mobile.startsWith("400")){
                                    TabDataManager.getInstance().setKeeperMobile(mobile);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        addDisposable(disposable);
    }

    @Override
    protected void onDestroy() {
        // Releases what the screen set up: the EventBus registration, both presenters, the page
        // listener, the pending IM login, open dialogs, the floating button singleton and both
        // timers, before the base class finishes destruction.
        EventBus.getDefault().unregister(this);
        tabPresenter.detachView();
        mNeteasePresenter.detachView();
        vp_tab.removeOnPageChangeListener(mPageChangeListener);
        DemoCache.setMainTaskLaunching(false);
        // Aborting the pending login keeps its success callback from storing the account and
        // updating notification config after the screen is gone.
        if (loginRequest != null) {
            loginRequest.abort();
            loginRequest = null;
        }
        AdvPayHintDialog.stopLoading();
        SelUrlDialog.stopLoading();
        CustomProgressDialog.stopLoading();
        // Clears the FloatDragView singleton, which onPostCreate obtained with this activity.
        FloatDragView.setInstance(null);
        stopInterval();
        tabPresenter.stopInterval();
        super.onDestroy();
    }

    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Programmatic setCurrentItem calls also land here, so the bar and status bar follow
            // the page even when a handler changes only the pager.
            showTabs(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * 切换到门禁
     */

    public void showTab(int num) {
        // Online, a logged-in user id triggers the house check whose success opens the door tab;
        // offline, the cached house JSON is used directly and the door tab opens from it.
        Consts.gotoEvent("AppDoor");
        if (Consts.gotoLogin()) {
            return;
        }
        if (NetworkUtil.NET_ENBLE) {
            String userId = Consts.GetLoginUserID();
            if (userId != null && userId.length() > 0) {
                tabPresenter.checkHasHouse();
            } else {
                ToastUtil.show("请登录");
            }
        } else {
            // Gson yields null for a null or empty cache, and onMineHouseSucceed then skips saving
            // and only switches tab.
            MineHouseIDs mineHouseIDs = mGson.fromJson(Consts.getHaveOpenDoor(), MineHouseIDs.class);
            onMineHouseSucceed(mineHouseIDs);
        }

    }

    /**
     * tab切换
     *
     * @param id
     */
    private void showTabs(int id) {
        // The chosen index gets a disabled icon and the active text color, all others are enabled
        // with the inactive color; an index outside 0 to 4 leaves every tab inactive.
        for (int i = 0; i < imgTabs.length; i++) {
            if (id == i) {
                imgTabs[i].setEnabled(false);
                tvTabs[i].setTextColor(getResources().getColor(R.color.ActiveTextColor));
            } else {
                imgTabs[i].setEnabled(true);
                tvTabs[i].setTextColor(getResources().getColor(R.color.NoneActiveTextColor));
            }
        }
        // The home page gets dark status bar text, and every other page light text.
        if (id == 0) {
            ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).fitsSystemWindows(false).init();
        } else {
            ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).fitsSystemWindows(false).init();
        }


    }

    @Override
    public void onClick(View v) {
        // Tapping the tab already shown returns early for home, service, mall and mine; the door
        // tab always re-runs its house check.
        switch (v.getId()) {
            case R.id.ll_guard:
                Consts.gotoEvent("AppDoor");
                Consts.gotoEvent("openDoor_rk");
                // gotoLogin returning true means the user was sent to log in, so the door check is
                // skipped.
                if (Consts.gotoLogin()) {
                    return;
                }
                String userId = Consts.GetLoginUserID();
                if (userId != null && userId.length() > 0) {
                    tabPresenter.checkHasHouse();
                } else {
                    ToastUtil.show("请登录");
                }
                break;
            case R.id.ll_home:
                if (currentPosition == 0) {
                    return;
                }
                // Each switch runs in the same order: the analytics event, the bar update,
                // currentPosition, then the page change without animation.
                Consts.gotoEvent("AppHome");
                showTabs(0);
                currentPosition = 0;
                vp_tab.setCurrentItem(0, false);
                break;
            case R.id.ll_service:
                if (currentPosition == 1) {
                    return;
                }
                Consts.gotoEvent("App-se");
                showTabs(1);
                currentPosition = 1;
                vp_tab.setCurrentItem(1, false);
                // The service page's onResume is called directly because an offscreen page already
                // created gets no lifecycle resume when shown.
                serviceFragment.onResume();
                break;
            case R.id.ll_mall:
                if (currentPosition == 3) {
                    return;
                }
                // The mall tab needs a logged-in user; the login check runs only after the
                // same-tab check.
                if (Consts.gotoLogin()) {
                    return;
                }
                Consts.gotoEvent("AppSc");
                Consts.gotoEvent("scrk");
                currentPosition = 3;
                showTabs(3);
                vp_tab.setCurrentItem(3, false);
                // isMallFistLoad is passed as the mall page's reload argument.
                mallFragment.reLoad(isMallFistLoad);
                break;
            case R.id.ll_mine:
                if (currentPosition == 4) {
                    return;
                }
                Consts.gotoEvent("AppMe");
                currentPosition = 4;
                showTabs(4);
                mineFragment.reload();
                vp_tab.setCurrentItem(4, false);
                break;
            case R.id.animation_sure_tv:
                // The overlay background goes transparent before the animation moves the content
                // toward the personal tab's label.
                AnimationUtils animationUtils = new AnimationUtils();
                animation_view.setBackgroundColor(Color.TRANSPARENT);
                animationUtils.playWithAfterdd(animation_ll, animation_view, tv_mine);
                break;
        }
    }

    /**
     * Fresh fragments are built on every call; the list is cleared first so a repeat call cannot
     * add a second set.
     */
    private void initViewPager() {
        homeFragment = new HomeFragment();
        homeFragment.setMB(guideFragment);
        serviceFragment = new ServiceFragment();
        mallFragment = new MallFragment();
        mineFragment = new MineFragment();
        openDoorListFragmentForAll = new OpenDoorListFragmentForAll();
        mFragments.clear();
        mFragments.add(homeFragment);
        mFragments.add(serviceFragment);
        mFragments.add(openDoorListFragmentForAll);
        mFragments.add(mallFragment);
        mFragments.add(mineFragment);
        tabAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        // A limit equal to the page count keeps all five pages alive, so the direct fragment
        // references always point at created pages.
        vp_tab.setOffscreenPageLimit(mFragments.size());
        vp_tab.setAdapter(tabAdapter);
        vp_tab.setCurrentItem(0);
        // Page 0 is already current on a new adapter, so the page listener is not called for it;
        // the delayed showTabs applies the first highlight and status bar style.
        vp_tab.postDelayed(() -> showTabs(0), 200);
    }

    @Override
    public void onCheckServiceSuccess(CommonStateBean bean) {
        if (bean != null) {
            Consts.setOpenDoorFlag(bean.isState());
        }
        replaceOpenDoorFragment();

    }

    @Override
    public void onCheckServiceFailed(String message) {
    }

    @Override
    public void onMineHouseForHousekeeper(MineHouseIDs mineHouseIDs) {
        if (mineHouseIDs == null) {
            return;
        }
        Consts.setHaveOpenDoor(mGson.toJson(mineHouseIDs));
    }

    @Override
    public void onMineHouseSucceed(MineHouseIDs mineHouseIDs) {
        if (mineHouseIDs != null) {
            Consts.setHaveOpenDoor(mGson.toJson(mineHouseIDs));
        }
        showTabs(2);
        openDoorListFragmentForAll.onResume();
        currentPosition = 2;
        vp_tab.setCurrentItem(2, false);
    }

    @Override
    public void onMineHouseFailed(String msg) {

    }

    private void bindHouse() {
        ARouter.getInstance().build("/activity/house/bind").navigation(TabActivity.this, 100);
    }

    @Override
    public void onUcOrgListSucceed(List<Village> list) {

    }

    @Override
    public void onCheckHouseSucceed(boolean isHave) {
        // The switch is posted to the main thread, so this callback may arrive on any thread; the
        // isHave argument does not change what happens.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showTabs(2);
                currentPosition = 2;
                vp_tab.setCurrentItem(2, false);
                openDoorListFragmentForAll.onResume();
            }
        });
    }

    @Override
    public void onCheckHouseFailed() {

    }

    @Override
    public void onMarketSuccess(MarketBean marketBean) {

    }

    @Override
    public void onMarketFailed(String msg) {

    }
    /**
     * 网易云设置
     */
    private NeteasePresenter mNeteasePresenter;


    @Override
    public void onGetNeteaseKeySuccess(NeteaseKeyBean neteaseKeyBean) {
        // A null data part leaves the stored key as it was.
        if (neteaseKeyBean.getData() != null) {
            Consts.setNeteaseKey(neteaseKeyBean.getData().getKey());
        }
    }

    @Override
    public void onGetNeteaseInfoSuccess(NeteaseInfoBean neteaseInfoBean) {
        // Compares the server pair with the cached pair stored after the last successful login.
        String neteaseAccid = Consts.getNeteaseAccid();
        String neteaseToken = Consts.getNeteaseToken();
        final String account = neteaseInfoBean.getData().getData().getAppAccId();
        final String token = neteaseInfoBean.getData().getData().getAppToken();
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            // Logs in only when the server gives a full pair that is not already cached; cached
            // A/T with server A/T skips, server A/T2 or an empty cache logs in.
            if (!(!TextUtils.isEmpty(neteaseAccid)
                    && !TextUtils.isEmpty(neteaseToken)
                    && TextUtils.equals(neteaseAccid, account)
                    && TextUtils.equals(neteaseToken, token))) {
                loginNetease(account, token);
            }
        }
    }

    @Override
    public void onGetNeteaseInfoFailed(String msg) {

    }

    @Override
    public void onGetNeteaseKeyFailed(String msg) {

    }

    private void loginNetease(final String account, final String token) {
        LoginInfo loginInfo = new LoginInfo(account, token);
        // Caching account and token only on success means a failed login is tried again on the
        // next info response.
        loginRequest = NimUIKit.login(loginInfo, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                DemoCache.setAccount(account);
                Consts.setNeteaseAccid(account);
                Consts.setNeteaseToken(token);
                initNotificationConfig();
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    private void initNotificationConfig() {
        // 初始化消息提醒配置
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        // With no saved status-bar config, the default from DemoCache is saved first so later
        // loads find one.
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }

    @Override
    public void onBackPressed() {
        // On the mall tab the mall page handles back first, and the screen only counts the press
        // when it declines.
        if (currentPosition == 3 && mallFragment.goBack()) {
            return;
        }
        // The last press time is kept in preferences, so presses 1,500 ms apart exit while a gap
        // over 2,000 ms shows the toast and stores the new time.
        lastTime = SPUtils.getLong(TabActivity.this, "last_back_time", 0);
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastTime > 2000) {
            ToastUtils.getInstance().showToast(TabActivity.this, "再按一次退出");
            SPUtils.putLong(TabActivity.this, "last_back_time", currentTime);
        } else {
            SelUrlDialog.stopLoading();
            AppConfig.getInstance().clearCache();
            super.onBackPressed();
        }
    }

    @Override
    public void confirmCancalButtonClick() {

    }

    @Override
    public void confirmSureButtonClick() {
        // Clears cached config before closing the screen.
        AppConfig.getInstance().clearCache();
        finish();
    }

    @Override
    public void onmergeOrgSucceed(MergeOrgResponse mergeOrgResponse) {

    }

    @Override
    public void onEncrypMobileSucceed(EncrypMobileBean encrypMobileBean) {

        // Stores the value from a successful call; a failed one leaves the stored account as it
        // was.
        Consts.setSecretAccount(encrypMobileBean.value);
    }

    @Override
    public void onEncrypMobileFailed(String msg) {

    }


    @Override
    public void onVersionSuccess(VersionResp versionResp) {

    }

    @Override
    public void onVersionFailed(String msg) {

    }

    @Override
    public void getYzOpenIdSuccess(YouZanBean bean) {
        // Only a non-empty auth value is stored, so empty responses keep the previous one.
        if (bean != null && bean.getValue() != null) {
            String isAuth = bean.getValue().getIsAuth();
            if (StringUtil.isNoEmpty(isAuth)) {
                Consts.setYzopenidIsAuth(isAuth);
            }
        }

    }

    @Override
    public void getYzOpenIdFailed(String msg) {

    }

    @Override
    public void getmjCarFlagSuccess(String msg) {
        // Only a non-empty flag overwrites the stored one.
        if (StringUtil.isNoEmpty(msg)) {
            Consts.setCarFlag(msg);
        }
    }

    @Override
    public void getmjCarFlagFailed(String msg) {

    }

    /**
     * Serves the shared fragment list by position; onCreateView drops restored pages first so
     * these new instances are the ones added.
     */
    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<BaseFragment> mList;

        public MyFragmentPagerAdapter(FragmentManager fragmentManager, ArrayList<BaseFragment> mList) {
            super(fragmentManager);
            this.mList = mList;
        }

        @Override
        public Fragment getItem(int position) {
            // A null list gives a null page and a count of 0.
            return mList == null ? null : mList.get(position);
        }

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }
    }

    /**
     * 重绘tab
     */
    private void replaceOpenDoorFragment() {
        // Redraws the bar for the page currently shown after the open-door flag changes.
        showTabs(vp_tab.getCurrentItem());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Event type 4 resets the SDK retry counter and re-checks the service for the chosen
        // community, whose result goes to onCheckServiceSuccess.
        if (event.megType == 4) {
            //服务开启状态
            retryTimes = 0;
            tabPresenter.getCheckService(Consts.LoginUserChoosedDkId());
        }
    }


    public boolean isMallFistLoad = true;

    public void addLayout() {

        rotatee_msg.setTextColor(Color.LTGRAY);

        // The rotated label takes light gray text before its content is set.
        rotatee_msg.setText(Util.getRightText(this));

    }

    @Override
    public void goToLogin(String text) {
        super.goToLogin(text);
        // The confirm button re-posts the zone code and retries the SDK login without resetting
        // retryTimes, so once the counter is past 3 a failure there ends the retries.
        CommonDialog.showLoading(this, new CommonDialog.CustomConfirmInterface() {
            @Override
            public void confirmCancalButtonClick() {

            }

            @Override
            public void confirmSureButtonClick() {
                // MainLiveData's observer acts only if the chosen community id changed since the
                // last refresh.
                MainLiveData.getInstance().updateDivide(Consts.getDkZoneCode());
                String dkZoneCode = Consts.getDkZoneCode();
                if (!TextUtils.isEmpty(dkZoneCode)) {
                    refreshJRSDK(Consts.LoginUserPhone(), dkZoneCode);
                }

            }
        }, "君和云视听账号已在别处登录，请重新登录");
    }

    private void addChargeGuide() {
        // Blocks clicks on the container while the guide covers the tab area; they come back when
        // the guide asks to be removed.
        container.setNoClick(true);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        guideFragment = new ChargingGuideFragment();

        fragmentTransaction.add(R.id.fragment_tab, guideFragment);

        SPUtils.putString(this, "charge_guide_key_show", "charge_guide_key_show");

        // Allowing state loss lets the guide be added even after the activity state has been
        // saved.
        fragmentTransaction.commitAllowingStateLoss();
        // The guide's removal signal takes it down, records a second preference key and adds the
        // floating help button again.
        guideFragment.getRemoveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                container.setNoClick(false);
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(guideFragment);
                fragmentTransaction.commit();

                SPUtils.putString(TabActivity.this, "charge_guide_key", "charge_guide_key");
                FloatDragView.getInstance(TabActivity.this).setShowPic(R.drawable.ic_float_help_center).setShowTextBgColor(R.color.transparent).addFloatDragView(container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/activity/settings/helpCenter").navigation();
                    }
                });
            }
        });
    }

    private void yzLogin() {
        // Guarded because tabPresenter is created in initView and this also runs from onRestart.
        if (tabPresenter != null) {
            tabPresenter.getmjCarFlag();
        }
        if (StringUtil.isEmpty(Consts.GetLoginUserID())) {

        }

    }

    /**
     * 延时2秒后设置通知与设备号，并处理音视频通话Intent
     */

    private void startInterval() {
        // Stopping first leaves at most one pending timer, so repeated resumes do not queue
        // several runs.
        stopInterval();
        subscribe = Observable.timer(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        tabPresenter.setNotifications(TabActivity.this);
                        tabPresenter.setDeviceId(deviceId);
                        // Notifications and device id are set every run; the call-intent check
                        // waits for NimUIKit to finish init and for a login.
                        if (!NimUIKit.isInitComplete()) {
                            return;
                        }
                        if (LoginCheck.isLogin()) {
                            onNimIntent();
                        }
                    }
                });
    }

    public void stopInterval() {
        // Disposing cancels a timer that has not fired yet; clearing the field makes repeat calls
        // do nothing.
        if (subscribe != null) {
            subscribe.dispose();
            subscribe = null;
        }
    }

}
