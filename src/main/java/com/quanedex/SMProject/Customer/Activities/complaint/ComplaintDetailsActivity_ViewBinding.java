/*
 * Connects ComplaintDetailsActivity's @BindView fields to views found by id, and clears them
 * again. The one-argument constructor searches the activity's decor view, and the two-argument one
 * searches any given root. Each lookup goes through Utils.findRequiredViewAsType, which takes the
 * field name for its error message along with the expected class. unbind nulls every field and the
 * stored target, so a second call throws IllegalStateException.
 */
package com.quanedex.SMProject.Customer.Activities.complaint;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.common.ProgressView;

public class ComplaintDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared.
   */
  private ComplaintDetailsActivity target;

  public ComplaintDetailsActivity_ViewBinding(ComplaintDetailsActivity target) {
    // The decor view is the window's root, so it contains every view from the content layout.
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintDetailsActivity_ViewBinding(ComplaintDetailsActivity target, View source) {
    this.target = target;

    // Each id and class here must match the corresponding @BindView field in
    // ComplaintDetailsActivity; changing one side alone breaks the binding.
    target.m_progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'm_progressView'", ProgressView.class);
    target.m_statusNew = Utils.findRequiredViewAsType(source, R.id.statusNew, "field 'm_statusNew'", TextView.class);
    target.m_statusUnderProcesser = Utils.findRequiredViewAsType(source, R.id.underProcesser, "field 'm_statusUnderProcesser'", TextView.class);
    target.m_statusDealing = Utils.findRequiredViewAsType(source, R.id.dealing, "field 'm_statusDealing'", TextView.class);
    target.m_statusFinished = Utils.findRequiredViewAsType(source, R.id.statusFinished, "field 'm_statusFinished'", TextView.class);
    target.m_tsType = Utils.findRequiredViewAsType(source, R.id.tsType, "field 'm_tsType'", TextView.class);
    target.m_imageViewStatus = Utils.findRequiredViewAsType(source, R.id.imageViewStatus, "field 'm_imageViewStatus'", ImageView.class);
    target.imagesParent = Utils.findRequiredViewAsType(source, R.id.imagesParent, "field 'imagesParent'", HorizontalScrollView.class);
    target.m_imagesContainer = Utils.findRequiredViewAsType(source, R.id.imagesContainer, "field 'm_imagesContainer'", LinearLayout.class);
    target.m_tsContent = Utils.findRequiredViewAsType(source, R.id.tsContent, "field 'm_tsContent'", TextView.class);
    target.m_tsID = Utils.findRequiredViewAsType(source, R.id.tsID, "field 'm_tsID'", TextView.class);
    target.m_contactPhone = Utils.findRequiredViewAsType(source, R.id.contactPhone, "field 'm_contactPhone'", TextView.class);
    target.m_tsDate = Utils.findRequiredViewAsType(source, R.id.tsDate, "field 'm_tsDate'", TextView.class);
    target.m_tsHouse = Utils.findRequiredViewAsType(source, R.id.tsHouse, "field 'm_tsHouse'", TextView.class);
    target.m_processer = Utils.findRequiredViewAsType(source, R.id.processer, "field 'm_processer'", TextView.class);
    target.m_processerParent = Utils.findRequiredViewAsType(source, R.id.processerParent, "field 'm_processerParent'", RelativeLayout.class);
    target.m_phoneCallParent = Utils.findRequiredViewAsType(source, R.id.phoneCallParent, "field 'm_phoneCallParent'", RelativeLayout.class);
    target.m_callProcesser = Utils.findRequiredViewAsType(source, R.id.callProcesser, "field 'm_callProcesser'", ImageView.class);
  }

  @Override
  public void unbind() {
    ComplaintDetailsActivity target = this.target;
    // Guards against clearing the same bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so any later call trips the guard above.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.m_progressView = null;
    target.m_statusNew = null;
    target.m_statusUnderProcesser = null;
    target.m_statusDealing = null;
    target.m_statusFinished = null;
    target.m_tsType = null;
    target.m_imageViewStatus = null;
    target.imagesParent = null;
    target.m_imagesContainer = null;
    target.m_tsContent = null;
    target.m_tsID = null;
    target.m_contactPhone = null;
    target.m_tsDate = null;
    target.m_tsHouse = null;
    target.m_processer = null;
    target.m_processerParent = null;
    target.m_phoneCallParent = null;
    target.m_callProcesser = null;
  }
}
