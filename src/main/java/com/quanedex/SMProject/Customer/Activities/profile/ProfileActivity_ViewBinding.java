/*
 * Connects ProfileActivity's annotated fields and click methods to the views in its layout. The
 * constructor looks up each id in the source view, casts it to the field's type, and for the six
 * clickable rows keeps the view and attaches a DebouncingOnClickListener that calls the matching
 * target method. unbind reverses this: it clears the target's fields, removes those listeners and
 * drops every reference.
 */
package com.quanedex.SMProject.Customer.Activities.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Its being null marks the binding as already
   * released.
   */
  private ProfileActivity target;

  /**
   * These six fields hold the clickable views so unbind can detach their listeners.
   */
  private View view7f0a02cf;

  private View view7f0a0596;

  private View view7f0a0300;

  private View view7f0a065b;

  private View view7f0a01b3;

  private View view7f0a05e0;

  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Uses the activity's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing from the layout, so a
    // renamed or removed id fails at bind time.
    view = Utils.findRequiredView(source, R.id.headParent, "field 'm_headParent' and method 'updateHeader'");
    target.m_headParent = Utils.castView(view, R.id.headParent, "field 'm_headParent'", RelativeLayout.class);
    view7f0a02cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateHeader();
      }
    });
    target.m_head = Utils.findRequiredViewAsType(source, R.id.head, "field 'm_head'", ImageView.class);
    target.m_phoneParent = Utils.findRequiredViewAsType(source, R.id.phoneParent, "field 'm_phoneParent'", RelativeLayout.class);
    target.m_phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'm_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.realNameParent, "field 'm_realNameParent' and method 'updateRealName'");
    target.m_realNameParent = Utils.castView(view, R.id.realNameParent, "field 'm_realNameParent'", RelativeLayout.class);
    view7f0a0596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateRealName();
      }
    });
    target.m_realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'm_realName'", TextView.class);
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.idCartParent, "field 'm_idCartParent' and method 'updateIdCard'");
    target.m_idCartParent = Utils.castView(view, R.id.idCartParent, "field 'm_idCartParent'", RelativeLayout.class);
    view7f0a0300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateIdCard();
      }
    });
    target.m_idCard = Utils.findRequiredViewAsType(source, R.id.idCard, "field 'm_idCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sexParent, "field 'm_sexParent' and method 'updateSex'");
    target.m_sexParent = Utils.castView(view, R.id.sexParent, "field 'm_sexParent'", RelativeLayout.class);
    view7f0a065b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateSex();
      }
    });
    target.m_sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'm_sex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dateParent, "field 'm_dateParent' and method 'updateBirthday'");
    target.m_dateParent = Utils.castView(view, R.id.dateParent, "field 'm_dateParent'", RelativeLayout.class);
    view7f0a01b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateBirthday();
      }
    });
    target.m_date = Utils.findRequiredViewAsType(source, R.id.date, "field 'm_date'", TextView.class);
    target.m_ageParent = Utils.findRequiredViewAsType(source, R.id.ageParent, "field 'm_ageParent'", RelativeLayout.class);
    target.m_age = Utils.findRequiredViewAsType(source, R.id.age, "field 'm_age'", TextView.class);
    // rl_nick_name has no field and is looked up only to attach the click that calls
    // updateNickName.
    view = Utils.findRequiredView(source, R.id.rl_nick_name, "method 'updateNickName'");
    view7f0a05e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateNickName();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_headParent = null;
    target.m_head = null;
    target.m_phoneParent = null;
    target.m_phone = null;
    target.m_realNameParent = null;
    target.m_realName = null;
    target.tv_nick_name = null;
    target.m_idCartParent = null;
    target.m_idCard = null;
    target.m_sexParent = null;
    target.m_sex = null;
    target.m_dateParent = null;
    target.m_date = null;
    target.m_ageParent = null;
    target.m_age = null;

    // Detaching the listeners ends their references to the activity through target.
    view7f0a02cf.setOnClickListener(null);
    view7f0a02cf = null;
    view7f0a0596.setOnClickListener(null);
    view7f0a0596 = null;
    view7f0a0300.setOnClickListener(null);
    view7f0a0300 = null;
    view7f0a065b.setOnClickListener(null);
    view7f0a065b = null;
    view7f0a01b3.setOnClickListener(null);
    view7f0a01b3 = null;
    view7f0a05e0.setOnClickListener(null);
    view7f0a05e0 = null;
  }
}
