package com.quanedex.SMProject.Customer.Activities.accesstoken;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanedex.SMProject.Customer.PropApplication;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.utils.SPUtil;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The door tests' shared steps: the community chosen as VillagesForAllActivity stores it, and finding what a screen shows. */
final class Door {
    private Door() {
    }

    /** 阳光花园 (D1001) chosen on the door tab's community list. */
    static void chooseCommunity() {
        SPUtil sp = SPUtil.getInstance();
        for (String slot : new String[]{"Main", "MJ", ""}) {
            sp.setLoginUserValue("ChoosedDKDivideName" + slot, "阳光花园");
            sp.setLoginUserValue("ChoosedDKProjectID" + slot, "D1001");
            sp.setLoginUserValue("ChoosedDKDivideCode" + slot, "YGHY");
            sp.setLoginUserValue("ChoosedDKOrgID" + slot, "D1001");
        }
        sp.setLoginUserValue("ChoosedDKZoneCodeMain", "Z1001");
        sp.setLoginUserValue("ChoosedDKFlag", "3");
        sp.setLoginUserValue("ChoosedDKID", "D1001");
        Consts.setDKZoneCode("Z1001");
        // As LaunchActivity does once the privacy policy is accepted.
        PropApplication.getPropApplication().initSdk();
    }

    /** The text views under a view whose text equals text. */
    static List<TextView> withText(View root, String text) {
        List<TextView> l = new ArrayList<>();
        collect(root, text, l);
        return l;
    }

    private static void collect(View v, String text, List<TextView> l) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            l.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), text, l);
            }
        }
    }

    /** The text of the latest toast, plain or with its own view (the door toasts). */
    static String toast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        View v = ShadowToast.getLatestToast().getView();
        if (v != null) {
            TextView t = v.findViewById(com.quanedex.SMProject.Customer.R.id.textView);
            if (t != null) {
                return t.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
