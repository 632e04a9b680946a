/*
 * Binds the address screen's name label, three text inputs and two buttons to fields of
 * YZAddressActivity, and routes clicks on both buttons to the activity's onClick. The constructor
 * looks up every view at once, so a missing id or a view of the wrong type fails during binding.
 * unbind undoes all of this and may run only once.
 */
package com.quanedex.SMProject.Customer.Activities.mine.youzan;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class YZAddressActivity_ViewBinding implements Unbinder {
  private YZAddressActivity target;

  private View view7f0a005b;

  private View view7f0a0634;

  @UiThread
  public YZAddressActivity_ViewBinding(YZAddressActivity target) {
    // Uses the window's decor view as the root to search, so it must run after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YZAddressActivity_ViewBinding(final YZAddressActivity target, View source) {
    this.target = target;

    View view;
    target.address_name = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'address_name'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.address_detail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'address_detail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_address, "method 'onClick'");
    view7f0a005b = view;
    // The debounced listener drops a second tap that arrives before the first has been handled, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both buttons call the same target.onClick and pass the clicked view, so the two can be told
    // apart by id.
    view = Utils.findRequiredView(source, R.id.select_address, "method 'onClick'");
    view7f0a0634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YZAddressActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address_name = null;
    target.name = null;
    target.phone = null;
    target.address_detail = null;

    // Removing the listeners drops the anonymous classes' references to the activity, which the
    // views would otherwise keep holding.
    view7f0a005b.setOnClickListener(null);
    view7f0a005b = null;
    view7f0a0634.setOnClickListener(null);
    view7f0a0634 = null;
  }
}
