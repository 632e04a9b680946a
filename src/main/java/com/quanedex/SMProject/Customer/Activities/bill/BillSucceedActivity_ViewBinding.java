/*
 * Looks up BillSucceedActivity's two buttons by id, assigns them to its fields, and sets those
 * fields to null on unbind.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class BillSucceedActivity_ViewBinding implements Unbinder
{
    private BillSucceedActivity target;

    public BillSucceedActivity_ViewBinding(BillSucceedActivity target)
    {
        // The window's decor view is the root of the activity's whole view tree, so both buttons
        // can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    public BillSucceedActivity_ViewBinding(BillSucceedActivity target, View source)
    {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a Button, naming
        // the field in the message.
        target.m_btpayback = Utils.findRequiredViewAsType(source, R.id.btpayback, "field 'm_btpayback'", Button.class);
        target.m_btpaycontinue = Utils.findRequiredViewAsType(source, R.id.btpaycontinue, "field 'm_btpaycontinue'", Button.class);
    }

    @Override
    public void unbind()
    {
        BillSucceedActivity target = this.target;
        // Guards against unbinding twice, since target is set to null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.m_btpayback = null;
        target.m_btpaycontinue = null;
    }
}
