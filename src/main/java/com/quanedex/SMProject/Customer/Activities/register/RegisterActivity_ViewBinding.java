/*
 * Looks up each view of the register screen in a view tree by resource id and stores it in the
 * matching field of a RegisterActivity, then clears those fields again in unbind. The one-argument
 * constructor searches the activity window's decor view, so it has to run after the activity's
 * layout is in place. Each lookup fails with an exception that names the field if the id is absent
 * or the view has another type. unbind works once per binding; a second call throws.
 */
package com.quanedex.SMProject.Customer.Activities.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

/**
 * Binds one activity per instance and keeps a reference to it so unbind clears the same activity
 * it filled.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
     */
    private RegisterActivity target;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's content
        // layout can be found beneath it.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        this.target = target;

        // The quoted text only goes into the failure message, so a missing id can be traced back
        // to the field that needed it.
        target.m_phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'm_phone'", EditText.class);
        target.m_code = Utils.findRequiredViewAsType(source, R.id.code, "field 'm_code'", EditText.class);
        target.timeoutParent = Utils.findRequiredViewAsType(source, R.id.timeoutParent, "field 'timeoutParent'", RelativeLayout.class);
        // Resource id and field name differ here: the view with id timeoutSecond goes into
        // timeoutSeconds.
        target.timeoutSeconds = Utils.findRequiredViewAsType(source, R.id.timeoutSecond, "field 'timeoutSeconds'", TextView.class);
        target.m_visiableParent = Utils.findRequiredViewAsType(source, R.id.visiableParent, "field 'm_visiableParent'", RelativeLayout.class);
        target.m_seePassword = Utils.findRequiredViewAsType(source, R.id.seePassword, "field 'm_seePassword'", ImageView.class);
        target.m_password = Utils.findRequiredViewAsType(source, R.id.password, "field 'm_password'", EditText.class);
        target.m_password2 = Utils.findRequiredViewAsType(source, R.id.password2, "field 'm_password2'", EditText.class);
        target.m_register = Utils.findRequiredViewAsType(source, R.id.register, "field 'm_register'", Button.class);
        target.m_tv_sms = Utils.findRequiredViewAsType(source, R.id.tv_sms, "field 'm_tv_sms'", TextView.class);
        target.m_agreementParent = Utils.findRequiredViewAsType(source, R.id.agreementParent, "field 'm_agreementParent'", TextView.class);
        target.privacyProtocol = Utils.findRequiredViewAsType(source, R.id.privacyProtocol, "field 'privacyProtocol'", TextView.class);
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
        target.backParent = Utils.findRequiredViewAsType(source, R.id.backParent, "field 'backParent'", RelativeLayout.class);

        //是否业主
        target.bind_show = Utils.findRequiredViewAsType(source, R.id.bind_show, "field 'bind_show'", LinearLayout.class);
        //性别男女点击
        target.sex_select_man = Utils.findRequiredViewAsType(source, R.id.sex_select_man, "field 'sex_select_man'", LinearLayout.class);
        // Both options are bound as whole LinearLayouts, not just their inner image and text, so
        // the full row can serve as the click target.
        target.sex_select_woman = Utils.findRequiredViewAsType(source, R.id.sex_select_woman, "field 'sex_select_woman'", LinearLayout.class);

        //是否是业主
        target.select_yz = Utils.findRequiredViewAsType(source, R.id.select_yz, "field 'select_yz'", LinearLayout.class);
        target.select_fyz = Utils.findRequiredViewAsType(source, R.id.select_fyz, "field 'select_fyz'", LinearLayout.class);

        //选定性别img
        target.sex_select_man_img = Utils.findRequiredViewAsType(source, R.id.sex_select_man_img, "field 'sex_select_man_img'", ImageView.class);
        target.sex_select_man_tv = Utils.findRequiredViewAsType(source, R.id.sex_select_man_tv, "field 'sex_select_man_tv'", TextView.class);
        target.sex_select_woman_img = Utils.findRequiredViewAsType(source, R.id.sex_select_woman_img, "field 'sex_select_woman_img'", ImageView.class);
        target.sex_select_woman_tv = Utils.findRequiredViewAsType(source, R.id.sex_select_woman_tv, "field 'sex_select_woman_tv'", TextView.class);

        //是否业主
        target.select_yz_img = Utils.findRequiredViewAsType(source, R.id.select_yz_img, "field 'select_yz_img'", ImageView.class);
        target.select_yz_tv = Utils.findRequiredViewAsType(source, R.id.select_yz_tv, "field 'select_yz_tv'", TextView.class);
        target.select_fyz_img = Utils.findRequiredViewAsType(source, R.id.select_fyz_img, "field 'select_fyz_img'", ImageView.class);
        target.select_fyz_tv = Utils.findRequiredViewAsType(source, R.id.select_fyz_tv, "field 'select_fyz_tv'", TextView.class);

        //是否是业主点击
        target.select_yz_ll = Utils.findRequiredViewAsType(source, R.id.select_yz_ll, "field 'select_yz_ll'", LinearLayout.class);
        target.sex_select_man_ll = Utils.findRequiredViewAsType(source, R.id.sex_select_man_ll, "field 'sex_select_man_ll'", LinearLayout.class);
        target.select_yz_info = Utils.findRequiredViewAsType(source, R.id.select_yz_info, "field 'select_yz_info'", TextView.class);
        target.show_toast = Utils.findRequiredViewAsType(source, R.id.show_toast, "field 'show_toast'", TextView.class);
        // switch1 is bound as an ImageView, so the activity must treat it as an image and not as a
        // switch widget.
        target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switch1'", ImageView.class);
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // This guard makes a repeated unbind throw instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding counts as unbound
        // even if a later line were to fail.
        this.target = null;

        // Every field set in the constructor is set back to null here so the activity keeps no
        // view references; a field added above needs a matching line in this list.
        target.m_phone = null;
        target.m_code = null;
        target.timeoutParent = null;
        target.timeoutSeconds = null;
        target.m_visiableParent = null;
        target.m_seePassword = null;
        target.m_password = null;
        target.m_password2 = null;
        target.m_register = null;
        target.m_tv_sms = null;
        target.m_agreementParent = null;
        target.privacyProtocol = null;

        target.headerTitle = null;
        target.backParent = null;

        //是否业主
        target.bind_show = null;
        target.sex_select_man = null;
        target.sex_select_woman = null;

        target.select_yz = null;
        target.select_fyz = null;

        target.sex_select_man_img = null;
        target.sex_select_man_tv = null;
        target.sex_select_woman_img = null;
        target.sex_select_woman_tv = null;
        target.select_yz_img = null;
        target.select_yz_tv = null;
        target.select_fyz_img = null;
        target.select_fyz_tv = null;
        target.select_yz_ll = null;
        target.sex_select_man_ll = null;
        target.select_yz_info = null;
        target.show_toast = null;
        target.switch1 = null;
    }
}
