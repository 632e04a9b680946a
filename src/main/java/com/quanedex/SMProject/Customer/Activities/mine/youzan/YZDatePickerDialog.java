/*
 * Builds a dialog, anchored at the bottom of the screen, for picking a start date and an end date
 * with year, month and day wheels, and hands both strings to a listener once they pass checks.
 * Builder.create inflates the layout, wires the wheels and the two date fields, and stores the
 * wheels in Params, where getCurrDateValues later reads them. The static selectPostion marks which
 * field receives the wheels' date: tapping a field sets it, and each wheel change rewrites that
 * field as a zero-padded year-month-day string. Confirm runs its checks in order and stops at the
 * first one that fails, leaving the dialog open.
 */
package com.quanedex.SMProject.Customer.Activities.mine.youzan;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quanedex.SMProject.Customer.PickView.LoopListener;
import com.quanedex.SMProject.Customer.PickView.LoopView;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.utils.DateUtil;
import com.quanedex.SMProject.Customer.utils.StringUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Builder.create constructs this dialog and assigns its Params through setParams.
 */
public class YZDatePickerDialog extends Dialog {

    private Params params;
    /**
     * Shared between Builder and dialog. create fills the three wheel fields at its very end,
     * after the listeners are attached, so getCurrDateValues and every listener that calls it
     * depend on create having finished.
     */
    private static final class Params {
        private boolean shadow = true;
        private boolean canCancel = true;
        private OnDateSelectedListener callback;
        private LoopView loopYear;
        private LoopView loopMonth;
        private LoopView loopDay;
    }

    public YZDatePickerDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Fixed year range of the wheel. A year's index in the year wheel is the year minus MIN_YEAR,
     * so index 50 holds 1950.
     */
    private static int MIN_YEAR = 1900;
    private static int MAX_YEAR = 2100;
    /**
     * Static, so one value is shared by every instance of this dialog. 1 routes wheel changes to
     * the start field and 2 to the end field. Any other value routes them to neither.
     */
    private static int selectPostion = 1 ;


    private void setParams(Params params) {
        this.params = params;
    }


    public interface OnDateSelectedListener {
        void onDateSelected(String startDate,String endDate);
        void onCancel();
    }

    public static class Builder {

        private final Context context;
        private final Params params;
        /**
         * Boxed so that null means the bound or preselection was never set; each check below tests
         * for null before comparing.
         */
        private Integer minYear;
        private Integer maxYear;
        private Integer minMonth;
        private Integer maxMonth;
        private Integer minDay;
        private Integer maxDay;
        private Integer selectYear;
        private Integer selectMonth;
        private Integer selectDay;
        /**
         * When it is "0", create hides the day and month frames, but their wheels are still read,
         * so the produced dates still carry a month and a day.
         */
        private String type;
        private FrameLayout day_f;
        private FrameLayout month_f;
        private FrameLayout year_f;


        public Builder(Context context) {
            this.context = context;
            this.params = new Params();
        }

        public Builder(Context context,String type) {
            this.context = context;
            this.type = type;
            this.params = new Params();
        }



        public Builder setMinYear(int minYear) {
            this.minYear = minYear;
            return this;
        }
        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }
        public Builder setMinMonth(int minMonth) {
            this.minMonth = minMonth;
            return this;
        }

        public Builder setMaxMonth(int maxMonth) {
            this.maxMonth = maxMonth;
            return this;
        }
        public Builder setMinDay(int minDay) {
            this.minDay = minDay;
            return this;
        }

        public Builder setMaxDay(int maxDay) {
            this.maxDay = maxDay;
            return this;
        }

        public Builder setSelectYear(int selectYear) {
            this.selectYear = selectYear;
            return this;
        }
        public Builder setSelectMonth(int selectMonth) {
            this.selectMonth = selectMonth;
            return this;
        }

        public Builder setSelectDay(int selectDay) {
            this.selectDay = selectDay;
            return this;
        }

        /**
         * Parses the wheels' displayed strings, so "03" becomes 3, and returns year, month and day
         * in that order.
         */
        private final int[] getCurrDateValues() {
            return new int[]{Integer.parseInt(params.loopYear.getCurrentItemValue()), Integer.parseInt(params.loopMonth.getCurrentItemValue()), Integer.parseInt(params.loopDay.getCurrentItemValue())};
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener callback) {
            this.params.callback = callback;
            return this;
        }
        /**
         * The fields are prefilled only when start is non-empty. The dialog is returned without
         * being shown.
         */
        public YZDatePickerDialog create(String start, String end) {

            final YZDatePickerDialog dialog =
                    new YZDatePickerDialog(context,params.shadow?R.style.Theme_Light_NoTitle_Dialog:R.style.Theme_Light_NoTitle_NoShadow_Dialog);
            final View contentView = LayoutInflater.from(context).inflate(R.layout.layout_picker_date_yz, null);
            /**
             * 开始 结束
             */
            final TextView left_select = (TextView) contentView.findViewById(R.id.left_select);
            final TextView right_select = (TextView) contentView.findViewById(R.id.right_select);
            final TextView cancel_action = (TextView) contentView.findViewById(R.id.cancel_action);
            final TextView detail_action = (TextView) contentView.findViewById(R.id.detail_action);
            // Reset for every new dialog, because the static value may still be 2 from an earlier
            // one; the start field is active first.
            selectPostion = 1 ;
            day_f = (FrameLayout) contentView.findViewById(R.id.day);
            month_f = (FrameLayout) contentView.findViewById(R.id.month);
            year_f = (FrameLayout) contentView.findViewById(R.id.year);

            // type is null-checked first because the one-argument constructor leaves it null.
            if (type != null&&type.equals("0")) {
                day_f.setVisibility(View.GONE);
                month_f.setVisibility(View.GONE);
            }

            // end is written whenever start is non-empty, even if end itself is empty.
            if (StringUtil.isNoEmpty(start)){
                left_select.setText(start);
                right_select.setText(end);
            }

            left_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    left_select.setBackground(context.getResources().getDrawable(R.drawable.four_round_green));
                    right_select.setBackground(context.getResources().getDrawable(R.drawable.four_round_gray));
                    left_select.setTextColor(context.getResources().getColor(R.color.color_5A6ADE));
                    right_select.setTextColor(context.getResources().getColor(R.color.color_3A5273));

                    // From now on, wheel changes go to the start field.
                    selectPostion = 1 ;
                    // 点击事件 更新左侧选择
                    int[] currValues = getCurrDateValues();
                    // Pads month and day to two digits with the > 9 test: month 3 and day 7 give
                    // "-03-07".
                    String date_loop = currValues[0]
                            + "-" + (currValues[1] > 9 ? currValues[1] : "0" + currValues[1])
                            + "-" + (currValues[2] > 9 ? currValues[2] : "0" + currValues[2]);
                    Log.i("date", "onDateSelected: " + date_loop);
                    // Fills the field from the wheels only when it is empty; existing text stays
                    // until a wheel moves.
                    if (StringUtil.isEmpty(left_select.getText().toString())){
                        left_select.setText(date_loop);
                    }


                }
            });

            right_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    left_select.setBackground(context.getResources().getDrawable(R.drawable.four_round_gray));
                    right_select.setBackground(context.getResources().getDrawable(R.drawable.four_round_green));
                    left_select.setTextColor(context.getResources().getColor(R.color.color_3A5273));
                    right_select.setTextColor(context.getResources().getColor(R.color.color_5A6ADE));
                    // 点击事件 更新右侧选择
                    selectPostion = 2 ;
                    int[] currValues = getCurrDateValues();
                    String date_loop_end = currValues[0]
                            + "-" + (currValues[1] > 9 ? currValues[1] : "0" + currValues[1])
                            + "-" + (currValues[2] > 9 ? currValues[2] : "0" + currValues[2]);
                    Log.i("date", "onDateSelected: " + date_loop_end);
                    // Same rule as the start field: only an empty end field takes the wheels'
                    // current date on tap.
                    if (StringUtil.isEmpty(right_select.getText().toString())){
                        right_select.setText(date_loop_end);
                    }

                }
            });


            Calendar calendar = Calendar.getInstance();
            /**
             * 日
             */
            final LoopView loop_day = (LoopView) contentView.findViewById(R.id.loop_day);

            // Starts with the day count of the current month. The list is resized only when the
            // year or month wheel fires its listener.
            loop_day.setArrayList(createPaddedNumbers(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
            if (selectDay != null) loop_day.setCurrentItem(selectDay);
            else loop_day.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);

            /**
             * 年
             */
            final LoopView loop_year = (LoopView) contentView.findViewById(R.id.loop_year);
            // The wheel runs from 1900 to maxYear when maxYear is positive, and to 2100 otherwise.
            // A positive maxYear below 1899 gives a negative count, and createPaddedNumbers
            // throws.
            if (maxYear != null && maxYear > 0) loop_year.setArrayList(createPaddedNumbers(MIN_YEAR, maxYear - MIN_YEAR + 1));
            else loop_year.setArrayList(createPaddedNumbers(MIN_YEAR, (MAX_YEAR - MIN_YEAR + 1)));
            if (selectYear != null) loop_year.setCurrentItem(selectYear - MIN_YEAR + 1);
            else loop_year.setCurrentItem(calendar.get(Calendar.YEAR) - MIN_YEAR);

            loop_year.setNotLoop();

            /**
             * 月
             */
            final LoopView loop_month = (LoopView) contentView.findViewById(R.id.loop_month);
            loop_month.setArrayList(createPaddedNumbers(1, 12));
            if (selectMonth != null) loop_month.setCurrentItem(selectMonth);
            else loop_month.setCurrentItem(calendar.get(Calendar.MONTH));

            loop_month.setNotLoop();

            // Shared by the year and month wheels. Its index argument is ignored, and the wheels'
            // current values are read directly.
            final LoopListener yearAndMonthLoopListener = new LoopListener() {

                @Override
                public void onItemSelect(int yearOrMonthIndex) {
                    final LoopView loopDay = loop_day;
                    Calendar calendar = Calendar.getInstance();

                    // On minYear, a month below minMonth moves to index minMonth - 1, which shows
                    // minMonth. A year below minYear jumps to minYear's index.
                    if (minYear != null) {
                        if (Integer.parseInt(loop_year.getCurrentItemValue()) == minYear) {
                            if (minMonth != null && Integer.parseInt(loop_month.getCurrentItemValue()) < minMonth) {
                                loop_month.setCurrentItem(minMonth - 1);
                            }
                        } else if (Integer.parseInt(loop_year.getCurrentItemValue()) < minYear) {
                            loop_year.setCurrentItem(minYear - MIN_YEAR);
                        }
                    }

                    // The same clamping as for the lower bound: on maxYear, a month above maxMonth
                    // drops to maxMonth, and a later year returns to maxYear.
                    if (maxYear != null) {
                        if (Integer.parseInt(loop_year.getCurrentItemValue()) == maxYear) {
                            if (maxMonth != null && Integer.parseInt(loop_month.getCurrentItemValue()) > maxMonth) {
                                loop_month.setCurrentItem(maxMonth - 1);
                            }
                        } else if (Integer.parseInt(loop_year.getCurrentItemValue()) > maxYear) {
                            loop_year.setCurrentItem(maxYear - MIN_YEAR);
                        }
                    }

                    // Sets day 1 of the chosen month. Rolling DAY_OF_MONTH down from 1 wraps to
                    // that month's last day without changing the month, so for a leap-year
                    // February 1 rolls to 29.
                    calendar.set(Integer.parseInt(loop_year.getCurrentItemValue()), Integer.parseInt(loop_month.getCurrentItemValue()) - 1, 1);
                    calendar.roll(Calendar.DAY_OF_MONTH, false);
                    int maxDay = calendar.get(Calendar.DAY_OF_MONTH);
                    // The index is saved before the list is replaced, so the same day stays chosen
                    // if the new month still has it.
                    int loopDayCurValue = loopDay.getCurrentItem();
                    loopDay.setArrayList(createPaddedNumbers(1, maxDay));
                    // When the old index is not below the new day count, it moves to maxDay - 1,
                    // the last index of the new list.
                    if(loopDayCurValue >= maxDay){
                        loopDayCurValue = maxDay - 1;
                    }
                    loopDay.setCurrentItem(loopDayCurValue);

                    int[] currValues = getCurrDateValues();
                    String date_loop = currValues[0]
                            + "-" + (currValues[1] > 9 ? currValues[1] : "0" + currValues[1])
                            + "-" + (currValues[2] > 9 ? currValues[2] : "0" + currValues[2]);
                    Log.i("date", "onDateSelected: " + date_loop);
                    // Writes only to the field that selectPostion marks as active.
                    if(1==selectPostion){
                        left_select.setText(date_loop);
                    }else  if(2==selectPostion){
                        right_select.setText(date_loop);
                    }


                }
            };

            // Clamping for the day wheel. It runs only when all three parts of a bound are set,
            // and only when the date is in that bound's year and month.
            final LoopListener dayLoopListener = new LoopListener() {

                @Override
                public void onItemSelect(int dayIndex) {
                    if (minYear != null && minMonth != null && minDay != null) {
                        if (Integer.parseInt(loop_year.getCurrentItemValue()) == minYear &&
                                Integer.parseInt(loop_month.getCurrentItemValue()) == minMonth &&
                                Integer.parseInt(loop_day.getCurrentItemValue()) < minDay) {
                            loop_day.setCurrentItem(minDay - 1);
                        }
                    }

                    // maxDay here is the Builder field, not the local in the year and month
                    // listener. With maxMonth 6 and maxDay 15, picking the 20th in that year and
                    // month snaps back to index 14, the 15th.
                    if (maxYear != null && maxMonth != null && maxDay != null) {

                        if (Integer.parseInt(loop_year.getCurrentItemValue()) == maxYear &&
                                Integer.parseInt(loop_month.getCurrentItemValue()) == maxMonth &&
                                Integer.parseInt(loop_day.getCurrentItemValue()) > maxDay) {
                            loop_day.setCurrentItem(maxDay - 1);
                        }
                    }
                    int[] currValues = getCurrDateValues();
                    String date_loop = currValues[0]
                            + "-" + (currValues[1] > 9 ? currValues[1] : "0" + currValues[1])
                            + "-" + (currValues[2] > 9 ? currValues[2] : "0" + currValues[2]);
                    Log.i("date", "onDateSelected: " + date_loop);
                    if(1==selectPostion){
                        left_select.setText(date_loop);
                    }else  if(2==selectPostion){
                        right_select.setText(date_loop);
                    }
                }
            };

            loop_year.setListener(yearAndMonthLoopListener);
            loop_month.setListener(yearAndMonthLoopListener);
            loop_day.setListener(dayLoopListener);


            detail_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each check that fails shows a toast and returns, so the dialog stays open
                    // until every check passes.
                    String startTime = left_select.getText().toString();
                    String endTime = right_select.getText().toString();
                    if (StringUtil.isEmpty(startTime)){
                        ToastUtil.show("请选择开始时间");
                        return;
                    }
                    if (StringUtil.isEmpty(endTime)){
                        ToastUtil.show("请选择结束时间");
                        return;
                    }
                    // A true result from company is treated as a start after the end.
                    // companyOneMonth must return true for the span to pass.
                    if (DateUtil.company(startTime,endTime)){
                        ToastUtil.show("开始时间不能大于结束时间");
                        return;
                    }
                    if (!DateUtil.companyOneMonth(startTime,endTime)){
                        ToastUtil.show("筛选时间不能超过一个月的时间");
                        return;
                    }

                        // callback is used without a null check, so setOnDateSelectedListener must
                        // be called before the user confirms.
                        params.callback.onDateSelected(startTime,endTime);
                        dialog.dismiss();
                }
            });

            cancel_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            final Window window = dialog.getWindow();
            // Zero decor padding plus MATCH_PARENT width lets the content span the full screen
            // width, anchored at the bottom with a rising animation.
            window.getDecorView().setPadding(0, 0, 0, 0);
            final WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);

            dialog.setContentView(contentView);
            // canCancel governs both a touch outside the dialog and the back key.
            dialog.setCanceledOnTouchOutside(params.canCancel);
            dialog.setCancelable(params.canCancel);//可否按返回键dismiss
            // Stored last, after every listener has been attached; getCurrDateValues reads the
            // wheels from these fields.
            params.loopYear = loop_year;
            params.loopMonth = loop_month;
            params.loopDay = loop_day;
            dialog.setParams(params);
            return dialog;
        }

        /**
         * Returns count strings, from start to start + count - 1, with values below 10 prefixed by
         * "0": (1, 12) gives "01" to "12". A count of 0 gives an empty list, and a negative count
         * throws NegativeArraySizeException. Because it comes from Arrays.asList, the list has a
         * fixed size.
         */
        private static List<String> createPaddedNumbers(final int start, final int count) {
            final String[] displayedValues = new String[count];

            for (int i = start; i < start + displayedValues.length; i++) {
                displayedValues[i - start] = (i < 10 ? "0" : "") + i;
            }
            return Arrays.asList(displayedValues);
        }
    }
}
