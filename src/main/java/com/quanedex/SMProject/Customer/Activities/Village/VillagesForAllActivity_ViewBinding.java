/*
 * Finds the six views the activity uses by resource id and assigns them to its fields, then clears
 * those fields again on unbind. A missing view fails at bind time through findRequiredViewAsType
 * rather than later as a null field.
 */
package com.quanedex.SMProject.Customer.Activities.Village;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.common.ClearEditText;
import com.quanedex.SMProject.Customer.common.SlideBar;

public class VillagesForAllActivity_ViewBinding implements Unbinder {
  private VillagesForAllActivity target;

  public VillagesForAllActivity_ViewBinding(VillagesForAllActivity target) {
    // Binds against the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public VillagesForAllActivity_ViewBinding(VillagesForAllActivity target, View source) {
    this.target = target;

    target.m_cityName = Utils.findRequiredViewAsType(source, R.id.cityName, "field 'm_cityName'", TextView.class);
    target.m_searchingText = Utils.findRequiredViewAsType(source, R.id.searchingText, "field 'm_searchingText'", ClearEditText.class);
    target.m_recycleCities = Utils.findRequiredViewAsType(source, R.id.citiesRecycler, "field 'm_recycleCities'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SlideBar.class);
    target.change_city = Utils.findRequiredViewAsType(source, R.id.change_city, "field 'change_city'", TextView.class);
    target.search_city = Utils.findRequiredViewAsType(source, R.id.search_city, "field 'search_city'", TextView.class);
  }

  @Override
  public void unbind() {
    VillagesForAllActivity target = this.target;
    // Each binding can be cleared only once, and a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_cityName = null;
    target.m_searchingText = null;
    target.m_recycleCities = null;
    target.sideBar = null;
    target.change_city = null;
    target.search_city = null;
  }
}
