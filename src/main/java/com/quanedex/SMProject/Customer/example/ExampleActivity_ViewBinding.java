/*
 * Binding helper for ExampleActivity: construction fills btnExample from a view tree, and unbind
 * clears both the field and the target, so each helper can be unbound only once.
 */
package com.quanedex.SMProject.Customer.example;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class ExampleActivity_ViewBinding implements Unbinder {
  private ExampleActivity target;

  public ExampleActivity_ViewBinding(ExampleActivity target) {
    // Searches the activity's whole window decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public ExampleActivity_ViewBinding(ExampleActivity target, View source) {
    this.target = target;

    target.btnExample = Utils.findRequiredViewAsType(source, R.id.btnExample, "field 'btnExample'", Button.class);
  }

  @Override
  public void unbind() {
    ExampleActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnExample = null;
  }
}
