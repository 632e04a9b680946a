/*
 * Generated-style ButterKnife binder that looks up the screen's views by resource ID and stores
 * them in CameraBroadcastActivity's fields, then clears those fields again on unbind. The
 * constructor must run after the activity's layout is set, because every lookup is required.
 * unbind() is the matching teardown and may run only once per binder.
 */
package com.quanedex.SMProject.Customer.Activities.newcomplaint;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.view.RoundRectImageView;

public class CameraBroadcastActivity_ViewBinding implements Unbinder {
  private CameraBroadcastActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  public CameraBroadcastActivity_ViewBinding(CameraBroadcastActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CameraBroadcastActivity_ViewBinding(CameraBroadcastActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call fails at construction if the ID is missing or the view has
    // a different class, so a layout change surfaces here, not later.
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", LinearLayout.class);
    target.backParent = Utils.findRequiredViewAsType(source, R.id.backParent, "field 'backParent'", RelativeLayout.class);
    target.currentVillage = Utils.findRequiredViewAsType(source, R.id.currentVillage, "field 'currentVillage'", TextView.class);
    target.horizonTabLayout = Utils.findRequiredViewAsType(source, R.id.horizon_tab_layout, "field 'horizonTabLayout'", TabLayout.class);
    target.rvMallSel = Utils.findRequiredViewAsType(source, R.id.rv_mall_sel, "field 'rvMallSel'", RecyclerView.class);
    target.tianyan_empty = Utils.findRequiredViewAsType(source, R.id.tianyan_empty, "field 'tianyan_empty'", LinearLayout.class);
    target.tianyan_data = Utils.findRequiredViewAsType(source, R.id.tianyan_data, "field 'tianyan_data'", LinearLayout.class);
    target.ty_item_name = Utils.findRequiredViewAsType(source, R.id.ty_item_name, "field 'ty_item_name'", TextView.class);
    target.tianyan_bg = Utils.findRequiredViewAsType(source, R.id.tianyan_bg, "field 'tianyan_bg'", RoundRectImageView.class);
  }

  @Override
  public void unbind() {
    CameraBroadcastActivity target = this.target;
    // A second unbind throws rather than silently doing nothing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address = null;
    target.backParent = null;
    target.currentVillage = null;
    target.horizonTabLayout = null;
    target.rvMallSel = null;
    target.tianyan_empty = null;
    target.tianyan_data = null;
    target.ty_item_name = null;
    target.tianyan_bg = null;
  }
}
