/* Stand-in for the NetEase NIM UIKit classes missing from the tree (a source-only module, not served): only the members the app calls, doing the real work. */
package com.netease.nim.uikit.common.util.sys;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /** The month of date for display, e.g. "2024年05月". */
    public static String getTimeByType(Date date) {
        return new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(date);
    }

    /** The month of date as a query value, e.g. "2024-05". */
    public static String getTimeByTypeA(Date date) {
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(date);
    }

    /**
     * The whole hours (a started hour counts) between two "yyyy-MM-dd HH:mm:ss" times, in either
     * order; 0 when either cannot be read.
     */
    public static int dayNum(String time1, String time2) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            long diff = Math.abs(format.parse(time1).getTime() - format.parse(time2).getTime());
            return (int) ((diff + 3600000L - 1) / 3600000L);
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
