/*
 * Connects the activity's view fields to layout views by id. Clicks on the three preset buttons
 * and the submit button are routed to target.onClick. The constructor fails at once if a required
 * view is missing or has the wrong type. unbind clears every field and listener, and it may be
 * called only once.
 */
package com.quanedex.SMProject.Customer.Activities.bill.otherbill;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanedex.SMProject.Customer.R;

public class ElectricityFeesBillActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; set to null once unbind has run.
   */
  private ElectricityFeesBillActivity target;

  /**
   * Each view field like this holds a clickable view so unbind can remove its listener later.
   */
  private View view2131363396;

  private View view2131363397;

  private View view2131363398;

  private View view2131363902;

  public ElectricityFeesBillActivity_ViewBinding(ElectricityFeesBillActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run, as
    // onCreateView does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ElectricityFeesBillActivity_ViewBinding(final ElectricityFeesBillActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing or the view is of
    // another type.
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.m_refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshHeader, "field 'm_refreshLayout'", SmartRefreshLayout.class);
    target.bill_code = Utils.findRequiredViewAsType(source, R.id.bill_code, "field 'bill_code'", TextView.class);
    target.bill_need_money = Utils.findRequiredViewAsType(source, R.id.bill_need_money, "field 'bill_need_money'", TextView.class);
    // Each preset button is looked up once and used both as the activity's field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.select_money_type1, "field 'select_money_type1' and method 'onClick'");
    target.select_money_type1 = Utils.castView(view, R.id.select_money_type1, "field 'select_money_type1'", TextView.class);
    view2131363396 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_money_type2, "field 'select_money_type2' and method 'onClick'");
    target.select_money_type2 = Utils.castView(view, R.id.select_money_type2, "field 'select_money_type2'", TextView.class);
    view2131363397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_money_type3, "field 'select_money_type3' and method 'onClick'");
    target.select_money_type3 = Utils.castView(view, R.id.select_money_type3, "field 'select_money_type3'", TextView.class);
    view2131363398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.edit_money = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'edit_money'", EditText.class);
    target.titletxt = Utils.findRequiredViewAsType(source, R.id.titletxt, "field 'titletxt'", TextView.class);
    // The submit button gets only a click listener; no activity field refers to it.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view2131363902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ElectricityFeesBillActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalPrice = null;
    target.m_refreshLayout = null;
    target.bill_code = null;
    target.bill_need_money = null;
    target.select_money_type1 = null;
    target.select_money_type2 = null;
    target.select_money_type3 = null;
    target.edit_money = null;
    target.titletxt = null;

    // Removing the listeners stops the views from holding the activity through their anonymous
    // click handlers.
    view2131363396.setOnClickListener(null);
    view2131363396 = null;
    view2131363397.setOnClickListener(null);
    view2131363397 = null;
    view2131363398.setOnClickListener(null);
    view2131363398 = null;
    view2131363902.setOnClickListener(null);
    view2131363902 = null;
  }
}
