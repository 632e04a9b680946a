/*
 * Looks up the required CustomRecyclerView under R.id.recycler_view in the source view and stores
 * it in the fragment's recyclerView field. unbind clears that field again and forgets the
 * fragment.
 */
package com.quanedex.SMProject.Customer.view.tabpagers;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.view.CustomRecyclerView;

/**
 * Binds the grid that shows one page of tab items.
 */
public class TabPagersItemFragment_ViewBinding implements Unbinder {
  private TabPagersItemFragment target;

  public TabPagersItemFragment_ViewBinding(TabPagersItemFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    TabPagersItemFragment target = this.target;
    // A second unbind finds target already null and throws, rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
