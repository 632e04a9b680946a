/*
 * Builds web page addresses by joining the stored server base, a page path from Url and query
 * parameters read from PreferencesUtils. getAppendWebUrlParams supplies a shared block of
 * platform, module, user and token parameters. The activities and work builders add their own
 * parameters after that block. The history builder writes its own list instead.
 */
package com.belmevel.sdk.utils;

/**
 * 云平台相关H5页面地址
 */
public class DDUrlUtil {
    /**
     * Every pair ends with an ampersand so callers can append more parameters directly; values are
     * appended as they are, with no URL encoding, so a value holding & or = changes the query.
     */
    public static String getAppendWebUrlParams(String moduleType) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("typeForH5=Android").append("&");
        buffer.append("moduleType=").append(moduleType).append("&");
        buffer.append("userId=").append(PreferencesUtils.getPhoneNum()).append("&");
        buffer.append("accessToken=").append(PreferencesUtils.getDdToken()).append("&");
        return buffer.toString();
    }

    /**
     * 活动
     */
    public static String getActivitiesUrl( String moduleType) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(PreferencesUtils.getDdServerUrl()).append(Url.DD_ACTIVITIES);
        buffer.append(getAppendWebUrlParams(moduleType));
        buffer.append("type=2").append("&");
        buffer.append("pid=").append(PreferencesUtils.getDdPid());
        return buffer.toString();
    }

    /**
     * 工作页面
     */
    public static String getWorkUrl(String moduleType) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(PreferencesUtils.getDdServerUrl()).append(Url.DD_WORK);
        buffer.append(getAppendWebUrlParams(moduleType));
        buffer.append("propertyId=").append(PreferencesUtils.getDdPid()).append("&");
        buffer.append("appType=ZXQ").append("&");
        buffer.append("source=").append("9").append("&");
        buffer.append("phone=").append(PreferencesUtils.getPhoneNum());
        return buffer.toString();
    }

    /**
     * 历史记录
     */
    public static String getHistoryUrl() {
        // Unlike the other two pages this one takes no module type, names the user appUserId, and
        // sends the phone number a second time as phone; its last parameter has no trailing
        // ampersand.
        StringBuffer buffer = new StringBuffer();
        buffer.append(PreferencesUtils.getDdServerUrl()).append(Url.DD_HISTORY);
        buffer.append("typeForH5=Android").append("&");
        buffer.append("appUserId=").append(PreferencesUtils.getPhoneNum()).append("&");
        buffer.append("pid=").append(PreferencesUtils.getDdPid()).append("&");
        buffer.append("phone=").append(PreferencesUtils.getPhoneNum()).append("&");
        buffer.append("accessToken=").append(PreferencesUtils.getDdToken());
        return buffer.toString();
    }
}
