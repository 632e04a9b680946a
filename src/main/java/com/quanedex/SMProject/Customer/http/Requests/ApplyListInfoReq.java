/*
 * Pairs an applicant user id with a house id; both are strings that start null and change only
 * through their setters.
 */
package com.quanedex.SMProject.Customer.http.Requests;

public class ApplyListInfoReq {
    private String applyUserId,houseId;

    public String getApplyUserId() {
        return applyUserId;
    }

    public void setApplyUserId(String applyUserId) {
        this.applyUserId = applyUserId;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }
}
