/*
 * Binds SignActivity's signature view, sends both button clicks to its onViewClicked, and removes
 * those listeners again on unbind.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.Activities.AutomaticPay.view.LinePathView;
import com.quanedex.SMProject.Customer.R;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  /**
   * The button views are kept so unbind can detach their listeners later.
   */
  private View reWriteBtnView;

  private View sureBtnView;

  public SignActivity_ViewBinding(SignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    target.mPathView = Utils.findRequiredViewAsType(source, R.id.signView, "field 'mPathView'", LinePathView.class);
    view = Utils.findRequiredView(source, R.id.reWriteBtn, "method 'onViewClicked'");
    reWriteBtnView = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, so a fast double tap
    // on confirm does not save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sureBtn, "method 'onViewClicked'");
    sureBtnView = view;
    // Both buttons call the same method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    // A repeated unbind throws instead of detaching twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPathView = null;

    // Detaching the listeners stops clicks after unbind from reaching an activity whose fields are
    // now null.
    reWriteBtnView.setOnClickListener(null);
    reWriteBtnView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
