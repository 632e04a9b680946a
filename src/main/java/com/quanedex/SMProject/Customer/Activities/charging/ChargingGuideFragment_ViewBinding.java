/*
 * Binds the guide fragment's three step layouts, its resizable view and three jump images for
 * ButterKnife. The constructor looks each view up under the fragment's inflated root, stores the
 * layouts into the fragment's fields, and sends clicks from all three jump images to the
 * fragment's one onClick. The jump images are kept in fields here so unbind can detach their
 * listeners. There is no decor-view constructor, because a fragment has no window of its own.
 * unbind clears everything and throws on a second call.
 */
package com.quanedex.SMProject.Customer.Activities.charging;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class ChargingGuideFragment_ViewBinding implements Unbinder {
  private ChargingGuideFragment target;

  private View view1048;

  private View view1049;

  private View view1050;

  public ChargingGuideFragment_ViewBinding(final ChargingGuideFragment target, View source) {
    this.target = target;

    View view;
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", ConstraintLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout2'", ConstraintLayout.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout_3, "field 'layout3'", ConstraintLayout.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.linearlayout = Utils.findRequiredView(source, R.id.linearlayout, "field 'linearlayout'");
    view = Utils.findRequiredView(source, R.id.img_jump1, "method 'onClick'");
    view1048 = view;
    // Each jump image gets a debouncing listener; the fragment's onClick uses the view id to
    // choose the next step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_jump2, "method 'onClick'");
    view1049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_jump3, "method 'onClick'");
    view1050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChargingGuideFragment target = this.target;
    // Guards against a repeated unbind after the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.linearlayout = null;

    // Listeners are removed before the references are dropped, so the images stop calling into a
    // fragment that has been torn down.
    view1048.setOnClickListener(null);
    view1048 = null;
    view1049.setOnClickListener(null);
    view1049 = null;
    view1050.setOnClickListener(null);
    view1050 = null;
  }
}
