/*
 * Finds the start-date, end-date and delete-icon views in a date-range row and stores them on a
 * SelDateHolder. unbind later clears those fields and forgets the holder, so a second unbind
 * throws.
 */
package com.quanedex.SMProject.Customer.bases.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class MyFilterAdapter$SelDateHolder_ViewBinding implements Unbinder {
  private MyFilterAdapter.SelDateHolder target;

  public MyFilterAdapter$SelDateHolder_ViewBinding(MyFilterAdapter.SelDateHolder target,
      View source) {
    this.target = target;

    // A required lookup: if any of these ids is absent or has the wrong view type, construction
    // fails instead of leaving a null field.
    target.tvSelStartDate = Utils.findRequiredViewAsType(source, R.id.tv_sel_start_date, "field 'tvSelStartDate'", TextView.class);
    target.tvSelEndDate = Utils.findRequiredViewAsType(source, R.id.tv_sel_end_date, "field 'tvSelEndDate'", TextView.class);
    target.m_iv_del = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'm_iv_del'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyFilterAdapter.SelDateHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelStartDate = null;
    target.tvSelEndDate = null;
    target.m_iv_del = null;
  }
}
