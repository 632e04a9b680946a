/*
 * Assigns each @BindView field of ContactUsActivity by looking up its id under a root view, and
 * nulls them all again in unbind. The one-argument constructor uses the window's decor view as the
 * root, so setContentView must already have run. findRequiredViewAsType throws if an id is absent
 * or its view has a different type. The quoted field name appears in that error.
 */
package com.quanedex.SMProject.Customer.Activities.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class ContactUsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null marks the bindings as already cleared.
     */
    private ContactUsActivity target;

    public ContactUsActivity_ViewBinding(ContactUsActivity target) {
        // Binding against the decor view finds every view in the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    public ContactUsActivity_ViewBinding(ContactUsActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.backParent = Utils.findRequiredViewAsType(source, R.id.backParent, "field 'backParent'", RelativeLayout.class);
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", RelativeLayout.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etEvent = Utils.findRequiredViewAsType(source, R.id.et_event, "field 'etEvent'", EditText.class);
        target.etDetails = Utils.findRequiredViewAsType(source, R.id.et_details, "field 'etDetails'", EditText.class);
        target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    }

    @Override
    public void unbind() {
        ContactUsActivity target = this.target;
        // A second call to unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views are released, so any later unbind call hits the
        // check above.
        this.target = null;

        // Nulling the view references stops the activity fields from keeping the view tree alive
        // after unbind.
        target.ivBack = null;
        target.backParent = null;
        target.headerTitle = null;
        target.ivShare = null;
        target.headView = null;
        target.etName = null;
        target.etPhone = null;
        target.etEvent = null;
        target.etDetails = null;
        target.etCompany = null;
        target.tvSubmit = null;
    }
}
