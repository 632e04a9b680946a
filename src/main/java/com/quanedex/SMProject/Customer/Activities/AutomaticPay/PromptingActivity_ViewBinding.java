/*
 * Looks up the seven views of a PromptingActivity under its window's root view, assigns them to
 * the activity's fields, and clears them in unbind.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class PromptingActivity_ViewBinding implements Unbinder {
  private PromptingActivity target;

  /**
   * Uses the activity's decor view as the root, so the ids are searched across the whole window
   * content.
   */
  public PromptingActivity_ViewBinding(PromptingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromptingActivity_ViewBinding(PromptingActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different class, so any mismatch
    // with the layout shows up as soon as binding runs.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.ivUnbind = Utils.findRequiredViewAsType(source, R.id.iv_unbind, "field 'ivUnbind'", ImageView.class);
    target.ivArrowEdit = Utils.findRequiredViewAsType(source, R.id.iv_arrow_edit, "field 'ivArrowEdit'", ImageView.class);
    target.ivArrowUnbind = Utils.findRequiredViewAsType(source, R.id.iv_arrow_unbind, "field 'ivArrowUnbind'", ImageView.class);
    target.ivHint = Utils.findRequiredViewAsType(source, R.id.iv_hint, "field 'ivHint'", ImageView.class);
    target.contentPanel = Utils.findRequiredViewAsType(source, R.id.content_panel, "field 'contentPanel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PromptingActivity target = this.target;
    // Unbind works only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the activity must not touch them after unbind.
    target.container = null;
    target.ivEdit = null;
    target.ivUnbind = null;
    target.ivArrowEdit = null;
    target.ivArrowUnbind = null;
    target.ivHint = null;
    target.contentPanel = null;
  }
}
