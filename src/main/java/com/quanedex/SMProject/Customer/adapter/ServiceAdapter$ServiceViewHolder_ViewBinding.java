/*
 * Fills in the container, title and nested RecyclerView fields of a
 * ServiceAdapter.ServiceViewHolder by looking each one up by id in the item view, and clears them
 * in unbind. The target is held only between construction and unbind.
 */
package com.quanedex.SMProject.Customer.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class ServiceAdapter$ServiceViewHolder_ViewBinding implements Unbinder {
  private ServiceAdapter.ServiceViewHolder target;

  @UiThread
  public ServiceAdapter$ServiceViewHolder_ViewBinding(ServiceAdapter.ServiceViewHolder target,
      View source) {
    this.target = target;

    // The container must be a FrameLayout and the nested list a RecyclerView, or the lookup throws
    // with a message naming the field.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.itemRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_recycler_view, "field 'itemRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceAdapter.ServiceViewHolder target = this.target;
    // A repeated unbind throws, because the target is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.tvTitle = null;
    target.itemRecyclerView = null;
  }
}
