/*
 * Finds the six views that VillagesActivity marks with @BindView and assigns them to its fields.
 * With a single argument it uses the window's decor view as the search root.
 * Utils.findRequiredViewAsType throws if an ID is missing or has the wrong type, naming the field
 * in the message. unbind nulls the same fields and works once only.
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

public class VillagesActivity_ViewBinding implements Unbinder {
  private VillagesActivity target;

  public VillagesActivity_ViewBinding(VillagesActivity target) {
    // The decor view is the root of the whole window, so every ID in the content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public VillagesActivity_ViewBinding(VillagesActivity target, View source) {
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
    VillagesActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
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
