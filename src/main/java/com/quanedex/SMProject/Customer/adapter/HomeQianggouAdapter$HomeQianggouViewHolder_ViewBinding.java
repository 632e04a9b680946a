/*
 * Wires the views of one flash-sale list row to the fields of
 * HomeQianggouAdapter.HomeQianggouViewHolder through ButterKnife's Unbinder contract. The
 * constructor looks up thirteen views by id in the inflated row and stores each on the holder.
 * unbind clears those same fields and may run only once, because the first call drops the target
 * reference that later calls check.
 */
package com.quanedex.SMProject.Customer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class HomeQianggouAdapter$HomeQianggouViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled here. unbind sets it to null, which is how a second
     * unbind is detected.
     */
    private HomeQianggouAdapter.HomeQianggouViewHolder target;

    /**
     * Each lookup searches source for the id and casts the view to the given class. ButterKnife's
     * Utils fails with an error naming the quoted field when the view is missing or has another
     * type, so the item_home_qianggou layout must contain every id used below.
     */
    public HomeQianggouAdapter$HomeQianggouViewHolder_ViewBinding(HomeQianggouAdapter.HomeQianggouViewHolder target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
        target.ivQianggou = Utils.findRequiredViewAsType(source, R.id.iv_qianggou, "field 'ivQianggou'", ImageView.class);
        target.tvQianggouTitle = Utils.findRequiredViewAsType(source, R.id.tv_qianggou_title, "field 'tvQianggouTitle'", TextView.class);
        target.tvQianggouDesc = Utils.findRequiredViewAsType(source, R.id.tv_qianggou_desc, "field 'tvQianggouDesc'", TextView.class);
        target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tvNowPrice'", TextView.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
        target.pricePanel = Utils.findRequiredViewAsType(source, R.id.price_panel, "field 'pricePanel'", LinearLayout.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.integralPanel = Utils.findRequiredViewAsType(source, R.id.integral_panel, "field 'integralPanel'", LinearLayout.class);
        target.tvPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_price_3, "field 'tvPrice3'", TextView.class);
        target.tvIntegral3 = Utils.findRequiredViewAsType(source, R.id.tv_integral_3, "field 'tvIntegral3'", TextView.class);
        target.priceIntegralPanel = Utils.findRequiredViewAsType(source, R.id.price_integral_panel, "field 'priceIntegralPanel'", LinearLayout.class);
        target.btQianggou = Utils.findRequiredViewAsType(source, R.id.bt_qianggou, "field 'btQianggou'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeQianggouAdapter.HomeQianggouViewHolder target = this.target;
        // this.target is cleared before the fields, so a repeated call throws here instead of
        // quietly running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the row views be released while the holder object
        // itself is still reachable.
        target.container = null;
        target.ivQianggou = null;
        target.tvQianggouTitle = null;
        target.tvQianggouDesc = null;
        target.tvNowPrice = null;
        target.tvOldPrice = null;
        target.pricePanel = null;
        target.tvIntegral = null;
        target.integralPanel = null;
        target.tvPrice3 = null;
        target.tvIntegral3 = null;
        target.priceIntegralPanel = null;
        target.btQianggou = null;
    }
}
