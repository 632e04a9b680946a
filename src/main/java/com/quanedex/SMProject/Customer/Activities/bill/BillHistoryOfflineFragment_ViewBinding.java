/*
 * Connects BillHistoryOfflineFragment to its layout. The constructor looks up each required view
 * by id, stores it in the fragment's fields, and attaches debounced click listeners that send both
 * clickable containers to the fragment's onClick. The two clickable views are held here so unbind
 * can remove their listeners. unbind clears every field and listener, and it may run only once.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanedex.SMProject.Customer.R;

public class BillHistoryOfflineFragment_ViewBinding implements Unbinder {
  private BillHistoryOfflineFragment target;

  /**
   * The ll_tip_close view, kept so unbind can remove its listener.
   */
  private View view7f0a0439;

  /**
   * The ll_choose_month view, kept so unbind can remove its listener.
   */
  private View view7f0a0414;

  public BillHistoryOfflineFragment_ViewBinding(final BillHistoryOfflineFragment target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call fails at once if its id is missing from the layout or has another
    // type, instead of leaving a null field.
    target.rlTipContainer = Utils.findRequiredViewAsType(source, R.id.rl_tip_container, "field 'rlTipContainer'", RelativeLayout.class);
    target.m_listRecycler = Utils.findRequiredViewAsType(source, R.id.listRecycler, "field 'm_listRecycler'", RecyclerView.class);
    target.m_refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshHeader, "field 'm_refreshLayout'", SmartRefreshLayout.class);
    target.emptyParent = Utils.findRequiredViewAsType(source, R.id.emptyParent, "field 'emptyParent'", RelativeLayout.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tip_close, "method 'onClick'");
    view7f0a0439 = view;
    // Both containers call the same onClick, which tells them apart by view id; the debouncing
    // listener drops repeated taps that come too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_month, "method 'onClick'");
    view7f0a0414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BillHistoryOfflineFragment target = this.target;
    // A second call throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTipContainer = null;
    target.m_listRecycler = null;
    target.m_refreshLayout = null;
    target.emptyParent = null;
    target.tvMonth = null;

    // Removing the listeners drops their references to the fragment.
    view7f0a0439.setOnClickListener(null);
    view7f0a0439 = null;
    view7f0a0414.setOnClickListener(null);
    view7f0a0414 = null;
  }
}
