/*
 * Looks up each view of one automatic-pay list row by its resource id and stores it in the
 * matching field of an AutoListAdapter.AutoListHolder. unbind clears those fields again. The
 * constructor must run against the inflated row before any holder field is read. unbind may be
 * called only once per binding.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class AutoListAdapter$AutoListHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private AutoListAdapter.AutoListHolder target;

  @UiThread
  public AutoListAdapter$AutoListHolder_ViewBinding(AutoListAdapter.AutoListHolder target, View source) {
    this.target = target;

    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.ivUnbind = Utils.findRequiredViewAsType(source, R.id.iv_unbind, "field 'ivUnbind'", ImageView.class);
    target.tvReadAgreement = Utils.findRequiredViewAsType(source, R.id.tv_read_agreement, "field 'tvReadAgreement'", TextView.class);
    target.ivTagStopAgree = Utils.findRequiredViewAsType(source, R.id.iv_tag_stop_agree, "field 'ivTagStopAgree'", ImageView.class);
    target.ivTagLegalAgree = Utils.findRequiredViewAsType(source, R.id.iv_tag_legal_agree, "field 'ivTagLegalAgree'", ImageView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPayStarttime = Utils.findRequiredViewAsType(source, R.id.tv_pay_starttime, "field 'tvPayStarttime'", TextView.class);
    target.tvPayPeriod = Utils.findRequiredViewAsType(source, R.id.tv_pay_period, "field 'tvPayPeriod'", TextView.class);
    target.tvPayProject = Utils.findRequiredViewAsType(source, R.id.tv_pay_project, "field 'tvPayProject'", TextView.class);
    target.xiyiPanel = Utils.findRequiredViewAsType(source, R.id.xiyi_panel, "field 'xiyiPanel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the holder into a local and nulls the stored reference before touching any field. It
    // then nulls each view field so the holder no longer refers to the row views. A second call
    // finds target already null and throws IllegalStateException instead of clearing twice.
    AutoListAdapter.AutoListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEdit = null;
    target.ivUnbind = null;
    target.tvReadAgreement = null;
    target.ivTagStopAgree = null;
    target.ivTagLegalAgree = null;
    target.tvApplyTime = null;
    target.tvName = null;
    target.tvIdcard = null;
    target.tvBankNumber = null;
    target.tvBankName = null;
    target.tvPhone = null;
    target.tvPayStarttime = null;
    target.tvPayPeriod = null;
    target.tvPayProject = null;
    target.xiyiPanel = null;
  }
}
