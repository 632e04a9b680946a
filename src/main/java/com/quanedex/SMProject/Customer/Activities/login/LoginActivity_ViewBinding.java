/*
 * Binds the views LoginActivity uses and clears them on unbind. Each annotated field is looked up
 * by id in a root view and cast to its declared type. unbind nulls the same fields so the views
 * can be released.
 */
package com.quanedex.SMProject.Customer.Activities.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without a given root, the window's decor view is searched, so the views must exist once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.tv_sms = Utils.findRequiredViewAsType(source, R.id.tv_sms, "field 'tv_sms'", TextView.class);
    target.m_btnRegister = Utils.findRequiredViewAsType(source, R.id.btnRegister, "field 'm_btnRegister'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call to unbind throws, because the target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.et_username = null;
    target.et_code = null;
    target.tv_sms = null;
    target.m_btnRegister = null;
  }
}
