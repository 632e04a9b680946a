/*
 * Request body pairing a phone number with a code, set once and without accessors.
 */
package com.quanedex.SMProject.Customer.http;

public class ConfirmaCheckReq {
    private String phone;
    private String code;

    public ConfirmaCheckReq(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }

}
