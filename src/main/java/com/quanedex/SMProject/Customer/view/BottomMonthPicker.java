/*
 * Builds and immediately shows a bottom-sheet dialog with two linked wheels: the first lists each
 * bean's getData() and the second lists the getDataList() of the bean picked in the first. The
 * current picks live in two AtomicInteger holders that the wheel listeners update and the confirm
 * button reads, so the callback receives the last positions shown. The dialog cannot be dismissed
 * by back press or outside touch, only by confirm (which calls the listener first) or cancel
 * (which does not).
 */
package com.quanedex.SMProject.Customer.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.entities.BottomPickerBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class BottomMonthPicker {

    /**
     * index must be a valid position in bottomPickerBeanList whenever the list is non-empty, and
     * index2 should be valid in that bean's getDataList(); the returned dialog is already showing.
     */
    public static Dialog buildBottomPicker(Context context, List<BottomPickerBean> bottomPickerBeanList, int index,int index2,
                                           OnItemDoublePickListener listener) {
        View model = View.inflate(context, R.layout.dialog_bottom_picker_double, null);
        WheelView wheelView = model.findViewById(R.id.wheelview1);
        WheelView wheelView2 = model.findViewById(R.id.wheelview2);
        TextView tv_confirm = model.findViewById(R.id.tv_confirm);
        TextView tv_cancel = model.findViewById(R.id.tv_cancel);
        List<String> dataList = new ArrayList<>();
        List<String> dataSecondList = new ArrayList<>();
        for (int i=0;i<bottomPickerBeanList.size();i++)
            dataList.add(bottomPickerBeanList.get(i).getData());

        // Mutable holders are needed because the anonymous listeners and lambdas below can only
        // capture effectively final locals.
        AtomicInteger indexPos = new AtomicInteger(index);
        AtomicInteger indexPos2 = new AtomicInteger(index2);
        wheelView.setCyclic(false);
        wheelView.setAdapter(new ArrayWheelAdapter(dataList));
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                indexPos.set(index);
                dataSecondList.clear();
                dataSecondList.addAll(bottomPickerBeanList.get(indexPos.get()).getDataList());
                // If the new second list is too short for the current second pick, reset it to 0
                // so the confirmed index stays in range, e.g. pick 5 and new list size 3 gives 0.
                if (dataSecondList.size()<=indexPos2.get()){
                   indexPos2.set(0);
                   wheelView2.setCurrentItem(indexPos2.get());
                }
                wheelView2.setAdapter(new ArrayWheelAdapter(dataSecondList));
            }
        });
        wheelView.setCurrentItem(index);

        // The second list is filled here directly rather than through the first wheel's listener;
        // with an empty bean list get(index) would throw, so the second wheel simply starts empty.
        if (bottomPickerBeanList.size()!=0){
            dataSecondList.addAll(bottomPickerBeanList.get(index).getDataList());
        }
        wheelView2.setCyclic(false);
        wheelView2.setAdapter(new ArrayWheelAdapter(dataSecondList));
        wheelView2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                indexPos2.set(index);
            }
        });
        wheelView2.setCurrentItem(index2);
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(model);
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        tv_confirm.setOnClickListener((v) -> {
            int index1 = indexPos.get();
            int secondIndex = indexPos2.get();
            // If a wheel was never scrolled, its value here is still the initial index or index2
            // passed in.
            listener.onPick(index1,secondIndex);
            dialog.dismiss();
        });
        tv_cancel.setOnClickListener((v) -> {
            dialog.dismiss();
        });
        return dialog;
    }

    public interface OnItemDoublePickListener {
        void onPick(int index1, int index2);
    }

}
