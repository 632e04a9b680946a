/*
 * Looks up each view of a register screen in a view hierarchy, stores it in the matching field of
 * an OldRegisterActivity, and clears those fields again on request. The constructor does every
 * lookup at once, so the fields are filled only after it returns. unbind must follow construction
 * and works only once: it drops its own reference to the target and throws on a second call.
 */
package com.quanedex.SMProject.Customer.Activities.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

/**
 * Implements Butter Knife's Unbinder, so a holder can release every bound field through unbind
 * without knowing which fields exist.
 */
public class OldRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind and null afterwards, which is how a repeated unbind is
   * detected.
   */
  private OldRegisterActivity target;

  public OldRegisterActivity_ViewBinding(OldRegisterActivity target) {
    // Searches from the window's decor view, so every id below must be in the activity's current
    // content; running this before the content view is set makes the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, so the lookups can be limited to any hierarchy that holds these ids.
   */
  public OldRegisterActivity_ViewBinding(OldRegisterActivity target, View source) {
    this.target = target;

    // Each call finds the view by id under source and casts it to the given class. Butter Knife
    // throws if the id is absent, and the quoted field name goes into that error. A view of the
    // wrong class also fails here rather than at first use.
    target.m_phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'm_phone'", EditText.class);
    target.m_code = Utils.findRequiredViewAsType(source, R.id.code, "field 'm_code'", EditText.class);
    // Lookups run in order, and an exception stops the constructor, so a missing id leaves the
    // fields after it unset.
    target.timeoutParent = Utils.findRequiredViewAsType(source, R.id.timeoutParent, "field 'timeoutParent'", RelativeLayout.class);
    target.timeoutSeconds = Utils.findRequiredViewAsType(source, R.id.timeoutSecond, "field 'timeoutSeconds'", TextView.class);
    target.m_visiableParent = Utils.findRequiredViewAsType(source, R.id.visiableParent, "field 'm_visiableParent'", RelativeLayout.class);
    target.m_seePassword = Utils.findRequiredViewAsType(source, R.id.seePassword, "field 'm_seePassword'", ImageView.class);
    target.m_password = Utils.findRequiredViewAsType(source, R.id.password, "field 'm_password'", EditText.class);
    target.m_password2 = Utils.findRequiredViewAsType(source, R.id.password2, "field 'm_password2'", EditText.class);
    target.m_register = Utils.findRequiredViewAsType(source, R.id.register, "field 'm_register'", Button.class);
    target.m_tv_sms = Utils.findRequiredViewAsType(source, R.id.tv_sms, "field 'm_tv_sms'", TextView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.backParent = Utils.findRequiredViewAsType(source, R.id.backParent, "field 'backParent'", RelativeLayout.class);
    target.bind_show = Utils.findRequiredViewAsType(source, R.id.bind_show, "field 'bind_show'", LinearLayout.class);
    target.sex_select_man = Utils.findRequiredViewAsType(source, R.id.sex_select_man, "field 'sex_select_man'", LinearLayout.class);
    target.sex_select_woman = Utils.findRequiredViewAsType(source, R.id.sex_select_woman, "field 'sex_select_woman'", LinearLayout.class);
    target.select_yz = Utils.findRequiredViewAsType(source, R.id.select_yz, "field 'select_yz'", LinearLayout.class);
    target.select_fyz = Utils.findRequiredViewAsType(source, R.id.select_fyz, "field 'select_fyz'", LinearLayout.class);
    target.sex_select_man_img = Utils.findRequiredViewAsType(source, R.id.sex_select_man_img, "field 'sex_select_man_img'", ImageView.class);
    target.sex_select_man_tv = Utils.findRequiredViewAsType(source, R.id.sex_select_man_tv, "field 'sex_select_man_tv'", TextView.class);
    target.sex_select_woman_img = Utils.findRequiredViewAsType(source, R.id.sex_select_woman_img, "field 'sex_select_woman_img'", ImageView.class);
    target.sex_select_woman_tv = Utils.findRequiredViewAsType(source, R.id.sex_select_woman_tv, "field 'sex_select_woman_tv'", TextView.class);
    target.select_yz_img = Utils.findRequiredViewAsType(source, R.id.select_yz_img, "field 'select_yz_img'", ImageView.class);
    target.select_yz_tv = Utils.findRequiredViewAsType(source, R.id.select_yz_tv, "field 'select_yz_tv'", TextView.class);
    target.select_fyz_img = Utils.findRequiredViewAsType(source, R.id.select_fyz_img, "field 'select_fyz_img'", ImageView.class);
    target.select_fyz_tv = Utils.findRequiredViewAsType(source, R.id.select_fyz_tv, "field 'select_fyz_tv'", TextView.class);
    target.select_yz_ll = Utils.findRequiredViewAsType(source, R.id.select_yz_ll, "field 'select_yz_ll'", LinearLayout.class);
    target.sex_select_man_ll = Utils.findRequiredViewAsType(source, R.id.sex_select_man_ll, "field 'sex_select_man_ll'", LinearLayout.class);
    target.select_yz_info = Utils.findRequiredViewAsType(source, R.id.select_yz_info, "field 'select_yz_info'", TextView.class);
    target.show_toast = Utils.findRequiredViewAsType(source, R.id.show_toast, "field 'show_toast'", TextView.class);
    // Bound as a TextView, so the layout element with this id must be a TextView or a subclass.
    target.agreementParent = Utils.findRequiredViewAsType(source, R.id.agreementParent, "field 'agreementParent'", TextView.class);
    target.privacyProtocol = Utils.findRequiredViewAsType(source, R.id.privacyProtocol, "field 'privacyProtocol'", TextView.class);
    // Bound as an ImageView, so the element with id switch1 must be an ImageView or a subclass.
    target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switch1'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local so the check and the clearing below use one reference after
    // this.target is reset.
    OldRegisterActivity target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity stops holding the views; code that reads these
    // fields after unbind gets null.
    target.m_phone = null;
    target.m_code = null;
    target.timeoutParent = null;
    target.timeoutSeconds = null;
    target.m_visiableParent = null;
    target.m_seePassword = null;
    target.m_password = null;
    target.m_password2 = null;
    target.m_register = null;
    target.m_tv_sms = null;
    target.headerTitle = null;
    target.backParent = null;
    target.bind_show = null;
    target.sex_select_man = null;
    target.sex_select_woman = null;
    target.select_yz = null;
    target.select_fyz = null;
    target.sex_select_man_img = null;
    target.sex_select_man_tv = null;
    target.sex_select_woman_img = null;
    target.sex_select_woman_tv = null;
    target.select_yz_img = null;
    target.select_yz_tv = null;
    target.select_fyz_img = null;
    target.select_fyz_tv = null;
    target.select_yz_ll = null;
    target.sex_select_man_ll = null;
    target.select_yz_info = null;
    target.show_toast = null;
    target.agreementParent = null;
    target.privacyProtocol = null;
    target.switch1 = null;
  }
}
