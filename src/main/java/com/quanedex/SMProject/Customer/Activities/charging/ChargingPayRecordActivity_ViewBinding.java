/*
 * Binds ChargingPayRecordActivity's ButterKnife fields. The constructor looks up each required
 * view in source, assigns it, and routes clicks on txt_screening and txt_time to onClick(View)
 * through debouncing listeners. unbind clears those fields and listeners, and it can run only once
 * per binder.
 */
package com.quanedex.SMProject.Customer.Activities.charging;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanedex.SMProject.Customer.R;

public class ChargingPayRecordActivity_ViewBinding implements Unbinder {
  private ChargingPayRecordActivity target;

  /**
   * Kept so unbind can detach the txt_screening click listener.
   */
  private View view7f0a0890;

  /**
   * Same role for txt_time.
   */
  private View view7f0a0894;

  public ChargingPayRecordActivity_ViewBinding(ChargingPayRecordActivity target) {
    // Searches the window's decor view, so the content view must already be set, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ChargingPayRecordActivity_ViewBinding(final ChargingPayRecordActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is absent or the view has another
    // type.
    target.recycList = Utils.findRequiredViewAsType(source, R.id.recyc_list, "field 'recycList'", RecyclerView.class);
    target.refreshHeader = Utils.findRequiredViewAsType(source, R.id.refreshHeader, "field 'refreshHeader'", SmartRefreshLayout.class);
    target.txtNull = Utils.findRequiredViewAsType(source, R.id.txt_null, "field 'txtNull'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_screening, "field 'txt_screening' and method 'onClick'");
    target.txt_screening = Utils.castView(view, R.id.txt_screening, "field 'txt_screening'", TextView.class);
    view7f0a0890 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap does not open two pickers or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_time, "field 'txt_time' and method 'onClick'");
    target.txt_time = Utils.castView(view, R.id.txt_time, "field 'txt_time'", TextView.class);
    view7f0a0894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChargingPayRecordActivity target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycList = null;
    target.refreshHeader = null;
    target.txtNull = null;
    target.txt_screening = null;
    target.txt_time = null;

    view7f0a0890.setOnClickListener(null);
    view7f0a0890 = null;
    view7f0a0894.setOnClickListener(null);
    view7f0a0894 = null;
  }
}
