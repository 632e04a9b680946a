/*
 * Binds ChargingCommonListActivity's list, scan icon and phone text to its fields, and wires the
 * scan icon's click to the activity's onClick. Every lookup is required, so a missing id or a view
 * of the wrong type fails when binding. unbind clears the fields, removes the click listener, and
 * throws if called a second time.
 */
package com.quanedex.SMProject.Customer.Activities.charging;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class ChargingCommonListActivity_ViewBinding implements Unbinder {
  private ChargingCommonListActivity target;

  /**
   * Kept so that unbind can remove the click listener after the activity's imgScan field is
   * nulled.
   */
  private View imgScanView;

  @UiThread
  public ChargingCommonListActivity_ViewBinding(ChargingCommonListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargingCommonListActivity_ViewBinding(final ChargingCommonListActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyc_list, "field 'recyclerView'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the click binding. The lookup's description names both,
    // so an error message points at either use.
    target.imgScan = Utils.castView(view = Utils.findRequiredView(source, R.id.img_scan, "field 'imgScan' and method 'onClick'"), R.id.img_scan, "field 'imgScan'", ImageView.class);
    imgScanView = view;
    // DebouncingOnClickListener stops rapid repeat taps from each opening the scanner.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.txt_phone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txt_phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargingCommonListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.imgScan = null;
    target.txt_phone = null;

    // The listener captures target, so it is removed here to drop that reference from the view.
    imgScanView.setOnClickListener(null);
    imgScanView = null;
  }
}
