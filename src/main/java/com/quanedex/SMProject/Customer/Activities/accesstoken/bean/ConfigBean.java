package com.quanedex.SMProject.Customer.Activities.accesstoken.bean;

/**
 * Settings of the intercom (NetEase) service.
 */
public class ConfigBean {

    private int code;
    private String msg;

}
