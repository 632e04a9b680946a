/*
 * Pages through a fixed array of views given at construction. A page's view is added to the pager
 * container when the pager asks for that position and removed when the page is dropped. The view
 * itself serves as the page key, so isViewFromObject compares by identity.
 */
package com.quanedex.SMProject.Customer.Activities.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.orhanobut.logger.Logger;

public class GuanjiaAdapter extends PagerAdapter {

    private View[] views;
    private Context mContext;

    public GuanjiaAdapter(Context context, View[] viewss) {
        this.mContext = context;
        this.views = viewss;
    }

    @Override
    public int getCount() {
        // A null array yields zero pages.
        return views == null ? 0 : views.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Add View
        try {
            // Any exception from addView, such as the view already having a parent, is logged, and
            // the same view is still returned as the page key.
            container.addView(views[position]);
        } catch (Exception e) {
            Logger.e("e_pager", e.toString());
        }

        return views[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view at the array position; the position must be the one used when the page
        // was added.
        container.removeView(views[position]);
    }

}
