/*
 * Binds the ID editor and the clear icon of SetIdCardActivity, on top of the header views bound by
 * BaseWithHeader2Activity_ViewBinding. The clear icon gets a click listener that calls
 * target.clear(). unbind releases this class's fields and listener first, then calls the parent
 * unbind. The one-argument constructor searches the window's decor view.
 */
package com.quanedex.SMProject.Customer.Activities.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseWithHeader2Activity_ViewBinding;

public class SetIdCardActivity_ViewBinding extends BaseWithHeader2Activity_ViewBinding {
    private SetIdCardActivity target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View view7f0a02fe;

    public SetIdCardActivity_ViewBinding(SetIdCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetIdCardActivity_ViewBinding(final SetIdCardActivity target, View source) {
        // The parent binds its own header fields first, from the same root.
        super(target, source);

        this.target = target;

        View view;
        target.ed = Utils.findRequiredViewAsType(source, R.id.idCardEd, "field 'ed'", EditText.class);
        // The view is looked up once and used both for the field and for the click handler.
        view = Utils.findRequiredView(source, R.id.idCardClear, "field 'clear' and method 'clear'");
        target.clear = Utils.castView(view, R.id.idCardClear, "field 'clear'", ImageView.class);
        view7f0a02fe = view;
        // ButterKnife's debouncing listener drops repeated clicks that arrive before the previous
        // one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clear();
            }
        });
    }

    @Override
    public void unbind() {
        SetIdCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ed = null;
        target.clear = null;

        // The listener is removed so the view no longer holds a reference back to the activity.
        view7f0a02fe.setOnClickListener(null);
        view7f0a02fe = null;

        // The parent's bindings are released last, after this class's own.
        super.unbind();
    }
}
