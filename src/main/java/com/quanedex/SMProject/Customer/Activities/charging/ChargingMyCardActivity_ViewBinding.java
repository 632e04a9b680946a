/*
 * Binds the card activity's empty-state text view for ButterKnife. When only the activity is
 * given, the decor view is used as the lookup root. unbind nulls the field and throws if called a
 * second time.
 */
package com.quanedex.SMProject.Customer.Activities.charging;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class ChargingMyCardActivity_ViewBinding implements Unbinder {
  private ChargingMyCardActivity target;

  public ChargingMyCardActivity_ViewBinding(ChargingMyCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChargingMyCardActivity_ViewBinding(ChargingMyCardActivity target, View source) {
    this.target = target;

    target.txtNull = Utils.findRequiredViewAsType(source, R.id.txt_null, "field 'txtNull'", TextView.class);
  }

  @Override
  public void unbind() {
    ChargingMyCardActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNull = null;
  }
}
