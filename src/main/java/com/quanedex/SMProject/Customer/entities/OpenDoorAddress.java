/*
 * Holds three strings, divideCode, divideName and orgId, each with a getter and setter that store
 * and return the value unchanged; all start as null.
 */
package com.quanedex.SMProject.Customer.entities;

public class OpenDoorAddress {

    private String divideCode;
    private String divideName;
    private String orgId;

    public String getDivideCode() {
        return divideCode;
    }

    public void setDivideCode(String divideCode) {
        this.divideCode = divideCode;
    }

    public String getDivideName() {
        return divideName;
    }

    public void setDivideName(String divideName) {
        this.divideName = divideName;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
