/*
 * Binds the activity's two RecyclerViews and search box by id from a view tree, failing if any
 * view is missing or of the wrong type, and unbind clears those fields.
 */
package com.quanedex.SMProject.Customer.Activities.newrepair;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.common.ClearEditText;

public class InsideRepairActivity_ViewBinding implements Unbinder {
  private InsideRepairActivity target;

  @UiThread
  public InsideRepairActivity_ViewBinding(InsideRepairActivity target) {
    // Without an explicit source, the activity window's decor view is searched, which covers the
    // content set in onCreateView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsideRepairActivity_ViewBinding(InsideRepairActivity target, View source) {
    this.target = target;

    target.m_leftContent = Utils.findRequiredViewAsType(source, R.id.leftContent, "field 'm_leftContent'", RecyclerView.class);
    target.m_rightContent = Utils.findRequiredViewAsType(source, R.id.rightContent, "field 'm_rightContent'", RecyclerView.class);
    target.m_searchingText = Utils.findRequiredViewAsType(source, R.id.searchingText, "field 'm_searchingText'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsideRepairActivity target = this.target;
    // A second unbind throws, because the target is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_leftContent = null;
    target.m_rightContent = null;
    target.m_searchingText = null;
  }
}
