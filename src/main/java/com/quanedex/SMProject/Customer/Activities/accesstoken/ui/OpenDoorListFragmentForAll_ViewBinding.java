/*
 * Connects OpenDoorListFragmentForAll's view fields and click handlers to its inflated layout. The
 * constructor looks up each required view by ID, cast to the field's type, and sends clicks on
 * three views to target.onClick through a debouncing listener. unbind undoes all of this, and a
 * second call throws.
 */
package com.quanedex.SMProject.Customer.Activities.accesstoken.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanedex.SMProject.Customer.R;

public class OpenDoorListFragmentForAll_ViewBinding implements Unbinder {
  private OpenDoorListFragmentForAll target;

  private View selDividePanelView;
  private View tvCreatePwdView;

  private View ivAddView;

  /**
   * findRequired lookups fail if a view is missing from source or has another type, so the layout
   * must contain all five fields and three click targets.
   */
  public OpenDoorListFragmentForAll_ViewBinding(OpenDoorListFragmentForAll target, View source) {
    this.target = target;

    target.currentVillage = Utils.findRequiredViewAsType(source, R.id.currentVillage, "field 'currentVillage'", TextView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyParent = Utils.findRequiredViewAsType(source, R.id.empty_parent, "field 'emptyParent'", RelativeLayout.class);
    View view;
    // The click views are kept in fields so that unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.sel_divide_panel, "method 'onClick'");
    selDividePanelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_create_pwd, "method 'onClick'");
    tvCreatePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenDoorListFragmentForAll target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentVillage = null;
    target.headView = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyParent = null;

    // Listeners are removed so the views no longer hold references back to the fragment.
    selDividePanelView.setOnClickListener(null);
    selDividePanelView = null;
    tvCreatePwdView.setOnClickListener(null);
    tvCreatePwdView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
