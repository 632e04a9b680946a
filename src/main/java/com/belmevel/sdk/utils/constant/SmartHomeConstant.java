/*
 * Builds the endpoint strings of an infrared remote-control web API from one base url, and keeps
 * the application key beside them; every endpoint is a single string concatenation.
 */
package com.belmevel.sdk.utils.constant;

/**
 * 红外家电Api
 */
public class SmartHomeConstant {

    /**
     * Ends with a slash, so each operation name below is appended directly; changing this base
     * moves every endpoint at once.
     */
    public static final String lifeSmartBaseUrl = "https://api.ilifesmart.com/app/";
    public static final String APPKEY = "YOUR_APP_KEY";

    /**
     * Each endpoint is the base followed by irapi. and the operation name, so this one ends in
     * irapi.GetRemoteIdxs.
     */
    public static final String getRemoteIdxs = lifeSmartBaseUrl + "irapi.GetRemoteIdxs";
    public static final String getRemoteList = lifeSmartBaseUrl + "irapi.GetRemoteList";
    public static final String getCategory = lifeSmartBaseUrl + "irapi.GetCategory";
    public static final String getBrands = lifeSmartBaseUrl + "irapi.GetBrands";
    public static final String getCodes = lifeSmartBaseUrl + "irapi.GetCodes";
    public static final String setRemoteName = lifeSmartBaseUrl + "irapi.SetRemoteName";
    public static final String delRemote = lifeSmartBaseUrl + "irapi.DelRemote";
    public static final String addRemote = lifeSmartBaseUrl + "irapi.AddRemote";
    public static final String sendKeys = lifeSmartBaseUrl + "irapi.SendKeys";
    public static final String sendRemotesKeys = lifeSmartBaseUrl + "irapi.SendRemotesKeys";
    public static final String getCustomKeys = lifeSmartBaseUrl + "irapi.GetCustomKeys";
    public static final String getACCodes = lifeSmartBaseUrl + "irapi.GetACCodes";
    public static final String sendACKeys = lifeSmartBaseUrl + "irapi.SendACKeys";
    public static final String sendCodes = lifeSmartBaseUrl + "irapi.SendCodes";

}
