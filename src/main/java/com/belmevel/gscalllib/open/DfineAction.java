package com.belmevel.gscalllib.open;

/**
 * 静态话广播时所用的常量
 *
 */
public class DfineAction {
    /** tcp服务TAG*/
    public static final String TAG_TCP = "yunzhixun";

}
