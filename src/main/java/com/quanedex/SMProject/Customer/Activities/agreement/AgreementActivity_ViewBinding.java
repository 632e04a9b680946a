/*
 * Binds the activity's m_content field to the view with id content, found in the given source view
 * or, by default, in the window's decor view, and sets the field back to null on unbind.
 */
package com.quanedex.SMProject.Customer.Activities.agreement;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

/**
 * Binds the text view that shows the agreement text.
 */
public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  public AgreementActivity_ViewBinding(AgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
    this.target = target;

    target.m_content = Utils.findRequiredViewAsType(source, R.id.content, "field 'm_content'", TextView.class);
  }

  @Override
  public void unbind() {
    AgreementActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_content = null;
  }
}
