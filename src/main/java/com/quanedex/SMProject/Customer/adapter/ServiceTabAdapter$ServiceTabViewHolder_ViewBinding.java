/*
 * Wires the icon, label and new-badge views of a ServiceTabAdapter.ServiceTabViewHolder to fields
 * by id lookup, and nulls them in unbind. unbind can run only once; a second call throws because
 * the target was already cleared.
 */
package com.quanedex.SMProject.Customer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class ServiceTabAdapter$ServiceTabViewHolder_ViewBinding implements Unbinder {
  private ServiceTabAdapter.ServiceTabViewHolder target;

  @UiThread
  public ServiceTabAdapter$ServiceTabViewHolder_ViewBinding(
      ServiceTabAdapter.ServiceTabViewHolder target, View source) {
    this.target = target;

    target.ivTab = Utils.findRequiredViewAsType(source, R.id.iv_tab, "field 'ivTab'", ImageView.class);
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    // The badge image is required like the other two views, so a layout without it fails here
    // rather than later during binding.
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceTabAdapter.ServiceTabViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTab = null;
    target.tvTab = null;
    target.ivNew = null;
  }
}
