/*
 * Assigns the date text and selection icon of a SelValidDateAdapter.MyViewHolder from views found
 * by id in the item layout, and releases them in unbind. The binding holds its target only until
 * unbind, which nulls both fields and the target.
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

public class SelValidDateAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelValidDateAdapter.MyViewHolder target;

  @UiThread
  public SelValidDateAdapter$MyViewHolder_ViewBinding(SelValidDateAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelValidDateAdapter.MyViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateTime = null;
    target.ivSelect = null;
  }
}
