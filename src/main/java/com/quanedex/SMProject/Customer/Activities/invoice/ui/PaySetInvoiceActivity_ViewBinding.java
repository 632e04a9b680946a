/*
 * Binds the invoice-settings screen's views to fields of the given PaySetInvoiceActivity, and
 * connects five clickable views to that activity's single onClick handler. The constructor finds
 * every view by id under a root view and casts each one to its field's type. It also keeps the
 * clickable views so their listeners can be removed later. unbind must be called at most once: it
 * clears the activity's view fields and detaches every listener this binding installed, so the
 * activity stops holding views after teardown.
 */
package com.quanedex.SMProject.Customer.Activities.invoice.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class PaySetInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private PaySetInvoiceActivity target;

  /**
   * These are kept only so unbind can remove the click listener installed on each view.
   * pBtConfirmView has no matching activity field.
   */
  private View tabPersonView;
  private View tabEnterpriseView;
  private View ivSelInvoiceTitleView;
  private View btConfirmView;
  private View pBtConfirmView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs or the required lookups fail.
   */
  public PaySetInvoiceActivity_ViewBinding(PaySetInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent under source or the view has the wrong type,
   * and the message names the field. A layout change that drops or retypes one of these views
   * therefore fails here, not later as a null field.
   */
  public PaySetInvoiceActivity_ViewBinding(final PaySetInvoiceActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.backParent = Utils.findRequiredViewAsType(source, R.id.backParent, "field 'backParent'", RelativeLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", RelativeLayout.class);
    target.tvTopTips = Utils.findRequiredViewAsType(source, R.id.tv_top_tips, "field 'tvTopTips'", TextView.class);
    target.ivPerson = Utils.findRequiredViewAsType(source, R.id.iv_person, "field 'ivPerson'", ImageView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    // For a clickable view, the plain view is fetched first so that one instance can be cast into
    // the field, remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tab_person, "field 'tabPerson' and method 'onClick'");
    target.tabPerson = Utils.castView(view, R.id.tab_person, "field 'tabPerson'", LinearLayout.class);
    tabPersonView = view;
    // The debouncing listener ignores further clicks until its reset is posted back to the main
    // thread, so a quick double tap reaches onClick once. Every clickable view forwards to the
    // same onClick, which receives the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivEnterprise = Utils.findRequiredViewAsType(source, R.id.iv_enterprise, "field 'ivEnterprise'", ImageView.class);
    target.tvEnterprise = Utils.findRequiredViewAsType(source, R.id.tv_enterprise, "field 'tvEnterprise'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_enterprise, "field 'tabEnterprise' and method 'onClick'");
    target.tabEnterprise = Utils.castView(view, R.id.tab_enterprise, "field 'tabEnterprise'", LinearLayout.class);
    tabEnterpriseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.et_invoice_title, "field 'etInvoiceTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_sel_invoice_title, "field 'ivSelInvoiceTitle' and method 'onClick'");
    target.ivSelInvoiceTitle = Utils.castView(view, R.id.iv_sel_invoice_title, "field 'ivSelInvoiceTitle'", ImageView.class);
    ivSelInvoiceTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTaxNumber = Utils.findRequiredViewAsType(source, R.id.et_tax_number, "field 'etTaxNumber'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bankName, "field 'etBankName'", EditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etTicketCollectorPhone = Utils.findRequiredViewAsType(source, R.id.et_ticket_collector_phone, "field 'etTicketCollectorPhone'", EditText.class);
    target.etTicketCollectorEmail = Utils.findRequiredViewAsType(source, R.id.et_ticket_collector_email, "field 'etTicketCollectorEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pEtInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.p_et_invoice_title, "field 'pEtInvoiceTitle'", EditText.class);
    target.pEtTicketCollectorPhone = Utils.findRequiredViewAsType(source, R.id.p_et_ticket_collector_phone, "field 'pEtTicketCollectorPhone'", EditText.class);
    target.pEtTicketCollectorEmail = Utils.findRequiredViewAsType(source, R.id.p_et_ticket_collector_email, "field 'pEtTicketCollectorEmail'", EditText.class);
    target.includeEnterprise = Utils.findRequiredViewAsType(source, R.id.include_enterprise, "field 'includeEnterprise'", ScrollView.class);
    target.includePerson = Utils.findRequiredViewAsType(source, R.id.include_person, "field 'includePerson'", ScrollView.class);
    // Only a listener is bound here: the activity has no field for this button, so nothing is
    // cast.
    view = Utils.findRequiredView(source, R.id.p_bt_confirm, "method 'onClick'");
    pBtConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaySetInvoiceActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching views already
    // nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.backParent = null;
    target.headerTitle = null;
    target.ivShare = null;
    target.headView = null;
    target.tvTopTips = null;
    target.ivPerson = null;
    target.tvPerson = null;
    target.tabPerson = null;
    target.ivEnterprise = null;
    target.tvEnterprise = null;
    target.tabEnterprise = null;
    target.etInvoiceTitle = null;
    target.ivSelInvoiceTitle = null;
    target.etTaxNumber = null;
    target.etBankName = null;
    target.etAccount = null;
    target.etAddress = null;
    target.etPhone = null;
    target.etTicketCollectorPhone = null;
    target.etTicketCollectorEmail = null;
    target.btConfirm = null;
    target.pEtInvoiceTitle = null;
    target.pEtTicketCollectorPhone = null;
    target.pEtTicketCollectorEmail = null;
    target.includeEnterprise = null;
    target.includePerson = null;

    // Listeners are removed before the references are dropped, so these views stop holding the
    // anonymous listeners that capture the activity.
    tabPersonView.setOnClickListener(null);
    tabPersonView = null;
    tabEnterpriseView.setOnClickListener(null);
    tabEnterpriseView = null;
    ivSelInvoiceTitleView.setOnClickListener(null);
    ivSelInvoiceTitleView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
    pBtConfirmView.setOnClickListener(null);
    pBtConfirmView = null;
  }
}
