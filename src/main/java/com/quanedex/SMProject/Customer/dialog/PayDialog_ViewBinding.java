/*
 * Connects PayDialog's fields to views found by id in the source view, and sends clicks from
 * tv_cancel, tv_ok and the three payment rows to onViewClicked. Each clickable view is also kept
 * in its own field (view2131363751 and the others) so that unbind can reach it. unbind nulls every
 * bound field, detaches the five listeners and may run only once.
 */
package com.quanedex.SMProject.Customer.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class PayDialog_ViewBinding implements Unbinder {
  private PayDialog target;

  private View view2131363751;

  private View view2131363838;

  private View view2131362882;

  private View view2131362881;

  private View view2131362884;

  /**
   * Searches the window's decor view, so PayDialog must have set its content first.
   * ButterKnife.bind in PayDialog passes the inflated view to the other constructor instead.
   */
  public PayDialog_ViewBinding(PayDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayDialog_ViewBinding(final PayDialog target, View source) {
    this.target = target;

    View view;
    target.im_wx_pay = Utils.findRequiredViewAsType(source, R.id.im_wx_pay, "field 'im_wx_pay'", ImageView.class);
    target.im_zfb_pay = Utils.findRequiredViewAsType(source, R.id.im_zfb_pay, "field 'im_zfb_pay'", ImageView.class);
    // findRequiredView throws an IllegalStateException naming this field and method if the id is
    // absent. castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onViewClicked'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view2131363751 = view;
    // Every listener forwards to the same onViewClicked, which tells the views apart by id. The
    // debouncing base class drops a tap that arrives before the previously dispatched click has
    // been re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onViewClicked'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    view2131363838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views are found and cast in a single step because no listener needs the raw
    // view.
    target.im_yun_pay = Utils.findRequiredViewAsType(source, R.id.im_yun_pay, "field 'im_yun_pay'", ImageView.class);
    target.activity_tv = Utils.findRequiredViewAsType(source, R.id.activity_tv, "field 'activity_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yun_pay, "field 'll_yun_pay' and method 'onViewClicked'");
    target.ll_yun_pay = Utils.castView(view, R.id.ll_yun_pay, "field 'll_yun_pay'", LinearLayout.class);
    view2131362882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_pay, "field 'll_wx_pay' and method 'onViewClicked'");
    target.ll_wx_pay = Utils.castView(view, R.id.ll_wx_pay, "field 'll_wx_pay'", LinearLayout.class);
    view2131362881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zfb_pay, "field 'll_zfb_pay' and method 'onViewClicked'");
    target.ll_zfb_pay = Utils.castView(view, R.id.ll_zfb_pay, "field 'll_zfb_pay'", LinearLayout.class);
    view2131362884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayDialog target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_wx_pay = null;
    target.im_zfb_pay = null;
    target.tv_cancel = null;
    target.tv_ok = null;
    target.im_yun_pay = null;
    target.activity_tv = null;
    target.ll_yun_pay = null;
    target.ll_wx_pay = null;
    target.ll_zfb_pay = null;

    // Removing the listeners drops their references to target, so the views no longer reach the
    // dialog after unbind.
    view2131363751.setOnClickListener(null);
    view2131363751 = null;
    view2131363838.setOnClickListener(null);
    view2131363838 = null;
    view2131362882.setOnClickListener(null);
    view2131362882 = null;
    view2131362881.setOnClickListener(null);
    view2131362881 = null;
    view2131362884.setOnClickListener(null);
    view2131362884 = null;
  }
}
