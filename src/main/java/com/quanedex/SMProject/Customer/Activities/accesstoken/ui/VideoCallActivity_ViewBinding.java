/*
 * Binds VideoCallActivity's three TextView fields to views in its layout, and unbind sets them
 * back to null; a second unbind throws.
 */
package com.quanedex.SMProject.Customer.Activities.accesstoken.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class VideoCallActivity_ViewBinding implements Unbinder {
  private VideoCallActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set.
   */
  public VideoCallActivity_ViewBinding(VideoCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoCallActivity_ViewBinding(VideoCallActivity target, View source) {
    this.target = target;

    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
    target.tvNuitName = Utils.findRequiredViewAsType(source, R.id.tv_nuit_name, "field 'tvNuitName'", TextView.class);
    target.tvOpenDoor = Utils.findRequiredViewAsType(source, R.id.tv_open_door, "field 'tvOpenDoor'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoCallActivity target = this.target;
    // Throws on a repeated unbind, because the target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHouseName = null;
    target.tvNuitName = null;
    target.tvOpenDoor = null;
  }
}
