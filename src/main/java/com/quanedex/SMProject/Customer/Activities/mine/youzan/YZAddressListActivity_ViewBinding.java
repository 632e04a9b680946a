/*
 * Binds the address list's recycler, refresh layout and empty-state container to fields of
 * YZAddressListActivity, and sends taps on the add button to its onClick. Every view is looked up
 * in the constructor, so a missing id or a wrong type fails at bind time. unbind clears the fields
 * and the listener, and may run only once.
 */
package com.quanedex.SMProject.Customer.Activities.mine.youzan;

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

public class YZAddressListActivity_ViewBinding implements Unbinder {
  private YZAddressListActivity target;

  private View view7f0a005b;

  @UiThread
  public YZAddressListActivity_ViewBinding(YZAddressListActivity target) {
    // Searches the window's decor view, so the content view must already be set, as onCreateView
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YZAddressListActivity_ViewBinding(final YZAddressListActivity target, View source) {
    this.target = target;

    View view;
    target.m_recycleComplaintList = Utils.findRequiredViewAsType(source, R.id.complaintsRecycler, "field 'm_recycleComplaintList'", RecyclerView.class);
    target.m_refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshHeader, "field 'm_refreshLayout'", SmartRefreshLayout.class);
    target.m_emptyParent = Utils.findRequiredViewAsType(source, R.id.emptyParent, "field 'm_emptyParent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.add_address, "method 'onClick'");
    view7f0a005b = view;
    // Debounced, so a quick double tap on add reaches onClick once and opens a single form.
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
    YZAddressListActivity target = this.target;
    // Calling unbind a second time throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_recycleComplaintList = null;
    target.m_refreshLayout = null;
    target.m_emptyParent = null;

    view7f0a005b.setOnClickListener(null);
    view7f0a005b = null;
  }
}
