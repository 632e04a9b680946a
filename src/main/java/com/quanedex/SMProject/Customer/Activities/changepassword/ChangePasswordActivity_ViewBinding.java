/*
 * Connects ChangePasswordActivity's five view fields to their views by resource id. unbind later
 * clears them so the activity no longer holds the views.
 */
package com.quanedex.SMProject.Customer.Activities.changepassword;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.common.ClearEditText;
import com.quanedex.SMProject.Customer.common.ProgressView;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    // A required lookup fails with an exception if the id is missing or the view has another type,
    // instead of leaving the field null.
    target.m_next = Utils.findRequiredViewAsType(source, R.id.next, "field 'm_next'", Button.class);
    target.m_progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'm_progressView'", ProgressView.class);
    target.m_oldPassword = Utils.findRequiredViewAsType(source, R.id.oldPassword, "field 'm_oldPassword'", ClearEditText.class);
    target.m_password = Utils.findRequiredViewAsType(source, R.id.password, "field 'm_password'", ClearEditText.class);
    target.m_password2 = Utils.findRequiredViewAsType(source, R.id.password2, "field 'm_password2'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so this binding no longer refers to the
    // activity.
    this.target = null;

    target.m_next = null;
    target.m_progressView = null;
    target.m_oldPassword = null;
    target.m_password = null;
    target.m_password2 = null;
  }
}
