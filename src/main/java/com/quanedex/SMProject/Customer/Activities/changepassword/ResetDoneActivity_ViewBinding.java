/*
 * Connects ResetDoneActivity's progress view and done text to its layout, and clears them when
 * unbound.
 */
package com.quanedex.SMProject.Customer.Activities.changepassword;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.common.ProgressView;

public class ResetDoneActivity_ViewBinding implements Unbinder {
  private ResetDoneActivity target;

  public ResetDoneActivity_ViewBinding(ResetDoneActivity target) {
    // Searches the activity's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public ResetDoneActivity_ViewBinding(ResetDoneActivity target, View source) {
    this.target = target;

    target.m_progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'm_progressView'", ProgressView.class);
    // A required lookup that fails throws at bind time, instead of giving a null later.
    target.m_done = Utils.findRequiredViewAsType(source, R.id.done, "field 'm_done'", TextView.class);
  }

  @Override
  public void unbind() {
    ResetDoneActivity target = this.target;
    // Calling unbind a second time throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_progressView = null;
    target.m_done = null;
  }
}
