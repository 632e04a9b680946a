/*
 * Binds each of the 17 @BindView fields of YJLoginActivity to its view by id, and clears them all
 * again on unbind. The constructors fill the fields, and unbind nulls them and allows only one
 * call.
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

/**
 * Implements Unbinder, so whoever holds this object can release the activity's view references.
 */
public class YJLoginActivity_ViewBinding implements Unbinder {
  private YJLoginActivity target;

  public YJLoginActivity_ViewBinding(YJLoginActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set, as
    // onCreateView does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup searches under source.
   */
  public YJLoginActivity_ViewBinding(YJLoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the stated class;
    // the quoted field name appears in that error. Each type here must match the layout.
    target.et_Username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_Username'", EditText.class);
    target.et_Passward = Utils.findRequiredViewAsType(source, R.id.et_passward, "field 'et_Passward'", EditText.class);
    target.tv_Land = Utils.findRequiredViewAsType(source, R.id.tv_land, "field 'tv_Land'", TextView.class);
    target.all_linearLayout = Utils.findRequiredViewAsType(source, R.id.all_linearLayout, "field 'all_linearLayout'", LinearLayout.class);
    target.all_pwd_linearLayout = Utils.findRequiredViewAsType(source, R.id.all_pwd_linearLayout, "field 'all_pwd_linearLayout'", LinearLayout.class);
    target.wx_login_img = Utils.findRequiredViewAsType(source, R.id.wx_login_img, "field 'wx_login_img'", ImageView.class);
    target.yj_login = Utils.findRequiredViewAsType(source, R.id.yj_login, "field 'yj_login'", TextView.class);
    target.m_smsLogin = Utils.findRequiredViewAsType(source, R.id.smsLogin, "field 'm_smsLogin'", ImageView.class);
    target.m_btnRegister = Utils.findRequiredViewAsType(source, R.id.btnRegister, "field 'm_btnRegister'", TextView.class);
    target.m_forgetPassword = Utils.findRequiredViewAsType(source, R.id.forgetPassword, "field 'm_forgetPassword'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", ImageView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", ImageView.class);
    target.dialog_close = Utils.findRequiredViewAsType(source, R.id.dialog_close, "field 'dialog_close'", ImageView.class);
    target.privacyProtocol = Utils.findRequiredViewAsType(source, R.id.privacyProtocol, "field 'privacyProtocol'", TextView.class);
    target.agreementParent = Utils.findRequiredViewAsType(source, R.id.agreementParent, "field 'agreementParent'", TextView.class);
    target.yingsi_tv = Utils.findRequiredViewAsType(source, R.id.yingsi_tv, "field 'yingsi_tv'", TextView.class);
    target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switch1'", ImageView.class);
  }

  @Override
  public void unbind() {
    YJLoginActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field. The activity must not use these views after unbind.
    target.et_Username = null;
    target.et_Passward = null;
    target.tv_Land = null;
    target.all_linearLayout = null;
    target.all_pwd_linearLayout = null;
    target.wx_login_img = null;
    target.yj_login = null;
    target.m_smsLogin = null;
    target.m_btnRegister = null;
    target.m_forgetPassword = null;
    target.cancel = null;
    target.tv_submit = null;
    target.dialog_close = null;
    target.privacyProtocol = null;
    target.agreementParent = null;
    target.yingsi_tv = null;
    target.switch1 = null;
  }
}
