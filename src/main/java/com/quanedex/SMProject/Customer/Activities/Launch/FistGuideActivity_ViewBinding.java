/*
 * Binds the start button of FistGuideActivity to its view and clears that binding on unbind. The
 * one-argument constructor searches the activity's whole window.
 */
package com.quanedex.SMProject.Customer.Activities.Launch;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class FistGuideActivity_ViewBinding implements Unbinder {
  private FistGuideActivity target;

  public FistGuideActivity_ViewBinding(FistGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FistGuideActivity_ViewBinding(FistGuideActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the view is missing or is not a TextView.
    target.bt_startExp = Utils.findRequiredViewAsType(source, R.id.bt_now, "field 'bt_startExp'", TextView.class);
  }

  @Override
  public void unbind() {
    FistGuideActivity target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_startExp = null;
  }
}
