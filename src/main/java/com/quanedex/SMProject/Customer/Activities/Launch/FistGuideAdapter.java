/*
 * Pager adapter that shows a fixed list of ready-made page views, adding each to the pager when it
 * is created and removing it when it is destroyed.
 */
package com.quanedex.SMProject.Customer.Activities.Launch;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class FistGuideAdapter extends PagerAdapter {
    private List<FrameLayout> mGuids;

    /**
     * The context is not stored; only the list is kept, and the caller still owns it.
     */
    public FistGuideAdapter(Context applicationContext, List<FrameLayout> guids) {
        this.mGuids = guids;
    }

    @Override
    public int getCount() {
        return mGuids.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);//把当前的View清除掉
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Returns the same list instance each time, so a page must be removed by destroyItem
        // before it can be added again.
        View view = mGuids.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the view itself as the page key.
        return view == object;
    }

}
