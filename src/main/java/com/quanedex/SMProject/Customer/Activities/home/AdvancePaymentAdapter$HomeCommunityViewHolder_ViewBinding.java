/*
 * Connects each view field of an AdvancePaymentAdapter row holder to the view with the matching id
 * inside the row layout, then clears those fields again. The constructor does every lookup at once
 * against the given source view, and unbind reverses them.
 */
package com.quanedex.SMProject.Customer.Activities.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class AdvancePaymentAdapter$HomeCommunityViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is set to null by unbind, which is how a second unbind
   * is detected.
   */
  private AdvancePaymentAdapter.HomeCommunityViewHolder target;

  public AdvancePaymentAdapter$HomeCommunityViewHolder_ViewBinding(
      AdvancePaymentAdapter.HomeCommunityViewHolder target, View source) {
    this.target = target;

    // A lookup throws an exception naming the field if the id is missing from source or the view
    // has another class. So a layout that drops or retypes one of these views fails here, when the
    // row is created.
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.im_bill_type = Utils.findRequiredViewAsType(source, R.id.im_bill_type, "field 'im_bill_type'", ImageView.class);
    target.tv_bill_type = Utils.findRequiredViewAsType(source, R.id.tv_bill_type, "field 'tv_bill_type'", TextView.class);
    target.tv_amount_tip = Utils.findRequiredViewAsType(source, R.id.tv_amount_tip, "field 'tv_amount_tip'", TextView.class);
    // ll_line and ll_split are held as plain View, so any view class is accepted for these two
    // ids.
    target.ll_line = Utils.findRequiredView(source, R.id.ll_line, "field 'll_line'");
    target.ll_split = Utils.findRequiredView(source, R.id.ll_split, "field 'll_split'");
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdvancePaymentAdapter.HomeCommunityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw, rather than silently
    // nulling a holder that is already cleared.
    this.target = null;

    target.iv_select = null;
    target.tv_name = null;
    target.tv_amount = null;
    target.im_bill_type = null;
    target.tv_bill_type = null;
    target.tv_amount_tip = null;
    target.ll_line = null;
    target.ll_split = null;
    target.ll_title = null;
  }
}
