/*
 * Connects VerifyUserActivity's seven view fields to its layout by resource id, and clears them
 * when unbound.
 */
package com.quanedex.SMProject.Customer.Activities.changepassword;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.common.ProgressView;

public class VerifyUserActivity_ViewBinding implements Unbinder {
  private VerifyUserActivity target;

  public VerifyUserActivity_ViewBinding(VerifyUserActivity target) {
    // Uses the window's decor view as root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyUserActivity_ViewBinding(VerifyUserActivity target, View source) {
    this.target = target;

    target.m_progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'm_progressView'", ProgressView.class);
    target.m_phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'm_phone'", EditText.class);
    target.m_code = Utils.findRequiredViewAsType(source, R.id.code, "field 'm_code'", EditText.class);
    target.tv_sms = Utils.findRequiredViewAsType(source, R.id.tv_sms, "field 'tv_sms'", TextView.class);
    target.m_next = Utils.findRequiredViewAsType(source, R.id.next, "field 'm_next'", Button.class);
    target.timeoutParent = Utils.findRequiredViewAsType(source, R.id.timeoutParent, "field 'timeoutParent'", RelativeLayout.class);
    // The layout id timeoutSecond is bound to the field timeoutSeconds, so renaming either means
    // changing this line and the matching @BindView.
    target.timeoutSeconds = Utils.findRequiredViewAsType(source, R.id.timeoutSecond, "field 'timeoutSeconds'", TextView.class);
  }

  @Override
  public void unbind() {
    VerifyUserActivity target = this.target;
    // A repeated unbind throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_progressView = null;
    target.m_phone = null;
    target.m_code = null;
    target.tv_sms = null;
    target.m_next = null;
    target.timeoutParent = null;
    target.timeoutSeconds = null;
  }
}
