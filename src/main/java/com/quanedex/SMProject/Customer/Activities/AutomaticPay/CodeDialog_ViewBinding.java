/*
 * Looks up the five views of a CodeDialog under its window's root view and stores them in the
 * dialog's fields, then clears those fields again in unbind.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.Activities.AutomaticPay.view.PhoneCode;
import com.quanedex.SMProject.Customer.R;

public class CodeDialog_ViewBinding implements Unbinder {
  private CodeDialog target;

  /**
   * With no root view given, the dialog window's decor view is used, so every id below must be
   * found somewhere in that window's layout.
   */
  public CodeDialog_ViewBinding(CodeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CodeDialog_ViewBinding(CodeDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // a layout change fails here, at bind time.
    target.m_codeView = Utils.findRequiredViewAsType(source, R.id.cv_code, "field 'm_codeView'", PhoneCode.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.img_cancle = Utils.findRequiredViewAsType(source, R.id.img_cancle, "field 'img_cancle'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CodeDialog target = this.target;
    // A second unbind call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_codeView = null;
    target.tv_phone = null;
    target.img_cancle = null;
    target.tvContent = null;
    target.tvTitle = null;
  }
}
