package com.quanedex.SMProject.Customer.entities;

/**
 * Page to open after a login asked for by a web page.
 */
public class H5LoginiBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
