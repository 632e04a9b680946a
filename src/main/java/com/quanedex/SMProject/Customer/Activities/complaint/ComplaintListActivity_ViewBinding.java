/*
 * Binds ComplaintListActivity's seven view fields to views found by id, in the activity window's
 * decor view or in a given root, with Utils.findRequiredViewAsType failing when a view is missing
 * or of another type. unbind nulls those same fields and drops the activity reference, so a second
 * call throws IllegalStateException.
 */
package com.quanedex.SMProject.Customer.Activities.complaint;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanedex.SMProject.Customer.R;

public class ComplaintListActivity_ViewBinding implements Unbinder {
  private ComplaintListActivity target;

  @UiThread
  public ComplaintListActivity_ViewBinding(ComplaintListActivity target) {
    // The one-argument form searches the whole window, so it must run after the activity's layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintListActivity_ViewBinding(ComplaintListActivity target, View source) {
    this.target = target;

    target.m_recycleComplaintList = Utils.findRequiredViewAsType(source, R.id.complaintsRecycler, "field 'm_recycleComplaintList'", RecyclerView.class);
    target.m_refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshHeader, "field 'm_refreshLayout'", SmartRefreshLayout.class);
    target.m_allStatus = Utils.findRequiredViewAsType(source, R.id.allStatus, "field 'm_allStatus'", TextView.class);
    target.m_toProcess = Utils.findRequiredViewAsType(source, R.id.toProcess, "field 'm_toProcess'", TextView.class);
    target.m_toAppraise = Utils.findRequiredViewAsType(source, R.id.toAppraise, "field 'm_toAppraise'", TextView.class);
    target.m_movingLine = Utils.findRequiredViewAsType(source, R.id.movingLine, "field 'm_movingLine'", RelativeLayout.class);
    target.m_emptyParent = Utils.findRequiredViewAsType(source, R.id.emptyParent, "field 'm_emptyParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ComplaintListActivity target = this.target;
    // A null target means unbind already ran; the reference is cleared before the fields so a
    // repeated call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_recycleComplaintList = null;
    target.m_refreshLayout = null;
    target.m_allStatus = null;
    target.m_toProcess = null;
    target.m_toAppraise = null;
    target.m_movingLine = null;
    target.m_emptyParent = null;
  }
}
