/*
 * Connects the single question-title TextView of a CommonProblemItemAdapter row holder to its
 * layout id. unbind clears it and may run only once, because target is nulled on the first call.
 */
package com.quanedex.SMProject.Customer.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class CommonProblemItemAdapter$CommonProblemItemViewHolder_ViewBinding implements Unbinder {
  private CommonProblemItemAdapter.CommonProblemItemViewHolder target;

  @UiThread
  public CommonProblemItemAdapter$CommonProblemItemViewHolder_ViewBinding(
      CommonProblemItemAdapter.CommonProblemItemViewHolder target, View source) {
    this.target = target;

    // Throws if item_item_tv is missing from the row layout or is not a TextView.
    target.itemItemTv = Utils.findRequiredViewAsType(source, R.id.item_item_tv, "field 'itemItemTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonProblemItemAdapter.CommonProblemItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemItemTv = null;
  }
}
