/*
 * Connects a PhotoDetailAdapter.ViewHolder's two image fields to views found in an inflated item
 * layout, and clears them again in unbind. The constructor looks up each view by id and type, and
 * unbind nulls the target so that a second call fails.
 */
package com.quanedex.SMProject.Customer.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class PhotoDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhotoDetailAdapter.ViewHolder target;

  @UiThread
  public PhotoDetailAdapter$ViewHolder_ViewBinding(PhotoDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is missing from the layout or
    // the view has a different type.
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhoto = null;
    target.ivDel = null;
  }
}
