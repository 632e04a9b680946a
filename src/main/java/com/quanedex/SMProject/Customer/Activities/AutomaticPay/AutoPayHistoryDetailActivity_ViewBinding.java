/*
 * Binds the detail activity's list, title, logo and total-amount views by id into its fields, and
 * clears them again on unbind. Each lookup uses findRequiredViewAsType, which fails at bind time
 * if the id is missing from the layout or the view has another type.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class AutoPayHistoryDetailActivity_ViewBinding implements Unbinder {
  private AutoPayHistoryDetailActivity target;

  @UiThread
  public AutoPayHistoryDetailActivity_ViewBinding(AutoPayHistoryDetailActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the activity's content
    // is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoPayHistoryDetailActivity_ViewBinding(AutoPayHistoryDetailActivity target,
      View source) {
    this.target = target;

    target.m_listRecycler = Utils.findRequiredViewAsType(source, R.id.listRecycler, "field 'm_listRecycler'", RecyclerView.class);
    target.m_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'm_title'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.smbTotalAmount = Utils.findRequiredViewAsType(source, R.id.smb_total_amount, "field 'smbTotalAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoPayHistoryDetailActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_listRecycler = null;
    target.m_title = null;
    target.logo = null;
    target.smbTotalAmount = null;
  }
}
