/*
 * Links QuaneDexHome's view fields to views found by id under a root view and routes clicks on
 * four of them to onViewClicked. The constructor that takes only the activity uses the window's
 * decor view as the root, and unbind undoes everything it set up. Each lookup is required, so a
 * missing id or a wrong view type stops binding with an error that names the field.
 */
package com.quanedex.SMProject.Customer.Activities.shimaobi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanedex.SMProject.Customer.R;

public class QuaneDexHome_ViewBinding implements Unbinder {
  /**
   * Set while bound and cleared by unbind, so the field also marks whether bindings are still
   * live.
   */
  private QuaneDexHome target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View backParentView;

  private View smbNumView;

  private View ivRuleView;

  private View backParent2View;

  public QuaneDexHome_ViewBinding(QuaneDexHome target) {
    // The decor view is the root of the whole window, so any id inside the activity's layout can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public QuaneDexHome_ViewBinding(final QuaneDexHome target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method so that an error for a missing view points
    // to what needed it.
    view = Utils.findRequiredView(source, R.id.backParent, "field 'backParent' and method 'onViewClicked'");
    target.backParent = Utils.castView(view, R.id.backParent, "field 'backParent'", RelativeLayout.class);
    backParentView = view;
    // Debouncing drops repeated taps that come in too quickly, so one tap on a back area cannot
    // call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.smbSzmx = Utils.findRequiredViewAsType(source, R.id.smb_szmx, "field 'smbSzmx'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.smb_num, "field 'smbNum' and method 'onViewClicked'");
    target.smbNum = Utils.castView(view, R.id.smb_num, "field 'smbNum'", TextView.class);
    smbNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rule, "field 'ivRule' and method 'onViewClicked'");
    target.ivRule = Utils.castView(view, R.id.iv_rule, "field 'ivRule'", ImageView.class);
    ivRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xrvKehutsList = Utils.findRequiredViewAsType(source, R.id.xrv_kehuts_list, "field 'xrvKehutsList'", RecyclerView.class);
    target.llListwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'llListwsj'", LinearLayout.class);
    target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.backParent2, "field 'backParent2' and method 'onViewClicked'");
    target.backParent2 = Utils.castView(view, R.id.backParent2, "field 'backParent2'", RelativeLayout.class);
    backParent2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smbJoin = Utils.findRequiredViewAsType(source, R.id.smb_join, "field 'smbJoin'", TextView.class);
    target.smbWsj = Utils.findRequiredViewAsType(source, R.id.smb_wsj, "field 'smbWsj'", LinearLayout.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", RelativeLayout.class);
    target.smb_num_detail = Utils.findRequiredViewAsType(source, R.id.smb_num_detail, "field 'smb_num_detail'", TextView.class);
  }

  @Override
  public void unbind() {
    QuaneDexHome target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backParent = null;
    target.headerTitle = null;
    target.smbSzmx = null;
    target.smbNum = null;
    target.ivRule = null;
    target.xrvKehutsList = null;
    target.llListwsj = null;
    target.srfList = null;
    target.backParent2 = null;
    target.smbJoin = null;
    target.smbWsj = null;
    target.headView = null;
    target.smb_num_detail = null;

    // Removing the listeners drops the anonymous classes that still hold the activity, so the
    // views no longer keep it referenced after unbinding.
    backParentView.setOnClickListener(null);
    backParentView = null;
    smbNumView.setOnClickListener(null);
    smbNumView = null;
    ivRuleView.setOnClickListener(null);
    ivRuleView = null;
    backParent2View.setOnClickListener(null);
    backParent2View = null;
  }
}
