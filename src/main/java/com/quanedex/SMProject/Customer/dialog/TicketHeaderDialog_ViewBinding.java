/*
 * Uses ButterKnife to set TicketHeaderDialog's rvList from the view with id rv_list, and clears it
 * again on unbind.
 */
package com.quanedex.SMProject.Customer.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

/**
 * Binds the title list of TicketHeaderDialog. The dialog binds against its inflated content view.
 */
public class TicketHeaderDialog_ViewBinding implements Unbinder {
  private TicketHeaderDialog target;

  public TicketHeaderDialog_ViewBinding(TicketHeaderDialog target) {
    // Without an explicit source view, the lookup runs against the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TicketHeaderDialog_ViewBinding(TicketHeaderDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TicketHeaderDialog target = this.target;
    // A second unbind fails, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
