/*
 * Wires ServiceFragment's nine view fields to views in the inflated layout and clears them again.
 * The constructor looks up each id in source with Utils.findRequiredViewAsType, which fails if a
 * view is missing or has the wrong type. unbind sets every field back to null, after which the
 * fragment's null checks on marqueeView and currentVillage apply.
 */
package com.quanedex.SMProject.Customer.Activities.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.blueballoon.marqueeview.MarqueeView;

import com.quanedex.SMProject.Customer.R;
import com.stx.xhb.xbanner.XBanner;

public class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  public ServiceFragment_ViewBinding(ServiceFragment target, View source) {
    this.target = target;

    target.currentVillage = Utils.findRequiredViewAsType(source, R.id.currentVillage, "field 'currentVillage'", TextView.class);
    target.switchVillage = Utils.findRequiredViewAsType(source, R.id.switchVillage, "field 'switchVillage'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.tvBannerTitle = Utils.findRequiredViewAsType(source, R.id.tv_banner_title, "field 'tvBannerTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvBannerPoi = Utils.findRequiredViewAsType(source, R.id.tv_banner_poi, "field 'tvBannerPoi'", TextView.class);
    target.tvBannerCount = Utils.findRequiredViewAsType(source, R.id.tv_banner_count, "field 'tvBannerCount'", TextView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.noticePanel = Utils.findRequiredViewAsType(source, R.id.notice_panel, "field 'noticePanel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServiceFragment target = this.target;
    // target is cleared at the first unbind, so a second call throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentVillage = null;
    target.switchVillage = null;
    target.banner = null;
    target.tvBannerTitle = null;
    target.recyclerView = null;
    target.tvBannerPoi = null;
    target.tvBannerCount = null;
    target.marqueeView = null;
    target.noticePanel = null;
  }
}
