/*
 * Carries the same building, unit and house codes and phone number as UnBindMenjinHouseCodeReq,
 * with no validation.
 */
package com.quanedex.SMProject.Customer.http.Requests;

public class UnBindMenjinHouseReq {

    /**
     * All fields start null and stay null until their setters run.
     */
    private String houseCode;
    private String buildingCode;
    private String phoneNo;
    private String unitCode;
    /**
     * orgId replaces the divideCode of the code variant; all other fields and accessors match it.
     */
    private String orgId;

    public String getHouseCode() {
        return houseCode;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public String getBuildingCode() {
        return buildingCode;
    }

    public void setBuildingCode(String buildingCode) {
        this.buildingCode = buildingCode;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
