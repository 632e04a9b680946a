/*
 * Binds the record activity's invoice history panel by id into its field and clears it on unbind.
 * The one-argument constructor uses the window's decor view as the search root.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class AutoPayRecordActivity_ViewBinding implements Unbinder {
  private AutoPayRecordActivity target;

  @UiThread
  public AutoPayRecordActivity_ViewBinding(AutoPayRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoPayRecordActivity_ViewBinding(AutoPayRecordActivity target, View source) {
    this.target = target;

    target.invoiceHistoryPanel = Utils.findRequiredViewAsType(source, R.id.invoice_history_panel, "field 'invoiceHistoryPanel'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoPayRecordActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invoiceHistoryPanel = null;
  }
}
