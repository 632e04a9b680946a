/*
 * Binds the twelve view fields of the product-card holder used by MineListAdapter to views in its
 * item layout, and releases them. It uses the same ids as the mall-selection binding because both
 * adapters inflate item_mall_selection. Construction fails at once on a missing or wrongly typed
 * view, and unbind can succeed only once.
 */
package com.quanedex.SMProject.Customer.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class MineListAdapter$MallSelectionViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor. unbind sets it to null to mark the binding as cleared.
     */
    private MineListAdapter.MallSelectionViewHolder target;

    @UiThread
    public MineListAdapter$MallSelectionViewHolder_ViewBinding(MineListAdapter.MallSelectionViewHolder target, View source) {
        this.target = target;

        // Each id must exist in source with the stated class. The description string identifies
        // the field in the exception thrown otherwise.
        target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
        target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tvNowPrice'", TextView.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
        target.pricePanel = Utils.findRequiredViewAsType(source, R.id.price_panel, "field 'pricePanel'", LinearLayout.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.integralPanel = Utils.findRequiredViewAsType(source, R.id.integral_panel, "field 'integralPanel'", LinearLayout.class);
        target.tvPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_price_3, "field 'tvPrice3'", TextView.class);
        target.tvIntegral3 = Utils.findRequiredViewAsType(source, R.id.tv_integral_3, "field 'tvIntegral3'", TextView.class);
        target.priceIntegralPanel = Utils.findRequiredViewAsType(source, R.id.price_integral_panel, "field 'priceIntegralPanel'", LinearLayout.class);
        target.flImage = Utils.findRequiredViewAsType(source, R.id.fl_image, "field 'flImage'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the holder reachable for the clearing below after the field is
        // reset.
        MineListAdapter.MallSelectionViewHolder target = this.target;
        // A repeated unbind stops here with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the holder's view fields are null, so binding data to it would throw
        // NullPointerException.
        target.ivTag = null;
        target.itemImage = null;
        target.tvTitle = null;
        target.tvNowPrice = null;
        target.tvOldPrice = null;
        target.pricePanel = null;
        target.tvIntegral = null;
        target.integralPanel = null;
        target.tvPrice3 = null;
        target.tvIntegral3 = null;
        target.priceIntegralPanel = null;
        target.flImage = null;
    }
}
