/*
 * Binds ErrandHistoryActivity's seven view fields by ID and clears them again. Each lookup is
 * required, so a missing or wrongly typed view fails during binding rather than later. unbind may
 * run only once.
 */
package com.quanedex.SMProject.Customer.Activities.errandService;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanedex.SMProject.Customer.R;

public class ErrandHistoryActivity_ViewBinding implements Unbinder {
  private ErrandHistoryActivity target;

  public ErrandHistoryActivity_ViewBinding(ErrandHistoryActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ErrandHistoryActivity_ViewBinding(ErrandHistoryActivity target, View source) {
    this.target = target;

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
    ErrandHistoryActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws here.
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
