/*
 * Fills the view fields of AppraiseNewActivity from views found under a source view, and clears
 * them again on unbind. The one-argument constructor uses the decor view of the activity window as
 * the source. Every lookup is required, so a missing id or a view of the wrong type throws instead
 * of leaving a field null. unbind works once, and a second call throws IllegalStateException.
 */
package com.quanedex.SMProject.Customer.Activities.appraise;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class AppraiseNewActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings were already cleared.
   */
  private AppraiseNewActivity target;

  public AppraiseNewActivity_ViewBinding(AppraiseNewActivity target) {
    // The layout must already be set, because every id is looked up under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AppraiseNewActivity_ViewBinding(AppraiseNewActivity target, View source) {
    this.target = target;

    // The quoted field description is used in the error thrown when the id is missing or the view
    // has the wrong type.
    target.m_inputContent = Utils.findRequiredViewAsType(source, R.id.inputContent, "field 'm_inputContent'", EditText.class);
    target.m_ratingProfession = Utils.findRequiredViewAsType(source, R.id.ratingProfession, "field 'm_ratingProfession'", RatingBar.class);
    target.m_ratingService = Utils.findRequiredViewAsType(source, R.id.ratingService, "field 'm_ratingService'", RatingBar.class);
    target.m_buttonSubmit = Utils.findRequiredViewAsType(source, R.id.buttonSubmit, "field 'm_buttonSubmit'", Button.class);
    target.m_serviceInput = Utils.findRequiredViewAsType(source, R.id.serviceInput, "field 'm_serviceInput'", EditText.class);
    target.m_quantityInput = Utils.findRequiredViewAsType(source, R.id.quantityInput, "field 'm_quantityInput'", EditText.class);
    target.m_doneParent = Utils.findRequiredViewAsType(source, R.id.doneParent, "field 'm_doneParent'", LinearLayout.class);
    target.m_notDoneParent = Utils.findRequiredViewAsType(source, R.id.notDoneParent, "field 'm_notDoneParent'", LinearLayout.class);
    // These four are bound as plain View, so any view type with the id matches.
    target.m_notDoneDot = Utils.findRequiredView(source, R.id.notDoneDot, "field 'm_notDoneDot'");
    target.m_doneDot = Utils.findRequiredView(source, R.id.doneDot, "field 'm_doneDot'");
    target.act_1 = Utils.findRequiredView(source, R.id.act_1, "field 'act_1'");
    target.act_2 = Utils.findRequiredView(source, R.id.act_2, "field 'act_2'");
  }

  @Override
  public void unbind() {
    AppraiseNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail the null check above.
    this.target = null;

    // Nulling each field drops the references the activity holds to its views.
    target.m_inputContent = null;
    target.m_ratingProfession = null;
    target.m_ratingService = null;
    target.m_buttonSubmit = null;
    target.m_serviceInput = null;
    target.m_quantityInput = null;
    target.m_doneParent = null;
    target.m_notDoneParent = null;
    target.m_notDoneDot = null;
    target.m_doneDot = null;
    target.act_1 = null;
    target.act_2 = null;
  }
}
