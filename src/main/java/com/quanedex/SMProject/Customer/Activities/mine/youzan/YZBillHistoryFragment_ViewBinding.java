/*
 * Connects the fragment's three view fields to views found by id in the inflated layout and clears
 * them on unbind. The constructor must run before the fragment touches those fields, and unbind
 * may run only once.
 */
package com.quanedex.SMProject.Customer.Activities.mine.youzan;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanedex.SMProject.Customer.R;

public class YZBillHistoryFragment_ViewBinding implements Unbinder {
  private YZBillHistoryFragment target;

  public YZBillHistoryFragment_ViewBinding(YZBillHistoryFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has a different type.
    target.m_listRecycler = Utils.findRequiredViewAsType(source, R.id.listRecycler, "field 'm_listRecycler'", RecyclerView.class);
    target.m_refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshHeader, "field 'm_refreshLayout'", SmartRefreshLayout.class);
    target.emptyParent = Utils.findRequiredViewAsType(source, R.id.emptyParent, "field 'emptyParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    YZBillHistoryFragment target = this.target;
    // Nulling target here makes a second unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_listRecycler = null;
    target.m_refreshLayout = null;
    target.emptyParent = null;
  }
}
