/*
 * Fills and clears PickTimeView's three view fields by id, in the form ButterKnife.bind expects.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class PickTimeView_ViewBinding implements Unbinder {
  private PickTimeView target;

  public PickTimeView_ViewBinding(PickTimeView target) {
    // The view is its own source, so the ids are looked up among its own children.
    this(target, target);
  }

  public PickTimeView_ViewBinding(PickTimeView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view has another type, so the layout
    // must contain all three views.
    target.pick_view = Utils.findRequiredViewAsType(source, R.id.pick_view, "field 'pick_view'", PickerView.class);
    target.m_surebutton = Utils.findRequiredViewAsType(source, R.id.sure_button, "field 'm_surebutton'", TextView.class);
    target.cancle_button = Utils.findRequiredViewAsType(source, R.id.cancle_button, "field 'cancle_button'", TextView.class);
  }

  @Override
  public void unbind() {
    PickTimeView target = this.target;
    // A second unbind fails here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pick_view = null;
    target.m_surebutton = null;
    target.cancle_button = null;
  }
}
