/*
 * Splits a list of TabItemBean entries into pages of rows × columns cells and shows them in a
 * swipeable AutoHeightViewPager, one TabPagersItemFragment per page, with each cell drawn in the
 * circular item layout. init inflates the pager and attaches a CommonPageAdapter over
 * mFragmentList, but only when the context is an AppCompatActivity. Callers chain the setters for
 * grid shape, styling, listener and items, then call build(). build() rebuilds mFragmentList from
 * mAllItemsList and hands it to the adapter. setNum writes badge counts into the held beans.
 */
package com.quanedex.SMProject.Customer.view.tabpagers;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.entities.WorkListCountBean;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.quanedex.SMProject.Customer.view.AutoHeightViewPager;
import com.quanedex.SMProject.Customer.view.CommonPageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能Tab
 * 支持配置行数 列数 背景图片 字体类型 点击事件
 * 需要继承AppCompatActivity使用
 */
public class CircularTabPagersLayout extends FrameLayout {
    private static final int DEFAULT_ROWS_NUM = 2;
    private static final int DEFAULT_COLUMNS_NUM = 4;
    /**
     * Rows and columns per page; their product is the page capacity in build(), so it must not be
     * 0 when build() runs, or the % there throws ArithmeticException.
     */
    private int mRowsNum = DEFAULT_ROWS_NUM;
    private int mColumnsNum = DEFAULT_COLUMNS_NUM;
    private int layoutManagerType = -1;

    /**
     * The same list object is given to the adapter in init, and build() clears and refills it
     * before passing it again through updatePage.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<TabItemBean> mAllItemsList = new ArrayList<>();
    private AppCompatActivity activity;
    private CommonPageAdapter adapter;

    private TabItemClickListener itemClickListener;
    private int mPicSize;
    private int mTextSize;
    private int mTextColor;

    public CircularTabPagersLayout(Context context) {
        super(context);
        init(context);
    }

    public CircularTabPagersLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CircularTabPagersLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_tab_pagers, null);
        AutoHeightViewPager mainViewPager = (AutoHeightViewPager) view.findViewById(R.id.view_pager);

        if (getContext() instanceof AppCompatActivity) {
            this.activity = (AppCompatActivity) getContext();
        }

        // With no activity no adapter is created, so adapter stays null and every later build()
        // returns at its guard.
        if (activity == null) {
            ToastUtil.show("FuncsHomeLayout配置失败,未继承AppCompatActivity");
            return;
        }

        adapter = new CommonPageAdapter(activity.getSupportFragmentManager(), mFragmentList);
        mainViewPager.setId(this.hashCode());
        mainViewPager.setAdapter(adapter);
        // mFragmentList is still empty here, so 0 is passed; ViewPager raises limits below 1 to
        // its default of 1, and the limit is not set again after build() adds pages.
        mainViewPager.setOffscreenPageLimit(mFragmentList.size());
        mainViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        addView(view, lp);
    }


    public CircularTabPagersLayout setRowsNum(int mRowsNum) {
        this.mRowsNum = mRowsNum;
        return this;
    }

    public CircularTabPagersLayout setLayoutManagerType(int layoutManagerType) {
        this.layoutManagerType = layoutManagerType;
        return this;
    }

    public CircularTabPagersLayout setColumnsNum(int mColumnsNum) {
        this.mColumnsNum = mColumnsNum;
        return this;
    }

    public CircularTabPagersLayout setItemClickListener(TabItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    public CircularTabPagersLayout clear() {
        mAllItemsList.clear();
        return this;
    }

    /**
     * Keeps only beans whose isShow() is true at this moment, in their given order; a bean dropped
     * here does not return after a later setShow(true) unless setList runs again. A null argument
     * throws in the loop.
     */
    public CircularTabPagersLayout setList(List<TabItemBean> mAllItemsList) {
        this.mAllItemsList.clear();
        for (TabItemBean bean : mAllItemsList) {
            if (bean.isShow()) {
                this.mAllItemsList.add(bean);
            }
        }
        return this;
    }

    public List<TabItemBean> getList() {
        return mAllItemsList;
    }

    public CircularTabPagersLayout setPicSize(int mPicSize) {
        this.mPicSize = mPicSize;
        return this;
    }

    public CircularTabPagersLayout setTextSize(int mTextSize) {
        this.mTextSize = mTextSize;
        return this;
    }

    public CircularTabPagersLayout setTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
        return this;
    }

    //设置消息数量
    public void setNum(WorkListCountBean bean) {
        // A null bean is ignored; beans are matched by id and only their msgNum changes, so ids
        // other than 278 and 279 keep their count and no view is refreshed from here.
        if (bean != null && mAllItemsList != null) {
            for (TabItemBean item : mAllItemsList) {
                if (278 == item.getId()) {
                    item.setMsgNum(bean.getRepair());
                } else if (279 == item.getId()) {
                    item.setMsgNum(bean.getComplain());
                }
            }
        }
    }

    public void build() {
        int allSize = mAllItemsList.size();
        if (allSize == 0 || adapter == null) {
            return;
        }
        // Ceiling division by the page capacity: with the default 2 × 4 grid (8 per page) and 19
        // items, 19 % 8 = 3, so pageSize = 19 / 8 + 1 = 3; with 16 items it is exactly 2.
        int pageSize = allSize % (mColumnsNum * mRowsNum) == 0 ? allSize / (mColumnsNum * mRowsNum) : allSize / (mColumnsNum * mRowsNum) + 1;
        Log.e("ck--", "pageSize:" + pageSize);
        mFragmentList.clear();
        int startIndex = 0;

        for (int i = 0; i < pageSize; i++) {
            // Every page is full except the last when the total is not a multiple of the capacity:
            // for 19 items the counts are 8, 8, 3 and startIndex goes 0, 8, 16, so k stops at 18.
            int count = allSize % (mColumnsNum * mRowsNum) == 0 ?
                    mColumnsNum * mRowsNum :
                    i == pageSize - 1 ? allSize % (mColumnsNum * mRowsNum) : mColumnsNum * mRowsNum;
            ArrayList<TabItemBean> list = new ArrayList<>();
            for (int k = startIndex; k < startIndex + count; k++) {
                list.add(mAllItemsList.get(k));
            }
            // Columns, sizes, color and the sublist go into this fragment's arguments now, so
            // setter calls made after build() apply only on the next build(); the final true
            // selects the circular item layout.
            TabPagersItemFragment fragment = TabPagersItemFragment.getInstance(mColumnsNum, list, mPicSize, mTextSize, mTextColor, true);
            fragment.setItemClickListener(itemClickListener);
            Log.e("ck--", "allSize:" + allSize + " list.size:" + list.size());
            mFragmentList.add(fragment);
            startIndex = startIndex + count;
        }
        adapter.updatePage(mFragmentList);
    }

}
