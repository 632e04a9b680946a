/*
 * Builds a one-column picker dialog that slides up from the bottom of the screen. The Builder
 * collects the entries, the start index, an optional title and a callback. create() wires them to
 * a non-looping LoopView and to cancel and confirm buttons. Confirm reports the wheel's current
 * text and index; cancel reports only that it was cancelled.
 */
package com.quanedex.SMProject.Customer.PickView;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quanedex.SMProject.Customer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部单列选择框：滚轮选一项，确定后回调所选文字和下标
 */
public class DataPickerDialog extends Dialog {

    public interface OnDataSelectedListener {
        void onDataSelected(String itemValue, int position);

        void onCancel();
    }

    /**
     * Private, so dialogs come only from Builder.create().
     */
    private DataPickerDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private final List<String> data = new ArrayList<>();
        private int selection = 0;
        private String title;
        private OnDataSelectedListener callback;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Copies the entries into the builder's own list, so later changes to the caller's list
         * don't reach the dialog. A null list leaves it empty.
         */
        public Builder setData(List<String> data) {
            this.data.clear();
            if (data != null) {
                this.data.addAll(data);
            }
            return this;
        }

        /**
         * create() clamps this index into the list's range, so a value past the end starts on the
         * last entry.
         */
        public Builder setSelection(int selection) {
            this.selection = selection;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOnDataSelectedListener(OnDataSelectedListener callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Each call builds a new dialog from the builder's current state.
         */
        public DataPickerDialog create() {
            final DataPickerDialog dialog = new DataPickerDialog(context, R.style.Theme_Light_NoTitle_Dialog);
            final View view = LayoutInflater.from(context).inflate(R.layout.layout_picker_data, null);
            final LoopView loopData = view.findViewById(R.id.loop_data);
            TextView tvTitle = view.findViewById(R.id.tx_title);
            // Without a title, the layout's own text stays.
            if (title != null && tvTitle != null) {
                tvTitle.setText(title);
            }
            // The list is set before the index, because setCurrentItem clamps against the list the
            // wheel already holds.
            loopData.setArrayList(data);
            loopData.setNotLoop();
            loopData.setCurrentItem(selection);

            view.findViewById(R.id.cancel_action).setOnClickListener(v -> {
                // Both buttons dismiss the dialog before calling back.
                dialog.dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
            });
            view.findViewById(R.id.detail_action).setOnClickListener(v -> {
                dialog.dismiss();
                // With no entries, confirm reports nothing, since there is no entry to hand back.
                if (callback != null && !data.isEmpty()) {
                    callback.onDataSelected(loopData.getCurrentItemValue(), loopData.getCurrentItem());
                }
            });

            Window window = dialog.getWindow();
            if (window != null) {
                // Clearing the decor padding and using full width let the sheet span the screen's
                // bottom edge.
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.Animation_Bottom_Rising);
            }
            dialog.setContentView(view);
            // Touching outside or pressing back closes the dialog without calling onCancel. Only
            // the cancel button reports a cancel.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            return dialog;
        }
    }
}
