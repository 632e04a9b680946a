/*
 * Binds ChargingBalancePrepaidActivity's annotated view fields and click handler to its layout,
 * and undoes both in unbind. The constructor looks up each required view by id and casts it to the
 * field type. For the six clickable ids, it installs a debouncing listener that forwards to
 * target.onClick. The clickable views are kept in fields so that unbind can detach their
 * listeners. unbind may run only once: it clears target first and throws if target is already
 * null.
 */
package com.quanedex.SMProject.Customer.Activities.charging;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class ChargingBalancePrepaidActivity_ViewBinding implements Unbinder {
  private ChargingBalancePrepaidActivity target;

  /**
   * These references are kept so that unbind can remove the listeners. The three amount views are
   * also assigned to target fields.
   */
  private View txtAmount1View;
  private View txtAmount2View;
  private View txtAmount3View;
  private View cvAlpayView;
  private View cvWechatView;
  private View txtPayView;

  /**
   * The window's decor view is the search root, so the content view must already be set when this
   * runs.
   */
  public ChargingBalancePrepaidActivity_ViewBinding(ChargingBalancePrepaidActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChargingBalancePrepaidActivity_ViewBinding(final ChargingBalancePrepaidActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequired lookups fail with an exception if the id is missing or has the wrong type. The
    // quoted description names the field or method in the error message.
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txt_balance, "field 'txtBalance'", TextView.class);
    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'txtNumber'", TextView.class);
    // The amount views are both fields and click sources, so one lookup serves both the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.txt_amount1, "field 'txtAmount1' and method 'onClick'");
    target.txtAmount1 = Utils.castView(view, R.id.txt_amount1, "field 'txtAmount1'", TextView.class);
    txtAmount1View = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not
    // trigger onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_amount2, "field 'txtAmount2' and method 'onClick'");
    target.txtAmount2 = Utils.castView(view, R.id.txt_amount2, "field 'txtAmount2'", TextView.class);
    txtAmount2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_amount3, "field 'txtAmount3' and method 'onClick'");
    target.txtAmount3 = Utils.castView(view, R.id.txt_amount3, "field 'txtAmount3'", TextView.class);
    txtAmount3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imgAlipay = Utils.findRequiredViewAsType(source, R.id.img_alipay, "field 'imgAlipay'", ImageView.class);
    target.imgWechatPay = Utils.findRequiredViewAsType(source, R.id.img_wechat_pay, "field 'imgWechatPay'", ImageView.class);
    target.txtRmb = Utils.findRequiredViewAsType(source, R.id.txt_rmb, "field 'txtRmb'", TextView.class);
    // cv_alpay, cv_wechat and txt_pay have no field in the activity, so only their listener is
    // bound.
    view = Utils.findRequiredView(source, R.id.cv_alpay, "method 'onClick'");
    cvAlpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_wechat, "method 'onClick'");
    cvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_pay, "method 'onClick'");
    txtPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChargingBalancePrepaidActivity target = this.target;
    // A second call fails here instead of touching state that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so they are not used after unbinding.
    target.txtBalance = null;
    target.txtNumber = null;
    target.txtAmount1 = null;
    target.txtAmount2 = null;
    target.txtAmount3 = null;
    target.imgAlipay = null;
    target.imgWechatPay = null;
    target.txtRmb = null;

    // Each listener is detached before its reference is dropped, so the views stop calling back
    // into the activity.
    txtAmount1View.setOnClickListener(null);
    txtAmount1View = null;
    txtAmount2View.setOnClickListener(null);
    txtAmount2View = null;
    txtAmount3View.setOnClickListener(null);
    txtAmount3View = null;
    cvAlpayView.setOnClickListener(null);
    cvAlpayView = null;
    cvWechatView.setOnClickListener(null);
    cvWechatView = null;
    txtPayView.setOnClickListener(null);
    txtPayView = null;
  }
}
