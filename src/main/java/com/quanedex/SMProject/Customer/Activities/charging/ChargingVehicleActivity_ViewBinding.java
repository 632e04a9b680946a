/*
 * Binds ChargingVehicleActivity's eight ButterKnife view fields by looking up each required view
 * in source, and unbind clears them again; no listeners are attached.
 */
package com.quanedex.SMProject.Customer.Activities.charging;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class ChargingVehicleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private ChargingVehicleActivity target;

  public ChargingVehicleActivity_ViewBinding(ChargingVehicleActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set, or
    // the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ChargingVehicleActivity_ViewBinding(ChargingVehicleActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when its id is missing or the view
    // is not of the requested type.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.txtRmb = Utils.findRequiredViewAsType(source, R.id.txt_rmb, "field 'txtRmb'", TextView.class);
    target.txtPayHint = Utils.findRequiredViewAsType(source, R.id.txt_pay_hint, "field 'txtPayHint'", TextView.class);
    target.txt11 = Utils.findRequiredViewAsType(source, R.id.txt_11, "field 'txt11'", TextView.class);
    target.txt21 = Utils.findRequiredViewAsType(source, R.id.txt_21, "field 'txt21'", TextView.class);
    target.txt31 = Utils.findRequiredViewAsType(source, R.id.txt_31, "field 'txt31'", TextView.class);
    target.txt41 = Utils.findRequiredViewAsType(source, R.id.txt_41, "field 'txt41'", TextView.class);
    target.txt51 = Utils.findRequiredViewAsType(source, R.id.txt_51, "field 'txt51'", TextView.class);
  }

  @Override
  public void unbind() {
    ChargingVehicleActivity target = this.target;
    // Guards against a second unbind; the field is cleared first, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.txtRmb = null;
    target.txtPayHint = null;
    target.txt11 = null;
    target.txt21 = null;
    target.txt31 = null;
    target.txt41 = null;
    target.txt51 = null;
  }
}
