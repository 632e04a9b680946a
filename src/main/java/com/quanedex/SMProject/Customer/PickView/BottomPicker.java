/*
 * Shows a one-column bottom picker for a list of strings and opens it on the first entry. It is
 * built on DataPickerDialog.Builder. On confirm it passes the chosen index and text to the
 * caller's listener, in that order. Cancelling tells the caller nothing.
 */
package com.quanedex.SMProject.Customer.PickView;

import android.app.Activity;

import java.util.List;

/**
 * 底部单列选择：选中后回调下标和文字
 */
public class BottomPicker {

    public interface OnItemPickListener {
        void onPick(int position, String content);
    }

    public static void buildBottomPicker(Activity activity, List<String> items, OnItemPickListener listener) {
        // A missing or finishing activity, or a null or empty list, shows nothing, and the
        // listener is never called.
        if (activity == null || activity.isFinishing() || items == null || items.isEmpty()) {
            return;
        }
        new DataPickerDialog.Builder(activity)
                .setData(items)
                .setSelection(0)
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String itemValue, int position) {
                        // A null listener is allowed; the picker then only closes.
                        if (listener != null) {
                            listener.onPick(position, itemValue);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .create()
                .show();
    }
}
