/*
 * Binds the order-history header views (backParent, headerTitle, ivShare, headView and ivBack),
 * the tab strip and the pager to fields of YZBillActivity, and routes taps on ll_choose_month to
 * its onClick. All lookups happen in the constructor, so a missing id or a view of the wrong type
 * fails at bind time. YZBillActivity keeps the returned Unbinder as mUnbinder. unbind nulls the
 * seven fields and removes the click listener, and may run only once.
 */
package com.quanedex.SMProject.Customer.Activities.mine.youzan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quanedex.SMProject.Customer.R;

public class YZBillActivity_ViewBinding implements Unbinder {
  private YZBillActivity target;

  private View view7f0a0414;

  @UiThread
  public YZBillActivity_ViewBinding(YZBillActivity target) {
    // Uses the window's decor view as the search root, so binding must follow setContentView,
    // which onCreateView does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YZBillActivity_ViewBinding(final YZBillActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.backParent = Utils.findRequiredViewAsType(source, R.id.backParent, "field 'backParent'", RelativeLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", LinearLayout.class);
    target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_month, "method 'onClick'");
    view7f0a0414 = view;
    // Debounced, so a rapid second tap is dropped and one tap opens one date dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YZBillActivity target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.backParent = null;
    target.headerTitle = null;
    target.ivShare = null;
    target.headView = null;
    target.slidingTabs = null;
    target.viewPager = null;

    // Removing the listener drops the anonymous class's reference to the activity, which the view
    // would otherwise keep holding.
    view7f0a0414.setOnClickListener(null);
    view7f0a0414 = null;
  }
}
