/*
 * Shows the shop's order history as six tabs, each a YZBillHistoryFragment, plus a date dialog
 * that sets startTime and endTime. initHeader lays out a transparent status bar and the header.
 * initView then injects the route extras, builds the tabs, sets endTime to today and startTime to
 * one month earlier, selects the tab given by with_tag and calls updateAuth. A picked range is
 * stored in the public startTime and endTime fields, and the current tab's fragment then has
 * onResume called. updateAuth fetches the open id, and getYzOpenIdSuccess opens the authorization
 * web page when isAuth is "0".
 */
package com.quanedex.SMProject.Customer.Activities.mine.youzan;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.quanedex.SMProject.Customer.Activities.Web.YouzanDialogWebActivity;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.adapter.CustomFragmentPagerAdapter;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.common.ARouterUtils;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.YouZanBean;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.utils.DateUtil;
import com.quanedex.SMProject.Customer.utils.DisplayUtil;
import com.quanedex.SMProject.Customer.utils.StringUtil;

import java.util.Calendar;
import java.util.Date;

@Route(path = "/activity/yzbill/list")
public class YZBillActivity extends BaseWithHeaderActivity {

    /**
     * Set from the route extras by ARouter injection in initView; it picks the opening tab, from 0
     * to 5.
     */
    public int with_tag;
    public String houseId;


    @BindView(R.id.backParent)
    RelativeLayout backParent;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.head_view)
    LinearLayout headView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.sliding_tabs)
    SlidingTabLayout slidingTabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;


    private String[] titles;

    private Fragment[] fragments;

    private YZDatePickerDialog dateDialog;
    /**
     * The date the dialog opens on: today when no startTime is set, otherwise the parsed
     * startTime.
     */
    public Date defaultDate;
    /**
     * These public range fields are reset to empty in onCreateView, seeded by initView and
     * replaced by a range picked in the date dialog. showDateDialog turns null into an empty
     * string before creating the dialog.
     */
    public String startTime = "";
    public String endTime = "";

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_zybill_history);
        mUnbinder = ButterKnife.bind(this);
        startTime = "";
        endTime = "";

    }

    @Override
    protected void initHeader() {

        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .init();

        // Pads the header by the status bar height and grows it by the same amount. With a 72 px
        // status bar and 44 dp at 3x density (132 px), the header becomes 204 px tall and its
        // content stays below the bar.
        if(headView!=null){
            headView.setPadding(0,DisplayUtil.getStatusBarHeight(this),0,0);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headView.getLayoutParams();
            lp.height = DisplayUtil.getStatusBarHeight(this)+ DisplayUtil.dp2px(this,44);//高度设置
        }

        backParent.setOnClickListener(v -> YZBillActivity.this.onBackPressed());
    }

    @Override
    protected void initView() {
        super.initView();
        // Injection runs here, before setCurrentItem below, so with_tag is already known when the
        // opening tab is chosen.
        ARouter.getInstance().inject(this);

        headerTitle.setText("世茂购物商城");

        titles = new String[]{"全部","待付款","待发货","待收货","待评价","退款/售后"};

        // Entries must stay in the same order as titles, because tab selection and the date dialog
        // look up fragments by tab index.
        fragments = new Fragment[]{
                YZBillHistoryFragment.newInstance(0, "","" ),
                YZBillHistoryFragment.newInstance(1,"","" ),
                YZBillHistoryFragment.newInstance(2,"","" ),
                YZBillHistoryFragment.newInstance(3,"","" ),
                YZBillHistoryFragment.newInstance(4,"","" ),
                YZBillHistoryFragment.newInstance(5,"","" ),
        };

        CustomFragmentPagerAdapter pagerAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(1);
        slidingTabs.setViewPager(viewPager);
        slidingTabs.setTabSpaceEqual(true);


        // endTime is today, and setEndTime sets startTime to the same day one month earlier. For
        // example, 15 March gives 15 February, and 31 March gives the last day of February,
        // because Calendar clamps the day.
        endTime = DateUtil.getDate(new Date());
        setEndTime();

        slidingTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The chosen fragment's onResume is called directly on each selection, in addition
                // to the pager's own lifecycle handling.
                fragments[position].onResume();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // ViewPager clamps an out-of-range with_tag to the nearest of the six pages.
        viewPager.setCurrentItem(with_tag);
        updateAuth();
    }


    @OnClick(R.id.ll_choose_month)
    public void onClick(View view) {
        if (view.getId() == R.id.ll_choose_month){
            showDateDialog();
        }
    }

    private void showDateDialog() {
        // startTime is either empty or a date string from setEndTime or an earlier pick, which
        // DateUtil.getTimeDate parses back into a Date.
        if (StringUtil.isEmpty(startTime)) {
            defaultDate = new Date();
        } else {
            defaultDate = DateUtil.getTimeDate(startTime);
        }
        YZDatePickerDialog.Builder builder = new YZDatePickerDialog.Builder(this, null);
        builder.setOnDateSelectedListener(new YZDatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String startTime, String endTime) {
                // A pick is applied only when both ends are non-null; it replaces the range and
                // calls onResume on the fragment of the tab now shown.
                if (startTime != null && endTime != null) {
                    YZBillActivity.this.startTime = startTime;
                    YZBillActivity.this.endTime = endTime;
                    int i = slidingTabs.getCurrentTab();
                    fragments[i].onResume();
                }
            }

            @Override
            public void onCancel() {

            }
        }).setSelectYear(DateUtil.getYear(defaultDate)-1)
                .setSelectMonth(DateUtil.getMonthDf(defaultDate))
                .setSelectDay(DateUtil.getBillDay(defaultDate)-1);
        // Limits the pickable year to the current one.
        builder.setMaxYear(DateUtil.getYear(new Date()));
        // The dialog is created with the current range, with any null replaced by an empty string.
        if (startTime == null){
            startTime = "";
        }
        if (endTime == null){
            endTime = "";
        }
        dateDialog = builder.create(startTime, endTime);
        dateDialog.setCanceledOnTouchOutside(false);
        dateDialog.show();
    }

    private void setEndTime() {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        // Calendar.add moves the year back as needed, so a January date becomes December of the
        // year before.
        c.add(Calendar.MONTH, -1);
        startTime = DateUtil.getDate(c.getTime());
        if (startTime == null){
            startTime = "";
        }
    }


    public void updateAuth() {
        // With an empty login phone, the authorization check is skipped entirely.
        if (Consts.LoginUserPhone().equals("")) {
            return;
        }
        String mUserId = Consts.GetLoginUserID();
        // The error consumer does nothing, which stops a failed request from being reported to
        // RxJava as an unhandled error; the screen simply stays as it is.
        PropApi.getInstance()
                .getYzOpenId(mUserId)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(bean -> {
                })
                .subscribe(bean -> getYzOpenIdSuccess(bean), throwable -> {
                });
    }

    public void getYzOpenIdSuccess(YouZanBean bean) {
        if (bean != null && bean.getValue() != null) {
            String isAuth = bean.getValue().getIsAuth();
            if (StringUtil.isNoEmpty(isAuth)) {
                // Only the value "0" opens the authorization page; any other non-empty value, or
                // an empty or missing one, leaves the user on the order list.
                if (isAuth != null && !isAuth.equals("") && "0".equals(isAuth)) {
                    YouzanDialogWebActivity.goTo(this, ARouterUtils.yzAuthorization, true, false, "",String.valueOf(1001));
                }
            }
        }
    }

}
