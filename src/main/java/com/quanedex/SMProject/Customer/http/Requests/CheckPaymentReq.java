/*
 * Pairs a list of fee item ids with a house id string. The fields are public and also have getters
 * and setters, and the list reference is stored as given.
 */
package com.quanedex.SMProject.Customer.http.Requests;

import java.util.List;

public class CheckPaymentReq {
    public List<String> feeItemId;

    public String  houseSFID;

    public List<String> getFeeItemId() {
        return feeItemId;
    }

    public void setFeeItemId(List<String> feeItemId) {
        this.feeItemId = feeItemId;
    }

    public String getHouseSFID() {
        return houseSFID;
    }

    public void setHouseSFID(String houseSFID) {
        this.houseSFID = houseSFID;
    }
}
