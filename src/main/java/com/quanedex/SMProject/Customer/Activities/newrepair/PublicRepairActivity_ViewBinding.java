/*
 * Binds the activity's eight annotated view fields by id from a root view, and fails if a view is
 * missing or has the wrong type. The one-argument constructor uses the activity window's decor
 * view as the root. unbind nulls the same fields and can only run once.
 */
package com.quanedex.SMProject.Customer.Activities.newrepair;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class PublicRepairActivity_ViewBinding implements Unbinder {
  private PublicRepairActivity target;

  public PublicRepairActivity_ViewBinding(PublicRepairActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublicRepairActivity_ViewBinding(PublicRepairActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the root or the view has the wrong type. The
    // message names the field it was for.
    target.m_imagesParent = Utils.findRequiredViewAsType(source, R.id.imagesParent, "field 'm_imagesParent'", HorizontalScrollView.class);
    target.m_imageContainer = Utils.findRequiredViewAsType(source, R.id.imageContainer, "field 'm_imageContainer'", LinearLayout.class);
    target.m_name = Utils.findRequiredViewAsType(source, R.id.name, "field 'm_name'", EditText.class);
    target.m_phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'm_phone'", EditText.class);
    target.m_inputDesc = Utils.findRequiredViewAsType(source, R.id.inputDesc, "field 'm_inputDesc'", EditText.class);
    target.m_inputLefting = Utils.findRequiredViewAsType(source, R.id.inputLefting, "field 'm_inputLefting'", TextView.class);
    target.m_buttonSubmit = Utils.findRequiredViewAsType(source, R.id.buttonSubmit, "field 'm_buttonSubmit'", Button.class);
    target.m_house = Utils.findRequiredViewAsType(source, R.id.house, "field 'm_house'", TextView.class);
  }

  @Override
  public void unbind() {
    PublicRepairActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_imagesParent = null;
    target.m_imageContainer = null;
    target.m_name = null;
    target.m_phone = null;
    target.m_inputDesc = null;
    target.m_inputLefting = null;
    target.m_buttonSubmit = null;
    target.m_house = null;
  }
}
