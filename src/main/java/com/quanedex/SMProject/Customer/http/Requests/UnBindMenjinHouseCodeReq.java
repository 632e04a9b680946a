/*
 * Holds building, unit and house codes, a phone number and a division code as private fields with
 * getters and setters; it has no logic or checks.
 */
package com.quanedex.SMProject.Customer.http.Requests;

public class UnBindMenjinHouseCodeReq {

    private String houseCode;
    private String buildingCode;
    private String phoneNo;
    private String unitCode;
    /**
     * Differs from UnBindMenjinHouseReq only in this division code, which takes the place of
     * orgId.
     */
    private String divideCode;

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

    public String getDivideCode() {
        return divideCode;
    }

    public void setDivideCode(String divideCode) {
        this.divideCode = divideCode;
    }
}
