/*
 * Binds the row holder's seven view fields to their views by id when it is constructed, and sets
 * them back to null in unbind. findRequiredViewAsType throws if a view is missing or has the wrong
 * type. A second unbind throws because target has already been cleared.
 */
package com.quanedex.SMProject.Customer.Activities.advancepay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class AdvPayListAdapter$AdvPayListViewHolder_ViewBinding implements Unbinder {
  private AdvPayListAdapter.AdvPayListViewHolder target;

  @UiThread
  public AdvPayListAdapter$AdvPayListViewHolder_ViewBinding(
      AdvPayListAdapter.AdvPayListViewHolder target, View source) {
    this.target = target;

    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvBillTitle = Utils.findRequiredViewAsType(source, R.id.tv_bill_title, "field 'tvBillTitle'", TextView.class);
    target.tvTagChewei = Utils.findRequiredViewAsType(source, R.id.tv_tag_chewei, "field 'tvTagChewei'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.selectMonthPanel = Utils.findRequiredViewAsType(source, R.id.select_month_panel, "field 'selectMonthPanel'", LinearLayout.class);
    target.tvItemMoney = Utils.findRequiredViewAsType(source, R.id.tv_item_money, "field 'tvItemMoney'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvPayListAdapter.AdvPayListViewHolder target = this.target;
    // target becomes null after the first unbind, which makes this check reject repeated calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.tvBillTitle = null;
    target.tvTagChewei = null;
    target.tvMonth = null;
    target.selectMonthPanel = null;
    target.tvItemMoney = null;
    target.tvDesc = null;
  }
}
