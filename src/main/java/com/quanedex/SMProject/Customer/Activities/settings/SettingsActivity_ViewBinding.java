/*
 * Connects SettingsActivity's @BindView fields to views in its layout and releases them later.
 * ButterKnife.bind(this) in onCreateView uses the one-argument constructor, which searches the
 * window's decor view. The two-argument constructor does the lookups, and unbind nulls the same
 * fields.
 */
package com.quanedex.SMProject.Customer.Activities.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Searching from the decor view covers all content set by setContentView, so binding must
    // follow that call.
    this(target, target.getWindow().getDecorView());
  }
  
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;
    
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.userInfoParent = Utils.findRequiredViewAsType(source, R.id.userInfo, "field 'userInfoParent'", RelativeLayout.class);
    target.m_logoutParent = Utils.findRequiredViewAsType(source, R.id.logoutParent, "field 'm_logoutParent'", LinearLayout.class);
    target.m_versionNumber = Utils.findRequiredViewAsType(source, R.id.versionNumber, "field 'm_versionNumber'", TextView.class);
    target.m_updatePasswordParent = Utils.findRequiredViewAsType(source, R.id.updatePasswordParent, "field 'm_updatePasswordParent'", RelativeLayout.class);
    target.unBindParent = Utils.findRequiredViewAsType(source, R.id.unBindParent, "field 'unBindParent'", RelativeLayout.class);
    target.m_agreementParent = Utils.findRequiredViewAsType(source, R.id.agreementParent, "field 'm_agreementParent'", RelativeLayout.class);
    target.privacyProtocol = Utils.findRequiredViewAsType(source, R.id.privacyProtocol, "field 'privacyProtocol'", RelativeLayout.class);
    target.feedbackPanel = Utils.findRequiredViewAsType(source, R.id.feedbackPanel, "field 'feedbackPanel'", RelativeLayout.class);
    target.invoicePanel = Utils.findRequiredViewAsType(source, R.id.invoicePanel, "field 'invoicePanel'", RelativeLayout.class);
    target.addressPanel = Utils.findRequiredViewAsType(source, R.id.addressPanel, "field 'addressPanel'", RelativeLayout.class);
    target.version_check = Utils.findRequiredViewAsType(source, R.id.version_check, "field 'version_check'", RelativeLayout.class);
    target.helpCenter = Utils.findRequiredViewAsType(source, R.id.help_center, "field 'helpCenter'", RelativeLayout.class);
    target.no_register = Utils.findRequiredViewAsType(source, R.id.no_register, "field 'no_register'", RelativeLayout.class);
    // Bound as a plain View, so a view of any type with this id is accepted.
    target.filing_information = Utils.findRequiredView(source, R.id.filing_information, "field 'filing_information'");
  }
  
  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;
    
    target.userInfoParent = null;
    target.m_logoutParent = null;
    target.m_versionNumber = null;
    target.m_updatePasswordParent = null;
    target.unBindParent = null;
    target.m_agreementParent = null;
    target.privacyProtocol = null;
    target.feedbackPanel = null;
    target.invoicePanel = null;
    target.addressPanel = null;
    target.version_check = null;
    target.helpCenter = null;
    target.no_register = null;
    target.filing_information = null;
  }
}
