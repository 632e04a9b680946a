/*
 * Binds each @BindView field of the errand details activity to its view and clears those fields on
 * unbind. The constructor looks each id up in the root view and assigns the activity's field
 * directly, which is why those fields cannot be private. unbind first marks the binding as used
 * and then nulls every field, so it can succeed only once.
 */
package com.quanedex.SMProject.Customer.Activities.errandService;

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

public class ErrandDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which marks the binding as cleared.
   */
  private ErrandDetailsActivity target;

  public ErrandDetailsActivity_ViewBinding(ErrandDetailsActivity target) {
    // Roots the lookups at the window's decor view, which contains the content view that
    // onCreateView sets before ButterKnife.bind runs.
    this(target, target.getWindow().getDecorView());
  }

  public ErrandDetailsActivity_ViewBinding(ErrandDetailsActivity target, View source) {
    this.target = target;

    // Any id missing from the layout, or a view of a different type, makes this throw
    // IllegalStateException naming the field, so the layout and these ids must change together.
    target.m_progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'm_progressView'", ProgressView.class);
    target.m_statusNew = Utils.findRequiredViewAsType(source, R.id.statusNew, "field 'm_statusNew'", TextView.class);
    target.m_statusUnderProcesser = Utils.findRequiredViewAsType(source, R.id.underProcesser, "field 'm_statusUnderProcesser'", TextView.class);
    target.m_statusDealing = Utils.findRequiredViewAsType(source, R.id.dealing, "field 'm_statusDealing'", TextView.class);
    target.m_statusFinished = Utils.findRequiredViewAsType(source, R.id.statusFinished, "field 'm_statusFinished'", TextView.class);
    target.m_bxType = Utils.findRequiredViewAsType(source, R.id.bxType, "field 'm_bxType'", TextView.class);
    target.m_imageViewStatus = Utils.findRequiredViewAsType(source, R.id.imageViewStatus, "field 'm_imageViewStatus'", ImageView.class);
    // The thumbnail strip and its inner row; the activity fills the row from the order's
    // attachment list and shows the strip only when an image is added.
    target.imagesParent = Utils.findRequiredViewAsType(source, R.id.imagesParent, "field 'imagesParent'", HorizontalScrollView.class);
    target.infoPanel = Utils.findRequiredViewAsType(source, R.id.info_panel, "field 'infoPanel'", LinearLayout.class);
    target.m_imagesContainer = Utils.findRequiredViewAsType(source, R.id.imagesContainer, "field 'm_imagesContainer'", LinearLayout.class);
    target.m_bxID = Utils.findRequiredViewAsType(source, R.id.bxID, "field 'm_bxID'", TextView.class);
    target.m_contactPhone = Utils.findRequiredViewAsType(source, R.id.contactPhone, "field 'm_contactPhone'", TextView.class);
    target.m_bxDate = Utils.findRequiredViewAsType(source, R.id.bxDate, "field 'm_bxDate'", TextView.class);
    target.m_bxDueDate = Utils.findRequiredViewAsType(source, R.id.bxDueDate, "field 'm_bxDueDate'", TextView.class);
    target.m_bxFinishDate = Utils.findRequiredViewAsType(source, R.id.bxFinishDate, "field 'm_bxFinishDate'", TextView.class);
    target.m_processer = Utils.findRequiredViewAsType(source, R.id.processer, "field 'm_processer'", TextView.class);
    target.m_processerParent = Utils.findRequiredViewAsType(source, R.id.processerParent, "field 'm_processerParent'", RelativeLayout.class);
    target.m_phoneCallParent = Utils.findRequiredViewAsType(source, R.id.phoneCallParent, "field 'm_phoneCallParent'", RelativeLayout.class);
    target.m_callProcesser = Utils.findRequiredViewAsType(source, R.id.callProcesser, "field 'm_callProcesser'", ImageView.class);
    target.m_houseParent = Utils.findRequiredViewAsType(source, R.id.houseParent, "field 'm_houseParent'", LinearLayout.class);
    target.m_bxHouse = Utils.findRequiredViewAsType(source, R.id.bxHouse, "field 'm_bxHouse'", TextView.class);
    target.m_dueDateParent = Utils.findRequiredViewAsType(source, R.id.dueDateParent, "field 'm_dueDateParent'", LinearLayout.class);
    target.m_dueFinishParent = Utils.findRequiredViewAsType(source, R.id.dueFinishParent, "field 'm_dueFinishParent'", LinearLayout.class);
    // The activity's bindData fills these errand-specific text views and shows or hides infoPanel
    // and remarkPanel depending on whether their values are empty.
    target.tvQujianNo = Utils.findRequiredViewAsType(source, R.id.tv_qujian_no, "field 'tvQujianNo'", TextView.class);
    target.tvReceiverPhone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'tvReceiverPhone'", TextView.class);
    target.tvReceiverAddres = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tvReceiverAddres'", TextView.class);
    target.remarkPanel = Utils.findRequiredViewAsType(source, R.id.remark_panel, "field 'remarkPanel'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    ErrandDetailsActivity target = this.target;
    // Guards against a second unbind, which would otherwise null the fields of an activity that
    // has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the references to the activity's views, so a later use of a stale
    // field fails with a NullPointerException.
    target.m_progressView = null;
    target.m_statusNew = null;
    target.m_statusUnderProcesser = null;
    target.m_statusDealing = null;
    target.m_statusFinished = null;
    target.m_bxType = null;
    target.m_imageViewStatus = null;
    target.imagesParent = null;
    target.infoPanel = null;
    target.m_imagesContainer = null;
    target.m_bxID = null;
    target.m_contactPhone = null;
    target.m_bxDate = null;
    target.m_bxDueDate = null;
    target.m_bxFinishDate = null;
    target.m_processer = null;
    target.m_processerParent = null;
    target.m_phoneCallParent = null;
    target.m_callProcesser = null;
    target.m_houseParent = null;
    target.m_bxHouse = null;
    target.m_dueDateParent = null;
    target.m_dueFinishParent = null;
    target.tvQujianNo = null;
    target.tvReceiverPhone = null;
    target.tvReceiverAddres = null;
    target.remarkPanel = null;
    target.tvRemark = null;
  }
}
