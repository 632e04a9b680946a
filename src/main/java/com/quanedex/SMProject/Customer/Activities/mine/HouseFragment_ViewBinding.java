/*
 * Binds HouseFragment's three views from the root view passed in, failing if any id is missing or
 * has another type. unbind clears them and throws on a second call. The only constructor needs
 * that root view, and the fields must be bound before initViews uses them.
 */
package com.quanedex.SMProject.Customer.Activities.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class HouseFragment_ViewBinding implements Unbinder {
  private HouseFragment target;

  @UiThread
  public HouseFragment_ViewBinding(HouseFragment target, View source) {
    this.target = target;

    target.add_house = Utils.findRequiredViewAsType(source, R.id.add_house, "field 'add_house'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.no_house_setting = Utils.findRequiredViewAsType(source, R.id.no_house_setting, "field 'no_house_setting'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the destroyed views.
    target.add_house = null;
    target.title = null;
    target.no_house_setting = null;
  }
}
