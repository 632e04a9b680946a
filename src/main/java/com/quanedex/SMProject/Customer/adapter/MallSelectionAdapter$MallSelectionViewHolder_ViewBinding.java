/*
 * Wires the twelve view fields of a product-card holder to child views of its item layout, and
 * later clears them. The constructor looks up each resource id inside the given root view, checks
 * the view's class and stores it on the holder. unbind releases those references and may run only
 * once per binding. ButterKnife.bind reaches this class through the holder's class name plus the
 * _ViewBinding suffix, so renaming either one breaks the lookup.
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

public class MallSelectionAdapter$MallSelectionViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder bound by the constructor. unbind sets it to null, and that is how a second unbind
     * call is detected.
     */
    private MallSelectionAdapter.MallSelectionViewHolder target;

    @UiThread
    public MallSelectionAdapter$MallSelectionViewHolder_ViewBinding(MallSelectionAdapter.MallSelectionViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has a
        // different class. The quoted string names the field in that error.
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
        // Copied to a local before the field is reset, so the lines below can still reach the
        // holder's views.
        MallSelectionAdapter.MallSelectionViewHolder target = this.target;
        // A second unbind ends here with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the item views be collected even if the holder object
        // stays reachable.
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
