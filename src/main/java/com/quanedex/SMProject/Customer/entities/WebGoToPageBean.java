package com.quanedex.SMProject.Customer.entities;

/**
 * Native page a web page asks to open.
 */
public class WebGoToPageBean {

    private String page;
    private String orderId;

    public String getPage() {
        return page;
    }

    public String getOrderId() {
        return orderId;
    }
}
