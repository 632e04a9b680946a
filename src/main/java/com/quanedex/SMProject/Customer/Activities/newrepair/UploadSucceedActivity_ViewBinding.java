/*
 * Finds the action and descTitle TextViews, in the activity's decor view or in a given view, and
 * assigns them to the activity's fields. unbind clears both fields. ButterKnife's
 * findRequiredViewAsType throws if either id is missing or is not a TextView.
 */
package com.quanedex.SMProject.Customer.Activities.newrepair;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class UploadSucceedActivity_ViewBinding implements Unbinder {
  private UploadSucceedActivity target;

  public UploadSucceedActivity_ViewBinding(UploadSucceedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadSucceedActivity_ViewBinding(UploadSucceedActivity target, View source) {
    this.target = target;

    target.m_action = Utils.findRequiredViewAsType(source, R.id.action, "field 'm_action'", TextView.class);
    target.descTitle = Utils.findRequiredViewAsType(source, R.id.descTitle, "field 'descTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    UploadSucceedActivity target = this.target;
    // Because target is set to null below, a second call to unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_action = null;
    target.descTitle = null;
  }
}
