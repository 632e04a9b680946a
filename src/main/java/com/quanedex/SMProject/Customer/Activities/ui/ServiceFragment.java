/*
 * Shows the service screen: a list of service groups taken from TabDataManager, a scrolling notice
 * marquee, and a header with the chosen village name that opens the village picker. Network work
 * goes through ServicePresenter, whose results come back through the View callbacks; these store
 * flags in SPUtil, show or hide tabs via TabDataManager, then call ServiceLiveData.updateTabData,
 * and the observer set up in initViews rebuilds dataList and refreshes the adapter. refreshDivide
 * is the central refresh, run on becoming visible, on resume, on lazy load and after request 100
 * returns 100. mCurDkId holds the last village id, so the errand check and notices are fetched
 * again only when that id changes.
 */
package com.quanedex.SMProject.Customer.Activities.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.blueballoon.marqueeview.MarqueeView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quanedex.SMProject.Customer.Activities.TabActivity;
import com.quanedex.SMProject.Customer.Activities.home.ServiceLiveData;
import com.quanedex.SMProject.Customer.Activities.home.TabDataManager;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.RouterManager;
import com.quanedex.SMProject.Customer.adapter.ServiceAdapter;
import com.quanedex.SMProject.Customer.bases.AppConfig;
import com.quanedex.SMProject.Customer.bases.BaseActivity;
import com.quanedex.SMProject.Customer.bases.BaseLazyFragment;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.DynamicUrlBean;
import com.quanedex.SMProject.Customer.entities.ErrandVaildBean;
import com.quanedex.SMProject.Customer.entities.ServiceBean;
import com.quanedex.SMProject.Customer.entities.ServiceNoticeBean;
import com.quanedex.SMProject.Customer.entities.TianyanOpenBean;
import com.quanedex.SMProject.Customer.entities.UserHouseRequestBean;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.utils.DisplayUtil;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.StringUtil;
import com.stx.xhb.xbanner.XBanner;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ServiceFragment extends BaseLazyFragment implements ServicePresenter.View {

    @BindView(R.id.currentVillage)
    TextView currentVillage;
    @BindView(R.id.switchVillage)
    LinearLayout switchVillage;
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.tv_banner_title)
    TextView tvBannerTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_banner_poi)
    TextView tvBannerPoi;
    @BindView(R.id.tv_banner_count)
    TextView tvBannerCount;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.notice_panel)
    LinearLayout noticePanel;

    private ServiceAdapter adapter;
    /**
     * Backing list handed to ServiceAdapter; it is cleared and refilled in place, never replaced,
     * so the adapter keeps seeing the same instance.
     */
    private List<ServiceBean> dataList = new ArrayList<>();
    private String account;
    /**
     * This same instance is passed to refreshMarqueen, so the marquee click handler looks
     * positions up in whatever this list currently holds.
     */
    private List<ServiceNoticeBean.ValueBean> mNoticeList = new ArrayList<>();
    private ServicePresenter presenter;
    /**
     * Null until refreshDivide first sees a non-empty village id.
     */
    private String mCurDkId;
    private String mCurkeepersMobile = "";
    /**
     * Set in initViews; until then setUserVisibleHint does not refresh, because the presenter and
     * views do not exist yet.
     */
    private boolean isCreat = false;
    private boolean haveHouse = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        // Refresh only when the page is visible and its views have been created.
        if (getUserVisibleHint()&&isCreat){
            refreshDivide();
            // The dynamic URL request is skipped once either AppConfig link is non-empty.
            if(presenter!=null&& StringUtil.isEmpty(AppConfig.getInstance().duiba_home_link)
                    &&StringUtil.isEmpty(AppConfig.getInstance().jiankang_link)){
                presenter.getDynamicUrl();
            }
        }
        // Runs whatever the hint is; the null check covers calls made before the views are bound.
        if(marqueeView!=null){
            marqueeView.startFlipping();
        }

    }

    @Override
    public void onDynamicUrlFailed(String e) {

    }

    @Override
    public void onShequNoticeFailed(String msg) {

    }

    @Override
    public void onDynamicUrlSuccess(DynamicUrlBean dynamicUrlBean) {
        List<DynamicUrlBean.ValueBean> valueBean;
        // A null response is ignored; otherwise the value list is handed to
        // AppConfig.setDynamicUrl as is.
        if (dynamicUrlBean == null) {
            return;
        }
        valueBean = dynamicUrlBean.getValue();
        AppConfig.getInstance().setDynamicUrl(valueBean);
    }

    @Override
    public void onTianyanOpenSuccess(TianyanOpenBean tianyanOpenBean) {
        // Stores the open flag under NEWDOORTIANYAN, shows or hides tab 2 to match, then triggers
        // the LiveData observer to rebuild the list; a null response or null data changes nothing.
        if(tianyanOpenBean!=null&&tianyanOpenBean.getData()!=null){
            SPUtil.getInstance().setBooleanValue("NEWDOORTIANYAN", tianyanOpenBean.getData().isIsopen());
            TabDataManager.showHideTab2(tianyanOpenBean.getData().isIsopen());
            ServiceLiveData.getInstance().updateTabData();
            return;
        }
    }

    @Override
    public void onTianyanOpenFailed(String e) {

    }

    @Override
    protected int setContentId() {
        return R.layout.fragment_service;
    }

    @Override
    protected void onLazyLoad() {
        // Dereferences presenter directly, so initViews must already have run; notices are
        // requested with whatever mCurDkId holds before refreshDivide runs below, and
        // refreshDivide requests them again if the id changes.
        presenter.getShequNotice(mCurDkId);
        refreshDivide();
        getServiceJifenMall();
        //启动MarqueeView轮播
        if(marqueeView!=null){
            marqueeView.startFlipping();
        }
    }

    @Override
    protected void initViews(View view) {
        presenter = new ServicePresenter();
        presenter.attachView(this);
        // Writes the starting value, false, before any house check; onCheckHouseSucceed overwrites
        // it later.
        SPUtil.getInstance().setBooleanValue("haveHouse", haveHouse);
        // The top padding equals the status bar height, and the height is that plus 44 dp, so the
        // header sits below the status bar; with a 72 px status bar and 44 dp converting to 132
        // px, the height is 204 px.
        switchVillage.setPadding(DisplayUtil.dp2px(getActivity(),15.0F),DisplayUtil.getStatusBarHeight(getActivity()),DisplayUtil.dp2px(getActivity(),15.0F),0);
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) switchVillage.getLayoutParams();
        layoutParams.height = DisplayUtil.getStatusBarHeight(getActivity()) + DisplayUtil.dp2px(getActivity(),44.0F);
        account = SPUtil.getInstance().getValue("USERACCOUNT");
        dataList.clear();
        isCreat = true;
        dataList.addAll(TabDataManager.getServiceTabDataList());

        adapter = new ServiceAdapter(getActivity(), dataList);
        // Only position 2 reacts, switching the host TabActivity to tab 2; every other position
        // does nothing here.
        adapter.setOnItemClick(new ServiceAdapter.OnItemClick() {
            @Override
            public void onClick(int position) {
                switch (position){
                    case 2:
                        if(getActivity() instanceof TabActivity){
                            ((TabActivity)getActivity()).showTab(position);
                        }
                        break;
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        //切换小区
        switchVillage.setOnClickListener(v -> {
            Consts.gotoEvent("service_qhxq");
            ARouter.getInstance().build("/activity/villages/villageforall")
                    .withBoolean("isFromFace", false)
                    .withString("dataflag", "all")
                    .navigation();
        });

        // Observed with the view's lifecycle as owner, so updates arrive only while this view
        // exists.
        ServiceLiveData.getInstance().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The String value is ignored; every change rebuilds the list from TabDataManager.
                dataList.clear();
                dataList.addAll(TabDataManager.getServiceTabDataList());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onStart() {
        // The view may not be bound yet, hence the null check.
        if(marqueeView!=null)
            marqueeView.startFlipping();
        super.onStart();
    }

    @Override
    public void onStop() {
        marqueeView.stopFlipping();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private ServiceBean.TabBean findTabBeanByLogo(List<ServiceBean.TabBean> list, String logo) {
        for (ServiceBean.TabBean tabBean : list) {
            if (tabBean.getTabLogo().equals(logo)) {
                return tabBean;
            }
        }
        return null;
    }

    @Override
    public void onShequNoticeSucceed(ServiceNoticeBean shequNotice) {
        // A response with a false state leaves the current notices and marquee as they are.
        if (!shequNotice.isState()) {
            return;
        } else {
            mNoticeList.clear();
            mNoticeList.addAll(shequNotice.getValue());
            refreshMarqueen(mNoticeList);
        }
    }

    /**
     * Builds one marquee item view per notice, with its title and an icon chosen by type; types 2
     * and 3 get their own icons and every other type uses the type 1 icon.
     */
    private void refreshMarqueen(final List<ServiceNoticeBean.ValueBean> shequNotices) {
        // An empty list hides the panel and stops the marquee.
        if (shequNotices.isEmpty()) {
            noticePanel.setVisibility(View.GONE);
            marqueeView.stopFlipping();
            return;
        }
        noticePanel.setVisibility(View.VISIBLE);
        List<View> views = new ArrayList<>();
        for (ServiceNoticeBean.ValueBean shequNotice :
                shequNotices) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_marqueen_message, null);
            TextView tvContent = view.findViewById(R.id.tv_content);
            tvContent.setText(shequNotice.getTitle());
            // 未知类型使用类型1的图标
            int resourceId = R.drawable.ic_notice_1;
            if (1 == shequNotice.getType()) {
                resourceId = R.drawable.ic_notice_1;
            } else if (2 == shequNotice.getType()) {
                resourceId = R.drawable.ic_notice_2;
            } else if (3 == shequNotice.getType()) {
                resourceId = R.drawable.ic_notice_3;
            }
            ImageView ivTag = view.findViewById(R.id.iv_tag);
            if (resourceId != 0) {
                ivTag.setImageResource(resourceId);
            }
            views.add(view);
        }
        marqueeView.setViews(views);
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View textView) {
                // Consts.gotoLogin returning true ends the click here.
                if (Consts.gotoLogin()) {
                    return;
                }
                // 跳到通知详情界面
                if (shequNotices.get(position).getId() != -1) {
                    String url = Consts.commonBaseUrl + "/miniprogram/H5_page/dist/notice.html?id=" + shequNotices.get(position).getId() + "#/";
                    RouterManager.parseWebWithNoJump(getActivity(), url, false, false);
                }
            }
        });
        // One notice is shown standing still; flipping starts only with two or more.
        if (shequNotices.size() > 1) {
            marqueeView.startFlipping();
        } else {
            marqueeView.stopFlipping();
        }
    }

    /**
     * 获取积分商城服务入口
     */
    private void getServiceJifenMall() {
        // Runs only when the host is a BaseActivity, whose addDisposable receives the
        // subscription.
        if( getActivity() instanceof BaseActivity){
            Disposable disposable = PropApi.getInstance().getServiceJifenMall()
                    .compose(RxSchedulersHelper.applySchedulers())
                    .subscribe(new Consumer<DynamicUrlBean>() {
                        @Override
                        public void accept(final DynamicUrlBean dynamicUrlBean) throws Exception {
                            if (dynamicUrlBean == null) {
                                return;
                            }
                            final List<DynamicUrlBean.ValueBean> valueBean = dynamicUrlBean.getValue();
                            // A null or empty value list adds nothing.
                            if (valueBean != null&&valueBean.size()!=0) {
                                List<ServiceBean.TabBean> jfmallTabBeanList = new ArrayList<>();
                                for (int i = 0; i < valueBean.size(); i++) {
                                    // Each click action captures its own index copy, so item i
                                    // routes to valueBean.get(i).getPage().
                                    final int index = i;
                                    jfmallTabBeanList.add(new ServiceBean.TabBean(valueBean.get(i).getItemPathInfo().getPath(), valueBean.get(i).getContent(),
                                            () -> RouterManager.parse(getActivity(), valueBean.get(index).getPage(), false, true, true)));
                                }
                                // Appends a new group to the shared TabDataManager list, then
                                // triggers the observer so the adapter shows it.
                                TabDataManager.mServiceTabDataList.add(new ServiceBean("ic_service_bg_jfsc", "ic_jfsc", "积分商城", jfmallTabBeanList));
                                ServiceLiveData.getInstance().updateTabData();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });
            ((BaseActivity)getActivity()).addDisposable(disposable);
        }
    }

    @Override
    public void onCheckErrandVaildSuc(ErrandVaildBean errandVaildBean) {
        // Shows or hides the entry with id 4646 in the shared list, according to the returned
        // state.
        TabDataManager.showHideTab2(TabDataManager.mServiceTabDataList, 4646, errandVaildBean.isState());
        ServiceLiveData.getInstance().updateTabData();
    }

    @Override
    public void onCheckErrandVaildFaild(String e) {
        // The list is still rebuilt on failure, using whatever TabDataManager currently holds.
        ServiceLiveData.getInstance().updateTabData();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshDivide();
    }

    @Override
    public void refreshDivide() {
        super.refreshDivide();
        // The presenter only exists once initViews has run; before that the refresh does nothing.
        if(presenter==null)
            return;
        presenter.checkHasHouse();
        String choosedDkName = Consts.LoginUserChoosedDkName();
        String userId = SPUtil.getInstance().getValue("USERID");
        String curDivideCode=SPUtil.getInstance().getLoginUserValue("ChoosedDKDivideCode");
        // With no village chosen, the header shows a placeholder, tab 2 is hidden and the observer
        // is triggered, but only if the header view is bound; with a village chosen, tab 2 is
        // shown without an update call here.
        if(TextUtils.isEmpty(choosedDkName)){
            choosedDkName="请选择小区";
            if(currentVillage!=null){
                currentVillage.setText("请选择小区");
                TabDataManager.showHideTab2(false);
                ServiceLiveData.getInstance().updateTabData();
            }
        }else {
            TabDataManager.showHideTab2(true);
        }
        // The tianyan check is sent only for a non-empty divide code, and the house lookup only
        // for a non-empty user id.
        if(curDivideCode==null|| curDivideCode.equals("")){
        }else {
            presenter.tianyanIsOpen(curDivideCode);
        }
        if(userId==null||userId.equals("")){

        }else {
            presenter.getUserHousesByUser(userId,Consts.LoginUserChoosedDkOrgId());
        }
        // The name, or the placeholder, goes through limitTextWithDot with a limit of 20; a null
        // result leaves the header text unchanged.
        String dkName = StringUtil.limitTextWithDot(choosedDkName, 20);
        if (currentVillage != null&&dkName!=null) {
            currentVillage.setText(dkName);
        }
        String dkId = Consts.LoginUserChoosedDkId();
        Log.i("dkId====Service", "queryHouse: " + dkId);
        // For example, with mCurDkId "A": a dkId of "A" does nothing, "B" stores "B" and sends
        // both requests, and an empty id never replaces the stored one.
        if (!TextUtils.isEmpty(dkId) && !TextUtils.equals(mCurDkId, dkId)) {
            mCurDkId = dkId;
            //只有在切换小区的时候才需要查询该小区是否支持跑腿
            if(presenter!=null){
                presenter.checkErrandVaild(dkId);
                presenter.getShequNotice(mCurDkId);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                // Only request code 100 that comes back with result code 100 triggers a refresh.
                if (resultCode == 100) {
                    refreshDivide();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckHouseSucceed(boolean haveHouse) {
        // The presenter only calls this with true, so these callbacks never set the flag back to
        // false.
        this.haveHouse = haveHouse;
        SPUtil.getInstance().setBooleanValue("haveHouse", haveHouse);
    }

    @Override
    public void onUserHousesByUserSuccess(UserHouseRequestBean userHouseRequestBean) {
        if(userHouseRequestBean!=null){
            // Stores the response state under NEWDOORTIANYANISHOUSER; a null response writes
            // nothing.
            SPUtil.getInstance().setBooleanValue("NEWDOORTIANYANISHOUSER", userHouseRequestBean.isState());
        }
    }
}
