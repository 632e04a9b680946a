/*
 * Binds the charging-details activity's views and click handlers for ButterKnife. The two-argument
 * constructor looks up each required view by id under a root view, stores the typed view into the
 * activity's fields, and routes clicks from eight views to the activity's single onClick. The
 * one-argument constructor uses the window's decor view as that root. Each clickable view is also
 * kept in a field here so unbind can detach its listener. unbind clears the activity's fields and
 * those listeners, and it works only once: a second call throws.
 */
package com.quanedex.SMProject.Customer.Activities.charging;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class ChargingDetailsActivity_ViewBinding implements Unbinder {
  private ChargingDetailsActivity target;

  /**
   * The view1117 to view1124 fields hold the clickable views only so unbind can remove their
   * listeners later.
   */
  private View view1117;

  private View view1118;

  private View view1119;

  private View view1120;

  private View view1121;

  private View view1122;

  private View view1123;

  private View view1124;

  public ChargingDetailsActivity_ViewBinding(ChargingDetailsActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's content can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public ChargingDetailsActivity_ViewBinding(final ChargingDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception carrying this description when the id is absent
    // from the layout, so the layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.txt_amount1, "field 'txtAmount1' and method 'onClick'");
    target.txtAmount1 = Utils.castView(view, R.id.txt_amount1, "field 'txtAmount1'", TextView.class);
    view1117 = view;
    // Debouncing drops rapid repeat clicks, so a double tap on an amount reaches the activity as
    // one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same onClick, so the activity must tell the sources apart
        // by the clicked view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_amount2, "field 'txtAmount2' and method 'onClick'");
    target.txtAmount2 = Utils.castView(view, R.id.txt_amount2, "field 'txtAmount2'", TextView.class);
    view1118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_amount3, "field 'txtAmount3' and method 'onClick'");
    target.txtAmount3 = Utils.castView(view, R.id.txt_amount3, "field 'txtAmount3'", TextView.class);
    view1119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_amount4, "field 'txtAmount4' and method 'onClick'");
    target.txtAmount4 = Utils.castView(view, R.id.txt_amount4, "field 'txtAmount4'", TextView.class);
    view1120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These six views are display-only: they are assigned to fields but get no listener and need
    // no cleanup beyond nulling the field.
    target.imgAlpay = Utils.findRequiredViewAsType(source, R.id.img_alpay, "field 'imgAlpay'", ImageView.class);
    target.imgWechatPay = Utils.findRequiredViewAsType(source, R.id.img_wechat_pay, "field 'imgWechatPay'", ImageView.class);
    target.txtCardSelect = Utils.findRequiredViewAsType(source, R.id.txt_card_select, "field 'txtCardSelect'", TextView.class);
    target.txtRmb = Utils.findRequiredViewAsType(source, R.id.txt_rmb, "field 'txtRmb'", TextView.class);
    target.txtCharge = Utils.findRequiredViewAsType(source, R.id.txt_charge, "field 'txtCharge'", TextView.class);
    target.txtPayDes = Utils.findRequiredViewAsType(source, R.id.txt_pay_des, "field 'txtPayDes'", TextView.class);
    // The cv_alpay, cv_wechat, cv_card and txt_pay views are only clickable; the activity has no
    // field for them, so only the local reference is kept.
    view = Utils.findRequiredView(source, R.id.cv_alpay, "method 'onClick'");
    view1121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_wechat, "method 'onClick'");
    view1122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_card, "method 'onClick'");
    view1123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_pay, "method 'onClick'");
    view1124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChargingDetailsActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of dereferencing
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call hits the guard above.
    this.target = null;

    target.txtAmount1 = null;
    target.txtAmount2 = null;
    target.txtAmount3 = null;
    target.txtAmount4 = null;
    target.imgAlpay = null;
    target.imgWechatPay = null;
    target.txtCardSelect = null;
    target.txtRmb = null;
    target.txtCharge = null;
    target.txtPayDes = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so the
    // views no longer keep it reachable.
    view1117.setOnClickListener(null);
    view1117 = null;
    view1118.setOnClickListener(null);
    view1118 = null;
    view1119.setOnClickListener(null);
    view1119 = null;
    view1120.setOnClickListener(null);
    view1120 = null;
    view1121.setOnClickListener(null);
    view1121 = null;
    view1122.setOnClickListener(null);
    view1122 = null;
    view1123.setOnClickListener(null);
    view1123 = null;
    view1124.setOnClickListener(null);
    view1124 = null;
  }
}
