/*
 * Links BillHistoryOfflineDetailsActivity's view fields to views in a source hierarchy and
 * releases them in unbind. The one-argument constructor uses the window's decor view as the
 * source, so setContentView must already have run. Each lookup finds the view by id and casts it
 * to the field's type. The quoted field name appears in the error raised when a required view is
 * missing or has the wrong type. unbind nulls every bound field and throws if it is called a
 * second time.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class BillHistoryOfflineDetailsActivity_ViewBinding implements Unbinder {
  private BillHistoryOfflineDetailsActivity target;

  @UiThread
  public BillHistoryOfflineDetailsActivity_ViewBinding(BillHistoryOfflineDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillHistoryOfflineDetailsActivity_ViewBinding(BillHistoryOfflineDetailsActivity target,
      View source) {
    this.target = target;

    // Both RecyclerViews must exist in the activity layout, because initView sets their layout
    // managers and adapters straight away.
    target.m_billDetails = Utils.findRequiredViewAsType(source, R.id.rv_billDetails, "field 'm_billDetails'", RecyclerView.class);
    target.m_preDetails = Utils.findRequiredViewAsType(source, R.id.rv_preDetails, "field 'm_preDetails'", RecyclerView.class);
    target.m_billContainer = Utils.findRequiredViewAsType(source, R.id.ll_bill_container, "field 'm_billContainer'", LinearLayout.class);
    target.m_preContainer = Utils.findRequiredViewAsType(source, R.id.ll_pre_container, "field 'm_preContainer'", LinearLayout.class);
    target.m_bill_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_bill_total_amount, "field 'm_bill_total_amount'", TextView.class);
    target.m_pre_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_pre_total_amount, "field 'm_pre_total_amount'", TextView.class);
    // Looked up across the whole window by id, so the first tv_title found in the activity's
    // hierarchy is the one bound.
    target.m_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'm_title'", TextView.class);
    target.llPointPay = Utils.findRequiredViewAsType(source, R.id.ll_point_pay, "field 'llPointPay'", RelativeLayout.class);
    target.tvPointPay = Utils.findRequiredViewAsType(source, R.id.tv_point_pay, "field 'tvPointPay'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillHistoryOfflineDetailsActivity target = this.target;
    // target is cleared just below, so this check turns a repeated unbind into an exception
    // instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_billDetails = null;
    target.m_preDetails = null;
    target.m_billContainer = null;
    target.m_preContainer = null;
    target.m_bill_total_amount = null;
    target.m_pre_total_amount = null;
    target.m_title = null;
    target.llPointPay = null;
    target.tvPointPay = null;
    target.logo = null;
  }
}
