/*
 * Binds the login activity's view fields by resource id and clears them again. The constructor
 * looks up all fourteen views at once, and unbind nulls the same fields and can run only once per
 * binding.
 */
package com.quanedex.SMProject.Customer.Activities.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class PasswardLoginActivity_ViewBinding implements Unbinder {
  private PasswardLoginActivity target;

  /**
   * Uses the window's decor view as the root, so setContentView must run first, as onCreateView
   * does before ButterKnife.bind.
   */
  public PasswardLoginActivity_ViewBinding(PasswardLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PasswardLoginActivity_ViewBinding(PasswardLoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // text names the field in that error.
    target.et_Username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_Username'", EditText.class);
    target.et_Passward = Utils.findRequiredViewAsType(source, R.id.et_passward, "field 'et_Passward'", EditText.class);
    target.tv_Land = Utils.findRequiredViewAsType(source, R.id.tv_land, "field 'tv_Land'", TextView.class);
    target.all_linearLayout = Utils.findRequiredViewAsType(source, R.id.all_linearLayout, "field 'all_linearLayout'", LinearLayout.class);
    target.all_pwd_linearLayout = Utils.findRequiredViewAsType(source, R.id.all_pwd_linearLayout, "field 'all_pwd_linearLayout'", LinearLayout.class);
    target.wx_login_img = Utils.findRequiredViewAsType(source, R.id.wx_login_img, "field 'wx_login_img'", ImageView.class);
    target.m_smsLogin = Utils.findRequiredViewAsType(source, R.id.smsLogin, "field 'm_smsLogin'", TextView.class);
    target.m_btnRegister = Utils.findRequiredViewAsType(source, R.id.btnRegister, "field 'm_btnRegister'", TextView.class);
    target.m_forgetPassword = Utils.findRequiredViewAsType(source, R.id.forgetPassword, "field 'm_forgetPassword'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.dialog_close = Utils.findRequiredViewAsType(source, R.id.dialog_close, "field 'dialog_close'", ImageView.class);
    target.privacyProtocol = Utils.findRequiredViewAsType(source, R.id.privacyProtocol, "field 'privacyProtocol'", TextView.class);
    target.agreementParent = Utils.findRequiredViewAsType(source, R.id.agreementParent, "field 'agreementParent'", TextView.class);
  }

  @Override
  public void unbind() {
    PasswardLoginActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_Username = null;
    target.et_Passward = null;
    target.tv_Land = null;
    target.all_linearLayout = null;
    target.all_pwd_linearLayout = null;
    target.wx_login_img = null;
    target.m_smsLogin = null;
    target.m_btnRegister = null;
    target.m_forgetPassword = null;
    target.cancel = null;
    target.tv_submit = null;
    target.dialog_close = null;
    target.privacyProtocol = null;
    target.agreementParent = null;
  }
}
