/*
 * Shows short or long toasts through one shared Toast and one shared view, both created on first
 * use from the context passed then and reused afterwards. Because of this, a new message replaces
 * the text of the current toast instead of stacking another. Calls with a null context, a null
 * message or a resource id of 0 are ignored, and exceptions while showing are swallowed. A
 * separate timestamp lets isDoubleClick flag taps that arrive within two seconds.
 */
package com.ck.jr_lib.utils;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Toast统一管理类，增加控制，避免重复创建Toast对象，可以重复使用Toast对象，提高效率
 *
 */
public class ToastUtils {

    private static final int SPACE_TIME = 2000;

    private static Toast toast = null;  //Toast对象
    private static View view;
    private static long lastClickTime;  // 最后点击时间

    private ToastUtils() {
    }

    private static void getToast(Context context) {
        if (toast == null) {
            toast = new Toast(context);
        }
        if (view == null) {
            // Borrows the view of a standard text toast so that setText has the default text view
            // to write into.
            view = Toast.makeText(context, "", Toast.LENGTH_SHORT).getView();// 默认显示时间的控件
        }
        toast.setView(view);
    }

    public static void showShortToast(Context context, CharSequence message) {
        if (context != null && message != null) {
            showToast(context, message, Toast.LENGTH_SHORT);
        }
    }

    public static void showShortToast(Context context, int id) {
        if (context == null) {
            return;
        }
        showToast(context, id, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, CharSequence message) {
        if (context != null && message != null) {
            showToast(context, message, Toast.LENGTH_LONG);
        }
    }

    /**
     * 调用系统Toast
     */
    private static void showToast(Context context, CharSequence message, int duration) {
        if (context != null && message != null) {
            try {
                getToast(context);
                toast.setText(message);
                toast.setDuration(duration);
                toast.show();
            } catch (Exception e) {
            }
        }
    }

    private static void showToast(Context context, int id, int duration) {
        if (context == null) {
            return;
        }
        if (id == 0) {
            return;
        }
        try {
            getToast(context);
            toast.setText(id);
            toast.setDuration(duration);
            toast.show();
        } catch (Exception e) {
        }
    }

    public static void initLastClickTime() {
        lastClickTime = 0;
    }

    /**
     * 防止双击
     *
     * @return boolean
     */
    public static synchronized boolean isDoubleClick() {
        long time = System.currentTimeMillis();
        // Every call records its time, even one that returns true, so calls at 0, 1500 and 3000 ms
        // after a first tap all count as double clicks because each gap is at most 2000 ms.
        // initLastClickTime resets the time to 0, so the next call counts as a first tap.
        long timeD = time - lastClickTime;
        lastClickTime = time;
        if (timeD <= SPACE_TIME) {
            return true;
        }
        return false;
    }


}
