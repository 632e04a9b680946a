package com.quanedex.SMProject.Customer.Activities.accesstoken.bean;

/**
 * Settings of the intercom (NetEase) service.
 */
public class ConfigBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
