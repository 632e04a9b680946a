/*
 * Binds FaceEntryActivity's annotated view fields by id from a root view and routes clicks on the
 * two photo buttons to its onClick, then clears all of these in unbind. The two clickable views
 * are kept as fields so their listeners can be removed later.
 */
package com.quanedex.SMProject.Customer.Activities.accesstoken.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.view.CustomRecyclerView;

public class FaceEntryActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call throws.
   */
  private FaceEntryActivity target;

  private View tvToSelPicView;

  private View tvAddHeadPicView;

  public FaceEntryActivity_ViewBinding(FaceEntryActivity target) {
    // Uses the window's decor view as the root, so it has to run after setContentView has inflated
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  public FaceEntryActivity_ViewBinding(final FaceEntryActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws when the id is absent or the view has the wrong
    // type, so the layout must contain every bound id.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.backParent = Utils.findRequiredViewAsType(source, R.id.backParent, "field 'backParent'", RelativeLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", RelativeLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_sel_pic, "field 'tvToSelPic' and method 'onClick'");
    target.tvToSelPic = Utils.castView(view, R.id.tv_to_sel_pic, "field 'tvToSelPic'", TextView.class);
    tvToSelPicView = view;
    // A DebouncingOnClickListener ignores rapid repeat clicks. Both buttons call the same onClick,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detailRvPhoto = Utils.findRequiredViewAsType(source, R.id.detail_rv_photo, "field 'detailRvPhoto'", CustomRecyclerView.class);
    target.addHeadpicPanel = Utils.findRequiredViewAsType(source, R.id.add_headpic_panel, "field 'addHeadpicPanel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_head_pic, "field 'tvAddHeadpic' and method 'onClick'");
    target.tvAddHeadpic = Utils.castView(view, R.id.tv_add_head_pic, "field 'tvAddHeadpic'", TextView.class);
    tvAddHeadPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FaceEntryActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.backParent = null;
    target.headerTitle = null;
    target.ivShare = null;
    target.headView = null;
    target.ivPic = null;
    target.tvToSelPic = null;
    target.detailRvPhoto = null;
    target.addHeadpicPanel = null;
    target.tvAddHeadpic = null;

    // Listeners are removed so the views no longer hold the activity after unbinding.
    tvToSelPicView.setOnClickListener(null);
    tvToSelPicView = null;
    tvAddHeadPicView.setOnClickListener(null);
    tvAddHeadPicView = null;
  }
}
