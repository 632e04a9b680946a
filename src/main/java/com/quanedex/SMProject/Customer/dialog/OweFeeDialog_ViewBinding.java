/*
 * Fills OweFeeDialog's five view fields by looking up each id in the source view and casting the
 * result to the field's type. unbind clears the fields again and may be called only once; no click
 * listeners are attached.
 */
package com.quanedex.SMProject.Customer.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class OweFeeDialog_ViewBinding implements Unbinder {
  private OweFeeDialog target;

  /**
   * Uses the window's decor view, so the content layout must already be set; a missing id or a
   * wrong view type makes the lookup throw.
   */
  public OweFeeDialog_ViewBinding(OweFeeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public OweFeeDialog_ViewBinding(OweFeeDialog target, View source) {
    this.target = target;

    target.ivQf = Utils.findRequiredViewAsType(source, R.id.iv_qf, "field 'ivQf'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_qf_title, "field 'tvTitle'", TextView.class);
    target.tvQf = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvQf'", TextView.class);
    target.tvIsOwe = Utils.findRequiredViewAsType(source, R.id.tv_is_owe, "field 'tvIsOwe'", TextView.class);
    target.rvOwnDetail = Utils.findRequiredViewAsType(source, R.id.rv_owe_detail, "field 'rvOwnDetail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OweFeeDialog target = this.target;
    // A cleared target marks a finished unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQf = null;
    target.tvTitle = null;
    target.tvQf = null;
    target.tvIsOwe = null;
    target.rvOwnDetail = null;
  }
}
