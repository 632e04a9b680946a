/* Stand-in for the NetEase NIM UIKit classes missing from the tree (a source-only module, not served): only the members the app calls, doing the real work. */
package com.netease.nim.uikit.common.media.imagepicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class Utils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final String[] DATE_FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
    private static final long HOUR = 60 * 60 * 1000L;

    /** True for an 11-digit mainland mobile number (1, then 3-9, then 9 digits). */
    public static boolean isMobileNO(String mobiles) {
        return mobiles != null && MOBILE.matcher(mobiles).matches();
    }

    /**
     * The hours from startTime to endTime, both in format; a started hour counts as a whole one,
     * so anything longer than 24 h gives more than 24.
     */
    public static long dateDiff(String startTime, String endTime, String format) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        long diff = sdf.parse(endTime).getTime() - sdf.parse(startTime).getTime();
        if (diff <= 0) {
            return diff / HOUR;
        }
        return (diff + HOUR - 1) / HOUR;
    }

    /** True when endDate lies more than a day in the past; false when it is later or unreadable. */
    public static boolean dateDiffOnDay(String endDate) {
        Date end = parse(endDate);
        return end != null && System.currentTimeMillis() - end.getTime() > 24 * HOUR;
    }

    private static Date parse(String text) {
        if (text == null) {
            return null;
        }
        for (String pattern : DATE_FORMATS) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim());
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return null;
    }
}
