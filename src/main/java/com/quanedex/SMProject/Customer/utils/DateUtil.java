package com.quanedex.SMProject.Customer.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 * Server times come as "yyyy-MM-dd HH:mm:ss" (or shorter, or with a 'T') or as millisecond
 * timestamps; shown times use the patterns the callers pass.
 */
public class DateUtil {
    private static final String[] SERVER_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd", "yyyy-MM"};

    public static String DateToString(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Parses a server time; null when it is empty or in no known form.
     */
    public static Date parseServerTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        String t = time.trim();
        if (t.matches("\\d{10,}")) {
            return new Date(Long.parseLong(t));
        }
        for (String pattern : SERVER_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            try {
                Date date = format.parse(t);
                if (date != null) {
                    return date;
                }
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return null;
    }

    /**
     * A server time shown in the given pattern; the input itself when it cannot be read.
     */
    public static String StringToString(String time, String pattern) {
        Date date = parseServerTime(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        return DateToString(date, pattern);
    }

    private static Date add(Date date, int field, int amount) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(field, amount);
        return c.getTime();
    }

    public static Date addDay(Date date, int days) {
        return add(date, Calendar.DAY_OF_MONTH, days);
    }

    public static Date addOneDay(Date date) {
        return addDay(date, 1);
    }

    public static Date addMonth(Date date, int months) {
        return add(date, Calendar.MONTH, months);
    }

    public static Date addHour(Date date, int hours) {
        return add(date, Calendar.HOUR_OF_DAY, hours);
    }

    public static Date addMinute(Date date, int minutes) {
        return add(date, Calendar.MINUTE, minutes);
    }

    /**
     * Seconds since 1970 in the given pattern.
     */
    public static String timeStamp2Date(long seconds, String pattern) {
        return DateToString(new Date(seconds * 1000L), pattern);
    }

    /**
     * Milliseconds since 1970 in the given pattern ("yyyy-MM-dd HH:mm" when pattern is null).
     */
    public static String longTimeStamp2Date(long millis, String pattern) {
        return DateToString(new Date(millis), TextUtils.isEmpty(pattern) ? "yyyy-MM-dd HH:mm" : pattern);
    }

    /**
     * A millisecond timestamp (as text) shown as "yyyy-MM-dd HH:mm"; "" when it is not a number.
     */
    public static String timeStamp2DateDevide1000(String millis) {
        long ms = toLong(millis);
        if (ms <= 0) {
            return "";
        }
        return timeStamp2Date(ms / 1000, "yyyy-MM-dd HH:mm");
    }

    /**
     * A millisecond timestamp (as text) shown as "yyyy-MM-dd"; "" when it is not a number.
     */
    public static String timeStampYmd(String millis) {
        long ms = toLong(millis);
        if (ms <= 0) {
            return "";
        }
        return DateToString(new Date(ms), "yyyy-MM-dd");
    }

    private static long toLong(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * "yyyy-MM-dd"
     */
    public static String getDate(Date date) {
        return DateToString(date, "yyyy-MM-dd");
    }

    /**
     * "yyyy-MM-dd HH:00": the hour the visit starts or ends.
     */
    public static String getDateTime00(Date date) {
        return DateToString(date, "yyyy-MM-dd HH:00");
    }

    public static long date2TimeStamp(String date, String pattern) {
        try {
            Date d = new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
            return d == null ? 0 : d.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * A "yyyy-MM-dd" day; today when it cannot be read.
     */
    public static Date getTimeDate(String day) {
        Date date = parseServerTime(day);
        return date == null ? new Date() : date;
    }

    public static int getYear(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.YEAR);
    }

    /**
     * Month of the year, 0 for January.
     */
    public static int getMonthDf(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.MONTH);
    }

    /**
     * Day of the month, from 1.
     */
    public static int getBillDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * True when the start day lies after the end day.
     */
    public static boolean company(String start, String end) {
        Date s = parseServerTime(start);
        Date e = parseServerTime(end);
        return s != null && e != null && s.after(e);
    }

    /**
     * True when the end day is at most one month after the start day.
     */
    public static boolean companyOneMonth(String start, String end) {
        Date s = parseServerTime(start);
        Date e = parseServerTime(end);
        if (s == null || e == null) {
            return false;
        }
        return !e.after(addMonth(s, 1));
    }
}
