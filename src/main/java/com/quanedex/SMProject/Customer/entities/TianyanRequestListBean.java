package com.quanedex.SMProject.Customer.entities;

/**
 * Asks for the cameras of a project.
 */
public class TianyanRequestListBean {

    private String orgId;
    private String type;

    public TianyanRequestListBean(String orgId, String type) {
        this.orgId = orgId;
        this.type = type;
    }
}
