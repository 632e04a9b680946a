/*
 * Binding class that looks up the avatar, text rows and action buttons of a visitor row by id and
 * stores them into the holder, then nulls all of them in unbind. Each lookup throws at bind time
 * if the row layout lacks that id or the view has a different type.
 */
package com.quanedex.SMProject.Customer.Activities.accesstoken.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.common.CircleImageView;

public class VisitorListAdapter$VisitorViewHolder_ViewBinding implements Unbinder {
  private VisitorListAdapter.VisitorViewHolder target;

  public VisitorListAdapter$VisitorViewHolder_ViewBinding(VisitorListAdapter.VisitorViewHolder target,
      View source) {
    this.target = target;

    // The avatar is bound as the app's CircleImageView, so the iv_head element in the row layout
    // must be that type or the lookup throws.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVillageName = Utils.findRequiredViewAsType(source, R.id.tv_village_name, "field 'tvVillageName'", TextView.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvRemoveVisitor = Utils.findRequiredViewAsType(source, R.id.tv_remove_visitor, "field 'tvRemoveVisitor'", TextView.class);
    target.tvApplyDelay = Utils.findRequiredViewAsType(source, R.id.tv_apply_delay, "field 'tvApplyDelay'", TextView.class);
    target.tvSendCode = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    // The error-message text names tv_look_code, which matches the holder's field name exactly as
    // it is written there.
    target.tv_look_code = Utils.findRequiredViewAsType(source, R.id.tv_look_code, "field 'tv_look_code'", TextView.class);
  }

  @Override
  public void unbind() {
    VisitorListAdapter.VisitorViewHolder target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the holder from keeping references to the row's views after
    // unbind.
    target.ivHead = null;
    target.tvName = null;
    target.tvVillageName = null;
    target.tvHouseName = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvRemoveVisitor = null;
    target.tvApplyDelay = null;
    target.tvSendCode = null;
    target.tv_look_code = null;
  }
}
