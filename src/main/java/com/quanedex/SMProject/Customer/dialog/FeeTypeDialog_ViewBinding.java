/*
 * Wires a FeeTypeDialog to its views: the constructor puts rv_list into the dialog's rvList field
 * and sends clicks on tv_ok and tv_cancel to the dialog's onClick. It keeps those two views so
 * that unbind can detach them again, and unbind may run only once.
 */
package com.quanedex.SMProject.Customer.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class FeeTypeDialog_ViewBinding implements Unbinder {
  private FeeTypeDialog target;

  private View view2131363838;

  private View view2131363751;

  /**
   * Searches the window's decor view, so the dialog's content must already be set; if an id is
   * missing, the lookup throws.
   */
  public FeeTypeDialog_ViewBinding(FeeTypeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeeTypeDialog_ViewBinding(final FeeTypeDialog target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    view2131363838 = view;
    // The debouncing listener drops a repeat tap that arrives before the earlier click has been
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131363751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeeTypeDialog target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;

    view2131363838.setOnClickListener(null);
    view2131363838 = null;
    view2131363751.setOnClickListener(null);
    view2131363751 = null;
  }
}
