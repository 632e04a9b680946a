/*
 * Attaches four views of the MineHouseActivity layout to the activity's fields by resource id, and
 * detaches them in unbind. Each lookup throws if the view is missing or is of another type. Each
 * binding can be unbound once.
 */
package com.quanedex.SMProject.Customer.Activities.mine_house;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class MineHouseActivity_ViewBinding implements Unbinder {
  private MineHouseActivity target;

  public MineHouseActivity_ViewBinding(MineHouseActivity target) {
    // With no root given, lookups search the window's decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public MineHouseActivity_ViewBinding(MineHouseActivity target, View source) {
    this.target = target;

    target.m_recycleMineHouseList = Utils.findRequiredViewAsType(source, R.id.recycleMineHouseList, "field 'm_recycleMineHouseList'", RecyclerView.class);
    target.m_bindNewHouse = Utils.findRequiredViewAsType(source, R.id.bindNewHouse, "field 'm_bindNewHouse'", ImageView.class);
    target.m_emptyParent = Utils.findRequiredViewAsType(source, R.id.emptyParent, "field 'm_emptyParent'", RelativeLayout.class);
    target.rl_tip_container = Utils.findRequiredViewAsType(source, R.id.rl_tip_container, "field 'rl_tip_container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MineHouseActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_recycleMineHouseList = null;
    target.m_bindNewHouse = null;
    target.m_emptyParent = null;
    target.rl_tip_container = null;
  }
}
