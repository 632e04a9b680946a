/*
 * Binds HealthyReportActivity's two text views by id and clears them on unbind, in the form
 * ButterKnife.bind expects.
 */
package com.quanedex.SMProject.Customer.Activities.HealthyBar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class HealthyReportActivity_ViewBinding implements Unbinder {
  private HealthyReportActivity target;

  public HealthyReportActivity_ViewBinding(HealthyReportActivity target) {
    // For an activity the lookup root is the window's decor view, which holds the content from
    // setContentView, so binding must happen after that call.
    this(target, target.getWindow().getDecorView());
  }

  public HealthyReportActivity_ViewBinding(HealthyReportActivity target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_healthy_name, "field 'tv_name'", TextView.class);
    target.tv_idCard = Utils.findRequiredViewAsType(source, R.id.tv_healthy_idcard, "field 'tv_idCard'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthyReportActivity target = this.target;
    // Unbinding twice throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_idCard = null;
  }
}
