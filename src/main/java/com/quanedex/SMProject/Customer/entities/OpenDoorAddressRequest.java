/*
 * Holds a phone and an orgId set only through the constructor, with no accessors.
 */
package com.quanedex.SMProject.Customer.entities;

public class OpenDoorAddressRequest {

    private String phone;
    private String orgId;


    public OpenDoorAddressRequest(String phone, String orgId) {
        this.phone = phone;
        this.orgId = orgId;
    }
}
