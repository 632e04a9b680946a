/*
 * Binds BillPeriodFeeView's m_ll_container to the ll_container view found under the given source,
 * and clears that field again on unbind.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class BillPeriodFeeView_ViewBinding implements Unbinder {
  private BillPeriodFeeView target;

  public BillPeriodFeeView_ViewBinding(BillPeriodFeeView target) {
    // Uses the view itself as the search root, since its layout is inflated into it.
    this(target, target);
  }

  public BillPeriodFeeView_ViewBinding(BillPeriodFeeView target, View source) {
    this.target = target;

    target.m_ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'm_ll_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BillPeriodFeeView target = this.target;
    // A second unbind throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_ll_container = null;
  }
}
