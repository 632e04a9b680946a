/*
 * Assigns BillHistorySearchActivity's four bound view fields from its layout by id and routes taps
 * on tv_cancel to the activity's onClick. unbind reverses this: it nulls those fields and removes
 * the click listener, and it can succeed only once per binding.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.common.ClearEditText;

public class BillHistorySearchActivity_ViewBinding implements Unbinder {
  private BillHistorySearchActivity target;

  private View viewCancel;

  @UiThread
  public BillHistorySearchActivity_ViewBinding(BillHistorySearchActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillHistorySearchActivity_ViewBinding(final BillHistorySearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in the message, when the id is absent or the
    // view has a different type.
    target.m_listRecycler = Utils.findRequiredViewAsType(source, R.id.listRecycler, "field 'm_listRecycler'", RecyclerView.class);
    target.m_refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshHeader, "field 'm_refreshLayout'", SmartRefreshLayout.class);
    target.emptyParent = Utils.findRequiredViewAsType(source, R.id.emptyParent, "field 'emptyParent'", RelativeLayout.class);
    target.m_searchingText = Utils.findRequiredViewAsType(source, R.id.searchingText, "field 'm_searchingText'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    // Kept so unbind can remove the listener from this view later.
    viewCancel = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous one, so a quick
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BillHistorySearchActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_listRecycler = null;
    target.m_refreshLayout = null;
    target.emptyParent = null;
    target.m_searchingText = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
