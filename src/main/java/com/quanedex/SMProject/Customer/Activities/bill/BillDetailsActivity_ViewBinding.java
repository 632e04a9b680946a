/*
 * Binds the four views BillDetailsActivity needs by looking each one up by id in a root view and
 * assigning it to the activity's field, and clears those fields again on unbind.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class BillDetailsActivity_ViewBinding implements Unbinder {
  private BillDetailsActivity target;

  @UiThread
  public BillDetailsActivity_ViewBinding(BillDetailsActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillDetailsActivity_ViewBinding(BillDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or has another view type, so the layout
    // must contain all four views.
    target.m_listRecycler = Utils.findRequiredViewAsType(source, R.id.listRecycler, "field 'm_listRecycler'", RecyclerView.class);
    target.m_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'm_title'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.smbTotalAmount = Utils.findRequiredViewAsType(source, R.id.smb_total_amount, "field 'smbTotalAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailsActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_listRecycler = null;
    target.m_title = null;
    target.logo = null;
    target.smbTotalAmount = null;
  }
}
