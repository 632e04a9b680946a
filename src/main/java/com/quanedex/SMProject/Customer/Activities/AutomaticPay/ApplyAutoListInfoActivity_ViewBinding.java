/*
 * Binds ApplyAutoListInfoActivity's views with ButterKnife. It looks up each required id under a
 * root view, by default the window's decor view, and casts the result into the matching activity
 * field. The four clickable views get a DebouncingOnClickListener that forwards to target.onClick,
 * and those views are kept in fields. unbind then nulls the activity's fields and removes each
 * kept listener; it may run only once.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class ApplyAutoListInfoActivity_ViewBinding implements Unbinder {
  private ApplyAutoListInfoActivity target;

  /**
   * Each of the four view fields keeps one clickable view so unbind can clear its listener.
   */
  private View view7f0a0530;

  private View view7f0a0848;

  private View view7f0a0060;

  private View view7f0a050b;

  @UiThread
  public ApplyAutoListInfoActivity_ViewBinding(ApplyAutoListInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAutoListInfoActivity_ViewBinding(final ApplyAutoListInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.pay_records_panel, "field 'payRecordsPanel' and method 'onClick'");
    target.payRecordsPanel = Utils.castView(view, R.id.pay_records_panel, "field 'payRecordsPanel'", LinearLayout.class);
    view7f0a0530 = view;
    // The debouncing listener ignores a click that follows too closely after one already handled,
    // so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views have no click handler, so lookup and cast happen in one call and the view
    // is not kept.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.dataPanel = Utils.findRequiredViewAsType(source, R.id.data_panel, "field 'dataPanel'", NestedScrollView.class);
    target.emptyPanel = Utils.findRequiredViewAsType(source, R.id.empty_panel, "field 'emptyPanel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_to_apply, "field 'tvToApply' and method 'onClick'");
    target.tvToApply = Utils.castView(view, R.id.tv_to_apply, "field 'tvToApply'", TextView.class);
    view7f0a0848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_panel, "field 'addPanel' and method 'onClick'");
    target.addPanel = Utils.castView(view, R.id.add_panel, "field 'addPanel'", LinearLayout.class);
    view7f0a0060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_detail, "field 'open_detail' and method 'onClick'");
    target.open_detail = Utils.castView(view, R.id.open_detail, "field 'open_detail'", TextView.class);
    view7f0a050b = view;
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
    ApplyAutoListInfoActivity target = this.target;
    // A second call throws, because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payRecordsPanel = null;
    target.recyclerView = null;
    target.dataPanel = null;
    target.emptyPanel = null;
    target.tvToApply = null;
    target.addPanel = null;
    target.open_detail = null;

    // Removing the listeners drops their references to the activity through the captured target.
    view7f0a0530.setOnClickListener(null);
    view7f0a0530 = null;
    view7f0a0848.setOnClickListener(null);
    view7f0a0848 = null;
    view7f0a0060.setOnClickListener(null);
    view7f0a0060 = null;
    view7f0a050b.setOnClickListener(null);
    view7f0a050b = null;
  }
}
