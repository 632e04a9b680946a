/*
 * Assigns the four @BindView fields of HelpCenterActivity from a root view, and clears them again
 * in unbind. The one-argument constructor searches the window's decor view, so the layout must
 * already be set. A missing id or a wrong view type makes findRequiredViewAsType throw. The quoted
 * field name appears in that error.
 */
package com.quanedex.SMProject.Customer.Activities.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quanedex.SMProject.Customer.R;

public class HelpCenterActivity_ViewBinding implements Unbinder {
    /**
     * Kept only until unbind; null means already unbound.
     */
    private HelpCenterActivity target;

    public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
        // Uses the whole window as the search root for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public HelpCenterActivity_ViewBinding(HelpCenterActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
        // The view must really be a SlidingTabLayout, or the cast check throws here.
        target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        HelpCenterActivity target = this.target;
        // Unbinding twice throws instead of passing without effect.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the view references so the activity no longer keeps its views alive.
        target.ivBack = null;
        target.headerTitle = null;
        target.slidingTabs = null;
        target.viewPager = null;
    }
}
