/*
 * Finds the required container view inside a root view and stores it in the activity's field.
 * unbind() nulls that field and may run only once; a second call throws.
 */
package com.quanedex.SMProject.Customer.Activities.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

/**
 * Binds the container that the reveal animation runs on.
 */
public class ComingSoonActivity_ViewBinding implements Unbinder {
  private ComingSoonActivity target;

  /**
   * Uses the window's decor view as the root, so the whole activity window is searched.
   */
  public ComingSoonActivity_ViewBinding(ComingSoonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComingSoonActivity_ViewBinding(ComingSoonActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ComingSoonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
