/*
 * Fills InvoiceListHolder's seven view fields from an inflated item_invoice_list row and clears
 * them on unbind. ButterKnife.bind in the holder's constructor finds this class by the holder's
 * name. As a result, every field is set before onBindViewHolder reads it. A missing id or a view
 * of the wrong class fails at the moment the holder is created.
 */
package com.quanedex.SMProject.Customer.Activities.invoice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class InvoiceListAdapter$InvoiceListHolder_ViewBinding implements Unbinder {
  private InvoiceListAdapter.InvoiceListHolder target;

  public InvoiceListAdapter$InvoiceListHolder_ViewBinding(InvoiceListAdapter.InvoiceListHolder target,
      View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    // item_delete must be a TextView and container a LinearLayout, because the holder's declared
    // field types require those classes.
    target.itemDelete = Utils.findRequiredViewAsType(source, R.id.item_delete, "field 'itemDelete'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InvoiceListAdapter.InvoiceListHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvTitle = null;
    target.tvTag = null;
    target.ivEdit = null;
    target.itemDelete = null;
    target.ivSelect = null;
    target.container = null;
  }
}
