/*
 * Assigns BillListActivity's recycler and total-price fields from its layout by id and wires four
 * clickable views (bank, history, submit, rule link) to the single onClick method. The activity's
 * onClick must therefore tell them apart by view id. unbind nulls the fields and removes all four
 * listeners, and it works only once.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class BillListActivity_ViewBinding implements Unbinder {
  private BillListActivity target;

  private View viewBank;

  private View viewHistory;

  private View viewSubmit;

  private View viewLinkRule;

  @UiThread
  public BillListActivity_ViewBinding(BillListActivity target) {
    // The decor view is the lookup root, so the activity must have set its content view before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillListActivity_ViewBinding(final BillListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or has the wrong view type.
    target.m_listRecycler = Utils.findRequiredViewAsType(source, R.id.rv_bill, "field 'm_listRecycler'", RecyclerView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // Each clickable view is stored in its own field so unbind can clear its listener. All four
    // share one debounced handler that forwards to target.onClick.
    view = Utils.findRequiredView(source, R.id.iv_bank, "method 'onClick'");
    viewBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_history, "method 'onClick'");
    viewHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.link_rule, "method 'onClick'");
    viewLinkRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BillListActivity target = this.target;
    // Throws on a second call, since the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.m_listRecycler = null;
    target.tvTotalPrice = null;

    viewBank.setOnClickListener(null);
    viewBank = null;
    viewHistory.setOnClickListener(null);
    viewHistory = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewLinkRule.setOnClickListener(null);
    viewLinkRule = null;
  }
}
