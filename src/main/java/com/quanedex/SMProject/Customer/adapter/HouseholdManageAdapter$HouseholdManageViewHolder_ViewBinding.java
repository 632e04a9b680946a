/*
 * Binds the five views of a household member row to
 * HouseholdManageAdapter.HouseholdManageViewHolder and clears them again through ButterKnife's
 * Unbinder contract. unbind may be called only once.
 */
package com.quanedex.SMProject.Customer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class HouseholdManageAdapter$HouseholdManageViewHolder_ViewBinding implements Unbinder {
  private HouseholdManageAdapter.HouseholdManageViewHolder target;

  /**
   * Each lookup fails with an error naming the quoted field if item_household_list lacks the id or
   * the view has another class.
   */
  public HouseholdManageAdapter$HouseholdManageViewHolder_ViewBinding(
      HouseholdManageAdapter.HouseholdManageViewHolder target, View source) {
    this.target = target;

    target.itemPhoto = Utils.findRequiredViewAsType(source, R.id.item_photo, "field 'itemPhoto'", ImageView.class);
    target.itemFullName = Utils.findRequiredViewAsType(source, R.id.item_fullName, "field 'itemFullName'", TextView.class);
    target.itemRelation = Utils.findRequiredViewAsType(source, R.id.item_relation, "field 'itemRelation'", TextView.class);
    target.itemAccount = Utils.findRequiredViewAsType(source, R.id.item_account, "field 'itemAccount'", TextView.class);
    target.itemDeleteResident = Utils.findRequiredViewAsType(source, R.id.item_delete_resident, "field 'itemDeleteResident'", ImageView.class);
  }

  @Override
  public void unbind() {
    HouseholdManageAdapter.HouseholdManageViewHolder target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the row's views from the holder.
    target.itemPhoto = null;
    target.itemFullName = null;
    target.itemRelation = null;
    target.itemAccount = null;
    target.itemDeleteResident = null;
  }
}
