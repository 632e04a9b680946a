/*
 * Looks up ChoosePayProjectDialog's cancel text, confirm button and recycler view by ID and type
 * in the given view, and nulls them on unbind. The one-argument constructor searches the dialog
 * window's decor view.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class ChoosePayProjectDialog_ViewBinding implements Unbinder {
  private ChoosePayProjectDialog target;

  public ChoosePayProjectDialog_ViewBinding(ChoosePayProjectDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoosePayProjectDialog_ViewBinding(ChoosePayProjectDialog target, View source) {
    this.target = target;

    target.btn_cancle = Utils.findRequiredViewAsType(source, R.id.btn_cancle, "field 'btn_cancle'", TextView.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", Button.class);
    target.m_rv_projectlist = Utils.findRequiredViewAsType(source, R.id.rv_projectlist, "field 'm_rv_projectlist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChoosePayProjectDialog target = this.target;
    // The first unbind sets target to null, so any second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_cancle = null;
    target.btn_sure = null;
    target.m_rv_projectlist = null;
  }
}
