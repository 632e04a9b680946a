/*
 * Looks up the four views that BankSelectActivity marks with @BindView by their layout IDs and
 * assigns them to its fields, then nulls them on unbind. The one-argument constructor searches the
 * activity window's decor view. findRequiredViewAsType throws when an ID is missing or the view
 * has another type.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.common.ClearEditText;
import com.quanedex.SMProject.Customer.common.SlideBar;

public class BankSelectActivity_ViewBinding implements Unbinder {
  private BankSelectActivity target;

  public BankSelectActivity_ViewBinding(BankSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankSelectActivity_ViewBinding(BankSelectActivity target, View source) {
    this.target = target;

    target.m_searchingText = Utils.findRequiredViewAsType(source, R.id.searchingText, "field 'm_searchingText'", ClearEditText.class);
    target.m_recycleCities = Utils.findRequiredViewAsType(source, R.id.citiesRecycler, "field 'm_recycleCities'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SlideBar.class);
    target.emptyParent = Utils.findRequiredViewAsType(source, R.id.emptyParent, "field 'emptyParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BankSelectActivity target = this.target;
    // Nulling target marks the binding as cleared, so a second unbind throws IllegalStateException
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_searchingText = null;
    target.m_recycleCities = null;
    target.sideBar = null;
    target.emptyParent = null;
  }
}
