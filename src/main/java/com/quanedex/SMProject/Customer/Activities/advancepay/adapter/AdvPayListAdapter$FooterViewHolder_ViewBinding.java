/*
 * Binds the footer holder's question panel by id when it is constructed and nulls it in unbind.
 * unbind throws if it is called again after the binding has been cleared.
 */
package com.quanedex.SMProject.Customer.Activities.advancepay.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class AdvPayListAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private AdvPayListAdapter.FooterViewHolder target;

  @UiThread
  public AdvPayListAdapter$FooterViewHolder_ViewBinding(AdvPayListAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    target.llQuestionPanel = Utils.findRequiredViewAsType(source, R.id.ll_question_panel, "field 'llQuestionPanel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvPayListAdapter.FooterViewHolder target = this.target;
    // The first unbind clears target, so any later call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llQuestionPanel = null;
  }
}
