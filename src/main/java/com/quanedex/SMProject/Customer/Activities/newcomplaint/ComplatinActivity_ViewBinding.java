/*
 * Binds the two views ComplatinActivity adds, house and typeValue, after the base binding has
 * bound its own views from the same root, and clears them again on unbind.
 */
package com.quanedex.SMProject.Customer.Activities.newcomplaint;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.Activities.newrepair.PublicRepairActivity_ViewBinding;
import com.quanedex.SMProject.Customer.R;

public class ComplatinActivity_ViewBinding  extends PublicRepairActivity_ViewBinding {
    private ComplatinActivity target;

    public ComplatinActivity_ViewBinding(ComplatinActivity target) {
        // With no root given, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ComplatinActivity_ViewBinding(ComplatinActivity target, View source) {
        super(target, source);
        this.target = target;

        target.m_house = Utils.findRequiredViewAsType(source, R.id.house, "field 'm_house'", TextView.class);
        target.m_typeValue = Utils.findRequiredViewAsType(source, R.id.typeValue, "field 'm_typeValue'", TextView.class);
    }

    @Override
    public void unbind() {
        ComplatinActivity target = this.target;
        // target is nulled on the first unbind, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.m_house = null;
        target.m_typeValue = null;

        // The subclass fields are cleared before the base class releases its own.
        super.unbind();
    }
}
