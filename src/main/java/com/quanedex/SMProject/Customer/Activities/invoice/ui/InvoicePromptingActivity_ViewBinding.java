/*
 * Connects the activity's seven view fields to views found by id under a given root, and clears
 * them again on unbind. Each lookup uses Utils.findRequiredViewAsType, which throws when the id is
 * missing or the view has another type, so the layout must contain all seven ids with matching
 * types.
 */
package com.quanedex.SMProject.Customer.Activities.invoice.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class InvoicePromptingActivity_ViewBinding implements Unbinder {
  private InvoicePromptingActivity target;

  public InvoicePromptingActivity_ViewBinding(InvoicePromptingActivity target) {
    // Without an explicit root, views are looked up in the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InvoicePromptingActivity_ViewBinding(InvoicePromptingActivity target, View source) {
    this.target = target;

    target.ivEntryKonw = Utils.findRequiredViewAsType(source, R.id.iv_entry_konw, "field 'ivEntryKonw'", ImageView.class);
    target.invoiceEntryPrompt = Utils.findRequiredViewAsType(source, R.id.invoice_entry_prompt, "field 'invoiceEntryPrompt'", LinearLayout.class);
    target.ivHistoryKnow = Utils.findRequiredViewAsType(source, R.id.iv_history_know, "field 'ivHistoryKnow'", ImageView.class);
    target.invoiceHistoryPrompt = Utils.findRequiredViewAsType(source, R.id.invoice_history_prompt, "field 'invoiceHistoryPrompt'", LinearLayout.class);
    target.ivMainKnow = Utils.findRequiredViewAsType(source, R.id.iv_main_know, "field 'ivMainKnow'", ImageView.class);
    target.invoiceMainPrompt = Utils.findRequiredViewAsType(source, R.id.invoice_main_prompt, "field 'invoiceMainPrompt'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    InvoicePromptingActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEntryKonw = null;
    target.invoiceEntryPrompt = null;
    target.ivHistoryKnow = null;
    target.invoiceHistoryPrompt = null;
    target.ivMainKnow = null;
    target.invoiceMainPrompt = null;
    target.container = null;
  }
}
