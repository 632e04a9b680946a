package com.quanedex.SMProject.Customer.utils;

/**
 * 时间文本：服务端时间转为 "yyyy-MM-dd"
 */
public class TimeUtil {

    public static String StringToDate(String time) {
        return DateUtil.StringToString(time, "yyyy-MM-dd");
    }
}
