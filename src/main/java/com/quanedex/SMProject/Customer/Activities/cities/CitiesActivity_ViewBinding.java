/*
 * Connects CitiesActivity's view fields to the views in its layout. The constructor finds each
 * view by id under a root view and casts it to the field's type; unbind sets every field back to
 * null. A view whose id is not found, or whose type differs, makes the lookup throw with the
 * field's name in the message.
 */
package com.quanedex.SMProject.Customer.Activities.cities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.common.ClearEditText;
import com.quanedex.SMProject.Customer.common.SlideBar;

public class CitiesActivity_ViewBinding implements Unbinder {
  private CitiesActivity target;

  @UiThread
  public CitiesActivity_ViewBinding(CitiesActivity target) {
    // The default root is the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitiesActivity_ViewBinding(CitiesActivity target, View source) {
    this.target = target;

    target.m_searchingText = Utils.findRequiredViewAsType(source, R.id.searchingText, "field 'm_searchingText'", ClearEditText.class);
    target.m_recycleCities = Utils.findRequiredViewAsType(source, R.id.citiesRecycler, "field 'm_recycleCities'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SlideBar.class);
    target.tvLocateAddress = Utils.findRequiredViewAsType(source, R.id.tv_locate_address, "field 'tvLocateAddress'", TextView.class);
    target.llLocateAddress = Utils.findRequiredViewAsType(source, R.id.ll_locate_address, "field 'llLocateAddress'", LinearLayout.class);
    target.locateDividePanel = Utils.findRequiredViewAsType(source, R.id.locate_divide_panel, "field 'locateDividePanel'", LinearLayout.class);
    target.search_city = Utils.findRequiredViewAsType(source, R.id.search_city, "field 'search_city'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitiesActivity target = this.target;
    // The stored target doubles as the bound flag: it is cleared first, so a second unbind throws
    // instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_searchingText = null;
    target.m_recycleCities = null;
    target.sideBar = null;
    target.tvLocateAddress = null;
    target.llLocateAddress = null;
    target.locateDividePanel = null;
    target.search_city = null;
  }
}
