/*
 * Binds the header views and click handlers of BaseWithHeader2Activity from a view tree, and
 * releases them in unbind. The one-argument constructor uses the window's decor view as the root.
 */
package com.quanedex.SMProject.Customer.bases;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class BaseWithHeader2Activity_ViewBinding implements Unbinder {
  private BaseWithHeader2Activity target;

  private View backView;

  private View confirmView;

  public BaseWithHeader2Activity_ViewBinding(BaseWithHeader2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseWithHeader2Activity_ViewBinding(final BaseWithHeader2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the tree. The description string names the
    // field and the method in that error.
    view = Utils.findRequiredView(source, R.id.s2headerback, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.s2headerback, "field 'back'", RelativeLayout.class);
    // The view is kept so that unbind can remove its listener.
    backView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not call back()
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.s2headerTitle, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.s2headerfinish, "field 'confirm' and method 'confirm'");
    target.confirm = Utils.castView(view, R.id.s2headerfinish, "field 'confirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    BaseWithHeader2Activity target = this.target;
    // A second unbind is rejected with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.confirm = null;

    // Removing the listeners drops the anonymous listeners, which hold references to the target
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
