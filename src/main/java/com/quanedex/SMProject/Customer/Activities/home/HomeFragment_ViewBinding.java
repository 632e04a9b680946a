/*
 * Fills HomeFragment's view fields from the fragment's inflated layout and nulls them all in
 * unbind. Each field is looked up by id and cast to its declared class. A missing id or a view of
 * another class throws an exception naming the field, so the layout and these declarations must
 * change together. unbind clears the target reference first, so a second call throws, then drops
 * every view reference.
 */
package com.quanedex.SMProject.Customer.Activities.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mmin18.widget.RealtimeBlurView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.view.CustomRecyclerView;
import com.quanedex.SMProject.Customer.view.HorizontalTabLayout;
import com.quanedex.SMProject.Customer.view.MyXBanner;
import com.quanedex.SMProject.Customer.view.tabpagers.TabPagersLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // banner and sjBanner are both MyXBanner, taken from the ids banner and sj_banner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MyXBanner.class);
    target.switchVillage = Utils.findRequiredViewAsType(source, R.id.switchVillage, "field 'switchVillage'", LinearLayout.class);
    target.currentVillage = Utils.findRequiredViewAsType(source, R.id.currentVillage, "field 'currentVillage'", TextView.class);
    // The field name differs from the id here: m_bannerDots comes from R.id.bannerDots, and the
    // error text uses the field name.
    target.m_bannerDots = Utils.findRequiredViewAsType(source, R.id.bannerDots, "field 'm_bannerDots'", LinearLayout.class);
    // rvMallSel from rv_mall_sel accepts any RecyclerView, while rv_mall_sel_fl must be a
    // FrameLayout.
    target.rvMallSel = Utils.findRequiredViewAsType(source, R.id.rv_mall_sel, "field 'rvMallSel'", RecyclerView.class);
    target.rv_mall_sel_fl = Utils.findRequiredViewAsType(source, R.id.rv_mall_sel_fl, "field 'rv_mall_sel_fl'", FrameLayout.class);
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    target.adPanel = Utils.findRequiredViewAsType(source, R.id.ad_panel, "field 'adPanel'", FrameLayout.class);
    // rvQianggou and rvCommunity must be CustomRecyclerView in the layout, whereas rvMallSel and
    // rvLife accept any RecyclerView.
    target.rvQianggou = Utils.findRequiredViewAsType(source, R.id.rv_qianggou, "field 'rvQianggou'", CustomRecyclerView.class);
    target.qianggouPanel = Utils.findRequiredViewAsType(source, R.id.qianggou_panel, "field 'qianggouPanel'", LinearLayout.class);
    target.tvQianggouMore = Utils.findRequiredViewAsType(source, R.id.tv_qianggou_more, "field 'tvQianggouMore'", TextView.class);
    // refresh_layout must be a SmartRefreshLayout, or binding throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Two separate TabPagersLayout views are bound, from tab_pagers_1 and tab_pagers_2.
    target.tabPagers_1 = Utils.findRequiredViewAsType(source, R.id.tab_pagers_1, "field 'tabPagers_1'", TabPagersLayout.class);
    target.tabPagers_2 = Utils.findRequiredViewAsType(source, R.id.tab_pagers_2, "field 'tabPagers_2'", TabPagersLayout.class);
    target.rvCommunity = Utils.findRequiredViewAsType(source, R.id.rv_community, "field 'rvCommunity'", CustomRecyclerView.class);
    target.communityPanel = Utils.findRequiredViewAsType(source, R.id.community_panel, "field 'communityPanel'", LinearLayout.class);
    target.rvLife = Utils.findRequiredViewAsType(source, R.id.rv_life, "field 'rvLife'", RecyclerView.class);
    target.horizonTabLayout = Utils.findRequiredViewAsType(source, R.id.horizon_tab_layout, "field 'horizonTabLayout'", HorizontalTabLayout.class);
    // HomeOnlineSaleLayout has no import, so it resolves in this same package.
    target.homeOnlineSaleLayout = Utils.findRequiredViewAsType(source, R.id.home_online_sale_layout, "field 'homeOnlineSaleLayout'", HomeOnlineSaleLayout.class);
    target.ivScanCode = Utils.findRequiredViewAsType(source, R.id.iv_scan_code, "field 'ivScanCode'", ImageView.class);
    target.ivJingxuan = Utils.findRequiredViewAsType(source, R.id.iv_jingxuan, "field 'ivJingxuan'", ImageView.class);
    target.mallProgressBar = Utils.findRequiredViewAsType(source, R.id.mall_progress_bar, "field 'mallProgressBar'", ProgressBar.class);
    // blurView must be a RealtimeBlurView.
    target.blurView = Utils.findRequiredViewAsType(source, R.id.blurView, "field 'blurView'", RealtimeBlurView.class);
    target.ivSjxsh = Utils.findRequiredViewAsType(source, R.id.iv_sjxsh, "field 'ivSjxsh'", ImageView.class);
    target.ivSqhd = Utils.findRequiredViewAsType(source, R.id.iv_sqhd, "field 'ivSqhd'", ImageView.class);
    target.sjmarkPanel = Utils.findRequiredViewAsType(source, R.id.sjmark_panel, "field 'sjmarkPanel'", LinearLayout.class);
    target.sjBanner = Utils.findRequiredViewAsType(source, R.id.sj_banner, "field 'sjBanner'", MyXBanner.class);
    target.sjBannerDots = Utils.findRequiredViewAsType(source, R.id.sj_bannerDots, "field 'sjBannerDots'", LinearLayout.class);
    target.sjBannerPanel = Utils.findRequiredViewAsType(source, R.id.sj_banner_panel, "field 'sjBannerPanel'", RelativeLayout.class);
    // Another name mismatch: sjFuncPanel is bound from sj_funcs_panel.
    target.sjFuncPanel = Utils.findRequiredViewAsType(source, R.id.sj_funcs_panel, "field 'sjFuncPanel'", LinearLayout.class);
    // The four locate views tv_locate_address, ll_locate_change, iv_locate_cancel and
    // top_locate_panel are each looked up separately, so every one of those ids must exist in the
    // layout.
    target.tvLocateAddress = Utils.findRequiredViewAsType(source, R.id.tv_locate_address, "field 'tvLocateAddress'", TextView.class);
    target.llLocateChange = Utils.findRequiredViewAsType(source, R.id.ll_locate_change, "field 'llLocateChange'", LinearLayout.class);
    target.ivLocateCancel = Utils.findRequiredViewAsType(source, R.id.iv_locate_cancel, "field 'ivLocateCancel'", ImageView.class);
    target.topLocatePanel = Utils.findRequiredViewAsType(source, R.id.top_locate_panel, "field 'topLocatePanel'", LinearLayout.class);
    target.select_by_shequ = Utils.findRequiredViewAsType(source, R.id.select_by_shequ, "field 'select_by_shequ'", LinearLayout.class);
    // ll_questionnaire must be a RelativeLayout, unlike the LinearLayout panels around it.
    target.ll_questionnaire = Utils.findRequiredViewAsType(source, R.id.ll_questionnaire, "field 'll_questionnaire'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw.
    this.target = null;

    // Every field set in the constructor is nulled here, 36 in all. A field added above must also
    // be added to this list.
    target.banner = null;
    target.switchVillage = null;
    target.currentVillage = null;
    target.m_bannerDots = null;
    target.rvMallSel = null;
    target.rv_mall_sel_fl = null;
    target.ivAd = null;
    target.adPanel = null;
    target.rvQianggou = null;
    target.qianggouPanel = null;
    target.tvQianggouMore = null;
    target.refreshLayout = null;
    target.tabPagers_1 = null;
    target.tabPagers_2 = null;
    target.rvCommunity = null;
    target.communityPanel = null;
    target.rvLife = null;
    target.horizonTabLayout = null;
    target.homeOnlineSaleLayout = null;
    target.ivScanCode = null;
    target.ivJingxuan = null;
    target.mallProgressBar = null;
    target.blurView = null;
    target.ivSjxsh = null;
    target.ivSqhd = null;
    target.sjmarkPanel = null;
    target.sjBanner = null;
    target.sjBannerDots = null;
    target.sjBannerPanel = null;
    target.sjFuncPanel = null;
    target.tvLocateAddress = null;
    target.llLocateChange = null;
    target.ivLocateCancel = null;
    target.topLocatePanel = null;
    target.select_by_shequ = null;
    target.ll_questionnaire = null;
  }
}
