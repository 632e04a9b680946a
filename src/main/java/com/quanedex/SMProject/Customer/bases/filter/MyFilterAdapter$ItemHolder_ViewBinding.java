/*
 * Looks up the container, title and delete-icon views inside an item row and stores them in the
 * ItemHolder's fields. unbind nulls all three and drops the holder, so it may run only once.
 */
package com.quanedex.SMProject.Customer.bases.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class MyFilterAdapter$ItemHolder_ViewBinding implements Unbinder {
  private MyFilterAdapter.ItemHolder target;

  public MyFilterAdapter$ItemHolder_ViewBinding(MyFilterAdapter.ItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the row or has a different view
    // class, so the layout must define all three ids.
    target.m_rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'm_rlContainer'", RelativeLayout.class);
    target.m_tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'm_tv_title'", TextView.class);
    target.m_iv_del = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'm_iv_del'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyFilterAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_rlContainer = null;
    target.m_tv_title = null;
    target.m_iv_del = null;
  }
}
