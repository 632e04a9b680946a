/*
 * Connects ImagActivity's two view fields to the views with those ids under a root view, and
 * clears them again in unbind; the one-argument constructor uses the activity window's decor view
 * as that root.
 */
package com.quanedex.SMProject.Customer.Activities.repair;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.utils.permission.TransformativeImageView;

public class ImagActivity_ViewBinding implements Unbinder {
  private ImagActivity target;

  public ImagActivity_ViewBinding(ImagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImagActivity_ViewBinding(ImagActivity target, View source) {
    this.target = target;

    // A missing view, or one of another type, fails here with the quoted field name in the
    // message.
    target.m_iv = Utils.findRequiredViewAsType(source, R.id.iv_ssss, "field 'm_iv'", TransformativeImageView.class);
    target.m_ivback = Utils.findRequiredViewAsType(source, R.id.ivback, "field 'm_ivback'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImagActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_iv = null;
    target.m_ivback = null;
  }
}
