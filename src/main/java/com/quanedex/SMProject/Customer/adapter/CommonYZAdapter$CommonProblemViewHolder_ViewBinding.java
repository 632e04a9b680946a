/*
 * Connects the five views of a CommonYZAdapter row holder to their layout ids and clears them on
 * unbind. ButterKnife.bind in the holder's constructor builds this object, which looks up each
 * view, checks its type and assigns it to the holder's field of the same quoted name.
 */
package com.quanedex.SMProject.Customer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class CommonYZAdapter$CommonProblemViewHolder_ViewBinding implements Unbinder {
  private CommonYZAdapter.CommonProblemViewHolder target;

  @UiThread
  public CommonYZAdapter$CommonProblemViewHolder_ViewBinding(
      CommonYZAdapter.CommonProblemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from item_common_problem_yz or the view has another
    // type.
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.goods_pic = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goods_pic'", ImageView.class);
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
    target.goods_num = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goods_num'", TextView.class);
    target.goods_price = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goods_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonYZAdapter.CommonProblemViewHolder target = this.target;
    // unbind nulls target first, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.goods_pic = null;
    target.goods_name = null;
    target.goods_num = null;
    target.goods_price = null;
  }
}
