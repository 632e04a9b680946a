/*
 * Ties a HeaderHolder's two view fields to the header_parent and tv_title views inside the given
 * row, then clears them in unbind. The holder is kept so unbind can clear it.
 */
package com.quanedex.SMProject.Customer.bases.filter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class MyFilterAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private MyFilterAdapter.HeaderHolder target;

  public MyFilterAdapter$HeaderHolder_ViewBinding(MyFilterAdapter.HeaderHolder target, View source) {
    this.target = target;

    target.m_header_parent = Utils.findRequiredViewAsType(source, R.id.header_parent, "field 'm_header_parent'", RelativeLayout.class);
    target.m_tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'm_tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFilterAdapter.HeaderHolder target = this.target;
    // Unbinding twice throws, because the first call already dropped the holder reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_header_parent = null;
    target.m_tv_title = null;
  }
}
