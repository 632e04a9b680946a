/*
 * Links each annotated view field of the activity to its layout view by resource id, and clears
 * those fields again on unbind. Every lookup is required. A missing id or a view of another type
 * fails, and the field description passed with the lookup names the field in the error.
 */
package com.quanedex.SMProject.Customer.Activities.forgetPassword;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class ForgetPassordActivity_ViewBinding implements Unbinder {
  private ForgetPassordActivity target;

  /**
   * The one-argument form uses the window's decor view as the search root, so the content view
   * must already be set.
   */
  public ForgetPassordActivity_ViewBinding(ForgetPassordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPassordActivity_ViewBinding(ForgetPassordActivity target, View source) {
    this.target = target;

    // The quoted string only names the field in the error raised when the lookup fails.
    target.m_tvsms = Utils.findRequiredViewAsType(source, R.id.tv_sms, "field 'm_tvsms'", TextView.class);
    target.m_etuserphone = Utils.findRequiredViewAsType(source, R.id.etuserphone, "field 'm_etuserphone'", EditText.class);
    target.m_code = Utils.findRequiredViewAsType(source, R.id.code, "field 'm_code'", EditText.class);
    target.m_newPassword1 = Utils.findRequiredViewAsType(source, R.id.newPassword, "field 'm_newPassword1'", EditText.class);
    target.m_newPassword2 = Utils.findRequiredViewAsType(source, R.id.newPassword2, "field 'm_newPassword2'", EditText.class);
    target.m_bttijiao = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'm_bttijiao'", Button.class);
    target.m_timeoutSecond = Utils.findRequiredViewAsType(source, R.id.timeoutSecond, "field 'm_timeoutSecond'", TextView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.backParent = Utils.findRequiredViewAsType(source, R.id.backParent, "field 'backParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ForgetPassordActivity target = this.target;
    // A second unbind throws, because the target reference is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so later calls hit the check above.
    this.target = null;

    target.m_tvsms = null;
    target.m_etuserphone = null;
    target.m_code = null;
    target.m_newPassword1 = null;
    target.m_newPassword2 = null;
    target.m_bttijiao = null;
    target.m_timeoutSecond = null;
    target.headerTitle = null;
    target.backParent = null;
  }
}
