/*
 * Request body holding only a phone number, set once by the constructor.
 */
package com.quanedex.SMProject.Customer.http;

public class ConfirmaSendReq {

    private String userPhone;

    public ConfirmaSendReq(String userPhone) {
        this.userPhone = userPhone;
    }
}
