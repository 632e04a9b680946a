/*
 * Copies views from TabActivity's inflated layout into the activity's fields by resource ID, and
 * later sets those fields back to null. The constructor does every lookup at once. unbind() may
 * run only once per binding, and after it the activity's view fields are null and must not be
 * used.
 */
package com.quanedex.SMProject.Customer.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.Activities.charging.other.MaoRelativeLayout;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.utils.RotateTextView;

public class TabActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind(), which is how a repeated unbind is
   * detected.
   */
  private TabActivity target;

  /**
   * Searches under the window's decor view, so any view in the activity's window can be found; the
   * content view must already be set, or the lookups fail.
   */
  public TabActivity_ViewBinding(TabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup finds the view with the given ID under source and checks it against the stated
   * class. A missing view or a view of another class throws at once, with the quoted field name in
   * the message, so a layout change that drops or retypes one of these IDs fails here.
   */
  public TabActivity_ViewBinding(TabActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", MaoRelativeLayout.class);
    target.ll_home = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'll_home'", LinearLayout.class);
    target.ll_mine = Utils.findRequiredViewAsType(source, R.id.ll_mine, "field 'll_mine'", LinearLayout.class);
    target.img_home = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'img_home'", ImageView.class);
    target.tv_home = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_home'", TextView.class);
    target.img_mine = Utils.findRequiredViewAsType(source, R.id.img_mine, "field 'img_mine'", ImageView.class);
    target.tv_mine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tv_mine'", TextView.class);
    // The layout must use DisableSwipeViewPager itself for this ID; a plain pager of another class
    // fails the type check.
    target.vp_tab = Utils.findRequiredViewAsType(source, R.id.vp_tab, "field 'vp_tab'", DisableSwipeViewPager.class);
    target.imgService = Utils.findRequiredViewAsType(source, R.id.img_service, "field 'imgService'", ImageView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
    target.imgMall = Utils.findRequiredViewAsType(source, R.id.img_mall, "field 'imgMall'", ImageView.class);
    target.tvMall = Utils.findRequiredViewAsType(source, R.id.tv_mall, "field 'tvMall'", TextView.class);
    target.llMall = Utils.findRequiredViewAsType(source, R.id.ll_mall, "field 'llMall'", LinearLayout.class);
    target.bottomContainer = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'bottomContainer'", LinearLayout.class);
    target.imgGuard = Utils.findRequiredViewAsType(source, R.id.img_guard, "field 'imgGuard'", ImageView.class);
    target.tvGuard = Utils.findRequiredViewAsType(source, R.id.tv_guard, "field 'tvGuard'", TextView.class);
    target.llGuard = Utils.findRequiredViewAsType(source, R.id.ll_guard, "field 'llGuard'", LinearLayout.class);
    target.animation_ll = Utils.findRequiredViewAsType(source, R.id.animation_ll, "field 'animation_ll'", LinearLayout.class);
    target.animation_view = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animation_view'", LinearLayout.class);
    target.animation_sure_tv = Utils.findRequiredViewAsType(source, R.id.animation_sure_tv, "field 'animation_sure_tv'", TextView.class);
    target.rotatee_msg = Utils.findRequiredViewAsType(source, R.id.rotatee_msg, "field 'rotatee_msg'", RotateTextView.class);
  }

  @Override
  public void unbind() {
    TabActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views; any field added to
    // the constructor needs a matching line here.
    target.container = null;
    target.ll_home = null;
    target.ll_mine = null;
    target.img_home = null;
    target.tv_home = null;
    target.img_mine = null;
    target.tv_mine = null;
    target.vp_tab = null;
    target.imgService = null;
    target.tvService = null;
    target.llService = null;
    target.imgMall = null;
    target.tvMall = null;
    target.llMall = null;
    target.bottomContainer = null;
    target.imgGuard = null;
    target.tvGuard = null;
    target.llGuard = null;
    target.animation_ll = null;
    target.animation_view = null;
    target.animation_sure_tv = null;
    target.rotatee_msg = null;
  }
}
