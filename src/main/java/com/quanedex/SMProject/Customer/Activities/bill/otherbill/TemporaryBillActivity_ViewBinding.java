/*
 * Looks up each view by id in the given root, assigns it to the activity's package-visible fields,
 * and routes taps on four views through DebouncingOnClickListener to onClick. unbind reverses this
 * once: it clears the fields and the click listeners, and a second call throws.
 */
package com.quanedex.SMProject.Customer.Activities.bill.otherbill;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

/**
 * Binds the activity's view fields and routes four clicks to onClick.
 */
public class TemporaryBillActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what marks the binding as already cleared.
   */
  private TemporaryBillActivity target;

  /**
   * Kept so that unbind can detach the same listeners it set.
   */
  private View[] clickViews;

  public TemporaryBillActivity_ViewBinding(TemporaryBillActivity target) {
    // Uses the window's decor view as root, so the content view must already be set, as
    // onCreateView does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public TemporaryBillActivity_ViewBinding(final TemporaryBillActivity target, View source) {
    this.target = target;

    target.et_plate_number = Utils.findRequiredViewAsType(source, R.id.et_plate_number, "field 'et_plate_number'", EditText.class);
    target.car_position_name = Utils.findRequiredViewAsType(source, R.id.car_position_name, "field 'car_position_name'", TextView.class);
    target.car_position = Utils.findRequiredViewAsType(source, R.id.car_position, "field 'car_position'", TextView.class);
    target.txt_card_number = Utils.findRequiredViewAsType(source, R.id.txt_card_number, "field 'txt_card_number'", TextView.class);
    target.end_time = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'end_time'", TextView.class);
    target.pay_detail = Utils.findRequiredViewAsType(source, R.id.pay_detail, "field 'pay_detail'", TextView.class);
    target.need_play_num = Utils.findRequiredViewAsType(source, R.id.need_play_num, "field 'need_play_num'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // The order of these ids only sets the order the views are stored in; onClick tells them apart
    // by id.
    int[] ids = {R.id.tv_query, R.id.tv_submit, R.id.need_play_add_img, R.id.need_play_cut_img};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      // Debouncing drops a tap that arrives before the previously handled one has been let
      // through, instead of calling onClick again.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    TemporaryBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_plate_number = null;
    target.car_position_name = null;
    target.car_position = null;
    target.txt_card_number = null;
    target.end_time = null;
    target.pay_detail = null;
    target.need_play_num = null;
    target.tvTotalPrice = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
