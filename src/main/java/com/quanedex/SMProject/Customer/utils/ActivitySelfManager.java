/*
 * Registered as activity lifecycle callbacks, it overlays a light-gray label on each resumed
 * activity's content area, except a TabActivity, and takes the label off again on pause or
 * destroy. The label shows the logged-in phone number with every digit swapped for a letter, then
 * "A", the device model and the app version name, joined by dashes. contentView and versionView
 * are shared fields that hold only the latest resumed activity's content root and label, so a
 * removal depends on a resume having run first.
 */
package com.quanedex.SMProject.Customer.utils;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.demo.common.util.sys.InstallUtil;
import com.quanedex.SMProject.Customer.Activities.TabActivity;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.common.Consts;

public class ActivitySelfManager implements Application.ActivityLifecycleCallbacks {

    private ViewGroup contentView;
    private View versionView;
    private String meg;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        meg=encryption(Consts.LoginUserPhone());


    }

    @Override
    public void onActivityStarted(Activity activity) {

        meg=encryption(Consts.LoginUserPhone());

    }

    @Override
    public void onActivityResumed(Activity activity) {
        meg=encryption(Consts.LoginUserPhone());
        contentView = activity.findViewById(android.R.id.content);

        // Example: phone "138" gives "OTI-A" followed by the model, a dash and the version name;
        // an empty phone drops the leading part and its dash.
        if(StringUtil.isEmpty(meg)){

            meg="A"+Build.MODEL+"-"+ InstallUtil.getVersionName(activity);
        }
        else{

            meg=meg+"-"+"A"+Build.MODEL+"-"+InstallUtil.getVersionName(activity);
        }


        // Inflated with no parent, so the label stays detached until addView attaches it to the
        // content root.
        versionView = View.inflate(activity, R.layout.version_show_right, null);
        RotateTextView messageTv = versionView.findViewById(R.id.rotatee_msg);
        messageTv.setTextColor(Color.LTGRAY);
        messageTv.setText(meg);
        // TabActivity does not get the version overlay
        if(activity instanceof TabActivity){

        }
        else {
            addView(activity,versionView);
        }

    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Removing a view that is not a child leaves the layout unchanged, so this also works when
        // the label was never added.
        removeContentView(versionView);

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        removeContentView(versionView);
    }

    public void addView(Activity activity, View view) {
        if (view == null) {
            return;
        }


        contentView.addView(view);

    }

    public void removeContentView(View view) {
        if (view == null) {
            return;
        }
        contentView.removeView(view);
    }


    // Maps each digit to a fixed letter
    public String  encryption(String phone){



        // Each replace maps one digit, and the letters it inserts are never digits, so later steps
        // cannot remap them; for example, "1380" becomes "OTIZ". phone must not be null.
        phone =phone.replace("1","O");
        phone =phone.replace("2","B");
        phone =phone.replace("3","T");
        phone =phone.replace("4","F");
        phone =phone.replace("5","H");
        phone =phone.replace("6","S");
        phone =phone.replace("7","E");
        phone =phone.replace("8","I");
        phone =phone.replace("9","N");
        phone =phone.replace("0","Z");
return phone;


    }
}
