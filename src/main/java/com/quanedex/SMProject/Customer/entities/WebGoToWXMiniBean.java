package com.quanedex.SMProject.Customer.entities;

/**
 * WeChat mini program a web page asks to open.
 */
public class WebGoToWXMiniBean {

    private String type;
    private String orderId;

    public String getType() {
        return type;
    }

    public String getOrderId() {
        return orderId;
    }
}
