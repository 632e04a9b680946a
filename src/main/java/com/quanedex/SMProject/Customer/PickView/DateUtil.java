/*
 * Splits a date string into numbers for the pickers, and reads today's year or date from the
 * device clock.
 */
package com.quanedex.SMProject.Customer.PickView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 选择器用的日期拆分
 */
public class DateUtil {

    /**
     * "yyyy-MM-dd" -> [year, month, day] (month from 1); missing parts count as 1.
     */
    public static List<Integer> getDateForString(String date) {
        List<Integer> list = new ArrayList<>(3);
        String[] parts = date == null ? new String[0] : date.trim().split("-");
        for (int i = 0; i < 3; i++) {
            int value = 1;
            if (i < parts.length) {
                try {
                    // Only the text before the first space counts, so a time after the date is
                    // ignored. "1990-05-07 10:00" gives [1990, 5, 7], and "2020" gives [2020, 1,
                    // 1]. A null date gives [1, 1, 1], and an unparsable part stays 1.
                    value = Integer.parseInt(parts[i].trim().split(" ")[0]);
                } catch (NumberFormatException ignored) {
                    // keep 1
                }
            }
            list.add(value);
        }
        return list;
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getToday() {
        // A fixed locale keeps the output in this numeric pattern whatever the device's language.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
