/*
 * Holds shared constants for runtime permission requests. Each request code is paired with the
 * permission array it asks for, so a result callback can tell the requests apart by code.
 */
package com.netease.nim.demo.common.util;

import android.Manifest;

public class Constant {


    //物业费缴纳的类型
    public static final String PAY_PROPERTY_FEE_TYPE = "1"; //1物管费



    //申请写读权限的请求码
    public static final int WRITE_READ_EXTERNAL_CODE = 0x01;
    //申请照相权限的请求码
    public static final int HARDWEAR_CAMERA_CODE = 0x02;
    //申请写读照相权限的请求码
    public static final int WRITE_READ_EXTERNAL_CAMERA_CODE = 0x03;

    /**
     * The codes 0x01 to 0x04 are all distinct, which lets one result handler switch on them.
     */
    public static final int ACCESS_FINE_LOCATION_CODE = 0x04;


    public static final String[] WRITE_READ_EXTERNAL_PERMISSION = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    public static final String[] HARDWEAR_CAMERA_PERMISSION = new String[]{Manifest.permission.CAMERA};

    /**
     * This array joins the storage pair and the camera permission, to match request code 0x03.
     */
    public static final String[] WRITE_READ_EXTERNAL_CAMERA_PERMISSION = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * No request code is defined for the phone-state array that follows.
     */
    public static final String[] ACCESS_FINE_LOCATION = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};

    public static final String[] READ_PHONE_STATE = new String[]{Manifest.permission.READ_PHONE_STATE};

}
