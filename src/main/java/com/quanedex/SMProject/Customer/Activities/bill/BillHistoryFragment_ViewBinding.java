/*
 * Connects BillHistoryFragment to its layout: the constructor looks up each required view by id,
 * casts it into the matching fragment field, and gives data_select, tv_search and ll_tip_close
 * debounced listeners that all call the fragment's onClick. unbind reverses this by nulling the
 * fields and removing the listeners; it may run only once per binding, since a second call throws.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanedex.SMProject.Customer.R;

public class BillHistoryFragment_ViewBinding implements Unbinder {
  private BillHistoryFragment target;

  /**
   * These keep the clickable views so unbind can remove their listeners after the fragment fields
   * are cleared.
   */
  private View viewDataSelect;

  private View viewSearch;

  private View viewTipClose;

  public BillHistoryFragment_ViewBinding(final BillHistoryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name when the id is missing or has
    // another view type, so the layout and the fields must stay in step.
    target.m_listRecycler = Utils.findRequiredViewAsType(source, R.id.listRecycler, "field 'm_listRecycler'", RecyclerView.class);
    target.m_refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshHeader, "field 'm_refreshLayout'", SmartRefreshLayout.class);
    target.emptyParent = Utils.findRequiredViewAsType(source, R.id.emptyParent, "field 'emptyParent'", RelativeLayout.class);
    target.rlTipContainer = Utils.findRequiredViewAsType(source, R.id.rl_tip_container, "field 'rlTipContainer'", RelativeLayout.class);
    target.invoiceHistoryPanel = Utils.findRequiredViewAsType(source, R.id.invoice_history_panel, "field 'invoiceHistoryPanel'", FrameLayout.class);
    // data_select is both a bound field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.data_select, "field 'data_select' and method 'onClick'");
    target.data_select = Utils.castView(view, R.id.data_select, "field 'data_select'", LinearLayout.class);
    viewDataSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // tv_search and ll_tip_close have no field in the fragment, only a listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tip_close, "method 'onClick'");
    viewTipClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BillHistoryFragment target = this.target;
    // Clearing target first makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_listRecycler = null;
    target.m_refreshLayout = null;
    target.emptyParent = null;
    target.rlTipContainer = null;
    target.invoiceHistoryPanel = null;
    target.data_select = null;
    target.time = null;

    // Removing the listeners drops the anonymous listeners that hold the fragment.
    viewDataSelect.setOnClickListener(null);
    viewDataSelect = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewTipClose.setOnClickListener(null);
    viewTipClose = null;
  }
}
