/*
 * Connects a BindFaceToHouseActivity to the views of its layout in the ButterKnife style. A
 * constructor looks up seventeen views by resource id and stores each in a field of the activity,
 * and unbind later sets those same fields back to null. Each lookup is required, so binding only
 * succeeds once the layout holding all these ids is in place. The binding keeps its link to the
 * activity in one field, which unbind clears, so a second unbind call is refused.
 */
package com.quanedex.SMProject.Customer.Activities.accesstoken.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

public class BindFaceToHouseActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value here is what marks the bindings as
     * cleared.
     */
    private BindFaceToHouseActivity target;

    public BindFaceToHouseActivity_ViewBinding(BindFaceToHouseActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    public BindFaceToHouseActivity_ViewBinding(BindFaceToHouseActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, when the id is absent or the view is not of
        // the given class, so a layout change that drops or retypes one of these views stops
        // binding here instead of leaving a null field.
        target.m_choosePlotParent = Utils.findRequiredViewAsType(source, R.id.choosePlotParent, "field 'm_choosePlotParent'", RelativeLayout.class);
        target.m_chooseBuildingParent = Utils.findRequiredViewAsType(source, R.id.chooseBuildingParent, "field 'm_chooseBuildingParent'", RelativeLayout.class);
        target.m_chooseUnitParent = Utils.findRequiredViewAsType(source, R.id.chooseUnitParent, "field 'm_chooseUnitParent'", RelativeLayout.class);
        target.m_chooseHouseParent = Utils.findRequiredViewAsType(source, R.id.chooseHouseParent, "field 'm_chooseHouseParent'", RelativeLayout.class);
        target.m_choosedVillage = Utils.findRequiredViewAsType(source, R.id.choosedVillage, "field 'm_choosedVillage'", TextView.class);
        target.m_choosedBuilding = Utils.findRequiredViewAsType(source, R.id.choosedBuilding, "field 'm_choosedBuilding'", TextView.class);
        target.m_choosedUnit = Utils.findRequiredViewAsType(source, R.id.choosedUnit, "field 'm_choosedUnit'", TextView.class);
        target.m_choosedHouse = Utils.findRequiredViewAsType(source, R.id.choosedHouse, "field 'm_choosedHouse'", TextView.class);
        target.m_buttonConfirm = Utils.findRequiredViewAsType(source, R.id.buttonConfirm, "field 'm_buttonConfirm'", Button.class);

        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'tv_phone'", TextView.class);
        target.tv_code = Utils.findRequiredViewAsType(source, R.id.code, "field 'tv_code'", TextView.class);
        target.m_tv_sms = Utils.findRequiredViewAsType(source, R.id.tv_sms, "field 'm_tv_sms'", TextView.class);
        target.timeoutParent = Utils.findRequiredViewAsType(source, R.id.timeoutParent, "field 'timeoutParent'", RelativeLayout.class);
        target.timeoutSeconds = Utils.findRequiredViewAsType(source, R.id.timeoutSecond, "field 'timeoutSeconds'", TextView.class);

        target.llErrorTips = Utils.findRequiredViewAsType(source, R.id.ll_error_tips, "field 'llErrorTips'", LinearLayout.class);
        target.tvErrorTips = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'tvErrorTips'", TextView.class);
        // The field name and the id differ: right_tv receives the view whose id is change_city.
        target.right_tv = Utils.findRequiredViewAsType(source, R.id.change_city, "field 'right_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared before the activity's fields are nulled.
        BindFaceToHouseActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing first sends any later unbind call down the exception path above.
        this.target = null;

        // Every field set in the constructor is reset here; a field added to the constructor needs
        // a matching line in this method.
        target.m_choosePlotParent = null;
        target.m_chooseBuildingParent = null;
        target.m_chooseUnitParent = null;
        target.m_chooseHouseParent = null;
        target.m_choosedVillage = null;
        target.m_choosedBuilding = null;
        target.m_choosedUnit = null;
        target.m_choosedHouse = null;
        target.m_buttonConfirm = null;


        target.tv_phone = null;
        target.tv_code = null;
        target.m_tv_sms = null;
        target.timeoutParent = null;
        target.timeoutSeconds = null;

        target.llErrorTips = null;
        target.tvErrorTips = null;
        target.right_tv = null;
    }
}
