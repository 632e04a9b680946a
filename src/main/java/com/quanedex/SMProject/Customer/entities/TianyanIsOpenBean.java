package com.quanedex.SMProject.Customer.entities;

/**
 * Asks whether the camera service is open in a project.
 */
public class TianyanIsOpenBean {

    private String orgId;

    public TianyanIsOpenBean(String orgId) {
        this.orgId = orgId;
    }
}
