/*
 * Connects RepairListActivity's view fields to the views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view, and the two-argument one looks up
 * each id in the given source. unbind nulls the target and every field it set, so the views can no
 * longer be reached through this binding.
 */
package com.quanedex.SMProject.Customer.Activities.repair;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanedex.SMProject.Customer.R;

public class RepairListActivity_ViewBinding implements Unbinder {
  private RepairListActivity target;

  public RepairListActivity_ViewBinding(RepairListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RepairListActivity_ViewBinding(RepairListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type; the string names the field in
    // that error.
    target.m_recycleRepairList = Utils.findRequiredViewAsType(source, R.id.repairsRecycler, "field 'm_recycleRepairList'", RecyclerView.class);
    target.m_refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshHeader, "field 'm_refreshLayout'", SmartRefreshLayout.class);
    target.m_allStatus = Utils.findRequiredViewAsType(source, R.id.allStatus, "field 'm_allStatus'", TextView.class);
    target.m_toProcess = Utils.findRequiredViewAsType(source, R.id.toProcess, "field 'm_toProcess'", TextView.class);
    target.m_toAppraise = Utils.findRequiredViewAsType(source, R.id.toAppraise, "field 'm_toAppraise'", TextView.class);
    target.m_movingLine = Utils.findRequiredViewAsType(source, R.id.movingLine, "field 'm_movingLine'", RelativeLayout.class);
    target.m_emptyParent = Utils.findRequiredViewAsType(source, R.id.emptyParent, "field 'm_emptyParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RepairListActivity target = this.target;
    // Because target is cleared first, a second unbind throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_recycleRepairList = null;
    target.m_refreshLayout = null;
    target.m_allStatus = null;
    target.m_toProcess = null;
    target.m_toAppraise = null;
    target.m_movingLine = null;
    target.m_emptyParent = null;
  }
}
