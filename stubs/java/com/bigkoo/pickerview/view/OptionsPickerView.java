/* Stand-in for the Android-PickerView 4.1.x library (not served): only the members the app calls, doing the real work. */
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

/**
 * Picks from up to three linked lists: the second wheel shows the children of the first wheel's
 * item, the third those of the second's. Items show IPickerViewData's text, else toString().
 */
public class OptionsPickerView<T> extends BasePickerView {

    private List<T> mOptions1Items;
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;
    private WheelView mWheel1;
    private WheelView mWheel2;
    private WheelView mWheel3;
    private final int[] mSelected = new int[3];

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        mWheelContainer.removeAllViews();
        mSelected[0] = 0;
        mSelected[1] = 0;
        mSelected[2] = 0;

        mWheel1 = addWheel();
        mWheel1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        mWheel1.setCurrentItem(0);
        mWheel1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mSelected[0] = index;
                updateWheel2();
                updateWheel3();
                notifyChanged();
            }
        });
        mWheel2 = null;
        mWheel3 = null;
        if (options2Items != null) {
            mWheel2 = addWheel();
            mWheel2.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    mSelected[1] = index;
                    updateWheel3();
                    notifyChanged();
                }
            });
            updateWheel2();
        }
        if (options3Items != null) {
            mWheel3 = addWheel();
            mWheel3.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    mSelected[2] = index;
                    notifyChanged();
                }
            });
            updateWheel3();
        }
    }

    private static <E> List<E> childAt(List<List<E>> lists, int index) {
        if (lists == null || index < 0 || index >= lists.size() || lists.get(index) == null) {
            return Collections.emptyList();
        }
        return lists.get(index);
    }

    private static int clamp(int index, int size) {
        return Math.max(0, Math.min(index, size - 1));
    }

    private void updateWheel2() {
        if (mWheel2 == null) {
            return;
        }
        List<T> items = childAt(mOptions2Items, mSelected[0]);
        mSelected[1] = clamp(mSelected[1], items.size());
        mWheel2.setAdapter(new ArrayWheelAdapter<>(items));
        mWheel2.setCurrentItem(mSelected[1]);
    }

    private void updateWheel3() {
        if (mWheel3 == null) {
            return;
        }
        List<T> items = childAt(childAt(mOptions3Items, mSelected[0]), mSelected[1]);
        mSelected[2] = clamp(mSelected[2], items.size());
        mWheel3.setAdapter(new ArrayWheelAdapter<>(items));
        mWheel3.setCurrentItem(mSelected[2]);
    }

    private void notifyChanged() {
        if (mPickerOptions.optionsSelectChangeListener != null) {
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(mSelected[0], mSelected[1], mSelected[2]);
        }
    }

    @Override
    protected void returnData() {
        // Unlike the library, whose returnData calls the select listener whenever one is set, this
        // stub skips the call when the first list is null or empty.
        if (mPickerOptions.optionsSelectListener != null && mOptions1Items != null && !mOptions1Items.isEmpty()) {
            // As in the library, the view is the one show(View) was given; show() gives none.
            mPickerOptions.optionsSelectListener.onOptionsSelect(mSelected[0], mSelected[1], mSelected[2], null);
        }
    }
}
