/*
 * Finds add_person, title and has_cat_setting in the fragment's view and assigns them to its
 * fields. Utils.findRequiredViewAsType throws if an id is missing or the view is of another type.
 * unbind nulls the fields and the target once, and a second call throws.
 */
package com.quanedex.SMProject.Customer.Activities.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

/**
 * Binds the parking tab's button, title and settings row.
 */
public class CarPositionFragment_ViewBinding implements Unbinder {
  private CarPositionFragment target;

  /**
   * source must be the inflated fragment view that holds all three ids.
   */
  public CarPositionFragment_ViewBinding(CarPositionFragment target, View source) {
    this.target = target;

    target.add_person = Utils.findRequiredViewAsType(source, R.id.add_person, "field 'add_person'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.has_cat_setting = Utils.findRequiredViewAsType(source, R.id.has_cat_setting, "field 'has_cat_setting'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CarPositionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add_person = null;
    target.title = null;
    target.has_cat_setting = null;
  }
}
