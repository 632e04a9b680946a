/*
 * Connects CarNumBillActivity's view fields to the views in its layout and sends clicks on the
 * start-time row, both counter images and the submit button to its onClick. The constructor finds
 * each view by id and assigns it to the activity. unbind clears those fields and detaches the
 * listeners, and it may run only once per binding.
 */
package com.quanedex.SMProject.Customer.Activities.bill.otherbill;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanedex.SMProject.Customer.R;

public class CarNumBillActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private CarNumBillActivity target;

  /**
   * Kept so unbind can remove each click listener; submitView has no matching field on the
   * activity.
   */
  private View startTimeLlView;
  private View needPlayCutImgView;
  private View needPlayAddImgView;
  private View submitView;

  public CarNumBillActivity_ViewBinding(CarNumBillActivity target) {
    // Binding against the decor view lets ids anywhere in the window be found.
    this(target, target.getWindow().getDecorView());
  }

  public CarNumBillActivity_ViewBinding(final CarNumBillActivity target, View source) {
    this.target = target;

    // A required view missing from the layout makes ButterKnife throw, with the field name in the
    // message.
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.m_refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshHeader, "field 'm_refreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.start_time_ll, "field 'start_time_ll' and method 'onClick'");
    target.start_time_ll = Utils.castView(view, R.id.start_time_ll, "field 'start_time_ll'", LinearLayout.class);
    startTimeLlView = view;
    // Further clicks on any debounced view are ignored until a runnable posted after this click
    // has run, which damps quick double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.start_time = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'start_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.need_play_cut_img, "field 'need_play_cut_img' and method 'onClick'");
    target.need_play_cut_img = Utils.castView(view, R.id.need_play_cut_img, "field 'need_play_cut_img'", ImageView.class);
    needPlayCutImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.need_play_add_img, "field 'need_play_add_img' and method 'onClick'");
    target.need_play_add_img = Utils.castView(view, R.id.need_play_add_img, "field 'need_play_add_img'", ImageView.class);
    needPlayAddImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.need_play_num = Utils.findRequiredViewAsType(source, R.id.need_play_num, "field 'need_play_num'", TextView.class);
    target.end_time = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'end_time'", TextView.class);
    target.pay_detail = Utils.findRequiredViewAsType(source, R.id.pay_detail, "field 'pay_detail'", TextView.class);
    target.txt_card_number = Utils.findRequiredViewAsType(source, R.id.txt_card_number, "field 'txt_card_number'", TextView.class);
    target.car_position = Utils.findRequiredViewAsType(source, R.id.car_position, "field 'car_position'", TextView.class);
    target.car_position_name = Utils.findRequiredViewAsType(source, R.id.car_position_name, "field 'car_position_name'", TextView.class);
    // The submit button is looked up only for its click; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarNumBillActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once unbound.
    target.tvTotalPrice = null;
    target.m_refreshLayout = null;
    target.start_time_ll = null;
    target.start_time = null;
    target.need_play_cut_img = null;
    target.need_play_add_img = null;
    target.need_play_num = null;
    target.end_time = null;
    target.pay_detail = null;
    target.txt_card_number = null;
    target.car_position = null;
    target.car_position_name = null;

    // Removing the listeners breaks each view's link back to the activity through its click
    // handler.
    startTimeLlView.setOnClickListener(null);
    startTimeLlView = null;
    needPlayCutImgView.setOnClickListener(null);
    needPlayCutImgView = null;
    needPlayAddImgView.setOnClickListener(null);
    needPlayAddImgView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
