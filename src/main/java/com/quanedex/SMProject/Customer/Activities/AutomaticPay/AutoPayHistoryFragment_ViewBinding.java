/*
 * Binds the fragment's list, refresh layout, empty view and tip container by id, and wires the tip
 * close button to the fragment's onClick. unbind reverses each step: it clears the four fields and
 * removes the click listener. A second unbind throws because target is cleared on the first call.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanedex.SMProject.Customer.R;

public class AutoPayHistoryFragment_ViewBinding implements Unbinder {
  private AutoPayHistoryFragment target;

  /**
   * Kept so that unbind can detach the click listener from this exact view.
   */
  private View llTipCloseView;

  @UiThread
  public AutoPayHistoryFragment_ViewBinding(AutoPayHistoryFragment target, View source) {
    this.target = target;

    target.m_listRecycler = Utils.findRequiredViewAsType(source, R.id.listRecycler, "field 'm_listRecycler'", RecyclerView.class);
    target.m_refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshHeader, "field 'm_refreshLayout'", SmartRefreshLayout.class);
    target.emptyParent = Utils.findRequiredViewAsType(source, R.id.emptyParent, "field 'emptyParent'", RelativeLayout.class);
    target.rlTipContainer = Utils.findRequiredViewAsType(source, R.id.rl_tip_container, "field 'rlTipContainer'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_tip_close, "method 'onClick'");
    llTipCloseView = view;
    // The debouncing listener drops clicks that come before the previous one has been handled, so
    // a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which onClick matches against ll_tip_close to hide the tip.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoPayHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_listRecycler = null;
    target.m_refreshLayout = null;
    target.emptyParent = null;
    target.rlTipContainer = null;

    // Removing the listener drops the anonymous listener that reaches the fragment through target.
    llTipCloseView.setOnClickListener(null);
    llTipCloseView = null;
  }
}
