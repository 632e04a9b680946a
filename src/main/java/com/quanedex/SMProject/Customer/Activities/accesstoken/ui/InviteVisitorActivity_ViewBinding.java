/*
 * Looks up each view of the InviteVisitorActivity form inside a root view, casts it to its widget
 * type and stores it in the activity's fields. Ten of those views also get a debouncing click
 * listener that forwards to target.onClick, and each of the ten is kept in its own field so unbind
 * can detach its listener. findRequiredView throws when an id is missing from the root, so a
 * layout lacking any of these ids fails during construction. unbind may run once: it nulls the
 * activity's fields, then clears and drops every listener.
 */
package com.quanedex.SMProject.Customer.Activities.accesstoken.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

/**
 * Binds the visitor form of InviteVisitorActivity and sends taps on the photo, name, house, time,
 * entry-code choices and submit views to onClick, which switches on the view id.
 */
public class InviteVisitorActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private InviteVisitorActivity target;

  /**
   * view7f0a0240 through view7f0a03e0 hold the ten views that got listeners, so unbind can remove
   * them after the activity's fields are cleared.
   */
  private View view7f0a0240;

  private View view7f0a03d1;

  private View view7f0a03d4;

  private View view7f0a03d6;

  private View view7f0a02fb;

  private View view7f0a03cf;

  private View view7f0a03d9;

  private View view7f0a03db;

  private View view7f0a03de;

  private View view7f0a03e0;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window; the
   * activity must already have its content view set or the required lookups throw.
   */
  public InviteVisitorActivity_ViewBinding(InviteVisitorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each listener's doClick captures it.
   */
  public InviteVisitorActivity_ViewBinding(final InviteVisitorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method from this
    // description string when the id is absent; castView then checks the widget type.
    view = Utils.findRequiredView(source, R.id.et_visitor_name, "field 'etVisitorName' and method 'onClick'");
    target.etVisitorName = Utils.castView(view, R.id.et_visitor_name, "field 'etVisitorName'", EditText.class);
    view7f0a0240 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, and that gate is shared by all such listeners, so a fast double tap reaches
    // onClick once. onClick receives the tapped view and must branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone field gets no listener, so taps on it never reach onClick.
    target.etVisitorPhone = Utils.findRequiredViewAsType(source, R.id.et_visitor_phone, "field 'etVisitorPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_address_panel, "field 'llAddressPanel' and method 'onClick'");
    target.llAddressPanel = Utils.castView(view, R.id.ll_address_panel, "field 'llAddressPanel'", LinearLayout.class);
    view7f0a03d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_time_panel, "field 'llStartTimePanel' and method 'onClick'");
    target.llStartTimePanel = Utils.castView(view, R.id.ll_start_time_panel, "field 'llStartTimePanel'", LinearLayout.class);
    view7f0a03d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_time_panel, "field 'llEndTimePanel' and method 'onClick'");
    target.llEndTimePanel = Utils.castView(view, R.id.ll_end_time_panel, "field 'llEndTimePanel'", LinearLayout.class);
    view7f0a03d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f0a02fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The header views get no listener here; any back or share handling has to be set up by the
    // activity itself.
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", RelativeLayout.class);
    target.backParent = Utils.findRequiredViewAsType(source, R.id.backParent, "field 'backParent'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_sel_head, "field 'ivSelHead' and method 'onClick'");
    target.ivSelHead = Utils.castView(view, R.id.iv_sel_head, "field 'ivSelHead'", ImageView.class);
    view7f0a03cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVillageName = Utils.findRequiredViewAsType(source, R.id.tv_village_name, "field 'tvVillageName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The four _ok/_on image views are bound without listeners.
    target.select_create_cede_ok = Utils.findRequiredViewAsType(source, R.id.select_create_cede_ok, "field 'select_create_cede_ok'", ImageView.class);
    target.select_create_cede_on = Utils.findRequiredViewAsType(source, R.id.select_create_cede_on, "field 'select_create_cede_on'", ImageView.class);
    target.select_lin_cede_ok = Utils.findRequiredViewAsType(source, R.id.select_lin_cede_ok, "field 'select_lin_cede_ok'", ImageView.class);
    target.select_lin_cede_on = Utils.findRequiredViewAsType(source, R.id.select_lin_cede_on, "field 'select_lin_cede_on'", ImageView.class);
    // select_create_cede, select_no_create, select_lin_cede and select_no_lin all forward to the
    // same onClick, which can tell them apart only by view id.
    view = Utils.findRequiredView(source, R.id.select_create_cede, "field 'select_create_cede' and method 'onClick'");
    target.select_create_cede = Utils.castView(view, R.id.select_create_cede, "field 'select_create_cede'", LinearLayout.class);
    view7f0a03d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_no_create, "field 'select_no_create' and method 'onClick'");
    target.select_no_create = Utils.castView(view, R.id.select_no_create, "field 'select_no_create'", LinearLayout.class);
    view7f0a03db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_lin_cede, "field 'select_lin_cede' and method 'onClick'");
    target.select_lin_cede = Utils.castView(view, R.id.select_lin_cede, "field 'select_lin_cede'", LinearLayout.class);
    view7f0a03de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_no_lin, "field 'select_no_lin' and method 'onClick'");
    target.select_no_lin = Utils.castView(view, R.id.select_no_lin, "field 'select_no_lin'", LinearLayout.class);
    view7f0a03e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A missing id in these last lookups still aborts the constructor, with the earlier fields
    // already assigned.
    target.code_open_ll = Utils.findRequiredViewAsType(source, R.id.code_open_ll, "field 'code_open_ll'", LinearLayout.class);
    target.code_lin_ll = Utils.findRequiredViewAsType(source, R.id.code_lin_ll, "field 'code_lin_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before nulling the field, so the rest of unbind can still reach the
    // activity.
    InviteVisitorActivity target = this.target;
    // A second call finds target null and throws, so the owner must call unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity stops holding the views.
    target.etVisitorName = null;
    target.etVisitorPhone = null;
    target.llAddressPanel = null;
    target.tvStartTime = null;
    target.llStartTimePanel = null;
    target.tvEndTime = null;
    target.llEndTimePanel = null;
    target.tvSubmit = null;
    target.headView = null;
    target.backParent = null;
    target.ivBack = null;
    target.headerTitle = null;
    target.ivShare = null;
    target.ivSelHead = null;
    target.tvVillageName = null;
    target.tvAddress = null;
    target.select_create_cede_ok = null;
    target.select_create_cede_on = null;
    target.select_lin_cede_ok = null;
    target.select_lin_cede_on = null;
    target.select_create_cede = null;
    target.select_no_create = null;
    target.select_lin_cede = null;
    target.select_no_lin = null;
    target.code_open_ll = null;
    target.code_lin_ll = null;

    // The listeners are removed as well, because each one captures the activity and would keep it
    // reachable from its view.
    view7f0a0240.setOnClickListener(null);
    view7f0a0240 = null;
    view7f0a03d1.setOnClickListener(null);
    view7f0a03d1 = null;
    view7f0a03d4.setOnClickListener(null);
    view7f0a03d4 = null;
    view7f0a03d6.setOnClickListener(null);
    view7f0a03d6 = null;
    view7f0a02fb.setOnClickListener(null);
    view7f0a02fb = null;
    view7f0a03cf.setOnClickListener(null);
    view7f0a03cf = null;
    view7f0a03d9.setOnClickListener(null);
    view7f0a03d9 = null;
    view7f0a03db.setOnClickListener(null);
    view7f0a03db = null;
    view7f0a03de.setOnClickListener(null);
    view7f0a03de = null;
    view7f0a03e0.setOnClickListener(null);
    view7f0a03e0 = null;
  }
}
