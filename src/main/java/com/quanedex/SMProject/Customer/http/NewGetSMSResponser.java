/*
 * Holds the reply to a request that sends a binding verification code. Check state before using
 * value.
 */
package com.quanedex.SMProject.Customer.http;

/**
 * 门禁平台发送绑定验证码的结果。
 */
public class NewGetSMSResponser {
    private boolean state;
    private String message;
    /** 短信消息 id，绑定时回传 */
    private String value;

    public boolean isState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getValue() {
        return value;
    }
}
