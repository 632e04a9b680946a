/*
 * Binds each view field of AddInvoiceActivity to its layout view by id and clears them again on
 * unbind. The constructor looks up all sixteen fields in one pass, and unbind sets the same
 * sixteen back to null. The instance keeps the target only between binding and unbinding, so
 * unbind works once.
 */
package com.quanedex.SMProject.Customer.Activities.invoice.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class AddInvoiceActivity_ViewBinding implements Unbinder {
  private AddInvoiceActivity target;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * layout.
   */
  public AddInvoiceActivity_ViewBinding(AddInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Keeps the target so unbind can later clear the same fields.
   */
  public AddInvoiceActivity_ViewBinding(AddInvoiceActivity target, View source) {
    this.target = target;

    // Butter Knife's required lookup fails at once when an id is missing or has a different view
    // type, so a layout change breaks here rather than with a null later.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.backParent = Utils.findRequiredViewAsType(source, R.id.backParent, "field 'backParent'", RelativeLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", RelativeLayout.class);
    target.etInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.et_invoice_title, "field 'etInvoiceTitle'", EditText.class);
    target.etTaxNumber = Utils.findRequiredViewAsType(source, R.id.et_tax_number, "field 'etTaxNumber'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bankName, "field 'etBankName'", EditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvSetTitle = Utils.findRequiredViewAsType(source, R.id.tv_set_title, "field 'tvSetTitle'", TextView.class);
    target.swSetDefault = Utils.findRequiredViewAsType(source, R.id.sw_set_default, "field 'swSetDefault'", Switch.class);
    target.tvHintRed = Utils.findRequiredViewAsType(source, R.id.tv_hint_red, "field 'tvHintRed'", TextView.class);
    target.tvHintNormal = Utils.findRequiredViewAsType(source, R.id.tv_hint_normal, "field 'tvHintNormal'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  public void unbind() {
    AddInvoiceActivity target = this.target;
    // A second unbind throws because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the instance no longer holds the activity.
    this.target = null;

    target.ivBack = null;
    target.backParent = null;
    target.headerTitle = null;
    target.ivShare = null;
    target.headView = null;
    target.etInvoiceTitle = null;
    target.etTaxNumber = null;
    target.etBankName = null;
    target.etAccount = null;
    target.etAddress = null;
    target.etPhone = null;
    target.tvSetTitle = null;
    target.swSetDefault = null;
    target.tvHintRed = null;
    target.tvHintNormal = null;
    target.tvSave = null;
  }
}
