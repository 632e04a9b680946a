/*
 * Shows a picker of four fixed labels with confirm and cancel buttons, inflated from a dialog
 * layout into this LinearLayout. The constructor inflates the layout, binds the views through
 * ButterKnife, fills the picker and wires both buttons to the caller's listener, so the listener
 * must be given at construction. Confirm passes on the picker's current selection as a string, and
 * cancel passes nothing.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanedex.SMProject.Customer.R;

import java.util.ArrayList;
import java.util.List;

public class PickTimeView extends LinearLayout {
    OnDialogClickListener m_onDialogClickListener;
    @BindView(R.id.pick_view)
    PickerView pick_view;
    @BindView(R.id.sure_button)
    TextView m_surebutton;
    @BindView(R.id.cancle_button)
    TextView cancle_button;


    public PickTimeView(Context context, OnDialogClickListener onDialogClickListener) {
        super(context);
        // Inflation must come before ButterKnife.bind, because binding looks up the ids among the
        // children this call attaches.
        LayoutInflater.from(context).inflate(R.layout.dialog_picker, this, true);
        ButterKnife.bind(this);
        m_onDialogClickListener = onDialogClickListener;
        List<String> piclist = new ArrayList<>();
        piclist.add("月度");
        piclist.add("季度");
        piclist.add("半年度");
        piclist.add("年度");
        pick_view.setData(piclist);
        m_surebutton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                m_onDialogClickListener.onSureClickListener(pick_view.getSelect());
            }
        });
        cancle_button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                m_onDialogClickListener.onCancelClickListener();
            }
        });
    }

    /**
     * Callback the host implements; onSureClickListener receives the label text selected in the
     * picker.
     */
    public interface OnDialogClickListener {
        void onSureClickListener(String time);
        void onCancelClickListener();
    }
}
