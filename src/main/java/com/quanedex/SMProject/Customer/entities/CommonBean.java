package com.quanedex.SMProject.Customer.entities;

/**
 * Answer with a numeric code (0 is success) and a message.
 */
public class CommonBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
