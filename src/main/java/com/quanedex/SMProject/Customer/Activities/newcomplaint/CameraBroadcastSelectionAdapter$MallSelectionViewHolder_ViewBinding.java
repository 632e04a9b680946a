/*
 * ButterKnife binder for one camera row's view holder. It looks up the row container, the icon and
 * the name text inside the inflated item view. unbind() nulls these fields and can run only once.
 */
package com.quanedex.SMProject.Customer.Activities.newcomplaint;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class CameraBroadcastSelectionAdapter$MallSelectionViewHolder_ViewBinding implements Unbinder {
  private CameraBroadcastSelectionAdapter.MallSelectionViewHolder target;

  /**
   * There is no activity-style constructor; the holder's own item view is always the search root.
   */
  public CameraBroadcastSelectionAdapter$MallSelectionViewHolder_ViewBinding(
      CameraBroadcastSelectionAdapter.MallSelectionViewHolder target, View source) {
    this.target = target;

    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.tianyan_item_temp = Utils.findRequiredViewAsType(source, R.id.tianyan_item_temp, "field 'tianyan_item_temp'", ImageView.class);
    target.tianyan_item_name = Utils.findRequiredViewAsType(source, R.id.tianyan_item_name, "field 'tianyan_item_name'", TextView.class);
  }

  @Override
  public void unbind() {
    CameraBroadcastSelectionAdapter.MallSelectionViewHolder target = this.target;
    // The target is cleared before the fields, so a repeated call throws instead of nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.tianyan_item_temp = null;
    target.tianyan_item_name = null;
  }
}
