/*
 * Static helpers for the charging screens: rewriting a URL's host and port, hiding the day column
 * of a DatePicker, and building an end-of-day timestamp for today.
 */
package com.quanedex.SMProject.Customer.Activities.charging.other;

import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.widget.DatePicker;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Locale;

public class OtherUtils {
    /**
     * 替换域名和port
     */
    public static String replaceDomainAndPort(String domain, String port, String yuanUrl) {
        String replaceUrl = "";

        if (yuanUrl.indexOf("//") != -1) {//判断是否需要替换
            String[] actuUrl = yuanUrl.split("//");

            replaceUrl = actuUrl[0] + "//";
            if (port != null) {
                replaceUrl += domain + ":" + port;
            } else {
                replaceUrl += domain;
            }

            if ((actuUrl.length != 1) && (actuUrl[1].indexOf("/") != -1)) {

                String[] actuUrl1 = actuUrl[1].split("/");

                if (actuUrl1.length > 1) {
                    for (int i = 1; i < actuUrl1.length; i++) {
                        replaceUrl += "/" + actuUrl1[i];
                    }
                }
            }

        }
        return replaceUrl;
    }


    /**
     * 隐藏日
     */
    public static void hideDay(DatePicker datePicker) {
        try {
            // From API 21 the day spinner is found through the framework's "day" id; older
            // versions read the private mDaySpinner or mDayPicker field by reflection instead.
            if (Build.VERSION.SDK_INT >= 21) {
                int daySpinnerId = Resources.getSystem().getIdentifier("day", "id", "android");
                if (daySpinnerId != 0) {
                    View daySpinner = datePicker.findViewById(daySpinnerId);
                    if (daySpinner != null) {
                        daySpinner.setVisibility(View.GONE);
                    }
                }
            } else {
                Field[] datePickerfFields = datePicker.getClass().getDeclaredFields();
                for (Field datePickerField : datePickerfFields) {
                    if ("mDaySpinner".equals(datePickerField.getName()) || ("mDayPicker").equals(datePickerField.getName())) {
                        datePickerField.setAccessible(true);
                        Object dayPicker = new Object();
                        try {
                            dayPicker = datePickerField.get(datePicker);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                        ((View) dayPicker).setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure is printed and ignored, leaving the picker unchanged.
            e.printStackTrace();
        }
    }

    /**
     * 获取当前日期
     */
    public static String getCurrentTime() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // Calendar months start at 0, hence the +1. A month of 3 and a day of 5 format as "0305",
        // giving 14 digits in all with the suffix.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        // Year then two-digit month then two-digit day, followed by a fixed "235959"
        // suffix.
        String currentDate = String.format(Locale.US, "%d%02d%02d", year, month, day).concat("235959");
        return currentDate;
    }
}
