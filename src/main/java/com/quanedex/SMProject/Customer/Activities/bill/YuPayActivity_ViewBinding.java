/*
 * ButterKnife binding for YuPayActivity: the constructor finds four views by id in the given
 * source, checks their types and assigns them to the activity's fields. The one-argument form uses
 * the window's decor view as the source. unbind nulls those fields and the target, so a second
 * call throws.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class YuPayActivity_ViewBinding implements Unbinder {
    private YuPayActivity target;

    public YuPayActivity_ViewBinding(YuPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YuPayActivity_ViewBinding(YuPayActivity target, View source) {
        this.target = target;

        target.m_ivadd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'm_ivadd'", LinearLayout.class);
        target.m_ivdelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'm_ivdelete'", LinearLayout.class);
        target.m_btpay = Utils.findRequiredViewAsType(source, R.id.bt_pay, "field 'm_btpay'", Button.class);
        target.m_rvaaa = Utils.findRequiredViewAsType(source, R.id.rv_aaa, "field 'm_rvaaa'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        YuPayActivity target = this.target;
        // A null target means unbind already ran, so repeating it throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.m_ivadd = null;
        target.m_ivdelete = null;
        target.m_btpay = null;
        target.m_rvaaa = null;
    }
}
