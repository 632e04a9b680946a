/*
 * Binds fifteen views of BillConfirmActivity's layout to its fields through ButterKnife: the next
 * button, text views, switch and layout containers. The constructor looks each one up by id under
 * a root view, and unbind nulls every field again. unbind may be called once per binding.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class BillConfirmActivity_ViewBinding implements Unbinder {
    private BillConfirmActivity target;

    public BillConfirmActivity_ViewBinding(BillConfirmActivity target) {
        // With no root given, the activity window's decor view is used, so every id is searched
        // across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public BillConfirmActivity_ViewBinding(BillConfirmActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the quoted field if the id is
        // missing or the view cannot be cast to the given class, so the layout must contain all
        // fifteen ids.
        target.m_next = Utils.findRequiredViewAsType(source, R.id.next, "field 'm_next'", Button.class);
        target.m_village = Utils.findRequiredViewAsType(source, R.id.village, "field 'm_village'", TextView.class);
        target.m_house = Utils.findRequiredViewAsType(source, R.id.house, "field 'm_house'", TextView.class);
        target.m_amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'm_amount'", TextView.class);
        target.villageParent = Utils.findRequiredViewAsType(source, R.id.villageParent, "field 'villageParent'", RelativeLayout.class);
        target.houseParent = Utils.findRequiredViewAsType(source, R.id.houseParent, "field 'houseParent'", RelativeLayout.class);
        target.llSt = Utils.findRequiredViewAsType(source, R.id.ll_st, "field 'llSt'", LinearLayout.class);
        // smb_swich is bound as an android.widget.Switch; a different widget type at this id would
        // fail the type check.
        target.smbSwich = Utils.findRequiredViewAsType(source, R.id.smb_swich, "field 'smbSwich'", Switch.class);
        target.smbNum = Utils.findRequiredViewAsType(source, R.id.smb_num, "field 'smbNum'", TextView.class);
        target.smbNum4 = Utils.findRequiredViewAsType(source, R.id.smb_num4, "field 'smbNum4'", TextView.class);
        target.smbParent = Utils.findRequiredViewAsType(source, R.id.smbParent, "field 'smbParent'", RelativeLayout.class);
        target.amountParent = Utils.findRequiredViewAsType(source, R.id.amountParent, "field 'amountParent'", RelativeLayout.class);
        target.smbYou = Utils.findRequiredViewAsType(source, R.id.smb_you, "field 'smbYou'", LinearLayout.class);
        target.smbWu = Utils.findRequiredViewAsType(source, R.id.smb_wu, "field 'smbWu'", LinearLayout.class);
        target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reading and nulling target before clearing makes a repeated unbind throw
        // IllegalStateException rather than run twice.
        BillConfirmActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field releases the activity's references to these views.
        target.m_next = null;
        target.m_village = null;
        target.m_house = null;
        target.m_amount = null;
        target.villageParent = null;
        target.houseParent = null;
        target.llSt = null;
        target.smbSwich = null;
        target.smbNum = null;
        target.smbNum4 = null;
        target.smbParent = null;
        target.amountParent = null;
        target.smbYou = null;
        target.smbWu = null;
        target.tvInvoice = null;
    }
}
