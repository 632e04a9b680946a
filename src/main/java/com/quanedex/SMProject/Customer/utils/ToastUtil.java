/*
 * Shows toast messages from any thread. The text-only paths share one reused sToast, so a new
 * message replaces the text of the one showing; centred messages reuse sCenterToast, and custom
 * layouts reuse mViewToast. Messages that are null, blank or start with "Un" are dropped. Calls
 * from background threads are posted to the main looper before the toast is touched.
 */
package com.quanedex.SMProject.Customer.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quanedex.SMProject.Customer.PropApplication;

public class ToastUtil {

    /**
     * This one toast is reused for every custom-layout call and keeps the application context.
     */
    private static Toast mViewToast;

    private static Toast sCenterToast = null;

    public static void show(Context context, int layoutId, int textViewId, String tipString) {
        if (mViewToast == null) {
            mViewToast = new Toast(context.getApplicationContext());
        }
        // A fresh view is inflated on every call and replaces the previous one on the shared
        // toast. A missing text view id leaves the layout's own text.
        View rlView = LayoutInflater.from(context).inflate(layoutId, null);
        TextView tipView = (TextView) rlView.findViewById(textViewId);
        if (tipView != null) {
            tipView.setText(tipString);
        }

        mViewToast.setGravity(Gravity.CENTER, 0, 0);
        mViewToast.setDuration(Toast.LENGTH_SHORT);
        mViewToast.setView(rlView);

        mViewToast.show();
    }

    public static void show(Context context, String tipString) {
        // Shares sToast with toastInternal, so this path and the other text paths overwrite each
        // other's message.
        if(tipString != null && !StringUtil.isEmpty(tipString) && !tipString.startsWith("Un")){

            if (sToast == null)
                sToast = Toast.makeText(context.getApplicationContext(), tipString, Toast.LENGTH_SHORT);
            else {
                sToast.setText(tipString);
                sToast.setDuration(Toast.LENGTH_SHORT);
            }
            sToast.show();
        }
    }
    /**
     * Resource text is read from PropApplication, so no Context is needed.
     */
    public static void show(int tipId) {
        showInner(PropApplication.getPropApplication().getResources().getText(tipId), Toast.LENGTH_SHORT);
    }

    /**
     * A call with two int arguments resolves here, not to a varargs overload, so the resource id
     * comes first.
     */
    public static void show(int tipId, int mode) {
        showInner(PropApplication.getPropApplication().getResources().getText(tipId), mode);
    }

    public static void show(int tipId, Object... tipObjects) {
        showInner(
                String.format(PropApplication.getPropApplication().getResources().getString(tipId) ,
                        tipObjects),
                android.widget.Toast.LENGTH_SHORT);
    }

    public static void show(int mode, int tipId, Object... tipObjects) {
        showInner(
                String.format(PropApplication.getPropApplication().getResources().getString(tipId) ,
                        tipObjects),
                mode);
    }

    public static void show(CharSequence tipString) {
        showInner(tipString, Toast.LENGTH_SHORT);
    }
    public static void show(CharSequence tipString, int mode) {
        showInner(tipString, mode);
    }
    public static void show(String tipString, Object... tipObjects) {
        // A lone String argument resolves to show(CharSequence) instead, so String.format runs
        // only when format arguments are given. A format that does not match the arguments throws
        // IllegalFormatException.
        showInner(String.format(tipString, tipObjects), Toast.LENGTH_SHORT);
    }

    public static void show(int mode, String tipString, Object... tipObjects) {
        showInner(String.format(tipString, tipObjects), mode);
    }

    private static Toast sToast = null;

    private static void showInner(CharSequence tipString, final int mode) {
        // Toasts must be shown on the main looper's thread. Other threads post the work there and
        // return at once.
        if (Looper.myLooper() == Looper.getMainLooper()) { // UI thread

            toastInternal(tipString, mode);
        } else {
            // 非UI线程
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {

                //  UI code goes here
                toastInternal(tipString, mode);

            });
        }

    }

    private static void toastInternal(CharSequence tipString, int mode) {
        // The same filter as show(Context, String), applied after trimming.
        if(tipString != null && !StringUtil.isEmpty(tipString.toString().trim()) && !tipString.toString().startsWith("Un")){

            PropApplication propApplication = PropApplication.getPropApplication();

            // Before PropApplication has an instance, the message is silently dropped.
            if (propApplication != null) {
                if (sToast == null) {
                    sToast = Toast.makeText(propApplication, tipString, mode);

                    sToast.show();

                }else {
                    // Reusing the toast with new duration and text replaces any message still on
                    // screen instead of queueing another.
                    sToast.setDuration(mode);
                    sToast.setText(tipString);
                    sToast.show();
                }
            }

        }
    }

    public static void showCenter(String tipString) {
        if(tipString != null && !StringUtil.isEmpty(tipString) && !tipString.startsWith("Un")) {
            PropApplication propApplication = PropApplication.getPropApplication();

            if (propApplication != null) {
                if (sCenterToast == null) {
                    sCenterToast = Toast.makeText(propApplication, tipString, Toast.LENGTH_SHORT);
                    // Gravity is set again on reuse as well, so the centred toast keeps that
                    // position.
                    sCenterToast.setGravity(Gravity.CENTER, 0, 0);
                    sCenterToast.show();
                } else {
                    sCenterToast.setDuration(Toast.LENGTH_SHORT);
                    sCenterToast.setText(tipString);
                    // Centered toasts use their own instance, so plain toasts keep default gravity.
                    sCenterToast.setGravity(Gravity.CENTER, 0, 0);
                    sCenterToast.show();
                }
            }

        }
    }
}
