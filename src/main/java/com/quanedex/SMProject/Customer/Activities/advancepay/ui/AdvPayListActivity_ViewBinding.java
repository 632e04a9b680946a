/*
 * Connects each @BindView field of AdvPayListActivity to its view. The constructor looks up every
 * id inside a source view and assigns it, and unbind clears them again.
 * Utils.findRequiredViewAsType throws if a view is absent or of another type, so the layout must
 * contain all eleven ids with the declared classes.
 */
package com.quanedex.SMProject.Customer.Activities.advancepay.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanedex.SMProject.Customer.R;

public class AdvPayListActivity_ViewBinding implements Unbinder {
  private AdvPayListActivity target;

  /**
   * Without an explicit source, the window's decor view is used, so the content view must already
   * be set.
   */
  public AdvPayListActivity_ViewBinding(AdvPayListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is kept so that unbind can reach the fields later.
   */
  public AdvPayListActivity_ViewBinding(AdvPayListActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.backParent = Utils.findRequiredViewAsType(source, R.id.backParent, "field 'backParent'", RelativeLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.tvGoPay = Utils.findRequiredViewAsType(source, R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
    target.emptyParent = Utils.findRequiredViewAsType(source, R.id.emptyParent, "field 'emptyParent'", RelativeLayout.class);
    target.contentPanel = Utils.findRequiredViewAsType(source, R.id.content_panel, "field 'contentPanel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdvPayListActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.backParent = null;
    target.headerTitle = null;
    target.ivShare = null;
    target.headView = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvAllMoney = null;
    target.tvGoPay = null;
    target.emptyParent = null;
    target.contentPanel = null;
  }
}
