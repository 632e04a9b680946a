/*
 * Binds the views of BindHouseActivity's layout into the activity's fields, and later releases
 * them. Both constructors end up in the two-argument one, which looks up each view id under a root
 * view and assigns it to the matching field. unbind() reverses this once: it nulls every field it
 * set. It throws if called again.
 */
package com.quanedex.SMProject.Customer.Activities.mine_house;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class BindHouseActivity_ViewBinding implements Unbinder {
  private BindHouseActivity target;

  /**
   * With no root view given, the window's decor view is used, so lookups search the whole activity
   * layout. This requires that the activity's content view is already set.
   */
  public BindHouseActivity_ViewBinding(BindHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup uses ButterKnife's findRequiredViewAsType, which fails with an exception naming
   * the field if the id is absent under source or the view is not of the requested class. A layout
   * change that drops or retypes any of these views therefore fails at bind time rather than
   * later.
   */
  public BindHouseActivity_ViewBinding(BindHouseActivity target, View source) {
    this.target = target;

    target.m_choosePlotParent = Utils.findRequiredViewAsType(source, R.id.choosePlotParent, "field 'm_choosePlotParent'", RelativeLayout.class);
    target.m_chooseBuildingParent = Utils.findRequiredViewAsType(source, R.id.chooseBuildingParent, "field 'm_chooseBuildingParent'", RelativeLayout.class);
    target.m_chooseUnitParent = Utils.findRequiredViewAsType(source, R.id.chooseUnitParent, "field 'm_chooseUnitParent'", RelativeLayout.class);
    target.m_chooseHouseParent = Utils.findRequiredViewAsType(source, R.id.chooseHouseParent, "field 'm_chooseHouseParent'", RelativeLayout.class);
    target.m_choosedVillage = Utils.findRequiredViewAsType(source, R.id.choosedVillage, "field 'm_choosedVillage'", TextView.class);
    target.m_choosedBuilding = Utils.findRequiredViewAsType(source, R.id.choosedBuilding, "field 'm_choosedBuilding'", TextView.class);
    target.m_choosedUnit = Utils.findRequiredViewAsType(source, R.id.choosedUnit, "field 'm_choosedUnit'", TextView.class);
    target.m_choosedHouse = Utils.findRequiredViewAsType(source, R.id.choosedHouse, "field 'm_choosedHouse'", TextView.class);
    target.m_buttonConfirm = Utils.findRequiredViewAsType(source, R.id.buttonConfirm, "field 'm_buttonConfirm'", Button.class);
    // Field names do not always match ids: tv_phone comes from R.id.phone, tv_code from R.id.code
    // and timeoutSeconds from R.id.timeoutSecond. Renaming either side needs the other kept in
    // step.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'tv_phone'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.code, "field 'tv_code'", TextView.class);
    target.m_tv_sms = Utils.findRequiredViewAsType(source, R.id.tv_sms, "field 'm_tv_sms'", TextView.class);
    // et_id_card is looked up as a TextView, so the layout view only has to be a TextView or a
    // subclass of it.
    target.et_id_card = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card'", TextView.class);
    target.timeoutParent = Utils.findRequiredViewAsType(source, R.id.timeoutParent, "field 'timeoutParent'", RelativeLayout.class);
    target.timeoutSeconds = Utils.findRequiredViewAsType(source, R.id.timeoutSecond, "field 'timeoutSeconds'", TextView.class);
    target.llErrorTips = Utils.findRequiredViewAsType(source, R.id.ll_error_tips, "field 'llErrorTips'", LinearLayout.class);
    target.tvErrorTips = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'tvErrorTips'", TextView.class);
    // right_tv is bound to the view with id change_city.
    target.right_tv = Utils.findRequiredViewAsType(source, R.id.change_city, "field 'right_tv'", TextView.class);
    target.relation_0 = Utils.findRequiredViewAsType(source, R.id.relation_0, "field 'relation_0'", LinearLayout.class);
    target.relation_1 = Utils.findRequiredViewAsType(source, R.id.relation_1, "field 'relation_1'", LinearLayout.class);
    target.relation_7 = Utils.findRequiredViewAsType(source, R.id.relation_7, "field 'relation_7'", LinearLayout.class);
    target.relation_0_iv = Utils.findRequiredViewAsType(source, R.id.relation_0_iv, "field 'relation_0_iv'", ImageView.class);
    target.relation_1_iv = Utils.findRequiredViewAsType(source, R.id.relation_1_iv, "field 'relation_1_iv'", ImageView.class);
    target.relation_7_iv = Utils.findRequiredViewAsType(source, R.id.relation_7_iv, "field 'relation_7_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is cleared before the fields are nulled. A
    // second unbind() then sees null and throws "Bindings already cleared." instead of touching
    // the activity again.
    BindHouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set back to null here. A view added to the
    // constructor needs a matching line in this list.
    target.m_choosePlotParent = null;
    target.m_chooseBuildingParent = null;
    target.m_chooseUnitParent = null;
    target.m_chooseHouseParent = null;
    target.m_choosedVillage = null;
    target.m_choosedBuilding = null;
    target.m_choosedUnit = null;
    target.m_choosedHouse = null;
    target.m_buttonConfirm = null;
    target.tv_phone = null;
    target.tv_code = null;
    target.m_tv_sms = null;
    target.et_id_card = null;
    target.timeoutParent = null;
    target.timeoutSeconds = null;
    target.llErrorTips = null;
    target.tvErrorTips = null;
    target.right_tv = null;
    target.relation_0 = null;
    target.relation_1 = null;
    target.relation_7 = null;
    target.relation_0_iv = null;
    target.relation_1_iv = null;
    target.relation_7_iv = null;
  }
}
