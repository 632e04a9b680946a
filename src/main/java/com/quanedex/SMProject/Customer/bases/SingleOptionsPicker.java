/*
 * Opens PickerView option wheels with one or two columns and reports the chosen indexes through a
 * listener interface of its own. Both entry points share build(), which sets the 确定/取消 texts and
 * wraps the caller's listener. Each entry point then loads its own columns and shows the picker at
 * once.
 */
package com.quanedex.SMProject.Customer.bases;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;

/**
 * 底部单列 / 两列选择器
 * Shows the options in a PickerView options picker with 确定 / 取消 and hands the chosen indexes
 * to the listener. (The title, default positions and textView of the callers are not used by
 * the picker: it opens on the first entry.)
 */
public class SingleOptionsPicker {

    /**
     * Mirrors the library's select callback, so callers need no PickerView types. options1 to
     * options3 are the chosen index in each column, not the strings.
     */
    public interface OnPickerOptionsClickListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static void openOptionsPicker(Activity activity, List<String> options, String title,
                                         int defaultPosition, TextView textView,
                                         OnPickerOptionsClickListener listener) {
        // Nothing opens for a missing activity or a null or empty list, and the listener is then
        // never called.
        if (activity == null || options == null || options.isEmpty()) {
            return;
        }
        OptionsPickerView<String> picker = build(activity, listener);
        // Only the first column is filled; the null second and third lists leave a single wheel.
        picker.setPicker(options, null, null);
        picker.show();
    }

    public static void openTwoOptionsPicker(Activity activity, List<String> options1Items,
                                            List<List<String>> options2Items, String title,
                                            int defaultPosition1, int defaultPosition2, TextView textView,
                                            OnPickerOptionsClickListener listener) {
        if (activity == null || options1Items == null || options1Items.isEmpty()) {
            return;
        }
        OptionsPickerView<String> picker = build(activity, listener);
        // options2Items.get(i) is the second column shown while first-column item i is selected,
        // so it needs one inner list per entry of options1Items.
        picker.setPicker(options1Items, options2Items, null);
        picker.show();
    }

    private static OptionsPickerView<String> build(Activity activity, OnPickerOptionsClickListener listener) {
        return new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // A null listener is allowed; the selection is then simply not reported.
                if (listener != null) {
                    listener.onOptionsSelect(options1, options2, options3, v);
                }
            }
        }).setSubmitText("确定")
                .setCancelText("取消")
                .build();
    }
}
