/*
 * Shows the help screen as a ViewPager with a SlidingTabLayout. It has one tab, titled 常见问题, which
 * hosts CommonProblemFragment. initView fills two parallel arrays and gives them to
 * CustomFragmentPagerAdapter. It then links the tab strip to the pager once the adapter is set.
 * initData makes the back icon close the activity.
 */
package com.quanedex.SMProject.Customer.Activities.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.quanedex.SMProject.Customer.Activities.householdmanage.fragment.CommonProblemFragment;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.adapter.CustomFragmentPagerAdapter;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.common.Consts;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/activity/settings/helpCenter")
public class HelpCenterActivity extends BaseWithHeaderActivity {
    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_help_center);
    }

    /**
     * Tab titles. The entry at index i labels the fragment at fragments[i], so both arrays must
     * keep the same length and order.
     */
    private String[] titles;
    private Fragment[] fragments;

    @Override
    protected void initView() {
        super.initView();
        headerTitle.setText("帮助中心");
        titles = new String[]{"常见问题"};
        fragments = new Fragment[]
                {CommonProblemFragment.newInstance(),};

        CustomFragmentPagerAdapter adapter = new CustomFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(adapter);
        // The limit equals the page count, which is 1 here, so every page stays alive rather than
        // being torn down when off screen.
        viewPager.setOffscreenPageLimit(fragments.length);
        viewPager.setCurrentItem(0);
        // The tabs are linked after the adapter is set, so the strip can read the titles from it.
        slidingTabs.setViewPager(viewPager);
        slidingTabs.setTabSpaceEqual(true);
        // Passes the key home_bzzx to Consts.gotoEvent each time the view is set up.
        Consts.gotoEvent("home_bzzx");
    }

    @Override
    protected void initHeader() {
        super.initHeader();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Closes the screen directly with finish.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.sliding_tabs)
    SlidingTabLayout slidingTabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

}
