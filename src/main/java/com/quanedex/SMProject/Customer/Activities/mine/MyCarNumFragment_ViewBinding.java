/*
 * Connects MyCarNumFragment's three view fields to views in the inflated layout when constructed,
 * and clears them again in unbind.
 */
package com.quanedex.SMProject.Customer.Activities.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class MyCarNumFragment_ViewBinding implements Unbinder {
  private MyCarNumFragment target;

  public MyCarNumFragment_ViewBinding(MyCarNumFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails at bind time instead of
    // leaving a null field.
    target.has_cat_setting = Utils.findRequiredViewAsType(source, R.id.has_cat_setting, "field 'has_cat_setting'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.add_person = Utils.findRequiredViewAsType(source, R.id.add_person, "field 'add_person'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCarNumFragment target = this.target;
    // A second unbind throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.has_cat_setting = null;
    target.title = null;
    target.add_person = null;
  }
}
