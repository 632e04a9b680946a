package com.quanedex.SMProject.Customer.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtil {

    /**
     * A server time "yyyy-MM-dd HH:mm:ss" shown as its day, "yyyy-MM-dd".
     */
    public static String StringToDate(String time) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time));
    }
}
