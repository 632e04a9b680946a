/*
 * Binds the five views that HouseholdManageActivity marks with @BindView to its fields, and clears
 * them again on unbind.
 */
package com.quanedex.SMProject.Customer.Activities.householdmanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class HouseholdManageActivity_ViewBinding implements Unbinder {
  private HouseholdManageActivity target;

  public HouseholdManageActivity_ViewBinding(HouseholdManageActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public HouseholdManageActivity_ViewBinding(HouseholdManageActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type under source, and the quoted field name is
    // used in the error if it is missing.
    target.houseTv = Utils.findRequiredViewAsType(source, R.id.house_tv, "field 'houseTv'", TextView.class);
    target.selectHouse = Utils.findRequiredViewAsType(source, R.id.select_house, "field 'selectHouse'", LinearLayout.class);
    target.residentRv = Utils.findRequiredViewAsType(source, R.id.resident_rv, "field 'residentRv'", RecyclerView.class);
    target.addHousehold = Utils.findRequiredViewAsType(source, R.id.add_household, "field 'addHousehold'", ImageView.class);
    target.cz_ll = Utils.findRequiredViewAsType(source, R.id.cz_ll, "field 'cz_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HouseholdManageActivity target = this.target;
    // A second unbind throws because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.houseTv = null;
    target.selectHouse = null;
    target.residentRv = null;
    target.addHousehold = null;
    target.cz_ll = null;
  }
}
