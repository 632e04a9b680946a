/*
 * Builds a bottom-sheet date picker from three LoopView wheels. create() fills the year wheel up
 * to the maximum year and picks each start entry from the setters or from today. It then sizes the
 * day wheel to the chosen month. Listeners on the year and month wheels rebuild the day list
 * whenever either one settles, and every settle re-applies the maximum date. The wheels hold
 * zero-padded texts, and value() parses them back to numbers for both the limit checks and the
 * result.
 */
package com.quanedex.SMProject.Customer.PickView;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.quanedex.SMProject.Customer.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 底部年月日选择框
 * Three wheels (year 1900 up to maxYear, month, day of that month); type "0" shows the year
 * wheel only. The chosen date is never later than maxYear/maxMonth/maxDay when those are set.
 * 确定 hands {year, month, day} (month from 1) to the listener.
 */
public class DatePickerDialog extends Dialog {
    private static final int MIN_YEAR = 1900;
    /**
     * The last year shown when maxYear is missing or below 1900.
     */
    private static final int MAX_YEAR = 2100;

    public interface OnDateSelectedListener {
        void onDateSelected(int[] dates);

        void onCancel();
    }

    private DatePickerDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private final String type;
        private OnDateSelectedListener callback;
        /**
         * maxYear, maxMonth and maxDay are 1-based calendar values. A null means no limit at that
         * level, and maxDay is honoured only together with maxMonth.
         */
        private Integer maxYear;
        private Integer maxMonth;
        private Integer maxDay;
        private Integer selectYear;
        private Integer selectMonth;
        private Integer selectDay;

        public Builder(Context context) {
            this(context, null);
        }

        /**
         * @param type "0" for a year-only picker
         */
        public Builder(Context context, String type) {
            this.context = context;
            this.type = type;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener callback) {
            this.callback = callback;
            return this;
        }

        /**
         * The year before the one to show first (the wheel opens on selectYear + 1).
         */
        public Builder setSelectYear(int selectYear) {
            this.selectYear = selectYear;
            return this;
        }

        /**
         * Month index, 0 for January.
         */
        public Builder setSelectMonth(int selectMonth) {
            this.selectMonth = selectMonth;
            return this;
        }

        /**
         * Day index, 0 for the 1st.
         */
        public Builder setSelectDay(int selectDay) {
            this.selectDay = selectDay;
            return this;
        }

        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public Builder setMaxMonth(int maxMonth) {
            this.maxMonth = maxMonth;
            return this;
        }

        public Builder setMaxDay(int maxDay) {
            this.maxDay = maxDay;
            return this;
        }

        public DatePickerDialog create() {
            final DatePickerDialog dialog = new DatePickerDialog(context, R.style.Theme_Light_NoTitle_Dialog);
            final View contentView = LayoutInflater.from(context).inflate(R.layout.layout_picker_date, null);
            final LoopView loopYear = contentView.findViewById(R.id.loop_year);
            final LoopView loopMonth = contentView.findViewById(R.id.loop_month);
            final LoopView loopDay = contentView.findViewById(R.id.loop_day);
            if ("0".equals(type)) {
                contentView.findViewById(R.id.month).setVisibility(View.GONE);
                contentView.findViewById(R.id.day).setVisibility(View.GONE);
            }

            Calendar today = Calendar.getInstance();
            // For example, maxYear 2024 gives the entries 1900..2024, while maxYear 1800 or no
            // maxYear gives 1900..2100.
            int lastYear = maxYear != null && maxYear >= MIN_YEAR ? maxYear : MAX_YEAR;
            loopYear.setArrayList(numbers(MIN_YEAR, lastYear));
            loopYear.setNotLoop();
            // selectYear 1989 opens on index 90, which is the entry "1990". With no selectYear and
            // today in 2024, the wheel opens on index 124, "2024". An index past the list's end
            // lands on the last year.
            loopYear.setCurrentItem(selectYear != null ? selectYear - MIN_YEAR + 1 : today.get(Calendar.YEAR) - MIN_YEAR);
            loopMonth.setArrayList(numbers(1, 12));
            loopMonth.setNotLoop();
            // Calendar.MONTH is 0-based, so it already equals the index of the matching "01".."12"
            // entry.
            loopMonth.setCurrentItem(selectMonth != null ? selectMonth : today.get(Calendar.MONTH));
            // Built after the year and month are placed, because daysOf reads their current texts.
            // For example, "2024" and "02" give 29 entries.
            loopDay.setArrayList(numbers(1, daysOf(loopYear, loopMonth)));
            // The day index is the day minus one. An index past the month's end is clamped to the
            // last day.
            loopDay.setCurrentItem(selectDay != null ? selectDay : today.get(Calendar.DAY_OF_MONTH) - 1);
            // Applied once up front, because setCurrentItem calls no listener.
            keepWithinMax(loopYear, loopMonth, loopDay);

            // The day list is rebuilt because month length changes. The old index is then
            // re-applied and clamped, so the 31st becomes the 30th after a switch to April, or the
            // 28th for February 2023.
            LoopListener yearMonthListener = item -> {
                int day = loopDay.getCurrentItem();
                loopDay.setArrayList(numbers(1, daysOf(loopYear, loopMonth)));
                loopDay.setCurrentItem(day);
                keepWithinMax(loopYear, loopMonth, loopDay);
            };
            loopYear.setListener(yearMonthListener);
            loopMonth.setListener(yearMonthListener);
            // The day wheel keeps LoopView's default looping, unlike the year and month wheels.
            // Its listener only re-applies the limit.
            loopDay.setListener(item -> keepWithinMax(loopYear, loopMonth, loopDay));

            contentView.findViewById(R.id.cancel_action).setOnClickListener(v -> {
                dialog.dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
            });
            contentView.findViewById(R.id.detail_action).setOnClickListener(v -> {
                dialog.dismiss();
                if (callback != null) {
                    // Reports the wheel texts as numbers; for example, "2024", "02", "29" become
                    // 2024, 2, 29.
                    callback.onDateSelected(new int[]{value(loopYear), value(loopMonth), value(loopDay)});
                }
            });

            Window window = dialog.getWindow();
            if (window != null) {
                // Full width at the bottom edge with a rising animation. The decor padding is
                // cleared so the sheet meets the screen edges.
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.Animation_Bottom_Rising);
            }
            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            return dialog;
        }

        private void keepWithinMax(LoopView loopYear, LoopView loopMonth, LoopView loopDay) {
            // Nothing to do below maxYear. At maxYear, a later month is pulled back to maxMonth,
            // and within that month a later day is pulled back to maxDay. With a limit of
            // 2024-06-15, 2024-09-20 becomes 2024-06-15. These moves go through setCurrentItem, so
            // they trigger no listener and cannot recurse.
            if (maxYear == null || value(loopYear) < maxYear) {
                return;
            }
            if (maxMonth != null && value(loopMonth) > maxMonth) {
                loopMonth.setCurrentItem(maxMonth - 1);
            }
            if (maxMonth != null && maxDay != null && value(loopMonth) == maxMonth && value(loopDay) > maxDay) {
                loopDay.setCurrentItem(maxDay - 1);
            }
        }

        private static int value(LoopView loopView) {
            try {
                // Parses the entry text, so "05" gives 5. An empty wheel yields "", which fails to
                // parse and so gives 1.
                return Integer.parseInt(loopView.getCurrentItemValue());
            } catch (NumberFormatException e) {
                return 1;
            }
        }

        private static int daysOf(LoopView loopYear, LoopView loopMonth) {
            Calendar c = Calendar.getInstance();
            // clear() drops the current date and time so only the fields set next count. The month
            // is shifted to Calendar's 0-based form. For example, 2023 and 2 give 28.
            c.clear();
            c.set(value(loopYear), value(loopMonth) - 1, 1);
            return c.getActualMaximum(Calendar.DAY_OF_MONTH);
        }

        /**
         * "01" .. "12" style texts from first to last.
         */
        private static List<String> numbers(int first, int last) {
            List<String> list = new ArrayList<>();
            for (int i = first; i <= last; i++) {
                // Pads only values below 10, so 5 becomes "05"; years come out unchanged.
                list.add((i < 10 ? "0" : "") + i);
            }
            return list;
        }
    }
}
