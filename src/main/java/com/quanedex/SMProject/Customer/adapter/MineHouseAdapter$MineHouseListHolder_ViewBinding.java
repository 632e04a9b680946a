/*
 * Fills the six view fields of a house-list row holder from its item view and clears them again.
 * Construction throws if an id is missing or a view has the wrong class. unbind nulls the fields
 * and throws IllegalStateException if called a second time.
 */
package com.quanedex.SMProject.Customer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class MineHouseAdapter$MineHouseListHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind. The check at the start of unbind relies on this.
     */
    private MineHouseAdapter.MineHouseListHolder target;

    @UiThread
    public MineHouseAdapter$MineHouseListHolder_ViewBinding(MineHouseAdapter.MineHouseListHolder target, View source) {
        this.target = target;

        // Fields are matched by layout id, not by field name: imageView fills m_imageView and
        // unBind fills m_unBind. Renaming an id means changing it here and in the holder's
        // annotation.
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.m_imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'm_imageView'", ImageView.class);
        target.m_houseName = Utils.findRequiredViewAsType(source, R.id.houseName, "field 'm_houseName'", TextView.class);
        target.m_houseDetails = Utils.findRequiredViewAsType(source, R.id.houseDetails, "field 'm_houseDetails'", TextView.class);
        target.imageViewStatus = Utils.findRequiredViewAsType(source, R.id.imageViewStatus, "field 'imageViewStatus'", ImageView.class);
        target.m_unBind = Utils.findRequiredViewAsType(source, R.id.unBind, "field 'm_unBind'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineHouseAdapter.MineHouseListHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Reset before the fields are cleared, so any later unbind call fails at the check above.
        this.target = null;

        target.llContainer = null;
        target.m_imageView = null;
        target.m_houseName = null;
        target.m_houseDetails = null;
        target.imageViewStatus = null;
        target.m_unBind = null;
    }
}
