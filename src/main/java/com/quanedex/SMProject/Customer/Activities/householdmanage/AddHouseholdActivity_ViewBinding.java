/*
 * Resolves each view field of AddHouseholdActivity from a view tree and clears them again on
 * unbind. The one-argument constructor uses the activity window's decor view as the root. The
 * two-argument constructor looks up all 22 ids under source with findRequiredViewAsType, which
 * throws with the quoted field name when an id is absent or its view has another type. unbind
 * works once: it drops target first, so a second call throws IllegalStateException.
 */
package com.quanedex.SMProject.Customer.Activities.householdmanage;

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

public class AddHouseholdActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private AddHouseholdActivity target;

  public AddHouseholdActivity_ViewBinding(AddHouseholdActivity target) {
    // Searching from the decor view reaches everything in the content view, so the layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddHouseholdActivity_ViewBinding(AddHouseholdActivity target, View source) {
    this.target = target;

    // The quoted field description is only used in the exception message when the lookup fails.
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.idCard, "field 'idCard'", EditText.class);
    target.relations = Utils.findRequiredViewAsType(source, R.id.relations, "field 'relations'", RelativeLayout.class);
    target.relationsTv = Utils.findRequiredViewAsType(source, R.id.relations_tv, "field 'relationsTv'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
    target.idCardFront = Utils.findRequiredViewAsType(source, R.id.id_card_front, "field 'idCardFront'", ImageView.class);
    target.idCardReverseSide = Utils.findRequiredViewAsType(source, R.id.id_card_reverse_side, "field 'idCardReverseSide'", ImageView.class);
    target.relationship_ll = Utils.findRequiredViewAsType(source, R.id.relationship_ll, "field 'relationship_ll'", LinearLayout.class);
    target.relation_0 = Utils.findRequiredViewAsType(source, R.id.relation_0, "field 'relation_0'", LinearLayout.class);
    target.relation_1 = Utils.findRequiredViewAsType(source, R.id.relation_1, "field 'relation_1'", LinearLayout.class);
    target.relation_7 = Utils.findRequiredViewAsType(source, R.id.relation_7, "field 'relation_7'", LinearLayout.class);
    target.relationship_1 = Utils.findRequiredViewAsType(source, R.id.relationship_1, "field 'relationship_1'", LinearLayout.class);
    target.relationship_2 = Utils.findRequiredViewAsType(source, R.id.relationship_2, "field 'relationship_2'", LinearLayout.class);
    target.relationship_3 = Utils.findRequiredViewAsType(source, R.id.relationship_3, "field 'relationship_3'", LinearLayout.class);
    target.relation_0_iv = Utils.findRequiredViewAsType(source, R.id.relation_0_iv, "field 'relation_0_iv'", ImageView.class);
    target.relation_1_iv = Utils.findRequiredViewAsType(source, R.id.relation_1_iv, "field 'relation_1_iv'", ImageView.class);
    target.relation_7_iv = Utils.findRequiredViewAsType(source, R.id.relation_7_iv, "field 'relation_7_iv'", ImageView.class);
    target.relationship_1_iv = Utils.findRequiredViewAsType(source, R.id.relationship_1_iv, "field 'relationship_1_iv'", ImageView.class);
    target.relationship_2_iv = Utils.findRequiredViewAsType(source, R.id.relationship_2_iv, "field 'relationship_2_iv'", ImageView.class);
    target.relationship_3_iv = Utils.findRequiredViewAsType(source, R.id.relationship_3_iv, "field 'relationship_3_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddHouseholdActivity target = this.target;
    // Guards against a second unbind, which would otherwise null an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding stops referencing the activity.
    this.target = null;

    // After these assignments the activity no longer holds any bound view, so any listener that
    // touches one after unbind would hit null.
    target.address = null;
    target.name = null;
    target.mobile = null;
    target.idCard = null;
    target.relations = null;
    target.relationsTv = null;
    target.submit = null;
    target.idCardFront = null;
    target.idCardReverseSide = null;
    target.relationship_ll = null;
    target.relation_0 = null;
    target.relation_1 = null;
    target.relation_7 = null;
    target.relationship_1 = null;
    target.relationship_2 = null;
    target.relationship_3 = null;
    target.relation_0_iv = null;
    target.relation_1_iv = null;
    target.relation_7_iv = null;
    target.relationship_1_iv = null;
    target.relationship_2_iv = null;
    target.relationship_3_iv = null;
  }
}
