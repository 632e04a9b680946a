/*
 * Holds process-wide static settings: the Application, set by init, and a base URL, set by
 * setBaseUrl, for other classes to read. DBHelper reads the Application from here, so init has to
 * run before any database is built.
 */
package com.ck.jr_lib.dao;

import android.app.Application;

public class CoreManage {

    private static Application cContext;

    private static String mBaseUrl;
    private static String mCenterHouseUrl;
    private static String mMenJinUrl;
    public static Application getContext(){
        return  cContext;
    }

    /**
     * Keeping the Application rather than an Activity gives a context that lives as long as the
     * process.
     */
    public static void init(Application mContext){
     cContext = mContext;
    }

    public static void setBaseUrl(String baseUrl){
        mBaseUrl = baseUrl;

    }
    public static String getBaseUrl(){
        return mBaseUrl;
    }
    public static String getMenJinUrl(){
        return mMenJinUrl;
    }
     /**
      * Appends "/media/" to the base URL, so setBaseUrl must be called first; otherwise the string
      * begins with "null".
      */
     public static String getPicUrl(){
        return mBaseUrl+"/media/";
    }
    public static String getmCenterHouseUrl(){
        return mCenterHouseUrl;
    }
}
