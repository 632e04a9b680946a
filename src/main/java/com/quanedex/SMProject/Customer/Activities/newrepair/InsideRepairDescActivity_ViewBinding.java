/*
 * Binds the activity's area and description containers, name, icon, house and due date views, next
 * button and both step panels, then clears them on unbind. Every lookup is a required-view call,
 * so a missing id or a wrong view type fails at bind time. The parent binding binds and clears its
 * own fields through the super calls.
 */
package com.quanedex.SMProject.Customer.Activities.newrepair;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class InsideRepairDescActivity_ViewBinding extends PublicRepairActivity_ViewBinding {
  private InsideRepairDescActivity target;

  public InsideRepairDescActivity_ViewBinding(InsideRepairDescActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public InsideRepairDescActivity_ViewBinding(InsideRepairDescActivity target, View source) {
    super(target, source);

    this.target = target;

    target.m_areasParent = Utils.findRequiredViewAsType(source, R.id.areasParent, "field 'm_areasParent'", LinearLayout.class);
    target.m_simpleDescParent = Utils.findRequiredViewAsType(source, R.id.simpleDescParent, "field 'm_simpleDescParent'", LinearLayout.class);
    target.m_repairName = Utils.findRequiredViewAsType(source, R.id.repairName, "field 'm_repairName'", TextView.class);
    target.m_icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'm_icon'", ImageView.class);
    target.m_house = Utils.findRequiredViewAsType(source, R.id.house, "field 'm_house'", TextView.class);
    target.m_dueDate = Utils.findRequiredViewAsType(source, R.id.dueDate, "field 'm_dueDate'", TextView.class);
    target.buttonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'buttonNext'", Button.class);
    target.firstStepPanel = Utils.findRequiredViewAsType(source, R.id.first_step_panel, "field 'firstStepPanel'", ScrollView.class);
    target.secondStepPanel = Utils.findRequiredViewAsType(source, R.id.second_step_panel, "field 'secondStepPanel'", ScrollView.class);
  }

  @Override
  public void unbind() {
    InsideRepairDescActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_areasParent = null;
    target.m_simpleDescParent = null;
    target.m_repairName = null;
    target.m_icon = null;
    target.m_house = null;
    target.m_dueDate = null;
    target.buttonNext = null;
    target.firstStepPanel = null;
    target.secondStepPanel = null;

    // The parent's bindings are cleared after this class's own fields.
    super.unbind();
  }
}
