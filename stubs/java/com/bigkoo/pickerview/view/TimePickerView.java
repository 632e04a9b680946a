/* Stand-in for the Android-PickerView 4.1.x library (not served): only the members the app calls, doing the real work. */
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * Picks a time with one wheel for each of year, month, day, hour, minute and second that the type
 * asks for. Every wheel only offers values inside the range date; fields without a wheel keep the
 * value of the first shown time (setDate, else now).
 */
public class TimePickerView extends BasePickerView {

    private static final int FIELDS = 6;

    /** year, month (1-12), day, hour, minute, second */
    private final int[] mValues = new int[FIELDS];
    private final int[] mStart;
    private final int[] mEnd;
    private final WheelView[] mWheels = new WheelView[FIELDS];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        Calendar start = pickerOptions.startDate;
        if (start == null) {
            start = Calendar.getInstance();
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        Calendar end = pickerOptions.endDate;
        if (end == null) {
            end = Calendar.getInstance();
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        mStart = fields(start);
        mEnd = fields(end);

        Calendar date = pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance();
        if (date.getTimeInMillis() < start.getTimeInMillis()) {
            date = start;
        } else if (date.getTimeInMillis() > end.getTimeInMillis()) {
            date = end;
        }
        System.arraycopy(fields(date), 0, mValues, 0, FIELDS);
        clampFrom(0);

        for (int i = 0; i < FIELDS; i++) {
            if (pickerOptions.type == null || i >= pickerOptions.type.length || !pickerOptions.type[i]) {
                continue;
            }
            final int field = i;
            WheelView wheel = addWheel();
            wheel.setCyclic(false);
            wheel.setLabel(pickerOptions.labels != null && i < pickerOptions.labels.length ? pickerOptions.labels[i] : null);
            wheel.isCenterLabel(pickerOptions.isCenterLabel);
            wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    mValues[field] = min(field) + index;
                    clampFrom(field + 1);
                    refreshWheels(field + 1);
                }
            });
            mWheels[i] = wheel;
        }
        refreshWheels(0);
    }

    private static int[] fields(Calendar c) {
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
    }

    /** True when the fields above field all equal those of bound. */
    private boolean sameAbove(int field, int[] bound) {
        for (int i = 0; i < field; i++) {
            if (mValues[i] != bound[i]) {
                return false;
            }
        }
        return true;
    }

    private int min(int field) {
        int natural = field == 0 ? mStart[0] : (field <= 2 ? 1 : 0);
        return sameAbove(field, mStart) ? Math.max(natural, mStart[field]) : natural;
    }

    private int max(int field) {
        int natural;
        switch (field) {
            case 0:
                natural = mEnd[0];
                break;
            case 1:
                natural = 12;
                break;
            case 2:
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(mValues[0], mValues[1] - 1, 1);
                natural = c.getActualMaximum(Calendar.DAY_OF_MONTH);
                break;
            case 3:
                natural = 23;
                break;
            default:
                natural = 59;
                break;
        }
        return sameAbove(field, mEnd) ? Math.min(natural, mEnd[field]) : natural;
    }

    /** Keeps the fields from field on inside the range that the fields above them allow. */
    private void clampFrom(int field) {
        for (int i = field; i < FIELDS; i++) {
            mValues[i] = Math.max(min(i), Math.min(mValues[i], max(i)));
        }
    }

    private void refreshWheels(int field) {
        for (int i = field; i < FIELDS; i++) {
            if (mWheels[i] != null) {
                mWheels[i].setAdapter(new NumericWheelAdapter(min(i), max(i)));
                mWheels[i].setCurrentItem(mValues[i] - min(i));
            }
        }
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.timeSelectListener == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mValues[0], mValues[1] - 1, mValues[2], mValues[3], mValues[4], mValues[5]);
        // As in the library, the view is the one show(View) was given; show() gives none.
        mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), null);
    }
}
