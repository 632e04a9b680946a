/*
 * Binds BillChooseHouseActivity's recycler, bind-new-house image and two layout containers to its
 * fields through ButterKnife, and clears them on unbind.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class BillChooseHouseActivity_ViewBinding implements Unbinder {
    private BillChooseHouseActivity target;

    public BillChooseHouseActivity_ViewBinding(BillChooseHouseActivity target) {
        // Searches from the window's decor view, covering the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public BillChooseHouseActivity_ViewBinding(BillChooseHouseActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class makes findRequiredViewAsType throw, naming the
        // quoted field.
        target.m_houseseRecycler = Utils.findRequiredViewAsType(source, R.id.houseseRecycler, "field 'm_houseseRecycler'", RecyclerView.class);
        target.m_bindNewHouse = Utils.findRequiredViewAsType(source, R.id.bindNewHouse, "field 'm_bindNewHouse'", ImageView.class);
        target.searchParent = Utils.findRequiredViewAsType(source, R.id.searchParent, "field 'searchParent'", RelativeLayout.class);
        target.emptyParent = Utils.findRequiredViewAsType(source, R.id.emptyParent, "field 'emptyParent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target is nulled first, so calling unbind twice throws IllegalStateException.
        BillChooseHouseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.m_houseseRecycler = null;
        target.m_bindNewHouse = null;
        target.searchParent = null;
        target.emptyParent = null;
    }
}
