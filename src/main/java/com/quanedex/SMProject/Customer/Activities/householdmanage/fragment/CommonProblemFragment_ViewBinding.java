/*
 * Finds the RecyclerView with id rv in the fragment's view and assigns it to the fragment's rv
 * field. unbind clears the field and the target, and throws if it is called a second time.
 */
package com.quanedex.SMProject.Customer.Activities.householdmanage.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

/**
 * Binds the list of common problems.
 */
public class CommonProblemFragment_ViewBinding implements Unbinder {
  private CommonProblemFragment target;

  public CommonProblemFragment_ViewBinding(CommonProblemFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommonProblemFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
