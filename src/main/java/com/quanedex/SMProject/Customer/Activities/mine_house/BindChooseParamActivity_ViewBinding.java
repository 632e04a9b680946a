/*
 * Binds the activity's paramsRecycler view by id, looking it up in the window's decor view unless
 * a source view is given, and clears it again in unbind.
 */
package com.quanedex.SMProject.Customer.Activities.mine_house;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class BindChooseParamActivity_ViewBinding implements Unbinder {
  private BindChooseParamActivity target;

  public BindChooseParamActivity_ViewBinding(BindChooseParamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindChooseParamActivity_ViewBinding(BindChooseParamActivity target, View source) {
    this.target = target;

    target.m_paramsRecycler = Utils.findRequiredViewAsType(source, R.id.paramsRecycler, "field 'm_paramsRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BindChooseParamActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_paramsRecycler = null;
  }
}
