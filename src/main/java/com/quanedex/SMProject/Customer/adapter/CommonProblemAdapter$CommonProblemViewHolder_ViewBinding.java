/*
 * Connects the five views of a CommonProblemAdapter row holder to their layout ids, and
 * disconnects them again. ButterKnife.bind in the holder's constructor creates this object. The
 * constructor finds each view in the row, checks its type and stores it in the holder's fields.
 * unbind nulls those fields and may run only once.
 */
package com.quanedex.SMProject.Customer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class CommonProblemAdapter$CommonProblemViewHolder_ViewBinding implements Unbinder {
  private CommonProblemAdapter.CommonProblemViewHolder target;

  @UiThread
  public CommonProblemAdapter$CommonProblemViewHolder_ViewBinding(
      CommonProblemAdapter.CommonProblemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks the id or the view has another type;
    // the quoted text names the field in that error.
    target.itemPic = Utils.findRequiredViewAsType(source, R.id.item_pic, "field 'itemPic'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemIv = Utils.findRequiredViewAsType(source, R.id.item_iv, "field 'itemIv'", ImageView.class);
    target.itemLl = Utils.findRequiredViewAsType(source, R.id.item_ll, "field 'itemLl'", LinearLayout.class);
    target.itemRv = Utils.findRequiredViewAsType(source, R.id.item_rv, "field 'itemRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonProblemAdapter.CommonProblemViewHolder target = this.target;
    // target is cleared by the first unbind, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPic = null;
    target.itemName = null;
    target.itemIv = null;
    target.itemLl = null;
    target.itemRv = null;
  }
}
