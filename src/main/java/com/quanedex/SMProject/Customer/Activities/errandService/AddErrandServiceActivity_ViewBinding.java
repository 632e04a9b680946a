/*
 * Binds the errand-creation activity's own views into its fields, on top of the bindings its
 * repair superclass makes, and releases them again on unbind. The constructor runs the superclass
 * binding first and then looks up each id in the given root view. unbind clears these fields and
 * then lets the superclass clear its own, so release runs in the reverse order of binding.
 */
package com.quanedex.SMProject.Customer.Activities.errandService;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.Activities.newrepair.PublicRepairActivity_ViewBinding;
import com.quanedex.SMProject.Customer.R;

public class AddErrandServiceActivity_ViewBinding extends PublicRepairActivity_ViewBinding {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private AddErrandServiceActivity target;

  public AddErrandServiceActivity_ViewBinding(AddErrandServiceActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddErrandServiceActivity_ViewBinding(AddErrandServiceActivity target, View source) {
    // The superclass binds the shared repair-form fields before the errand fields below.
    super(target, source);

    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view has another type, and
    // the message names the field.
    target.m_house = Utils.findRequiredViewAsType(source, R.id.house, "field 'm_house'", TextView.class);
    target.secondStepPanel = Utils.findRequiredViewAsType(source, R.id.second_step_panel, "field 'secondStepPanel'", ScrollView.class);
    target.ivRightAction = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivRightAction'", ImageView.class);
    target.etServiceNo = Utils.findRequiredViewAsType(source, R.id.et_service_no, "field 'etServiceNo'", EditText.class);
    target.etReceivePhone = Utils.findRequiredViewAsType(source, R.id.et_receive_phone, "field 'etReceivePhone'", EditText.class);
    target.etReceiveAddress = Utils.findRequiredViewAsType(source, R.id.et_receive_address, "field 'etReceiveAddress'", EditText.class);
    target.tvPaotuiType = Utils.findRequiredViewAsType(source, R.id.tv_paotui_type, "field 'tvPaotuiType'", TextView.class);
    target.paotuiTypeParent = Utils.findRequiredViewAsType(source, R.id.paotui_type_parent, "field 'paotuiTypeParent'", RelativeLayout.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.inputLefting = Utils.findRequiredViewAsType(source, R.id.inputLefting, "field 'inputLefting'", TextView.class);
    target.cb_home = Utils.findRequiredViewAsType(source, R.id.cb_home, "field 'cb_home'", CheckBox.class);
    target.cb_other = Utils.findRequiredViewAsType(source, R.id.cb_other, "field 'cb_other'", CheckBox.class);
  }

  @Override
  public void unbind() {
    AddErrandServiceActivity target = this.target;
    // A second call fails with IllegalStateException instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_house = null;
    target.secondStepPanel = null;
    target.ivRightAction = null;
    target.etServiceNo = null;
    target.etReceivePhone = null;
    target.etReceiveAddress = null;
    target.tvPaotuiType = null;
    target.paotuiTypeParent = null;
    target.etRemark = null;
    target.inputLefting = null;
    target.cb_home = null;
    target.cb_other = null;

    // The superclass clears its own fields last, mirroring the constructor, which bound them
    // first.
    super.unbind();
  }
}
