/*
 * Binds the activity's seven view fields by id, taken either from its window's decor view or from
 * a given root, and sets them all back to null on unbind. findRequiredViewAsType throws if an id
 * is missing or the view has another type, and its message names the field.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quanedex.SMProject.Customer.R;

public class BillHistoryActivity_ViewBinding implements Unbinder {
  private BillHistoryActivity target;

  public BillHistoryActivity_ViewBinding(BillHistoryActivity target) {
    // This form searches the whole window, so it only finds the views once the content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public BillHistoryActivity_ViewBinding(BillHistoryActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.backParent = Utils.findRequiredViewAsType(source, R.id.backParent, "field 'backParent'", RelativeLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", RelativeLayout.class);
    target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BillHistoryActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.backParent = null;
    target.headerTitle = null;
    target.ivShare = null;
    target.headView = null;
    target.slidingTabs = null;
    target.viewPager = null;
  }
}
