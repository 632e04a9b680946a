/*
 * Links BillHistoryItemView's m_ll_container to the ll_container view found in the given source,
 * and clears that link on unbind. The one-argument constructor searches the item view itself. A
 * second unbind throws because target is already null.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class BillHistoryItemView_ViewBinding implements Unbinder {
  private BillHistoryItemView target;

  @UiThread
  public BillHistoryItemView_ViewBinding(BillHistoryItemView target) {
    this(target, target);
  }

  @UiThread
  public BillHistoryItemView_ViewBinding(BillHistoryItemView target, View source) {
    this.target = target;

    target.m_ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'm_ll_container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillHistoryItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_ll_container = null;
  }
}
