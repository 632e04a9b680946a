/*
 * Connects MineFragment's view fields to the views in an inflated layout and later releases them.
 * The constructor looks up each id in source and assigns it to the matching target field, failing
 * at once if a required view is absent or of the wrong type. unbind then nulls the same fields, so
 * the fragment stops holding views after its layout is gone. Construction must come before unbind,
 * and unbind may run only once per instance.
 */
package com.quanedex.SMProject.Customer.Activities.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.view.CircleImageView;
import com.quanedex.SMProject.Customer.view.tabpagers.CircularTabPagersLayout;
import com.quanedex.SMProject.Customer.view.tabpagers.TabPagersLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private MineFragment target;

  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message raised when the id is missing or
    // the view has a different type.
    target.m_personInfoParent = Utils.findRequiredViewAsType(source, R.id.personInfoParent, "field 'm_personInfoParent'", RelativeLayout.class);
    target.m_personIcon = Utils.findRequiredViewAsType(source, R.id.personIcon, "field 'm_personIcon'", CircleImageView.class);
    target.m_personName = Utils.findRequiredViewAsType(source, R.id.personName, "field 'm_personName'", TextView.class);
    target.m_personPhone = Utils.findRequiredViewAsType(source, R.id.personPhone, "field 'm_personPhone'", TextView.class);
    target.m_mineFangchanParent = Utils.findRequiredViewAsType(source, R.id.mineFangchanParent, "field 'm_mineFangchanParent'", TextView.class);
    target.m_settingsParent = Utils.findRequiredViewAsType(source, R.id.settingsParent, "field 'm_settingsParent'", ImageView.class);
    target.tvSmcoin = Utils.findRequiredViewAsType(source, R.id.tv_smcoin, "field 'tvSmcoin'", TextView.class);
    target.tvDue = Utils.findRequiredViewAsType(source, R.id.tv_due, "field 'tvDue'", TextView.class);
    target.tvMyRepair = Utils.findRequiredViewAsType(source, R.id.my_repair, "field 'tvMyRepair'", TextView.class);
    target.tvAdvPay = Utils.findRequiredViewAsType(source, R.id.tv_adv_pay, "field 'tvAdvPay'", TextView.class);
    target.llCallWuye = Utils.findRequiredViewAsType(source, R.id.ll_call_wuye, "field 'llCallWuye'", LinearLayout.class);
    target.tvWuyePhone = Utils.findRequiredViewAsType(source, R.id.tv_wuye_phone, "field 'tvWuyePhone'", TextView.class);
    target.rvMeGrid = Utils.findRequiredViewAsType(source, R.id.rv_me_grid, "field 'rvMeGrid'", RecyclerView.class);
    // tabPagers_1 and tabPagers_2 share TabPagersLayout while tabPagers_3 needs
    // CircularTabPagersLayout, so the view at tab_pagers_3 must be of that type.
    target.tabPagers_1 = Utils.findRequiredViewAsType(source, R.id.tab_pagers_1, "field 'tabPagers_1'", TabPagersLayout.class);
    target.tabPagers_2 = Utils.findRequiredViewAsType(source, R.id.tab_pagers_2, "field 'tabPagers_2'", TabPagersLayout.class);
    target.tabPagers_3 = Utils.findRequiredViewAsType(source, R.id.tab_pagers_3, "field 'tabPagers_3'", CircularTabPagersLayout.class);
    target.tvMoreOrder = Utils.findRequiredViewAsType(source, R.id.tv_more_order, "field 'tvMoreOrder'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvMallSel = Utils.findRequiredViewAsType(source, R.id.rv_mall_sel, "field 'rvMallSel'", RecyclerView.class);
    target.iv_rule = Utils.findRequiredViewAsType(source, R.id.iv_rule, "field 'iv_rule'", RelativeLayout.class);
    target.user_is_login_img = Utils.findRequiredViewAsType(source, R.id.user_is_login_img, "field 'user_is_login_img'", ImageView.class);
    target.smb_rl = Utils.findRequiredViewAsType(source, R.id.smb_rl, "field 'smb_rl'", RelativeLayout.class);
    target.personPhone_flag = Utils.findRequiredViewAsType(source, R.id.personPhone_flag, "field 'personPhone_flag'", ImageView.class);
    target.sliding_tabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'sliding_tabs'", SlidingTabLayout.class);
    target.sliding_tabs_viewpager = Utils.findRequiredViewAsType(source, R.id.sliding_tabs_viewpager, "field 'sliding_tabs_viewpager'", ViewPager.class);
    target.mall_ll = Utils.findRequiredViewAsType(source, R.id.mall_ll, "field 'mall_ll'", LinearLayout.class);
    // These three fields are bound as plain View with no cast, so any view type at those ids is
    // accepted, though the views must still exist.
    target.hava_pm = Utils.findRequiredView(source, R.id.hava_pm, "field 'hava_pm'");
    target.no_pm = Utils.findRequiredView(source, R.id.no_pm, "field 'no_pm'");
    target.staffref  = Utils.findRequiredView(source, R.id.staffref, "field 'staffref'");
    target.mp_titl = Utils.findRequiredViewAsType(source, R.id.mp_titl, "field 'mp_titl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later call hit the check above.
    this.target = null;

    // Each field set in the constructor is reset here. A field added there needs a matching line
    // here, or the fragment keeps that view after unbinding.
    target.m_personInfoParent = null;
    target.m_personIcon = null;
    target.m_personName = null;
    target.m_personPhone = null;
    target.m_mineFangchanParent = null;
    target.m_settingsParent = null;
    target.tvSmcoin = null;
    target.tvDue = null;
    target.tvMyRepair = null;
    target.tvAdvPay = null;
    target.llCallWuye = null;
    target.tvWuyePhone = null;
    target.rvMeGrid = null;
    target.tabPagers_1 = null;
    target.tabPagers_2 = null;
    target.tabPagers_3 = null;
    target.tvMoreOrder = null;
    target.refreshLayout = null;
    target.rvMallSel = null;
    target.iv_rule = null;
    target.user_is_login_img = null;
    target.smb_rl = null;
    target.personPhone_flag = null;
    target.sliding_tabs = null;
    target.sliding_tabs_viewpager = null;
    target.mall_ll = null;
    target.hava_pm = null;
    target.no_pm = null;
    target.staffref = null; 
    target.mp_titl = null;
  }
}
