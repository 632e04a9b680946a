/*
 * Binding class that fills the four view fields of a door-row holder by id and clears them again
 * in unbind.
 */
package com.quanedex.SMProject.Customer.Activities.accesstoken.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class OpenDoorAdapter$MyOpenDoorViewHolder_ViewBinding implements Unbinder {
  private OpenDoorAdapter.MyOpenDoorViewHolder target;

  public OpenDoorAdapter$MyOpenDoorViewHolder_ViewBinding(OpenDoorAdapter.MyOpenDoorViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or has a different
    // type; the string only names the field in that error.
    target.ivDoorType = Utils.findRequiredViewAsType(source, R.id.iv_door_type, "field 'ivDoorType'", ImageView.class);
    target.tvDoorName = Utils.findRequiredViewAsType(source, R.id.tv_door_name, "field 'tvDoorName'", TextView.class);
    target.tvOpenDoor = Utils.findRequiredViewAsType(source, R.id.tv_open_door, "field 'tvOpenDoor'", TextView.class);
    target.tvBLOpenDoor = Utils.findRequiredViewAsType(source, R.id.tv_bl_open_door, "field 'tvBLOpenDoor'", TextView.class);
  }

  @Override
  public void unbind() {
    OpenDoorAdapter.MyOpenDoorViewHolder target = this.target;
    // unbind can succeed only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDoorType = null;
    target.tvDoorName = null;
    target.tvOpenDoor = null;
    target.tvBLOpenDoor = null;
  }
}
