/*
 * Binds ChargingCardListActivity's views to its fields and clears them on unbind. The one-argument
 * constructor searches the activity's decor view. Every lookup is required, so a missing id or a
 * view of the wrong type fails when binding, not later. unbind may run once only.
 */
package com.quanedex.SMProject.Customer.Activities.charging;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanedex.SMProject.Customer.R;

public class ChargingCardListActivity_ViewBinding implements Unbinder {
  private ChargingCardListActivity target;

  @UiThread
  public ChargingCardListActivity_ViewBinding(ChargingCardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargingCardListActivity_ViewBinding(ChargingCardListActivity target, View source) {
    this.target = target;

    // Each field is assigned directly, so these fields in the activity must not be private.
    target.txtCardNumber = Utils.findRequiredViewAsType(source, R.id.txt_card_number, "field 'txtCardNumber'", TextView.class);
    target.txtBalanceOf = Utils.findRequiredViewAsType(source, R.id.txt_balance_of, "field 'txtBalanceOf'", TextView.class);
    target.recycList = Utils.findRequiredViewAsType(source, R.id.recyc_list, "field 'recycList'", RecyclerView.class);
    target.refreshHeader = Utils.findRequiredViewAsType(source, R.id.refreshHeader, "field 'refreshHeader'", SmartRefreshLayout.class);
    target.txtNull = Utils.findRequiredViewAsType(source, R.id.txt_null, "field 'txtNull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargingCardListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw. The field clears below leave the activity
    // holding no view references.
    this.target = null;

    target.txtCardNumber = null;
    target.txtBalanceOf = null;
    target.recycList = null;
    target.refreshHeader = null;
    target.txtNull = null;
  }
}
