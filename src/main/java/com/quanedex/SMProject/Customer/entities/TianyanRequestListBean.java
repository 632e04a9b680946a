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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
