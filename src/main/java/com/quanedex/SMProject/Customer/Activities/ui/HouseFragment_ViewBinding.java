/*
 * ButterKnife binder for HouseFragment. The constructor looks up five views by id in source and
 * stores them in the fragment's fields. findRequiredViewAsType throws if a view is missing or has
 * the wrong type, and the quoted field name goes into that error message. unbind sets those fields
 * and the stored target to null.
 */
package com.quanedex.SMProject.Customer.Activities.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class HouseFragment_ViewBinding implements Unbinder {
  private HouseFragment target;

  public HouseFragment_ViewBinding(HouseFragment target, View source) {
    this.target = target;

    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.m_recycleMineHouseList = Utils.findRequiredViewAsType(source, R.id.recycleMineHouseList, "field 'm_recycleMineHouseList'", RecyclerView.class);
    target.m_bindNewHouse = Utils.findRequiredViewAsType(source, R.id.bindNewHouse, "field 'm_bindNewHouse'", ImageView.class);
    target.m_emptyParent = Utils.findRequiredViewAsType(source, R.id.emptyParent, "field 'm_emptyParent'", RelativeLayout.class);
    target.rl_tip_container = Utils.findRequiredViewAsType(source, R.id.rl_tip_container, "field 'rl_tip_container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HouseFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.m_recycleMineHouseList = null;
    target.m_bindNewHouse = null;
    target.m_emptyParent = null;
    target.rl_tip_container = null;
  }
}
