/*
 * Shows a payment history screen with three tabs, each a fragment built from the divideId and
 * houseId taken from the launching intent. A sliding tab strip drives a ViewPager. onCreateView
 * inflates the layout and binds the views. initHeader fits the header under a transparent status
 * bar. initView uses those bound views, and it injects the two ids before it builds the fragments.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.quanedex.SMProject.Customer.Activities.AutomaticPay.AutoPayHistoryFragment;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.adapter.CustomFragmentPagerAdapter;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.utils.DisplayUtil;

public class BillHistoryActivity extends BaseWithHeaderActivity {

    @BindView(R.id.backParent)
    RelativeLayout backParent;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.head_view)
    RelativeLayout headView;
    @BindView(R.id.sliding_tabs)
    SlidingTabLayout slidingTabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Filled by the ARouter injection in initView from the intent extras of the same names. Each
     * stays null if the launching intent did not carry it.
     */
    public String divideId;
    public String houseId;

    private Fragment[] fragments;
    private String[] titles;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bill_history);
        // Binding must follow setContentView, because the @BindView fields are looked up in the
        // inflated layout.
        mUnbinder = ButterKnife.bind(this);
    }

    @Override
    protected void initHeader() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .init();
        if (headView != null) {
            // The status bar is transparent and the window does not fit system windows, so without
            // this padding the header content would sit under the status bar.
            headView.setPadding(0, DisplayUtil.getStatusBarHeight(this), 0, 0);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headView.getLayoutParams();
            // The header height is the status bar height plus 44dp. For example, a 72px status bar
            // at density 3 gives 72 + 132 = 204px. The cast needs the header's parent to be a
            // LinearLayout.
            layoutParams.height = DisplayUtil.getStatusBarHeight(this) + DisplayUtil.dp2px(this, 44);
        }
        backParent.setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void initView() {
        super.initView();
        // This must run before the fragments are created, or they would receive null ids.
        ARouter.getInstance().inject(this);
        headerTitle.setText("缴费历史");
        titles = new String[]{"线下缴费", "线上缴费", "银行托收"};
        // The order must match titles: offline payments, online payments, then bank collection.
        fragments = new Fragment[]{
                BillHistoryOfflineFragment.newInstance(1, divideId, houseId),
                BillHistoryFragment.newInstance(0, divideId, houseId),
                AutoPayHistoryFragment.newInstance(divideId, houseId)};
        CustomFragmentPagerAdapter adapter = new CustomFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(adapter);
        // With the limit equal to the page count, no page is destroyed when the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(fragments.length);
        slidingTabs.setViewPager(viewPager);
        slidingTabs.setTabSpaceEqual(true);
        // Opens on the second tab, the online payments page; set once the strip listens, so its
        // chosen title follows.
        viewPager.setCurrentItem(1);
    }
}
