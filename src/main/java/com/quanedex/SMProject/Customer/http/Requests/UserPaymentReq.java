/*
 * Carries one house identifier; the field is public yet also has a getter and setter.
 */
package com.quanedex.SMProject.Customer.http.Requests;

public class UserPaymentReq {

    public String houseSFID;

    public String getHouseSFID() {
        return houseSFID;
    }

    public void setHouseSFID(String houseSFID) {
        this.houseSFID = houseSFID;
    }
}
